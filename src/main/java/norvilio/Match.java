/*
 * Holds the shared state and steps of a Double Bonus video poker session for one player and prints
 * each outcome to the console. A round calls bet, then deal, then hold, which scores the hand,
 * pays out and returns every card to the game. advice, credit and getStats may be called during a
 * round or between rounds. Subclasses reuse this state and either drive the steps from user input
 * or override them to run silently.
 */
package norvilio;

import elvelor.Card;
import elvelor.DoubleBonus;
import elvelor.Game;
import elvelor.Play;
import elvelor.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public abstract class Match {
	protected Play game;
	protected Player player;
	/**
	 * Cards swapped out during the current hold, kept until hold hands them back to the game.
	 */
	protected Card[] discarded;
	/**
	 * Stake of the last accepted bet, which is passed to game.deal and reused when a bet command
	 * gives no amount.
	 */
	protected int actualBet;
	protected int initialCredit;
	
	public Match(int credits) {
		//Create an instance of one type of play
				game = new Game(new DoubleBonus());		
				
				//Create an player
				player = new Player(credits);
				
				//There are no cards discarded yet
				discarded = null;
				
				//The initial bet is the max
				actualBet = 5;
				
				initialCredit = credits;
	}
	
	/**
	 * Same as the other constructor, except the game is built with the given card list.
	 */
	public Match(int credits, ArrayList<Card> cards){
		game = new Game(new DoubleBonus(), cards);		
		player = new Player(credits);
		discarded = null;
		actualBet = 5;
		initialCredit = credits;
	}
	
	public boolean bet(int amount){
		// Accepts 1 to 5 and never more than the current credit. A rejected amount leaves
		// actualBet unchanged, e.g. bet 4 with credit 3 prints the error.
		if(amount >= 1 && amount <= 5 && amount <= player.getCredit()){
			actualBet = player.bet(amount);
			System.out.println("player is betting " + actualBet);
			return true;
		}
		else {
			System.out.println("b: illegal amount");
			return false;
		}
	}
	
	public String deal(){
		game.prepareRound();
		player.receiveCards(game.deal(actualBet));
		String handOfPlayer = "";
		Card[] cardsInHand = player.showHand();
		for (int i = 0; i < cardsInHand.length; i++){
			handOfPlayer += cardsInHand[i].toString() + " ";
		}
		System.out.println("player's hand " + handOfPlayer);
		return handOfPlayer;
	}
	
	public String hold(int[] positions){
		//Retrieve the cards and give him new cards			
				if (positions != null) {
					// positions are 0-based held indexes. The rest are swapped, e.g. holding {1,
					// 4} discards {0, 2, 3}; a repeated position is held once.
					int[] cardsToDiscard = new int[5];
					int i = 0;
					for (int j = 0; j < 5; j++ ) {
						boolean toDiscard = true;
						for (int k = 0; k < positions.length; k++ ) {
							if (positions[k] == j) {
								toDiscard = false;
								break;
							}
						}
						if (toDiscard) {
							cardsToDiscard[i] = j;
							i++;
						}
					}
					
					// Trims the five-slot buffer to the i cards actually discarded, e.g. holding
					// all five gives an empty array.
					cardsToDiscard = Arrays.copyOf(cardsToDiscard, i);
					discarded = this.player.retrieveCards(cardsToDiscard);
					Card[] newCards = game.retrieveCards(cardsToDiscard.length); 
					this.player.receiveCards(newCards);
				}
				
				String handOfPlayer = "";
				Card[] cardsInHand = player.showHand();
				for (int i = 0; i < cardsInHand.length; i++){
					handOfPlayer += cardsInHand[i].toString() + " ";
				}
				System.out.println("player's hand " + handOfPlayer);
				
				//Retrieve all cards and evaluate the player's hand
				Card[] cards = this.player.retrieveCards(new int[]{0, 1, 2, 3, 4});
				String finalHand = game.evaluateHand(cards);
				// A null hand name gives prize 0, so the winning branch below only runs with a
				// non-null finalHand.
				int prize = finalHand != null ? game.getWins(finalHand) : 0;
				
				this.player.win(prize);
				
				if(prize == 0){
					System.out.println("player loses and his credit is " + this.player.getCredit());
				}
				else {
					System.out.println("player wins with a " + finalHand.toUpperCase() + " and his credit is " + this.player.getCredit());
				}
				
				game.receiveCards(cards);
				if (discarded != null) {
					game.receiveCards(discarded);
				}
				discarded = null;
				return handOfPlayer;
	}
	
	public int credit(){
		System.out.println("player's credit is " + player.getCredit());
		return player.getCredit();
	}
	
	public int[] advice(){
		int[] advice = game.advice(player.showHand());
		String adviceForUser;
		if(advice != null){
			adviceForUser = "player should hold cards ";
			for(int i = 0; i < advice.length; i++){
				// Positions are shown 1-based, matching what the h command expects.
				adviceForUser += (advice[i] + 1) + " ";
			}
		}
		else {
			adviceForUser = "player should discard all cards";
		}
		
		System.out.println(adviceForUser);
		return advice;
	}
	
	public String getStats(){
		String stats = "";
		int total = 0;
		Map<String, Integer> statistics = game.getStats();
		Iterator<Entry<String, Integer>> it = statistics.entrySet().iterator();
		while(it.hasNext()){
			Entry<String, Integer> entry = it.next();
			// Short hand names get an extra tab so the counts line up.
			stats += entry.getKey() + (entry.getKey().length() < 6 ? "\t\t" : "\t") + entry.getValue() + "\n";
			total += entry.getValue();
		}
		stats += "Total\t\t" + total + "\n";
		// Percentage of the starting credit by integer division, e.g. credit 75 from 200 prints
		// 37.
		stats += "Credit\t\t" + player.getCredit() + " (" + (player.getCredit() * 100) / initialCredit + ")";
		return stats;
	}
	
	/**
	 * start means no bet yet, afterbet means a bet placed but no cards, round means five cards
	 * dealt, and interval means the hand has been scored.
	 */
	public enum States {start, round, interval, afterbet};
}

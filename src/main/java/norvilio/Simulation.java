/*
 * Plays a fixed number of rounds from the constructor, always holding what the game advises, and
 * prints the statistics once at the end. Its bet, deal, hold and advice take the same steps as
 * Match's without the console output.
 */
package norvilio;

import elvelor.Card;

public class Simulation extends Match{

	public Simulation(int credits, int bet, int nDeals) {
		super(credits);

		// Stops early once the credit cannot cover the bet. The bet range itself is left to the
		// caller, which checks 1 to 5.
		for(int i = 0; i < nDeals && player.getCredit() >= bet; i++){
			bet(bet);
			deal();
			// A null advice means discard all, so no position is held.
			int[] advice = advice();
			hold(advice != null ? advice : new int[0]);
		}
		System.out.println(getStats());
	}

	public boolean bet(int amount){
		actualBet = player.bet(amount);
		return true;
	}
	
	public String deal(){
		game.prepareRound();
		player.receiveCards(game.deal(actualBet));
		return null;
	}
	
	public String hold(int[] positions){
		//Retrieve the cards and give him new cards			
		if (positions != null) {
			// The array is sized by the held count, so positions must be distinct and within 0 to
			// 4.
			int[] cardsToDiscard = new int[5 - positions.length];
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
			
			discarded = this.player.retrieveCards(cardsToDiscard);
			Card[] newCards = game.retrieveCards(cardsToDiscard.length); 
			this.player.receiveCards(newCards);
		}
				
		//Retrieve all cards and evaluate the player's hand
		Card[] cards = this.player.retrieveCards(new int[]{0, 1, 2, 3, 4});
		String finalHand = game.evaluateHand(cards);
		int prize = finalHand != null ? game.getWins(finalHand) : 0;
		
		this.player.win(prize);
		
		
		game.receiveCards(cards);
		if (discarded != null) {
			game.receiveCards(discarded);
		}
		discarded = null;
		return null;
	}
	
	public int[] advice(){
		return game.advice(player.showHand());
	}
}

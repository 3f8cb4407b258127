/*
 * Replays a list of text commands against a match built from the given credits and card list,
 * printing each command and tracking a state that moves from start to afterbet on a bet, to round
 * on a deal and to interval on a hold. The deal method draws five cards into the player's hand and
 * prints them. The hold method swaps out the cards not held, evaluates the final hand and credits
 * any prize.
 */
package norvilio;

import elvelor.Card;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class Debug extends Match {

	public Debug(int credits, ArrayList<Card> cards, ArrayList<String> commands) {
		super(credits, cards);
		boolean exit = false;
		States state = States.start;
		boolean validToHold;
		Iterator<String> it = commands.iterator();
		// Processing stops when the commands run out or after a q, which is only accepted at start
		// or between rounds.
		while(it.hasNext() && !exit) {
			String command = it.next();
			System.out.println("\n-cmd " + command);
			String[] args = command.split(" ");
			if(args[0].equals("b") && (state.equals(States.start) || state.equals(States.interval))) {
				int amount;
				if(args.length == 2) {
					amount = Integer.parseInt(args[1]);
				} else {
					// A bare "b" reuses the current bet value, so the previous round's stake is
					// repeated.
					amount = this.actualBet;
				}
				if(bet(amount)) {
					state = States.afterbet;
				}
			} else if(args[0].equals("$")) {
				credit();
			} else if(args[0].equals("d") && (state.equals(States.afterbet) || state.equals(States.interval))) {
				// Dealing straight from interval charges the last bet again; if credit is short,
				// continue skips the state change and the state stays interval.
				if(state.equals(States.interval)) {
					if(this.actualBet > this.player.getCredit()) {
						System.out.println("b: illegal amount");
						continue;
					} else {
						this.player.bet(this.actualBet);
						deal();		
					}
				} else {
					deal();
				}
				state = States.round;
			} else if(args[0].equals("h") && state.equals(States.round)) {
				int[] positions = new int[args.length - 1];
				validToHold = true;
				for(int i = 1; i < args.length; i++) {
					// Hold indexes are typed 1-based, so "h 1 3" becomes {0,2}; any index outside
					// 0..4 rejects the whole command and the state stays round.
					positions[i - 1] = Integer.parseInt(args[i]) - 1;
					if(positions[i - 1] < 0 || positions[i - 1] > 4) {
						validToHold = false;
					}
				}
				if(validToHold) {
					hold(positions);
					state = States.interval;
				} else {
					System.out.println("illegal index to hold");
				}
			} else if(args[0].equals("a") && state.equals(States.round)) {
				advice();
			} else if(args[0].equals("s")) {
				System.out.println(getStats());
			} else if(args[0].equals("q") && (state.equals(States.start) || state.equals(States.interval))) {
				exit = true;
			} else {
				// A blank command splits to an empty first token and is skipped silently.
				if(args[0].length() > 0) {
					System.out.println(args[0] + ": illegal command in this context");
				}
			}
		}
		
	}
	
	public String deal() {
    	this.player.receiveCards(this.game.deal(this.actualBet));
    	String handOfPlayer = "";
    	Card[] cardsInHand = this.player.showHand();
    	for(int i = 0; i < cardsInHand.length; i++) {
    		handOfPlayer += cardsInHand[i].toString() + " ";
    	}
    	System.out.println("player's hand " + handOfPlayer);
    	return handOfPlayer;
	}
	
	public String hold(int[] positions) {
		if(positions != null) {
			// Fills in every position not held, so held {0,2} gives {1,3,4,0,0} with i=3, which is
			// then trimmed to {1,3,4}.
			int[] cardsToDiscard = new int[5];
			int i = 0;
			for(int j = 0; j < 5; j++) {
				boolean alreadyHaveIt = false;
				for(int k = 0; k < positions.length; k++) {
					if(positions[k] == j) {
						alreadyHaveIt = true;
						break;
					}
				}
				if(!alreadyHaveIt) {
					cardsToDiscard[i] = j;
					i++;
				}
			}
			// Keep only the positions actually collected for discarding
			cardsToDiscard = Arrays.copyOf(cardsToDiscard, i);
			this.discarded = this.player.retrieveCards(cardsToDiscard);
			Card[] newCards = this.game.retrieveCards(cardsToDiscard.length);
			this.player.receiveCards(newCards);
		}
		String handOfPlayer = "";
		Card[] cardsInHand = this.player.showHand();
		for(int j = 0; j < cardsInHand.length; j++) {
    		handOfPlayer += cardsInHand[j].toString() + " ";
    	}
    	System.out.println("player's hand " + handOfPlayer);
		
    	// Time to calculate winning
    	int prize;
    	Card[] cards = this.player.retrieveCards(new int[]{0,1,2,3,4});
    	String finalHand = this.game.evaluateHand(cards);
    	// A null hand name pays nothing, as does any name that getWins values at zero.
    	if(finalHand != null) {
    		prize = this.game.getWins(finalHand);
    	} else {
    		prize = 0;
    	}
    	this.player.win(prize);
    	if(prize == 0) {
    		System.out.println("player loses and his credit is " + this.player.getCredit());
    	} else {
    		System.out.println("player wins with a " + finalHand.toUpperCase() + " and his credit is " + this.player.getCredit());
    	}
    	this.discarded = null;
		return handOfPlayer;
	}
}

package elvelor;

import java.util.Map;

/**
 * Game passes the name from evaluateHand unchanged to getValueOfHand; Debug treats a null name as
 * no win.
 */
public interface PlayVariant {
	
	/**
	 * Returns positions that should be held in a hand when given cards are in the hand
	 * @param cards cards of player hand
	 * @return positions to hold
	 */
	public int[] advice(Card[] cards);
	
	/**
	 * Returns statistics of the variant
	 * @return statistics
	 */
	public Map<String, Integer> getStats();
	
	/**
	 * Evaluates a hand and returns a textual combination name
	 * @return name of the combination
	 */
	public String evaluateHand(Card[] cards);
	
	/**
	 * Returns the win of a particular combination
	 * @param nameOfHand name of the combination
	 * @param actualBet number of credits which the player bets on this hand
	 * @return win after this hand
	 */
	public int getValueOfHand(String nameOfHand, int actualBet);
	
}

package elvelor;

import java.util.Map;

/**
 * An interface which declares methods that should implement by classes responsible for a game engine.
 */
public interface Play {

	/**
	 * returns positions to hold when given cards are in a hand of the player
	 * @param cards cards of player hand
	 * @return positions to hold in a hand
	 */
	public int[] advice(Card[] cards);
	
	/**
	 * creates a hand and return it for a player
	 * @param credits the bet of the round
	 * @return hand
	 */
	public Card[] deal(int credits);
	
	/**
	 * returns statistics of the game variant
	 * @return statistics
	 */
	public Map<String, Integer> getStats();
	
	/**
	 * returns the given number of cards taken from the deck
	 * @param n number of cards
	 */
	public Card[] retrieveCards(int n);
	
	/**
	 * receive cards and add them to the deck
	 * @param cards cards to add
	 */
	public void receiveCards(Card[] cards);
	
	/**
	 * evaluates a hand and returns a textual combination name
	 * @param cards cards of the hand
	 * @return name of the combination
	 */
	public String evaluateHand(Card[] cards);

	/**
	 * shuffle cards in a deck
	 */
	public void prepareRound();
	
	/**
	 * returns win for given nameOfHand
	 * @param nameOfHand name of the combination
	 * @return win
	 */
	public int getWins(String nameOfHand);
	
}

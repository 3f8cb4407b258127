package elvelor;

public class Player {
	
	// Player's credits
	private int credit;
	
	// Hand of the player
	private Hand hand;
  
  	/**
     * Creates a player with amount of credits to play poker.
     * @param credit actual amount of credits which the player has
     */
	public Player(int credit) {
		this.credit = credit;
		// Positions given to the hand run from 0 to 4.
		this.hand = new Hand();
	}
	
	/**
	 * Returns the credit of the player
	 * @return the credit
	 */
	public int getCredit() {
		return this.credit;
	}
	
	public Card[] retrieveCards(int[] positions) {
		int[] selected;
		if(positions == null) {
			// No positions given: retrieve all five cards
			selected = new int[5];
			// selected[0] is already 0 by default, so null means positions 0, 1, 2, 3, 4.
			selected[1] = 1;
			selected[2] = 2;
			selected[3] = 3;
			selected[4] = 4;
		} else {
			selected = positions;
		}
		Card[] cardsToRetrieve = new Card[selected.length];
		for(int i = 0; i < cardsToRetrieve.length; i++) {
			// Cards come back in the order the positions are listed.
			cardsToRetrieve[i] = this.hand.retrieveCard(selected[i]);
		}
		return cardsToRetrieve;
	}
	
	public void receiveCards(Card[] cards) {
		for(int i = 0; i < cards.length; i++) {
			this.hand.saveCard(cards[i]);
		}
	}
	
	/**
     * Pays number of credits for a game.
     * @param credits The number of credits for a game which the player wants to play for.
     * @return The amount of credits of the bet.
     */
	public int bet(int credits) {
		// No balance check: credit can fall below zero, so callers compare first, as Debug does
		// before a repeated bet.
		this.credit -= credits;
		return credits;
	}
	
	/**
     * Adds an amount of credits to his wallet.
     */
	public void win(int credit) {
		this.credit += credit;
	}
  
	public Card[] showHand() {
		Card[] cardsInHand = new Card[5];
		// Always reads positions 0 to 4, so the hand must hold five cards.
		for(int i = 0; i < 5; i++) {
			cardsInHand[i] = this.hand.getCard(i);
		}
		return cardsInHand;
	}
	
	

}

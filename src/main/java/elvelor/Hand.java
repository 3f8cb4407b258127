package elvelor;

public class Hand {
	
	// Five slots, positions 0 to 4; an empty slot is null
	private Card[] cards;
	
	/**
	 * Creates an empty hand of five slots.
	 */
	public Hand() {
		this.cards = new Card[5];
	}
	
	/**
	 * Puts a card into the first empty slot, so replacements fill the discarded positions in order.
	 */
	public void saveCard(Card card) {
		for(int i = 0; i < this.cards.length; i++) {
			if(this.cards[i] == null) {
				this.cards[i] = card;
				return;
			}
		}
	}
	
	/**
	 * Takes the card out of the given position and leaves that slot empty.
	 * @return the card
	 */
	public Card retrieveCard(int position) {
		Card card = this.cards[position];
		this.cards[position] = null;
		return card;
	}
	
	/**
	 * Returns the card at the given position without removing it.
	 * @return the card
	 */
	public Card getCard(int position) {
		return this.cards[position];
	}
	
}

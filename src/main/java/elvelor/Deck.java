package elvelor;

import java.util.ArrayList;
import java.util.Collections;

public class Deck {
	
	// List of cards
	private ArrayList<Card> deck;
	
	/**
	 * Creates a deck with a list of cards with 52 objects of the Card class with suits and ranks.
	 */
	public Deck() {
		// Suit-major order: ace to king of spades, then clubs, hearts, diamonds.
		this.deck = new ArrayList<Card>();
		for(Card.Suits suit: Card.Suits.values()) {
			for(Card.Ranks rank: Card.Ranks.values()) {
				this.deck.add(new Card(rank, suit));
			}
		}
	}
	
	/**
	 * Creates a Deck with an array list of cards.
	 */
	public Deck(ArrayList<Card> cards) {
		// The list is kept as given, so removeCard and addCard change the caller's list.
		this.deck = cards;
	}
	
	/**
	 * Adds a card to the deck.
	 */
	public void addCard(Card card) {
		this.deck.add(card);
	}
	
	/**
	 * Removes the top card from the deck and returns it.
	 * Exits the program if the deck is empty.
	 * @return the card
	 */
	public Card removeCard() {
		if(this.deck.size() == 0) {
			System.out.println("error: deck is empty. game finished");
			// The top is index 0; drawing from an empty deck ends the whole process with status
			// -1.
			System.exit(-1);
		}
		return(this.deck.remove(0));
	}
	
	/**
	 * Shuffles cards from the deck.
	 */
	public void shuffle() {
		Collections.shuffle(this.deck);
	}
	
}

package elvelor;

import java.util.ArrayList;
import java.util.Map;

/**
 * Owns the deck and the current bet, and passes hand ranking and payouts to the variant.
 */
public class Game implements Play {
	
	private PlayVariant variant;
	
	private Deck deck;
	
	/*
	 * Bet of the current round, set on deal and used to compute the win
	 */
	private int actualBet;
	
	/**
	 * Creates a game with the given variant of poker and a given set of cards.
	 */
	public Game(PlayVariant variant, ArrayList<Card> cards) {
		this.variant = variant;
		this.actualBet = 0;
		// The given cards stay in their given order until prepareRound shuffles them.
		this.deck = new Deck(cards);
	}
	
	/**
	 * Creates a game with the given variant of poker.
	 */
	public Game(PlayVariant variant) {
		this.variant = variant;
		this.actualBet = 0;
		this.deck = new Deck();
	}
	
	public int[] advice(Card[] cards) {
		return this.variant.advice(cards);
	}
	
	public Card[] deal(int credits) {
		// Stored so that a later getWins pays on this bet; no credit check is made here.
		this.actualBet = credits;
		Card[] cards = new Card[5];
		for(int i = 0; i < cards.length; i++) {
			// Ends the process if fewer than five cards remain.
			cards[i] = this.deck.removeCard();
		}
		return cards;
	}
	
	public Map<String, Integer> getStats() {
		return this.variant.getStats();
	}

	public String evaluateHand(Card[] cards) {
		return this.variant.evaluateHand(cards);
	}

	public int getWins(String nameOfHand) {
		return this.variant.getValueOfHand(nameOfHand, this.actualBet);
	}

	public Card[] retrieveCards(int n) {
		Card[] cardsToRetrieve = new Card[n];
		for(int i = 0; i < n; i++) {
			cardsToRetrieve[i] = this.deck.removeCard();
		}
		return cardsToRetrieve;
	}

	public void receiveCards(Card[] cards) {
		for(int i = 0; i < cards.length; i++) {
			// Returned cards go to the bottom, after all cards still undrawn.
			this.deck.addCard(cards[i]);
		}
	}

	public void prepareRound() {
		this.deck.shuffle();
	}


}

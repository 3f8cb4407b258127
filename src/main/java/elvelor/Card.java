package elvelor;

/**
 * Cards order by rank only (ace above king), while equals and hashCode use both rank and suit.
 */
public class Card implements Comparable<Card> {

	/**
	 * Deck builds its 52 cards in this suit order, all spades first.
	 */
	public enum Suits {spades, clubs, hearts, diamonds};
	
	/**
	 * Declaration order matters: ace has ordinal 0, so minus and Deck's build order treat ace as
	 * low.
	 */
	public enum Ranks {ace, two, three, four, five, six, seven, eight, nine, ten, jack, queen, king};

    private Suits suit;

    private Ranks rank;
    
    /**
     * Creates a card with a rank and suit.
     * @param rank rank of the card
     * @param suit suit of the card
     */
    public Card(Ranks rank, Suits suit) {
        this.rank = rank;
        this.suit = suit;
    }
    
    /**
     * Returns a textual representation of the card.
     */
    public String toString() {
    	String card = "";
    	// A null rank or suit makes these switches throw NullPointerException, though hashCode and
    	// equals accept nulls.
    	switch(rank) {
    		case ace : {card += "A"; break;}
    		case two : {card += "2"; break;}
    		case three : {card += "3"; break;}
    		case four : {card += "4"; break;}
    		case five : {card += "5"; break;}
    		case six : {card += "6"; break;}
    		case seven : {card += "7"; break;}
    		case eight : {card += "8"; break;}
    		case nine : {card += "9"; break;}
    		case ten : {card += "T"; break;}
    		case jack : {card += "J"; break;}
    		case queen : {card += "Q"; break;}
    		case king : {card += "K"; break;}
    		default : break;
    	}
    	
    	switch(suit) {
    		case spades : {card += "S"; break;}
    		case clubs : {card += "C"; break;}
    		case hearts : {card += "H"; break;}
    		case diamonds : {card += "D"; break;}
    		default : break;
    	}
    	
    	// Always rank letter then suit letter, for example "TH" for ten of hearts.
    	return card;
    }
    
    /**
     * Returns a number comparing the receiver to the given one on their ranks.
     */
	public int compareTo(Card card) {
		// The ace should be greater than king, and equal to another ace. An ace given as the
		// argument counts below two, which PokerRules' A-2-3-4-5 straight rests on.
		return(((this.rank == Ranks.ace) && (card.rank != Ranks.ace))?Ranks.king.compareTo(card.rank) + 1 : this.rank.compareTo(card.rank));
	}
	
    /**
     * Returns a number difference of the receiver's rank to the given card's rank value.
     */
	public int minus(Card card) {
		// Enum.compareTo gives the ordinal difference, so five minus two is 3 and ace minus king
		// is -12.
		return(this.rank.compareTo(card.rank));
	}
	
	/**
	 * Returns the suit of the card.
	 */
	public Suits getSuit() {
		return this.suit;
	}
	
	/**
	 * Returns the rank of the card.
	 */
	public Ranks getRank() {
		return this.rank;
	}
	
	/**
	 * Returns true if receiver's rank is ace, jack, queen or king. Otherwise returns false.
	 */
	public boolean isHighCard() {
		if((this.rank == Ranks.ace) || (this.rank == Ranks.jack) || (this.rank == Ranks.queen) || (this.rank == Ranks.king)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((rank == null) ? 0 : rank.hashCode());
		result = prime * result + ((suit == null) ? 0 : suit.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
		// Card.
		if (getClass() != obj.getClass())
			return false;
		Card other = (Card) obj;
		if (rank != other.rank)
			return false;
		if (suit != other.suit)
			return false;
		return true;
	}
	
}

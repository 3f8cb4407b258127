/*
 * Classifies five-card hands into named payout categories, counts how often each category occurs,
 * looks up payouts by category and bet size, and picks a hold suggestion for a hand. Both advice
 * and evaluateHand first build three groupings of the cards with inherited helpers. They then pass
 * these groupings to a series of inherited pattern tests, and the first test that returns a
 * non-null array decides the outcome. The category strings returned by evaluateHand are also the
 * keys of the static pay table and of the per-instance statistics map, so all three must stay
 * spelled identically. Statistics change only inside evaluateHand, while getValueOfHand only reads
 * the shared table.
 */
package elvelor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import elvelor.Card.Ranks;
import elvelor.Card.Suits;

/**
 * Pairs the inherited pattern tests of PokerRules with the PlayVariant operations; each instance
 * owns its own counters, while the pay table is shared by all instances.
 */
public class DoubleBonus extends PokerRules implements PlayVariant {
	/**
	 * Built once when the class is initialised and shared by every instance. Each value holds five
	 * payouts, where index i is the payout for a bet of i+1 credits, which is what getValueOfHand
	 * relies on when it subtracts one from the bet.
	 */
	private static final HashMap<String, Integer[]> scoreBoard = createScoreBoard();
	
	/*
	 * Statistics related
	 */
	private LinkedHashMap<String, Integer> statistics;
	
	/**
	 * Fills a fresh map with eleven categories. Every key here must equal a string that
	 * evaluateHand can return, or getValueOfHand finds no row for that hand; the "Other" category
	 * counted in statistics has no row here, so it has no payout.
	 */
	private static HashMap<String, Integer[]> createScoreBoard() {
		HashMap<String, Integer[]> scoreBoard = new HashMap<String, Integer[]>();
		
		// The first four columns grow by 250 per credit, but the fifth column is 4000 rather than
		// 1250, so a five-credit bet on this category pays far more than five times the one-credit
		// amount.
		scoreBoard.put("Royal Flush", new Integer[] {250, 500, 750, 1000, 4000});		
		scoreBoard.put("Straight Flush", new Integer[] {50, 100, 150, 200, 250});		
		// The three four-of-a-kind rows are split by the rank of the quad, matching the three
		// four-of-a-kind branches in evaluateHand; at a two-credit bet they pay 320, 160 and 100.
		scoreBoard.put("Four Aces", new Integer[] {160, 320, 480, 640, 800});		
		scoreBoard.put("Four 2-4", new Integer[] {80, 160, 240, 320, 400});		
		// This row equals the Straight Flush row, so at every bet size both categories pay the
		// same amount, for example 150 at three credits.
		scoreBoard.put("Four 5-K", new Integer[] {50, 100, 150, 200, 250});		
		scoreBoard.put("Full House", new Integer[] {10, 20, 30, 40, 50});		
		scoreBoard.put("Flush", new Integer[] {7, 14, 21, 28, 35});		
		scoreBoard.put("Straight", new Integer[] {5, 10, 15, 20, 25});		
		scoreBoard.put("Three of a Kind", new Integer[] {3, 6, 9, 12, 15});		
		// Two Pair and Jacks or Better share the same row, so they pay the same at every bet size,
		// for example 3 at a three-credit bet.
		scoreBoard.put("Two Pair", new Integer[] {1, 2, 3, 4, 5});		
		scoreBoard.put("Jacks or Better", new Integer[] {1, 2, 3, 4, 5});
		
		return scoreBoard;
	}
	
	/**
	 * The counters must exist before the first evaluateHand call, because evaluateHand reads and
	 * rewrites them without checking for a missing map or a missing key.
	 */
	public DoubleBonus() {
		super();
		initializeStatistics();
	}
	
	/**
	 * Replacing the map resets every counter to zero. A LinkedHashMap keeps insertion order, so a
	 * reader of getStats sees the categories from lowest to highest payout with "Other" last.
	 * Every key that evaluateHand updates must be present here: it does get(key)+1, and a missing
	 * key would unbox null and throw a NullPointerException.
	 */
	private void initializeStatistics() {
		statistics = new LinkedHashMap<String, Integer>();
    	statistics.put("Jacks or Better", 0);
    	statistics.put("Two Pair", 0);
    	statistics.put("Three of a Kind", 0);
    	statistics.put("Straight", 0);
    	statistics.put("Flush", 0);
    	statistics.put("Full House", 0);
    	statistics.put("Four 5-K", 0);
    	statistics.put("Four 2-4", 0);
    	statistics.put("Four Aces", 0);
    	statistics.put("Straight Flush", 0);
    	statistics.put("Royal Flush", 0);
    	// Counts hands that match no paying category, that is, the evaluateHand calls that return
    	// null.
    	statistics.put("Other", 0);
	}
	
	/**
	 * Suggests what to keep by running the pattern tests in a fixed priority order and returning
	 * the array from the first test that yields one. Nothing here touches the statistics, so
	 * asking for advice does not change the counts.
	 */
	@Override
	public int[] advice(Card[] cards) {
		 // Stays null if every test in the chain returns null, which is then the value returned.
		 int[] hint = null;
		 // The three groupings are built once and shared by every test in the chain, rather than
		 // being rebuilt for each of the many tests.
		 HashMap<Ranks, ArrayList<Integer>> cardsSameRank = computeSameRank(cards);
		 HashMap<Suits, ArrayList<Integer>> cardsSameSuit = computeSameSuit(cards);
		 HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights = computeCandidateStraights(cards);
		 
		 // Each operand stores a test result in hint and compares it with null. Because ||
		 // short-circuits, no test after the first non-null result is called, and hint keeps that
		 // result. The block is empty because all of the work happens in the condition. The
		 // position of a test in the chain is its priority. For example, isFourToRoyalFlush runs
		 // before isFullHouse, isFlush and isStraight, and isThreeAces runs before isFullHouse, so
		 // a hand matching both tests in such a pair gets the earlier test's array. A new pattern
		 // must be inserted at its rank in this chain.
		 if((hint = isRoyalFlush(cards, candidateStraights, cardsSameSuit)) != null || (hint = isStraightFlush(cards, candidateStraights, cardsSameSuit)) != null ||
				(hint = isFourOfAKind(cards, cardsSameRank)) != null || (hint = isFourToRoyalFlush(cards, cardsSameSuit, candidateStraights)) != null ||
				(hint = isThreeAces(cards, cardsSameRank)) != null || (hint = isFullHouse(cards, cardsSameRank)) != null || (hint = isFlush(cards, cardsSameSuit)) != null ||
				(hint = isStraight(cards, candidateStraights)) != null || (hint = isThreeOfAKind(cards, cardsSameRank)) != null || 
				(hint = isFourToAStraightFlush(cards, cardsSameSuit, candidateStraights)) != null || (hint = isTwoPair(cards, cardsSameRank)) != null ||
				(hint = isHighPair(cards, cardsSameRank)) != null || (hint = isFourToAFlush(cards, cardsSameSuit)) != null ||
				(hint = isThreeToARoyalFlush(cards, cardsSameSuit, candidateStraights)) != null || (hint = isFourToAnOutsideStraight(cards, candidateStraights)) != null ||
				(hint = isLowPair(cards, cardsSameRank)) != null || (hint = isAKQJUnsuited(cards, cardsSameRank)) != null ||
				(hint = isThreeToAStraightFlushTypeOne(cards, candidateStraights)) != null || (hint = isFourToAnInsideStraightWithThreeHighCards(cards, candidateStraights)) != null ||
				(hint = isQJSuited(cards, cardsSameRank)) != null || (hint = isThreeToAFlushWithTwoHighCards(cards, cardsSameSuit)) != null ||
				(hint = isTwoSuitedHighCards(cards, cardsSameSuit, cardsSameRank)) != null || (hint = isFourToAnInsideStraightWithTwoHighCards(cards, candidateStraights)) != null ||
				(hint = isThreeToAStraightFlushTypeTwo(cards, candidateStraights)) != null || (hint = isFourToAnInsideStraightWithOneHighCard(cards, candidateStraights)) != null ||
				(hint = isKQJUnsuited(cards, cardsSameRank)) != null || (hint = isJTSuited(cards, cardsSameRank)) != null || (hint = isQJUnsuited(cards, cardsSameRank)) != null ||
				(hint = isThreeToAFlushWithOneHighCard(cards, cardsSameSuit)) != null || (hint = isQTSuited(cards, cardsSameRank)) != null ||
				(hint = isThreeToAStraightFlushTypeThree(cards, candidateStraights)) != null || (hint = isKQUnsuited(cards, cardsSameRank)) != null ||
				(hint = isKJUnsuited(cards, cardsSameRank)) != null || (hint = isAce(cards, cardsSameRank)) != null || (hint = isKTSuited(cards, cardsSameRank)) != null ||
				(hint = isJackOrQueenOrKing(cards, cardsSameRank)) != null || (hint = isFourToAnInsideStraightWithNoHighCards(cards, candidateStraights)) != null ||
				(hint = isThreeToAFlushWithNoHighCards(cards, cardsSameSuit)) != null) {}
		 
		// null when no pattern in the chain matches. Otherwise this is the array from the first
		// matching test; for four of a kind its entries are positions in cards, as evaluateHand
		// reads cards[fourOfAKind[0]].
		return hint;
	}

	/**
	 * Names the highest-paying category whose test matches, checking categories in non-increasing
	 * payout order. It increments that category's counter and returns its name, or increments
	 * "Other" and returns null. Every path increments exactly one counter, so the counters sum to
	 * the number of calls since construction.
	 */
	@Override
	public String evaluateHand(Card[] cards) {
		// Built the same way as in advice, so both methods give the pattern tests identical
		// groupings for the same cards.
		HashMap<Ranks, ArrayList<Integer>> cardsSameRank = computeSameRank(cards);
		HashMap<Suits, ArrayList<Integer>> cardsSameSuit = computeSameSuit(cards);
		HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights = computeCandidateStraights(cards);
		
		// Royal flush is tested before straight flush, so a hand that would satisfy both tests is
		// counted only once, in the higher-paying category.
		if(isRoyalFlush(cards, candidateStraights, cardsSameSuit) != null) {
			statistics.put("Royal Flush", statistics.get("Royal Flush")+1);
			return "Royal Flush";
		} else if(isStraightFlush(cards, candidateStraights, cardsSameSuit) != null) {
			statistics.put("Straight Flush", statistics.get("Straight Flush")+1);
			return "Straight Flush";
		} else {
			int[] fourOfAKind;
			// The first entry of the array is used as a position in cards, so
			// cards[fourOfAKind[0]] is one card of the quad. This ace test must stay ahead of the
			// compareTo test below, which orders ranks by their declaration position in Ranks;
			// checking aces first keeps them out of that comparison.
			if(((fourOfAKind = isFourOfAKind(cards, cardsSameRank)) != null) && (cards[fourOfAKind[0]].getRank().equals(Ranks.ace))) {
				statistics.put("Four Aces", statistics.get("Four Aces")+1);
				return "Four Aces";
			} else if(((fourOfAKind = isFourOfAKind(cards, cardsSameRank)) != null) && (cards[fourOfAKind[0]].getRank().compareTo(Ranks.four) <= 0)) {
				statistics.put("Four 2-4", statistics.get("Four 2-4")+1);
				return "Four 2-4";
			} else if(((fourOfAKind = isFourOfAKind(cards, cardsSameRank)) != null) && (cards[fourOfAKind[0]].getRank().compareTo(Ranks.four) > 0)) {
				statistics.put("Four 5-K", statistics.get("Four 5-K")+1);
				return "Four 5-K";
			} else if(isFullHouse(cards, cardsSameRank) != null) {
				statistics.put("Full House", statistics.get("Full House")+1);
				return "Full House";
			} else if(isFlush(cards, cardsSameSuit) != null) {
				statistics.put("Flush", statistics.get("Flush")+1);
				return "Flush";
			} else if(isStraight(cards, candidateStraights) != null) {
				statistics.put("Straight", statistics.get("Straight")+1);
				return "Straight";
			} else if(isThreeOfAKind(cards, cardsSameRank) != null) {
				statistics.put("Three of a Kind", statistics.get("Three of a Kind")+1);
				return "Three of a Kind";
			} else if(isTwoPair(cards, cardsSameRank) != null) {
				statistics.put("Two Pair", statistics.get("Two Pair")+1);
				return "Two Pair";
			} else if(isHighPair(cards, cardsSameRank) != null) {
				// "Jacks or Better" is at once the counter key, the returned name and the
				// pay-table key, so any rename must change all three together.
				statistics.put("Jacks or Better", statistics.get("Jacks or Better")+1);
				return "Jacks or Better";
			} else {
				// Callers must not pass this null to getValueOfHand: HashMap.get(null) finds no
				// row, and indexing the missing row throws a NullPointerException.
				statistics.put("Other", statistics.get("Other")+1);
				return null;
			}
		}
	}
	
	/**
	 * Returns the live counter map itself, so the caller sees later updates, and any change the
	 * caller makes alters the counts that evaluateHand keeps incrementing. The declared HashMap
	 * type is satisfied by the LinkedHashMap, which keeps its insertion order.
	 */
	@Override
	public HashMap<String, Integer> getStats() {
		return statistics;
	}
	
    /**
     * Builds a new list of fixed five-card hands on each call, in the order they are added, and
     * each hand is its own Card array. Early entries are complete hands such as straights, flushes
     * and full houses, while later entries hold only partial groupings such as two suited picture
     * cards or three cards of one suit.
     */
    private static ArrayList<Card[]> getListOfDebugHands() {
    	ArrayList<Card[]> listOfCards = new ArrayList<Card[]>();
    	Card[] cards;
    	// A king-high run in clubs, which evaluateHand reaches only after the royal flush test.
    	cards = new Card[] { new Card(Ranks.king, Suits.clubs), new Card(Ranks.queen, Suits.clubs), new Card(Ranks.jack, Suits.clubs), new Card(Ranks.ten, Suits.clubs), new Card(Ranks.nine, Suits.clubs) }; 
    	listOfCards.add(cards);
    	// Four diamonds from ace to ten with an off-suit queen: a straight that also contains four
    	// to a royal flush, and advice tests isFourToRoyalFlush before isStraight.
    	cards = new Card[] { new Card(Ranks.ace, Suits.diamonds), new Card(Ranks.king, Suits.diamonds), new Card(Ranks.queen, Suits.spades), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.ten, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.spades), new Card(Ranks.king, Suits.spades), new Card(Ranks.jack, Suits.spades), new Card(Ranks.ten, Suits.spades), new Card(Ranks.nine, Suits.spades) }; 
    	listOfCards.add(cards);
    	// Three aces with a pair of twos. In advice the three-aces test sits ahead of isFullHouse,
    	// so this hand shows how that ordering plays out.
    	cards = new Card[] { new Card(Ranks.ace, Suits.hearts), new Card(Ranks.ace, Suits.diamonds), new Card(Ranks.ace, Suits.spades), new Card(Ranks.two, Suits.clubs), new Card(Ranks.two, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.four, Suits.clubs), new Card(Ranks.four, Suits.spades), new Card(Ranks.four, Suits.hearts), new Card(Ranks.five, Suits.diamonds), new Card(Ranks.five, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.five, Suits.spades), new Card(Ranks.six, Suits.spades), new Card(Ranks.seven, Suits.spades), new Card(Ranks.eight, Suits.spades), new Card(Ranks.jack, Suits.spades) }; 
    	listOfCards.add(cards);
    	// A run from three to seven with four hearts, where advice reaches isStraight before
    	// isFourToAStraightFlush.
    	cards = new Card[] { new Card(Ranks.three, Suits.diamonds), new Card(Ranks.four, Suits.hearts), new Card(Ranks.five, Suits.hearts), new Card(Ranks.six, Suits.hearts), new Card(Ranks.seven, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.clubs), new Card(Ranks.king, Suits.diamonds), new Card(Ranks.queen, Suits.diamonds), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.ten, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.clubs), new Card(Ranks.queen, Suits.clubs), new Card(Ranks.jack, Suits.clubs), new Card(Ranks.nine, Suits.clubs), new Card(Ranks.four, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	// Two aces and two kings, a hand for which the ordering of the two-pair and high-pair
    	// tests decides the result.
    	cards = new Card[] { new Card(Ranks.ace, Suits.hearts), new Card(Ranks.ace, Suits.spades), new Card(Ranks.king, Suits.diamonds), new Card(Ranks.king, Suits.spades), new Card(Ranks.queen, Suits.spades) }; 
    	listOfCards.add(cards);
    	// A pair of jacks alongside four diamonds; in advice isHighPair comes before
    	// isFourToAFlush.
    	cards = new Card[] { new Card(Ranks.jack, Suits.clubs), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.four, Suits.diamonds), new Card(Ranks.seven, Suits.diamonds), new Card(Ranks.nine, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.spades), new Card(Ranks.queen, Suits.hearts), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.ace, Suits.hearts), new Card(Ranks.two, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.eight, Suits.clubs), new Card(Ranks.jack, Suits.clubs), new Card(Ranks.queen, Suits.clubs), new Card(Ranks.king, Suits.clubs), new Card(Ranks.nine, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.two, Suits.spades), new Card(Ranks.five, Suits.spades), new Card(Ranks.seven, Suits.spades), new Card(Ranks.nine, Suits.spades), new Card(Ranks.seven, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.queen, Suits.clubs), new Card(Ranks.king, Suits.diamonds), new Card(Ranks.five, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ten, Suits.hearts), new Card(Ranks.queen, Suits.hearts), new Card(Ranks.ace, Suits.hearts), new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.eight, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.seven, Suits.clubs), new Card(Ranks.seven, Suits.diamonds), new Card(Ranks.eight, Suits.hearts), new Card(Ranks.nine, Suits.spades), new Card(Ranks.ten, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.seven, Suits.diamonds), new Card(Ranks.eight, Suits.diamonds), new Card(Ranks.nine, Suits.diamonds), new Card(Ranks.ten, Suits.spades), new Card(Ranks.four, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.seven, Suits.clubs), new Card(Ranks.seven, Suits.diamonds), new Card(Ranks.eight, Suits.diamonds), new Card(Ranks.nine, Suits.diamonds), new Card(Ranks.three, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.spades), new Card(Ranks.queen, Suits.diamonds), new Card(Ranks.jack, Suits.clubs), new Card(Ranks.nine, Suits.hearts), new Card(Ranks.nine, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.clubs), new Card(Ranks.king, Suits.diamonds), new Card(Ranks.queen, Suits.hearts), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.eight, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.clubs), new Card(Ranks.king, Suits.diamonds), new Card(Ranks.queen, Suits.hearts), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.nine, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.clubs), new Card(Ranks.king, Suits.diamonds), new Card(Ranks.queen, Suits.hearts), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.two, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.two, Suits.hearts), new Card(Ranks.queen, Suits.spades), new Card(Ranks.jack, Suits.spades), new Card(Ranks.nine, Suits.diamonds), new Card(Ranks.eight, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.eight, Suits.hearts), new Card(Ranks.ten, Suits.hearts), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.three, Suits.spades), new Card(Ranks.five, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.spades), new Card(Ranks.queen, Suits.diamonds), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.nine, Suits.hearts), new Card(Ranks.seven, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.hearts), new Card(Ranks.king, Suits.clubs), new Card(Ranks.queen, Suits.clubs), new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.six, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.hearts), new Card(Ranks.queen, Suits.spades), new Card(Ranks.jack, Suits.spades), new Card(Ranks.nine, Suits.diamonds), new Card(Ranks.three, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.clubs), new Card(Ranks.queen, Suits.hearts), new Card(Ranks.jack, Suits.spades), new Card(Ranks.nine, Suits.hearts), new Card(Ranks.eight, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.diamonds), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.seven, Suits.diamonds), new Card(Ranks.five, Suits.hearts), new Card(Ranks.four, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.eight, Suits.spades), new Card(Ranks.nine, Suits.hearts), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.queen, Suits.diamonds), new Card(Ranks.two, Suits.clubs) }; 
    	listOfCards.add(cards);
    	// Queen and jack of spades with three low hearts, where advice reaches isQJSuited before
    	// any three-to-a-flush test.
    	cards = new Card[] { new Card(Ranks.queen, Suits.spades), new Card(Ranks.jack, Suits.spades), new Card(Ranks.two, Suits.hearts), new Card(Ranks.three, Suits.hearts), new Card(Ranks.four, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.hearts), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.three, Suits.hearts), new Card(Ranks.five, Suits.spades), new Card(Ranks.six, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.eight, Suits.spades), new Card(Ranks.nine, Suits.clubs), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.queen, Suits.diamonds), new Card(Ranks.four, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.two, Suits.clubs), new Card(Ranks.three, Suits.diamonds), new Card(Ranks.five, Suits.hearts), new Card(Ranks.jack, Suits.clubs), new Card(Ranks.ace, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.hearts), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.ten, Suits.spades), new Card(Ranks.nine, Suits.diamonds), new Card(Ranks.six, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.clubs), new Card(Ranks.jack, Suits.clubs), new Card(Ranks.two, Suits.spades), new Card(Ranks.three, Suits.spades), new Card(Ranks.five, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.eight, Suits.diamonds), new Card(Ranks.nine, Suits.diamonds), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.queen, Suits.diamonds), new Card(Ranks.four, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.eight, Suits.spades), new Card(Ranks.nine, Suits.diamonds), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.queen, Suits.hearts), new Card(Ranks.three, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.eight, Suits.clubs), new Card(Ranks.nine, Suits.clubs), new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.queen, Suits.clubs), new Card(Ranks.two, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.seven, Suits.clubs), new Card(Ranks.eight, Suits.hearts), new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.four, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.seven, Suits.diamonds), new Card(Ranks.eight, Suits.clubs), new Card(Ranks.nine, Suits.spades), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.two, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.diamonds), new Card(Ranks.two, Suits.clubs), new Card(Ranks.four, Suits.clubs), new Card(Ranks.five, Suits.clubs), new Card(Ranks.seven, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.hearts), new Card(Ranks.jack, Suits.spades), new Card(Ranks.ten, Suits.spades), new Card(Ranks.two, Suits.diamonds), new Card(Ranks.four, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.jack, Suits.hearts), new Card(Ranks.ten, Suits.hearts), new Card(Ranks.six, Suits.hearts), new Card(Ranks.seven, Suits.spades), new Card(Ranks.two, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.two, Suits.clubs), new Card(Ranks.four, Suits.clubs), new Card(Ranks.six, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.jack, Suits.spades), new Card(Ranks.ten, Suits.spades), new Card(Ranks.king, Suits.clubs), new Card(Ranks.three, Suits.diamonds), new Card(Ranks.seven, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.jack, Suits.clubs), new Card(Ranks.ten, Suits.clubs), new Card(Ranks.ace, Suits.hearts), new Card(Ranks.four, Suits.diamonds), new Card(Ranks.six, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.six, Suits.spades), new Card(Ranks.seven, Suits.clubs), new Card(Ranks.eight, Suits.diamonds), new Card(Ranks.ten, Suits.hearts), new Card(Ranks.jack, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.two, Suits.clubs), new Card(Ranks.five, Suits.clubs), new Card(Ranks.seven, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.clubs), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.nine, Suits.hearts), new Card(Ranks.four, Suits.hearts), new Card(Ranks.two, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.clubs), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.ten, Suits.clubs), new Card(Ranks.three, Suits.spades), new Card(Ranks.five, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.spades), new Card(Ranks.jack, Suits.diamonds), new Card(Ranks.five, Suits.hearts), new Card(Ranks.six, Suits.hearts), new Card(Ranks.nine, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.diamonds), new Card(Ranks.queen, Suits.clubs), new Card(Ranks.jack, Suits.spades), new Card(Ranks.four, Suits.hearts), new Card(Ranks.seven, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.clubs), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.two, Suits.diamonds), new Card(Ranks.five, Suits.diamonds), new Card(Ranks.seven, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.seven, Suits.clubs), new Card(Ranks.ten, Suits.clubs), new Card(Ranks.queen, Suits.clubs), new Card(Ranks.three, Suits.hearts), new Card(Ranks.two, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.spades), new Card(Ranks.queen, Suits.hearts), new Card(Ranks.eight, Suits.hearts), new Card(Ranks.five, Suits.hearts), new Card(Ranks.two, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.diamonds), new Card(Ranks.five, Suits.diamonds), new Card(Ranks.nine, Suits.diamonds), new Card(Ranks.eight, Suits.spades), new Card(Ranks.six, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.seven, Suits.clubs), new Card(Ranks.ten, Suits.clubs), new Card(Ranks.king, Suits.clubs), new Card(Ranks.three, Suits.hearts), new Card(Ranks.two, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.six, Suits.clubs), new Card(Ranks.seven, Suits.spades), new Card(Ranks.nine, Suits.clubs), new Card(Ranks.ten, Suits.hearts), new Card(Ranks.king, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.hearts), new Card(Ranks.ten, Suits.hearts), new Card(Ranks.two, Suits.clubs), new Card(Ranks.four, Suits.clubs), new Card(Ranks.six, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.hearts), new Card(Ranks.queen, Suits.spades), new Card(Ranks.ten, Suits.spades), new Card(Ranks.four, Suits.clubs), new Card(Ranks.five, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.clubs), new Card(Ranks.queen, Suits.diamonds), new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.six, Suits.spades), new Card(Ranks.nine, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.diamonds), new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.eight, Suits.hearts), new Card(Ranks.seven, Suits.clubs), new Card(Ranks.six, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.spades), new Card(Ranks.ten, Suits.spades), new Card(Ranks.three, Suits.hearts), new Card(Ranks.seven, Suits.hearts), new Card(Ranks.eight, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.five, Suits.clubs), new Card(Ranks.six, Suits.clubs), new Card(Ranks.nine, Suits.clubs), new Card(Ranks.king, Suits.diamonds), new Card(Ranks.queen, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.three, Suits.hearts), new Card(Ranks.five, Suits.hearts), new Card(Ranks.seven, Suits.hearts), new Card(Ranks.jack, Suits.spades), new Card(Ranks.eight, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.two, Suits.clubs), new Card(Ranks.three, Suits.clubs), new Card(Ranks.six, Suits.clubs), new Card(Ranks.ten, Suits.diamonds), new Card(Ranks.king, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.two, Suits.diamonds), new Card(Ranks.three, Suits.diamonds), new Card(Ranks.five, Suits.hearts), new Card(Ranks.six, Suits.diamonds), new Card(Ranks.nine, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.diamonds), new Card(Ranks.king, Suits.clubs), new Card(Ranks.jack, Suits.spades), new Card(Ranks.seven, Suits.hearts), new Card(Ranks.four, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.clubs), new Card(Ranks.queen, Suits.hearts), new Card(Ranks.ten, Suits.clubs), new Card(Ranks.four, Suits.diamonds), new Card(Ranks.six, Suits.spades) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.hearts), new Card(Ranks.jack, Suits.spades), new Card(Ranks.three, Suits.diamonds), new Card(Ranks.eight, Suits.diamonds), new Card(Ranks.nine, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.clubs), new Card(Ranks.king, Suits.hearts), new Card(Ranks.ten, Suits.hearts), new Card(Ranks.four, Suits.spades), new Card(Ranks.five, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.clubs), new Card(Ranks.jack, Suits.hearts), new Card(Ranks.five, Suits.spades), new Card(Ranks.eight, Suits.diamonds), new Card(Ranks.nine, Suits.clubs) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.diamonds), new Card(Ranks.five, Suits.hearts), new Card(Ranks.six, Suits.spades), new Card(Ranks.seven, Suits.hearts), new Card(Ranks.nine, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.ace, Suits.spades), new Card(Ranks.two, Suits.clubs), new Card(Ranks.five, Suits.clubs), new Card(Ranks.nine, Suits.clubs), new Card(Ranks.six, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.diamonds), new Card(Ranks.six, Suits.clubs), new Card(Ranks.seven, Suits.spades), new Card(Ranks.nine, Suits.hearts), new Card(Ranks.ten, Suits.diamonds) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.king, Suits.clubs), new Card(Ranks.ten, Suits.clubs), new Card(Ranks.three, Suits.hearts), new Card(Ranks.five, Suits.hearts), new Card(Ranks.eight, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.jack, Suits.hearts), new Card(Ranks.two, Suits.spades), new Card(Ranks.three, Suits.clubs), new Card(Ranks.four, Suits.diamonds), new Card(Ranks.six, Suits.hearts) }; 
    	listOfCards.add(cards);
    	cards = new Card[] { new Card(Ranks.queen, Suits.clubs), new Card(Ranks.two, Suits.hearts), new Card(Ranks.five, Suits.hearts), new Card(Ranks.seven, Suits.hearts), new Card(Ranks.nine, Suits.spades) }; 
    	listOfCards.add(cards);
    	// Three clubs with no card above ten, the shape named by the last test in the advice
    	// chain.
    	cards = new Card[] { new Card(Ranks.two, Suits.diamonds), new Card(Ranks.three, Suits.spades), new Card(Ranks.five, Suits.clubs), new Card(Ranks.six, Suits.clubs), new Card(Ranks.ten, Suits.clubs) };
    	listOfCards.add(cards);
    	return listOfCards;
    }
	
	/**
	 * Looks up the payout for a category and a bet size. bettedCredits must be from 1 to 5,
	 * because the index is bettedCredits-1: a bet of 3 on "Full House" reads index 2 and returns
	 * 30, while a bet of 0 or 6 throws an ArrayIndexOutOfBoundsException. A name with no row, such
	 * as "Other" or null, gets null from the map, and indexing it throws a NullPointerException.
	 */
	@Override
	public int getValueOfHand(String nameOfHand, int bettedCredits) {
		// The Integer read from the array is unboxed to int on return.
		return scoreBoard.get(nameOfHand)[bettedCredits-1];
	}
}

/*
 * Tests the DoubleBonus rules on fixed hands: the category name evaluateHand gives, with running
 * counts in getStats, the payout for a category and a bet, and the positions advice says to hold.
 * The hand helper turns short text into a Card array, and the graphical tests also use it to
 * rebuild the hand shown on screen.
 */
package elvelor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

public class DoubleBonusTest {

	/** "TS JS QS KS AS": rank letter then suit letter, as Card.toString writes them. */
	public static Card[] hand(String text) {
		String[] words = text.split(" ");
		Card[] cards = new Card[words.length];
		for (int i = 0; i < words.length; i++) {
			// Letters are looked up by position, so this assumes Ranks is declared A, 2 … K and
			// Suits S, C, H, D; "TS" gives 'T' at index 9 and 'S' at index 0. An unknown letter
			// gives -1 and an ArrayIndexOutOfBoundsException.
			cards[i] = new Card(Card.Ranks.values()["A23456789TJQK".indexOf(words[i].charAt(0))],
					Card.Suits.values()["SCHD".indexOf(words[i].charAt(1))]);
		}
		return cards;
	}

	@Test
	void evaluateHandNamesEachCategoryAndCountsIt() {
		DoubleBonus rules = new DoubleBonus();
		assertEquals("Royal Flush", rules.evaluateHand(hand("AS KS QS JS TS")));
		// An ace-low run in one suit still counts as a straight flush.
		assertEquals("Straight Flush", rules.evaluateHand(hand("AH 2H 3H 4H 5H")));
		assertEquals("Four Aces", rules.evaluateHand(hand("AS AH 2S AD AC")));
		// Four twos and four fours both fall in "Four 2-4", which is why the count checked below
		// is 2.
		assertEquals("Four 2-4", rules.evaluateHand(hand("2S 2H 2D 2C AS")));
		assertEquals("Four 2-4", rules.evaluateHand(hand("4S 4H 4D KC 4C")));
		assertEquals("Four 5-K", rules.evaluateHand(hand("5S 5H 5D 5C 4S")));
		assertEquals("Four 5-K", rules.evaluateHand(hand("KS KH KD KC AS")));
		assertEquals("Full House", rules.evaluateHand(hand("KS 2H KD 2C KH")));
		assertEquals("Flush", rules.evaluateHand(hand("2S 7S 9S JS KS")));
		// The cards are unsorted, and both the ace-low and the ace-high straights count, giving
		// the Straight count of 2.
		assertEquals("Straight", rules.evaluateHand(hand("3D AS 5H 2C 4S")));
		assertEquals("Straight", rules.evaluateHand(hand("TS AH QD KC JS")));
		assertEquals("Three of a Kind", rules.evaluateHand(hand("7S 7H 7D 2C KS")));
		assertEquals("Two Pair", rules.evaluateHand(hand("7S 2H 7D 2C KS")));
		assertEquals("Jacks or Better", rules.evaluateHand(hand("JS 3H JD 2C 9S")));
		// two aces at the ends of the wrap A-J-Q-K-A are a pair, not a straight
		assertEquals("Jacks or Better", rules.evaluateHand(hand("AS JD QC KS AH")));
		// Two aces of different suits compare as equal, so compareTo goes by rank here.
		assertEquals(0, hand("AS")[0].compareTo(hand("AH")[0]));
		// A pair of tens is below jacks, so nothing is named.
		assertNull(rules.evaluateHand(hand("TS 3H TD 2C 9S")));
		// Q-K-A-2-3 wraps past the ace and is not a straight.
		assertNull(rules.evaluateHand(hand("QS KH AD 2C 3S")));
		// One rules instance is used for every call above, so its counts add up across them; the
		// two null results are counted under "Other".
		assertEquals(2, rules.getStats().get("Four 2-4"));
		assertEquals(2, rules.getStats().get("Straight"));
		assertEquals(2, rules.getStats().get("Other"));
	}

	@Test
	void payoutsFollowTheDoubleBonusTable() {
		DoubleBonus rules = new DoubleBonus();
		assertEquals(4000, rules.getValueOfHand("Royal Flush", 5));
		// The royal pays 4000 at five coins but only 1000 (250 per coin) at four, while the other
		// rows scale with the bet: 480 is 160 × 3, 250 is 50 × 5 and 30 is 10 × 3.
		assertEquals(1000, rules.getValueOfHand("Royal Flush", 4));
		assertEquals(480, rules.getValueOfHand("Four Aces", 3));
		assertEquals(80, rules.getValueOfHand("Four 2-4", 1));
		assertEquals(250, rules.getValueOfHand("Four 5-K", 5));
		assertEquals(30, rules.getValueOfHand("Full House", 3));
		assertEquals(5, rules.getValueOfHand("Two Pair", 5));
		assertEquals(2, rules.getValueOfHand("Jacks or Better", 2));
	}

	@Test
	void adviceTakesTheHighestPatternInPriorityOrder() {
		DoubleBonus rules = new DoubleBonus();
		// four to a royal is kept over a made flush
		assertArrayEquals(new int[] {0, 1, 2, 3}, rules.advice(hand("TS JS QS KS 2S")));
		// three aces are kept over a made full house
		assertArrayEquals(new int[] {0, 2, 4}, rules.advice(hand("AS KC AH KS AD")));
		// a high pair beats four to a flush, which beats a low pair
		assertArrayEquals(new int[] {0, 1}, rules.advice(hand("JS JH 3S 5S 8S")));
		// The low pair of fives loses to four spades, so positions 0, 2, 3 and 4 are kept.
		assertArrayEquals(new int[] {0, 2, 3, 4}, rules.advice(hand("5S 5H 8S JS 2S")));
		// When no pattern applies, advice is null.
		assertNull(rules.advice(hand("2S 7H 9D 4C 8S")));
	}
}

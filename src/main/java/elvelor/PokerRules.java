/*
 * Detects poker hand patterns in an array of cards and reports each match as the positions of the
 * matching cards in that array, or null when the pattern is absent. Subclasses supply evaluateHand
 * and advice, and the protected detectors work from three indexes built from the same array.
 * computeSameRank maps each rank to its positions and computeSameSuit maps each suit to its
 * positions. computeCandidateStraights gives lists of positions that could belong to one straight,
 * keyed 0, 1 and 2 for lists of five, four and three cards. These indexes must be computed before
 * any detector that takes them, and detectors that return the fixed positions 0 to 4 assume a
 * five-card hand; where several groups qualify, a detector that scans a map or list returns the
 * first match in its iteration order.
 */
package elvelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The class holds no fields; every input arrives as a parameter, so one instance can evaluate any
 * number of hands.
 */
public abstract class PokerRules
{
  /**
   * Implemented by each rule set, which can build its answer from the protected detectors below.
   */
  public abstract String evaluateHand(Card[] cards);
  
  public abstract int[] advice(Card[] cards);
  
  /**
   * Scans the three-card lists under key 2 for one whose cards share a suit, pass the high-card
   * test below and leave exactly two ranks missing inside the run. Returns that list's positions
   * in list order, or null.
   */
  protected int[] isThreeToAStraightFlushTypeThree(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    // A null map or an absent key 2 yields null rather than an exception.
    if ((candidateStraights != null) && (candidateStraights.get(2) != null)) {
      for (int i = 0; i < candidateStraights.get(2).size(); i++)
      {
        // Lists under key 2 always hold three positions, so indices 0 to 2 below are in range.
        Integer[] candidateSequence = candidateStraights.get(2).get(i).toArray(new Integer[candidateStraights.get(2).get(i).size()]);
        // Both other cards are compared with the first card's suit, so the test passing means all
        // three share one suit.
        if ((cards[candidateSequence[0]].getSuit().equals(cards[candidateSequence[1]].getSuit())) && (cards[candidateSequence[0]].getSuit().equals(cards[candidateSequence[2]].getSuit())))
        {
          boolean hasHighCard = false;
          for (int j = 1; j < candidateSequence.length; j++) {
            if (cards[candidateSequence[j]].isHighCard()) {
              hasHighCard = true;
            }
          }
          if (!hasHighCard)
          {
            // Taking compareTo as the rank step between neighbours, each pair adds its step less
            // one: ranks 4, 6, 8 give (2-1)+(2-1) = 2, while 4, 5, 6 give 0.
            int gaps = 0;
            for (int j = 1; j < candidateSequence.length; j++) {
              gaps += cards[candidateSequence[j]].compareTo(cards[candidateSequence[(j - 1)]]) - 1;
            }
            // Exactly two missing ranks, so a run with one gap such as 4-5-7 is not reported here.
            if (gaps == 2)
            {
              int[] positions = new int[candidateSequence.length];
              for (int j = 0; j < positions.length; j++) {
                positions[j] = candidateSequence[j];
              }
              // The first qualifying list wins, so the order of key 2 built in
              // populateWithComutations decides between several.
              return positions;
            }
          }
        }
      }
    }
    return null;
  }
  
  protected int[] isFourToAnInsideStraightWithNoHighCards(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    return isFourToAnInsideStraightWithNHighCards(cards, 0, candidateStraights);
  }
  
  protected int[] isFourToAnInsideStraightWithOneHighCard(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    return isFourToAnInsideStraightWithNHighCards(cards, 1, candidateStraights);
  }
  
  /**
   * Accepts a suited three-card list outright when its ranks are two, three, four in that order or
   * its first card is an ace. Otherwise it accepts only when one rank is missing inside the run,
   * or when two are missing and exactly one card is high. Returns the list's positions, or null.
   */
  protected int[] isThreeToAStraightFlushTypeTwo(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    if ((candidateStraights != null) && (candidateStraights.get(2) != null)) {
      for (int i = 0; i < candidateStraights.get(2).size(); i++)
      {
        Integer[] candidateSequence = candidateStraights.get(2).get(i).toArray(new Integer[candidateStraights.get(2).get(i).size()]);
        if ((cards[candidateSequence[0]].getSuit().equals(cards[candidateSequence[1]].getSuit())) && (cards[candidateSequence[0]].getSuit().equals(cards[candidateSequence[2]].getSuit())))
        {
          int gaps = 0;
          for (int j = 1; j < candidateSequence.length; j++) {
            gaps += cards[candidateSequence[j]].compareTo(cards[candidateSequence[(j - 1)]]) - 1;
          }
          int highCards = 0;
          for (int j = 0; j < candidateSequence.length; j++) {
            if (cards[candidateSequence[j]].isHighCard()) {
              highCards++;
            }
          }
          // Only this exact order is detected; the three-card lists come from sorted positions, so
          // two, three, four normally appear in that order.
          boolean isTwoThreeFourSuited = false;
          if ((cards[candidateSequence[0]].getRank().equals(Card.Ranks.two)) && (cards[candidateSequence[1]].getRank().equals(Card.Ranks.three)) && (cards[candidateSequence[2]].getRank().equals(Card.Ranks.four))) {
            isTwoThreeFourSuited = true;
          }
          // The switch runs only for lists that are neither 2-3-4 nor ace-led; those two kinds
          // skip it and reach the return directly.
          if ((!isTwoThreeFourSuited) && (!cards[candidateSequence[0]].getRank().equals(Card.Ranks.ace))) {
            switch (gaps)
            {
            // One missing rank, as in 5-6-8 with gaps (1-1)+(2-1) = 1, is accepted with any number
            // of high cards.
            case 1: 
              break;
            // Two missing ranks, as in 8-10-Q, pass only with exactly one high card; a continue
            // inside a switch moves the enclosing for loop to the next list.
            case 2: 
              if (highCards != 1) {
                continue;
              }
              break;
            // Zero gaps, such as a gapless 6-7-8, and three or more gaps are skipped.
            default: 
              continue;
            }
          }
          int[] positions = new int[candidateSequence.length];
          for (int j = 0; j < positions.length; j++) {
            positions[j] = candidateSequence[j];
          }
          return positions;
        }
      }
    }
    return null;
  }
  
  protected int[] isFourToAnInsideStraightWithTwoHighCards(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    return isFourToAnInsideStraightWithNHighCards(cards, 2, candidateStraights);
  }
  
  protected int[] isFourToAnInsideStraightWithThreeHighCards(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    return isFourToAnInsideStraightWithNHighCards(cards, 3, candidateStraights);
  }
  
  /**
   * Scans the four-card lists under key 1 for one that misses exactly one inner rank, or is
   * gapless with an ace at an end, and that has exactly n cards whose isHighCard is true. Returns
   * those positions, or null when none qualifies, the map is null or key 1 is absent.
   */
  protected int[] isFourToAnInsideStraightWithNHighCards(Card[] cards, int n, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    if ((candidateStraights != null) && (candidateStraights.get(1) != null)) {
      for (int i = 0; i < candidateStraights.get(1).size(); i++)
      {
        Integer[] candidateSequence = candidateStraights.get(1).get(i).toArray(new Integer[candidateStraights.get(1).get(i).size()]);
        // Sum of (step - 1) over the three neighbour pairs: 5-6-8-9 gives 0+1+0 = 1 and qualifies,
        // while 5-6-7-8 gives 0 and is kept only when an ace ends it.
        int distance = 0;
        for (int j = 1; j < candidateSequence.length; j++) {
          distance += cards[candidateSequence[j]].compareTo(cards[candidateSequence[(j - 1)]]) - 1;
        }
        // a gapless run with an ace at either end can only be completed on one side
        if ((distance == 1) || ((distance == 0) && ((cards[candidateSequence[0]].getRank().equals(Card.Ranks.ace)) || (cards[candidateSequence[(candidateSequence.length - 1)]].getRank().equals(Card.Ranks.ace)))))
        {
          int highCards = 0;
          for (int j = 0; j < candidateSequence.length; j++) {
            if (cards[candidateSequence[j]].isHighCard()) {
              highCards++;
            }
          }
          // Exactly n, not at least n, so a given list matches at most one of the wrappers for 0,
          // 1, 2 or 3 high cards.
          if (highCards == n)
          {
            int[] positions = new int[candidateSequence.length];
            for (int j = 0; j < positions.length; j++) {
              positions[j] = candidateSequence[j];
            }
            return positions;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Accepts a suited three-card list whose first card is not an ace and whose ranks are not
   * exactly 2-3-4, provided its missing inner ranks number no more than its high cards. Returns
   * the first such list's positions, or null.
   */
  protected int[] isThreeToAStraightFlushTypeOne(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    if ((candidateStraights != null) && (candidateStraights.get(2) != null)) {
      for (int i = 0; i < candidateStraights.get(2).size(); i++)
      {
        Integer[] candidateSequence = candidateStraights.get(2).get(i).toArray(new Integer[candidateStraights.get(2).get(i).size()]);
        // The last three tests are negated equalities joined by or, so that clause is false only
        // when the ranks are two, three and four in that order.
        if ((!cards[candidateSequence[0]].getRank().equals(Card.Ranks.ace)) && (cards[candidateSequence[0]].getSuit().equals(cards[candidateSequence[1]].getSuit())) && (cards[candidateSequence[0]].getSuit().equals(cards[candidateSequence[2]].getSuit())) && ((!cards[candidateSequence[0]].getRank().equals(Card.Ranks.two)) || (!cards[candidateSequence[1]].getRank().equals(Card.Ranks.three)) || (!cards[candidateSequence[2]].getRank().equals(Card.Ranks.four))))
        {
          int highCards = 0;
          for (int j = 0; j < candidateSequence.length; j++) {
            if (cards[candidateSequence[j]].isHighCard()) {
              highCards++;
            }
          }
          int gaps = 0;
          for (int j = 1; j < candidateSequence.length; j++) {
            gaps += cards[candidateSequence[j]].compareTo(cards[candidateSequence[(j - 1)]]) - 1;
          }
          // If the jack is the only card for which isHighCard holds: 9-10-J has gaps 0 and passes,
          // 8-10-J has 1 gap against 1 high card and passes, and 7-9-J has 2 gaps against 1 and is
          // skipped.
          if (gaps <= highCards)
          {
            int[] positions = new int[candidateSequence.length];
            for (int j = 0; j < positions.length; j++) {
              positions[j] = candidateSequence[j];
            }
            return positions;
          }
        }
      }
    }
    return null;
  }
  
  protected int[] isThreeToAFlushWithOneHighCard(Card[] cards, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit)
  {
    return isThreeToAFlushWithNHighCards(cards, 1, cardsSameSuit);
  }
  
  /**
   * Returns two positions of one suit that are both among the ace, king, queen and jack positions,
   * or null. A suit holding three or more such cards gives a longer intersection and is passed
   * over.
   */
  protected int[] isTwoSuitedHighCards(Card[] cards, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    int[] highCards = getHighCards(cards, cardsSameRank);
    // A suit with a single card cannot supply two cards, so it is skipped before any conversion
    // work.
    for (Map.Entry<Card.Suits, ArrayList<Integer>> entry : cardsSameSuit.entrySet()) {
      if (entry.getValue().size() > 1)
      {
        Integer[] cardsOfThatSuitIntegerArray = new Integer[entry.getValue().size()];
        cardsOfThatSuitIntegerArray = entry.getValue().toArray(cardsOfThatSuitIntegerArray);
        int[] cardsOfThatSuit = new int[cardsOfThatSuitIntegerArray.length];
        for (int i = 0; i < cardsOfThatSuit.length; i++) {
          cardsOfThatSuit[i] = cardsOfThatSuitIntegerArray[i];
        }
        int[] highCardsOfThatSuit = intersect(highCards, cardsOfThatSuit);
        if (highCardsOfThatSuit.length == 2) {
          return highCardsOfThatSuit;
        }
      }
    }
    return null;
  }
  
  /**
   * Collects the positions of every ace, king, queen and jack by walking the rank map, so the
   * result is grouped by rank in HashMap order rather than sorted. It is an empty array, never
   * null, when none is present.
   */
  protected int[] getHighCards(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    ArrayList<Integer> highCardsList = new ArrayList<>();
    for (Map.Entry<Card.Ranks, ArrayList<Integer>> entry : cardsSameRank.entrySet()) {
      if ((entry.getKey().equals(Card.Ranks.ace)) || (entry.getKey().equals(Card.Ranks.king)) || (entry.getKey().equals(Card.Ranks.queen)) || (entry.getKey().equals(Card.Ranks.jack))) {
        highCardsList.addAll(entry.getValue());
      }
    }
    Integer[] highCardsIntegerArray = new Integer[highCardsList.size()];
    highCardsIntegerArray = highCardsList.toArray(highCardsIntegerArray);
    int[] highCards = new int[highCardsIntegerArray.length];
    for (int i = 0; i < highCards.length; i++) {
      highCards[i] = highCardsIntegerArray[i];
    }
    return highCards;
  }
  
  /**
   * Keeps each element of array1 that also occurs in array2, in array1's order. The break stops
   * the inner scan at the first match, so each occurrence in array1 is added once however often it
   * appears in array2; no overlap gives an empty array.
   */
  protected int[] intersect(int[] array1, int[] array2)
  {
    ArrayList<Integer> intersectionList = new ArrayList<>();
    for (int i = 0; i < array1.length; i++) {
      for (int j = 0; j < array2.length; j++) {
        if (array1[i] == array2[j])
        {
          intersectionList.add(array1[i]);
          break;
        }
      }
    }
    Integer[] intersectionIntegerArray = new Integer[intersectionList.size()];
    intersectionIntegerArray = intersectionList.toArray(intersectionIntegerArray);
    int[] positions = new int[intersectionIntegerArray.length];
    for (int i = 0; i < intersectionIntegerArray.length; i++) {
      positions[i] = intersectionIntegerArray[i];
    }
    return positions;
  }
  
  protected int[] isThreeToAFlushWithNoHighCards(Card[] cards, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit)
  {
    return isThreeToAFlushWithNHighCards(cards, 0, cardsSameSuit);
  }
  
  protected int[] isThreeToAFlushWithTwoHighCards(Card[] cards, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit)
  {
    return isThreeToAFlushWithNHighCards(cards, 2, cardsSameSuit);
  }
  
  /**
   * Matches a suit holding exactly three cards with exactly n high cards; a suit of four or five
   * cards does not match. Returns those positions in the ascending order computeSameSuit stored
   * them, or null.
   */
  protected int[] isThreeToAFlushWithNHighCards(Card[] cards, int n, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit)
  {
    Integer[] sameSuitIntegerArray;
    for (Map.Entry<Card.Suits, ArrayList<Integer>> entry : cardsSameSuit.entrySet())
    {
      ArrayList<Integer> sameSuit = entry.getValue();
      if (sameSuit.size() == 3)
      {
        int highCards = 0;
        for (int i = 0; i < sameSuit.size(); i++) {
          if (cards[sameSuit.get(i)].isHighCard()) {
            highCards++;
          }
        }
        if (highCards == n)
        {
          sameSuitIntegerArray = new Integer[sameSuit.size()];
          sameSuitIntegerArray = sameSuit.toArray(sameSuitIntegerArray);
          int[] positions = new int[sameSuitIntegerArray.length];
          for (int j = 0; j < positions.length; j++) {
            positions[j] = sameSuitIntegerArray[j];
          }
          return positions;
        }
      }
    }
    return null;
  }
  
  /**
   * Finds a four-card list under key 1 of four consecutive ranks with no ace at either end, so it
   * can be completed at both ends. Unlike the inside-straight checks it reads key 1 without a null
   * test, relying on computeCandidateStraights always creating that key.
   */
  protected int[] isFourToAnOutsideStraight(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    for (ArrayList<Integer> candidateSequence : candidateStraights.get(1))
    {
      Integer[] candidateSequenceIntegerArray = new Integer[candidateSequence.size()];
      candidateSequenceIntegerArray = candidateSequence.toArray(candidateSequenceIntegerArray);
      boolean outside = true;
      for (int i = 1; (outside) && (i < candidateSequenceIntegerArray.length); i++) {
        // Any step other than exactly one, as in 5-6-8-9, clears outside and ends the loop early.
        if (cards[candidateSequenceIntegerArray[i]].compareTo(cards[candidateSequenceIntegerArray[(i - 1)]]) != 1) {
          outside = false;
        }
      }
      // J-Q-K-A, or a run that starts with an ace, passes the step test but is rejected here.
      if ((outside) && (!cards[candidateSequenceIntegerArray[0]].getRank().equals(Card.Ranks.ace)) && (!cards[candidateSequenceIntegerArray[(candidateSequenceIntegerArray.length - 1)]].getRank().equals(Card.Ranks.ace)))
      {
        int[] positions = new int[candidateSequenceIntegerArray.length];
        for (int i = 0; i < positions.length; i++) {
          positions[i] = candidateSequenceIntegerArray[i];
        }
        return positions;
      }
    }
    return null;
  }
  
  protected int[] isThreeToARoyalFlush(Card[] cards, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    return isNToARoyalFlush(cards, 3, cardsSameSuit, candidateStraights);
  }
  
  /**
   * Picks the suit with the most cards, keeping the first one met on a tie because the comparison
   * is strict. It then looks among the candidate lists of length n for one whose cards all fall in
   * that suit and are each high or a ten, and returns those positions, or null.
   */
  protected int[] isNToARoyalFlush(Card[] cards, int n, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    int maxSameSuit = 0;
    int[] sameSuit = null;
    for (Map.Entry<Card.Suits, ArrayList<Integer>> entry : cardsSameSuit.entrySet())
    {
      ArrayList<Integer> cardsOfThisSuit = entry.getValue();
      if (cardsOfThisSuit.size() > maxSameSuit)
      {
        maxSameSuit = cardsOfThisSuit.size();
        sameSuit = getIntFromList(cardsOfThisSuit);
      }
    }
    // With fewer than n cards in every suit no list can qualify; an empty suit map also leaves
    // sameSuit null, and this return keeps it away from intersect.
    if (maxSameSuit < n) {
      return null;
    }
    // Key 5 - n holds lists of n positions, so n = 3 reads key 2 and n = 4 reads key 1; n must be
    // 3, 4 or 5 for the key to exist.
    for (ArrayList<Integer> candidateSequenceList : candidateStraights.get(5 - n))
    {
      int[] candidateSequence = getIntFromList(candidateSequenceList);
      
      // Intersecting with the suit's positions drops any off-suit card, so a length of n means the
      // whole list is suited.
      int[] positions = intersect(candidateSequence, sameSuit);
      boolean highCards = true;
      // For n = 4, K, Q, J, 10 of one suit pass both tests; replacing the 10 with a 9 fails the
      // rank test below.
      for (int i = 0; (highCards) && (i < positions.length); i++) {
        if (!cards[positions[i]].isHighCard()) {
          if (!cards[positions[i]].getRank().equals(Card.Ranks.ten)) {
            highCards = false;
          }
        }
      }
      if ((positions.length == n) && (highCards)) {
        return positions;
      }
    }
    return null;
  }
  
  /**
   * Unboxes the list into a new int array in the same order; the lists built in this class never
   * hold null.
   */
  protected int[] getIntFromList(ArrayList<Integer> list)
  {
    Integer[] arrayInteger = new Integer[list.size()];
    arrayInteger = list.toArray(arrayInteger);
    int[] arrayInt = new int[arrayInteger.length];
    for (int i = 0; i < arrayInt.length; i++) {
      arrayInt[i] = arrayInteger[i];
    }
    return arrayInt;
  }
  
  /**
   * Returns every position of the largest suit group when it has four or more cards, so a
   * five-card flush also yields all five positions; otherwise null.
   */
  protected int[] isFourToAFlush(Card[] cards, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit)
  {
    int maxSameSuit = 0;
    int[] sameSuit = null;
    for (Map.Entry<Card.Suits, ArrayList<Integer>> entry : cardsSameSuit.entrySet())
    {
      ArrayList<Integer> cardsOfThisSuit = entry.getValue();
      if (cardsOfThisSuit.size() > maxSameSuit)
      {
        maxSameSuit = cardsOfThisSuit.size();
        sameSuit = getIntFromList(cardsOfThisSuit);
      }
    }
    if (maxSameSuit < 4) {
      return null;
    }
    return sameSuit;
  }
  
  /**
   * Requires a suit of at least four cards, then returns the first four-card list under key 1 that
   * lies wholly in that suit. The span and no-pair rules come from the filtering in
   * computeCandidateStraights, not from this method.
   */
  protected int[] isFourToAStraightFlush(Card[] cards, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    int maxSameSuit = 0;
    int[] sameSuit = null;
    for (Map.Entry<Card.Suits, ArrayList<Integer>> entry : cardsSameSuit.entrySet())
    {
      ArrayList<Integer> cardsOfThisSuit = entry.getValue();
      if (cardsOfThisSuit.size() > maxSameSuit)
      {
        maxSameSuit = cardsOfThisSuit.size();
        sameSuit = getIntFromList(cardsOfThisSuit);
      }
    }
    if (maxSameSuit < 4) {
      return null;
    }
    for (ArrayList<Integer> candidateSequenceArrayList : candidateStraights.get(1))
    {
      int[] candidateSequence = getIntFromList(candidateSequenceArrayList);
      
      int[] positions = intersect(candidateSequence, sameSuit);
      // Four shared positions means every card of the candidate list is in the largest suit.
      if (positions.length == 4) {
        return positions;
      }
    }
    return null;
  }
  
  protected int[] isFourToRoyalFlush(Card[] cards, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    return isNToARoyalFlush(cards, 4, cardsSameSuit, candidateStraights);
  }
  
  /**
   * A straight exists when any five-card list survived the candidate filter. The answer is then
   * every position 0 to 4, which assumes a five-card hand; key 0 must exist.
   */
  protected int[] isStraight(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights)
  {
    if (candidateStraights.get(0).isEmpty()) {
      return null;
    }
    int[] result = new int[5];
    result[0] = 0;
    result[1] = 1;
    result[2] = 2;
    result[3] = 3;
    result[4] = 4;
    return result;
  }
  
  protected int[] isFlush(Card[] cards, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit)
  {
    // A single suit key means every card shares that suit.
    if (cardsSameSuit.size() == 1)
    {
      int[] result = new int[5];
      result[0] = 0;
      result[1] = 1;
      result[2] = 2;
      result[3] = 3;
      result[4] = 4;
      return result;
    }
    return null;
  }
  
  protected int[] isStraightFlush(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit)
  {
    // Both conditions are required together, and the answer is every position 0 to 4.
    if ((!candidateStraights.get(0).isEmpty()) && (cardsSameSuit.size() == 1))
    {
      int[] result = new int[5];
      result[0] = 0;
      result[1] = 1;
      result[2] = 2;
      result[3] = 3;
      result[4] = 4;
      return result;
    }
    return null;
  }
  
  /**
   * Builds on isStraightFlush, then requires each card to be high or a ten; any other rank returns
   * null.
   */
  protected int[] isRoyalFlush(Card[] cards, HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights, HashMap<Card.Suits, ArrayList<Integer>> cardsSameSuit)
  {
    int[] positions;
    if ((positions = isStraightFlush(cards, candidateStraights, cardsSameSuit)) == null) {
      return null;
    }
    for (int i = 0; i < positions.length; i++) {
      if ((!cards[positions[i]].isHighCard()) && (!cards[positions[i]].getRank().equals(Card.Ranks.ten))) {
        return null;
      }
    }
    return positions;
  }
  
  /**
   * Returns the two positions of the first rank held exactly twice that is not ace, king, queen or
   * jack. Because the count must be exactly two, three or four of a kind is not reported, and with
   * two low pairs the HashMap order picks one.
   */
  protected int[] isLowPair(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    for (Map.Entry<Card.Ranks, ArrayList<Integer>> entry : cardsSameRank.entrySet()) {
      if ((entry.getValue().size() == 2) && 
        (!entry.getKey().equals(Card.Ranks.ace)) && (!entry.getKey().equals(Card.Ranks.king)) && (!entry.getKey().equals(Card.Ranks.queen)) && (!entry.getKey().equals(Card.Ranks.jack))) {
        return getIntFromList(entry.getValue());
      }
    }
    return null;
  }
  
  /**
   * Same scan as isLowPair, limited to pairs of aces, kings, queens or jacks.
   */
  protected int[] isHighPair(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    for (Map.Entry<Card.Ranks, ArrayList<Integer>> entry : cardsSameRank.entrySet()) {
      if ((entry.getValue().size() == 2) && (
        (entry.getKey().equals(Card.Ranks.ace)) || (entry.getKey().equals(Card.Ranks.king)) || (entry.getKey().equals(Card.Ranks.queen)) || (entry.getKey().equals(Card.Ranks.jack)))) {
        return getIntFromList(entry.getValue());
      }
    }
    return null;
  }
  
  protected int[] isThreeOfAKind(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    return isNOfAKind(cards, 3, cardsSameRank);
  }
  
  /**
   * A full house here is one rank held exactly three times plus one held exactly twice, high or
   * low; the answer covers all five positions.
   */
  protected int[] isFullHouse(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    int[] result;
    if ((isThreeOfAKind(cards, cardsSameRank) == null) || ((isLowPair(cards, cardsSameRank) == null) && (isHighPair(cards, cardsSameRank) == null)))
    {
      return null;
    }
    
    result = new int[5];
    result[0] = 0;
    result[1] = 1;
    result[2] = 2;
    result[3] = 3;
    result[4] = 4;
    return result;
  }
  
  /**
   * Exactly three aces; four aces return null.
   */
  protected int[] isThreeAces(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    if ((cardsSameRank.containsKey(Card.Ranks.ace)) && (cardsSameRank.get(Card.Ranks.ace).size() == 3)) {
      return getIntFromList(cardsSameRank.get(Card.Ranks.ace));
    }
    return null;
  }
  
  /**
   * Returns the positions of the first rank held exactly n times, so n = 3 does not match four of
   * a kind.
   */
  protected int[] isNOfAKind(Card[] cards, int n, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    for (Map.Entry<Card.Ranks, ArrayList<Integer>> entry : cardsSameRank.entrySet()) {
      if (entry.getValue().size() == n) {
        return getIntFromList(entry.getValue());
      }
    }
    return null;
  }
  
  protected int[] isFourOfAKind(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    return isNOfAKind(cards, 4, cardsSameRank);
  }
  
  /**
   * Joins the positions of the first two ranks found exactly twice, pair1 first, or returns null
   * when fewer than two such ranks exist.
   */
  protected int[] isTwoPair(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    boolean onePairFound = false;
    int[] pair1 = null;
    int[] pair2 = null;
    for (Map.Entry<Card.Ranks, ArrayList<Integer>> entry : cardsSameRank.entrySet()) {
      if (entry.getValue().size() == 2) {
        if (!onePairFound)
        {
          pair1 = getIntFromList(entry.getValue());
          onePairFound = true;
        }
        else
        {
          pair2 = getIntFromList(entry.getValue());
          
          int[] twoPair = new int[pair1.length + pair2.length];
          for (int i = 0; i < twoPair.length; i++) {
            // Both pairs have length 2, so i % 2 maps slots 2 and 3 onto pair2[0] and pair2[1]:
            // pairs {0, 3} and {1, 4} give {0, 3, 1, 4}.
            twoPair[i] = (i < pair1.length ? pair1[i] : pair2[(i % pair1.length)]);
          }
          return twoPair;
        }
      }
    }
    return null;
  }
  
  /**
   * Returns one position each of ace, king, queen and jack, taking the lowest-index card of each
   * rank because computeSameRank adds positions in ascending order. Suits are not compared.
   */
  protected int[] isAKQJUnsuited(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    int[] positions = new int[4];
    if ((!cardsSameRank.containsKey(Card.Ranks.ace)) || (!cardsSameRank.containsKey(Card.Ranks.king)) || (!cardsSameRank.containsKey(Card.Ranks.queen)) || (!cardsSameRank.containsKey(Card.Ranks.jack))) {
      return null;
    }
    positions[0] = cardsSameRank.get(Card.Ranks.ace).get(0);
    positions[1] = cardsSameRank.get(Card.Ranks.king).get(0);
    positions[2] = cardsSameRank.get(Card.Ranks.queen).get(0);
    positions[3] = cardsSameRank.get(Card.Ranks.jack).get(0);
    return positions;
  }
  
  /**
   * Tries every jack and queen combination and returns the first pair sharing a suit as {jack,
   * queen}, or null when either rank is missing or no suit matches.
   */
  protected int[] isQJSuited(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    if ((!cardsSameRank.containsKey(Card.Ranks.queen)) || (!cardsSameRank.containsKey(Card.Ranks.jack))) {
      return null;
    }
    int[] jacks = getIntFromList(cardsSameRank.get(Card.Ranks.jack));
    int[] queens = getIntFromList(cardsSameRank.get(Card.Ranks.queen));
    
    for (int i = 0; i < jacks.length; i++) {
      for (int j = 0; j < queens.length; j++) {
        if (cards[jacks[i]].getSuit().equals(cards[queens[j]].getSuit())) {
          return new int[] { jacks[i], queens[j] };
        }
      }
    }
    return null;
  }
  
  /**
   * One position each of king, queen and jack, the lowest index per rank; suits are not compared.
   */
  protected int[] isKQJUnsuited(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    int[] positions = new int[3];
    if ((!cardsSameRank.containsKey(Card.Ranks.king)) || (!cardsSameRank.containsKey(Card.Ranks.queen)) || (!cardsSameRank.containsKey(Card.Ranks.jack))) {
      return null;
    }
    positions[0] = cardsSameRank.get(Card.Ranks.king).get(0);
    positions[1] = cardsSameRank.get(Card.Ranks.queen).get(0);
    positions[2] = cardsSameRank.get(Card.Ranks.jack).get(0);
    
    return positions;
  }
  
  /**
   * Same search as isQJSuited over jacks and tens; the result is {jack, ten}.
   */
  protected int[] isJTSuited(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    if ((!cardsSameRank.containsKey(Card.Ranks.ten)) || (!cardsSameRank.containsKey(Card.Ranks.jack))) {
      return null;
    }
    int[] jacks = getIntFromList(cardsSameRank.get(Card.Ranks.jack));
    int[] tens = getIntFromList(cardsSameRank.get(Card.Ranks.ten));
    
    for (int i = 0; i < jacks.length; i++) {
      for (int j = 0; j < tens.length; j++) {
        if (cards[jacks[i]].getSuit().equals(cards[tens[j]].getSuit())) {
          return new int[] { jacks[i], tens[j] };
        }
      }
    }
    return null;
  }
  
  /**
   * Result is {queen, jack}, the lowest index per rank; suits are not compared.
   */
  protected int[] isQJUnsuited(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    int[] positions = new int[2];
    if ((!cardsSameRank.containsKey(Card.Ranks.queen)) || (!cardsSameRank.containsKey(Card.Ranks.jack))) {
      return null;
    }
    positions[0] = cardsSameRank.get(Card.Ranks.queen).get(0);
    positions[1] = cardsSameRank.get(Card.Ranks.jack).get(0);
    return positions;
  }
  
  /**
   * Same suited search over queens and tens; the result is {queen, ten}.
   */
  protected int[] isQTSuited(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    if ((!cardsSameRank.containsKey(Card.Ranks.ten)) || (!cardsSameRank.containsKey(Card.Ranks.queen))) {
      return null;
    }
    int[] queens = getIntFromList(cardsSameRank.get(Card.Ranks.queen));
    int[] tens = getIntFromList(cardsSameRank.get(Card.Ranks.ten));
    
    for (int i = 0; i < queens.length; i++) {
      for (int j = 0; j < tens.length; j++) {
        if (cards[queens[i]].getSuit().equals(cards[tens[j]].getSuit())) {
          return new int[] { queens[i], tens[j] };
        }
      }
    }
    return null;
  }
  
  /**
   * Result order is queen then king, the lowest index of each; suits are not compared.
   */
  protected int[] isKQUnsuited(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    int[] positions = new int[2];
    if ((!cardsSameRank.containsKey(Card.Ranks.queen)) || (!cardsSameRank.containsKey(Card.Ranks.king))) {
      return null;
    }
    positions[0] = cardsSameRank.get(Card.Ranks.queen).get(0);
    positions[1] = cardsSameRank.get(Card.Ranks.king).get(0);
    return positions;
  }
  
  /**
   * Result order is jack then king, the lowest index of each; suits are not compared.
   */
  protected int[] isKJUnsuited(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    int[] positions = new int[2];
    if ((!cardsSameRank.containsKey(Card.Ranks.jack)) || (!cardsSameRank.containsKey(Card.Ranks.king))) {
      return null;
    }
    positions[0] = cardsSameRank.get(Card.Ranks.jack).get(0);
    positions[1] = cardsSameRank.get(Card.Ranks.king).get(0);
    return positions;
  }
  
  /**
   * Same suited search over kings and tens; the result is {king, ten}.
   */
  protected int[] isKTSuited(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    if ((!cardsSameRank.containsKey(Card.Ranks.ten)) || (!cardsSameRank.containsKey(Card.Ranks.king))) {
      return null;
    }
    int[] kings = getIntFromList(cardsSameRank.get(Card.Ranks.king));
    int[] tens = getIntFromList(cardsSameRank.get(Card.Ranks.ten));
    
    for (int i = 0; i < kings.length; i++) {
      for (int j = 0; j < tens.length; j++) {
        if (cards[kings[i]].getSuit().equals(cards[tens[j]].getSuit())) {
          return new int[] { kings[i], tens[j] };
        }
      }
    }
    return null;
  }
  
  /**
   * Returns the lowest position of whichever of jack, queen or king the HashMap iteration meets
   * first, so with several present the choice follows map order, not rank.
   */
  protected int[] isJackOrQueenOrKing(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    for (Map.Entry<Card.Ranks, ArrayList<Integer>> entry : cardsSameRank.entrySet()) {
      if ((entry.getKey().equals(Card.Ranks.jack)) || (entry.getKey().equals(Card.Ranks.queen)) || (entry.getKey().equals(Card.Ranks.king))) {
        return new int[] { entry.getValue().get(0) };
      }
    }
    return null;
  }
  
  /**
   * Returns the single lowest-index ace position, or null when the hand has no ace.
   */
  protected int[] isAce(Card[] cards, HashMap<Card.Ranks, ArrayList<Integer>> cardsSameRank)
  {
    for (Map.Entry<Card.Ranks, ArrayList<Integer>> entry : cardsSameRank.entrySet()) {
      if (entry.getKey().equals(Card.Ranks.ace)) {
        return new int[] { entry.getValue().get(0) };
      }
    }
    return null;
  }
  
  /**
   * Maps each rank present to its positions, in ascending order because i only increases. Ranks
   * absent from the hand have no key, which is why the detectors test containsKey before get.
   */
  protected HashMap<Card.Ranks, ArrayList<Integer>> computeSameRank(Card[] cards)
  {
    HashMap<Card.Ranks, ArrayList<Integer>> cardsWithSameRank = new HashMap<>();
    for (int i = 0; i < cards.length; i++)
    {
      if (!cardsWithSameRank.containsKey(cards[i].getRank())) {
        cardsWithSameRank.put(cards[i].getRank(), new ArrayList<>());
      }
      cardsWithSameRank.get(cards[i].getRank()).add(i);
    }
    return cardsWithSameRank;
  }
  
  /**
   * Same grouping by suit; the number of keys equals the number of distinct suits, which isFlush
   * and isStraightFlush rely on.
   */
  protected HashMap<Card.Suits, ArrayList<Integer>> computeSameSuit(Card[] cards)
  {
    HashMap<Card.Suits, ArrayList<Integer>> cardsWithSameSuit = new HashMap<>();
    for (int i = 0; i < cards.length; i++)
    {
      if (!cardsWithSameSuit.containsKey(cards[i].getSuit())) {
        cardsWithSameSuit.put(cards[i].getSuit(), new ArrayList<>());
      }
      cardsWithSameSuit.get(cards[i].getSuit()).add(i);
    }
    return cardsWithSameSuit;
  }
  
  /**
   * Sorts a copy of the hand and turns the sort order into fixed index lists via
   * populateWithComutations. It keeps, under keys 0, 1 and 2, only lists whose first-to-last span
   * is 0 to 4 steps, whose last card is not below the one before it, and which have no equal-rank
   * neighbours or ends. The hand must hold exactly five cards.
   */
  protected HashMap<Integer, ArrayList<ArrayList<Integer>>> computeCandidateStraights(Card[] cards)
  {
    HashMap<Integer, ArrayList<ArrayList<Integer>>> candidateStraights = new HashMap<>();
    
    // Sorting a clone leaves the caller's array, and so every position reported, untouched.
    Card[] sortedCards = cards.clone();
    
    // after sorting, reorderTable[k] is the original index of the k-th lowest card
    int[] reorderTable = { 0, 1, 2, 3, 4 };
    
    // Selection sort by minus; each swap in sortedCards is mirrored in reorderTable, so the
    // original positions move with their cards.
    for (int i = 0; i < cards.length; i++)
    {
      Card min = sortedCards[i];
      int idx = i;
      for (int j = i + 1; j < cards.length; j++) {
        // Strict less-than keeps the earliest of several equal cards as the minimum.
        if (sortedCards[j].minus(min) < 0)
        {
          min = sortedCards[j];
          idx = j;
        }
      }
      sortedCards[idx] = sortedCards[i];
      sortedCards[i] = min;
      
      // If minus orders by rank, ranks 9, 5, K, 7, 6 sort to 5, 6, 7, 9, K and reorderTable ends
      // as {1, 4, 3, 0, 2}.
      int aux = reorderTable[idx];
      reorderTable[idx] = reorderTable[i];
      reorderTable[i] = aux;
    }
    // The lists built from reorderTable hold original positions, not sorted slots.
    HashMap<Integer, ArrayList<ArrayList<Integer>>> comutations = populateWithComutations(reorderTable);
    
    // Keys 0, 1 and 2 are always created, even when empty, which the detectors that call get(0) or
    // get(1) without a null test rely on.
    for (int i = 0; i < 3; i++)
    {
      candidateStraights.put(i, new ArrayList<>());
      ArrayList<ArrayList<Integer>> comutationsForNGaps = comutations.get(i);
      for (Iterator<ArrayList<Integer>> it = comutationsForNGaps.iterator(); it.hasNext();)
      {
        ArrayList<Integer> comutation = it.next();
        // Rejects a list whose last card ranks below the one before it, as can happen when a wrap
        // list moves the first sorted card to the end.
        if (cards[comutation.get(comutation.size() - 1)].compareTo(cards[comutation.get(comutation.size() - 2)]) < 0) {
          continue;
        }
        // A span above 4 cannot fit in five consecutive ranks: 5-6-7-10 spans 5 and is dropped,
        // while 5-6-8-9 spans 4 and is kept.
        if (cards[comutation.get(comutation.size() - 1)].compareTo(cards[comutation.get(0)]) > 4)
        {
          continue;
        }
        if (cards[comutation.get(comutation.size() - 1)].compareTo(cards[comutation.get(0)]) < 0)
        {
          continue;
        }
        // j reaches the list size only when no two neighbouring cards share a rank; 5-5-6-7 stops
        // at j = 1.
        int j = 1;
        while (j < comutation.size()) {
          if (cards[comutation.get(j)].getRank().equals(cards[comutation.get(j - 1)].getRank())) {
            break;
          }
          j++;
        }
        // A wrap list can hold one rank at both ends, as A-J-Q-K-A, which is paired too.
        if ((j == comutation.size()) && (!cards[comutation.get(0)].getRank().equals(cards[comutation.get(comutation.size() - 1)].getRank())))
        {
          candidateStraights.get(i).add(comutation);
        }
      }
    }
    return candidateStraights;
  }
  
  /**
   * Builds from rt, the sorted-order table, the index lists that computeCandidateStraights
   * filters: key 0 holds two lists of five, key 1 nine lists of four and key 2 sixteen lists of
   * three. Each key holds the subsets in ascending sorted order plus wrap lists that move rt[0],
   * the first sorted card, to the end.
   */
  protected HashMap<Integer, ArrayList<ArrayList<Integer>>> populateWithComutations(int[] rt)
  {
    HashMap<Integer, ArrayList<ArrayList<Integer>>> comutations = new HashMap<>();
    
    ArrayList<ArrayList<Integer>> comutationsWithZeroGaps = new ArrayList<>();
    ArrayList<ArrayList<Integer>> comutationsWithOneGap = new ArrayList<>();
    ArrayList<ArrayList<Integer>> comutationsWithTwoGaps = new ArrayList<>();
    
    // The whole hand in sorted order, then the same with the first sorted card moved to the top
    // end.
    comutationsWithZeroGaps.add(new ArrayList<>(Arrays.asList(rt[0], rt[1], rt[2], rt[3], rt[4])));
    comutationsWithZeroGaps.add(new ArrayList<>(Arrays.asList(rt[1], rt[2], rt[3], rt[4], rt[0])));
    
    // These five lists are the five ways to drop one card from the sorted order.
    comutationsWithOneGap.add(new ArrayList<>(Arrays.asList(rt[0], rt[1], rt[2], rt[3])));
    comutationsWithOneGap.add(new ArrayList<>(Arrays.asList(rt[0], rt[1], rt[2], rt[4])));
    comutationsWithOneGap.add(new ArrayList<>(Arrays.asList(rt[0], rt[1], rt[3], rt[4])));
    comutationsWithOneGap.add(new ArrayList<>(Arrays.asList(rt[0], rt[2], rt[3], rt[4])));
    comutationsWithOneGap.add(new ArrayList<>(Arrays.asList(rt[1], rt[2], rt[3], rt[4])));
    
    // The four wrap lists: three of rt[1] to rt[4] in order, followed by rt[0].
    comutationsWithOneGap.add(new ArrayList<>(Arrays.asList(rt[1], rt[2], rt[3], rt[0])));
    comutationsWithOneGap.add(new ArrayList<>(Arrays.asList(rt[1], rt[2], rt[4], rt[0])));
    comutationsWithOneGap.add(new ArrayList<>(Arrays.asList(rt[1], rt[3], rt[4], rt[0])));
    comutationsWithOneGap.add(new ArrayList<>(Arrays.asList(rt[2], rt[3], rt[4], rt[0])));
    
    // Key 2 covers all ten ascending three-card subsets, including rt[1], rt[3], rt[4] and rt[2],
    // rt[3], rt[4] further down, and all six wrap lists of two from rt[1] to rt[4] followed by
    // rt[0].
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[0], rt[1], rt[2])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[0], rt[1], rt[3])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[0], rt[1], rt[4])));
    
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[0], rt[2], rt[3])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[0], rt[2], rt[4])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[0], rt[3], rt[4])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[1], rt[2], rt[3])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[1], rt[2], rt[4])));
    
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[1], rt[2], rt[0])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[1], rt[3], rt[0])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[1], rt[3], rt[4])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[1], rt[4], rt[0])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[2], rt[3], rt[0])));
    
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[2], rt[3], rt[4])));
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[2], rt[4], rt[0])));
    
    comutationsWithTwoGaps.add(new ArrayList<>(Arrays.asList(rt[3], rt[4], rt[0])));
    
    // The key counts the cards left out of the five, so each list's length is 5 minus its key.
    comutations.put(0, comutationsWithZeroGaps);
    comutations.put(1, comutationsWithOneGap);
    comutations.put(2, comutationsWithTwoGaps);
    
    return comutations;
  }
}

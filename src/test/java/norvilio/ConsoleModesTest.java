/*
 * Runs VideoPoker's console modes and checks what they print. Interactive play and simulation run
 * in this JVM with System.in and System.out swapped. Debug mode and the usage text run in a child
 * process. A Simulation subclass also counts the rounds whose advice is to discard everything.
 */
package norvilio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConsoleModesTest {

	@TempDir
	Path dir;

	/** Runs VideoPoker.main in this JVM with the given standard input; returns what it printed. */
	static String run(String input, String... args) {
		// The real streams are kept so the finally block can put them back even if main throws;
		// otherwise later tests would read from and print into these byte arrays.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
			// Autoflush pushes each println into the buffer, so nothing is lost when it is read
			// below.
			System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
			VideoPoker.main(args);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return buffer.toString(StandardCharsets.UTF_8);
	}

	/** Runs VideoPoker in a child java process, for the paths that end it with System.exit(-1); returns what it printed. */
	static String runChild(String... args) throws Exception {
		// The first four slots hold the java launcher, -cp, the class path and the main class, and
		// the test's arguments follow from index 4.
		String[] command = new String[args.length + 4];
		// The child uses the same Java installation and class path as the test run, so it sees the
		// same compiled classes.
		command[0] = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		command[3] = "norvilio.VideoPoker";
		System.arraycopy(args, 0, command, 4, args.length);
		// Merging stderr into stdout puts error text into the returned output, and reading input
		// from /dev/null gives the child an immediate end of input.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectInput(new File("/dev/null")).start();
		// Reading to end of stream before waitFor drains the pipe, so the child cannot stall on a
		// full output buffer.
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// An exit status of -1 is reported as its low eight bits, 255.
		assertEquals(255, process.waitFor(), out);
		return out;
	}

	/**
	 * Returns the number from the last "credit is N" match, or Integer.MIN_VALUE if there is none.
	 */
	static int lastCredit(String output) {
		Matcher m = Pattern.compile("credit is (-?\\d+)").matcher(output);
		int credit = Integer.MIN_VALUE;
		while (m.find()) {
			credit = Integer.parseInt(m.group(1));
		}
		return credit;
	}

	@Test
	void interactivePlaysARoundFromTypedCommands() {
		// The script bets 3, deals and holds positions 1 and 3, which are 1-based and so keep
		// dealt[0] and dealt[2].
		String out = run("b 3\nd\nh 1 3\n$\ns\nq\n", "-i", "100");
		assertTrue(out.contains("player is betting 3"), out);
		// Splitting on the hand prefix yields the text before, the dealt hand and the drawn hand,
		// so exactly two hands must be printed.
		String[] hands = out.split("player's hand ");
		assertEquals(3, hands.length, out);
		String[] dealt = hands[1].trim().split(" ");
		// The drawn hand is cut at the first newline because more output follows it.
		String[] drawn = hands[2].substring(0, hands[2].indexOf('\n')).trim().split(" ");
		assertEquals(dealt[0], drawn[0]);
		assertEquals(dealt[2], drawn[2]);
		int credit = lastCredit(out);
		assertTrue(out.contains("player's credit is " + credit), out);
		assertTrue(out.contains("Total\t\t1\nCredit\t\t" + credit + " (" + credit + ")"), out);
	}

	@Test
	void interactiveRejectsIllegalAmountsIndexesAndCommandsInTheWrongState() {
		// With credit 2, "b 0", "b 6", "b x" and "b 3" are the four illegal amounts and "b 2" is
		// accepted. "h 6", "h 0" and "h x" are the three bad indexes, and "q" is refused twice,
		// once after the bet and once after the deal.
		String out = run("h 1\nb 0\nb 6\nb x\nb 3\nb 2\nq\nd\nh 6\nh 0\nh x\nq\nh\nx\nq\n", "-i", "2");
		assertTrue(out.contains("h: illegal command in this context"), out);
		// A limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
		// number of matches even when the message ends the output.
		assertEquals(4, out.split("b: illegal amount", -1).length - 1, out);
		assertTrue(out.contains("player is betting 2"), out);
		assertEquals(2, out.split("q: illegal command in this context", -1).length - 1, out);
		assertEquals(3, out.split("illegal index to hold", -1).length - 1, out);
		assertTrue(out.contains("x: illegal command in this context"), out);
	}

	@Test
	void interactiveHoldsARepeatedPositionOnceAndEndsWithItsInput() {
		// Position 2 is named twice and the input ends without q, so main must return when its
		// input runs out.
		String out = run("b 1\nd\nh 2 2\n", "-i", "100");
		String[] hands = out.split("player's hand ");
		assertEquals(3, hands.length, out);
		// The second card, index 1, is held and must be the same in both hands.
		assertEquals(hands[1].split(" ")[1], hands[2].split(" ")[1], out);
	}

	@Test
	void debugReplaysTheCommandFileOnTheGivenDeckUntilItIsEmpty() throws Exception {
		// The first five cards are dealt. "h 1 3 5" keeps the three aces, and AC and 2S fill
		// positions 1 and 3. The last "b 1 d" then finds no cards left.
		Path commands = Files.writeString(dir.resolve("cmd.txt"), "b 5 d\nh 1 3 5\n$\nb 1 d\n");
		Path cards = Files.writeString(dir.resolve("cards.txt"), "AS 7D AH 8C AD\nAC 2S\n");
		String out = runChild("-d", "100", commands.toString(), cards.toString());
		assertTrue(out.contains("player's hand AS 7D AH 8C AD"), out);
		assertTrue(out.contains("player's hand AS AC AH 2S AD"), out);
		// 100 − 5 + 800 = 895, since four aces pay 160 per coin at a bet of 5.
		assertTrue(out.contains("player wins with a FOUR ACES and his credit is 895"), out);
		assertTrue(out.contains("player's credit is 895"), out);
		assertTrue(out.trim().endsWith("error: deck is empty. game finished"), out);
	}

	@Test
	void simulationPrintsTheStatisticsOfEveryRoundPlayed() {
		// The last number is the round count, as "Total 40" shows.
		String out = run("", "-s", "100", "1", "40");
		assertTrue(out.startsWith("Jacks or Better\t"), out);
		assertTrue(out.contains("Royal Flush\t"), out);
		assertTrue(out.contains("Total\t\t40\n"), out);
	}

	/** Counts the rounds whose advice is null ("discard all") and those of them that paid. */
	static class DiscardAllRounds extends Simulation {
		// No initializers: Simulation plays every round inside super(...), and an initializer would
		// reset these counts after it.
		int discardAll, paid;
		/**
		 * Carries the result of advice() into the hold() that follows, so a payout is counted only
		 * for a round whose advice was null.
		 */
		boolean lastWasDiscardAll;

		DiscardAllRounds() {
			// 20000 rounds give enough discard-all hands to pass the threshold of more than 100
			// checked below.
			super(100000, 1, 20000);
		}

		public int[] advice() {
			int[] advice = super.advice();
			lastWasDiscardAll = advice == null;
			discardAll += lastWasDiscardAll ? 1 : 0;
			return advice;
		}

		public String hold(int[] positions) {
			// Credit before the draw; a higher credit after super.hold means the round paid.
			int credit = player.getCredit();
			String result = super.hold(positions);
			paid += lastWasDiscardAll && player.getCredit() > credit ? 1 : 0;
			return result;
		}
	}

	@Test
	void simulationDrawsFiveNewCardsWhenTheAdviceIsToDiscardAll() {
		PrintStream out = System.out;
		DiscardAllRounds rounds;
		try {
			// The constructor plays every round and prints while it does, so its output is
			// discarded here.
			System.setOut(new PrintStream(new ByteArrayOutputStream()));
			rounds = new DiscardAllRounds();
		} finally {
			System.setOut(out);
		}
		assertTrue(rounds.discardAll > 100, "discard-all rounds: " + rounds.discardAll);
		assertTrue(rounds.paid > 0, "none of " + rounds.discardAll + " discard-all rounds paid");
	}

	@Test
	void aBadFlagPrintsTheUsageText() throws Exception {
		String out = runChild("-x");
		// runChild has already checked the exit status of 255.
		assertTrue(out.startsWith("Usage:\n\tjava -jar videopoker.jar -i(nteractive) c"), out);
	}
}

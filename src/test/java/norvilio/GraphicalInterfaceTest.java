/*
 * Drives the real GraphicalInterface windows. Components are found by walking the container tree,
 * and each action runs on the event dispatch thread through invokeAndWait, so what is read
 * afterwards already reflects it. The tests cover betting, dealing, holding by clicking card
 * labels, drawing, advice thumbnails, a refused bet and the simulation window. The cards on screen
 * are rebuilt from icon paths and checked against a separate DoubleBonus.
 */
package norvilio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elvelor.Card;
import elvelor.DoubleBonus;
import elvelor.DoubleBonusTest;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Drives the real Swing windows; needs a display (the tests run under xvfb-run). */
class GraphicalInterfaceTest {

	/**
	 * Unlike Runnable, this lets a step throw checked exceptions.
	 */
	interface Step {
		void run() throws Exception;
	}

	static void onEdt(Step step) throws Exception {
		// invokeAndWait returns only after the step has finished on the event thread. A wrapped
		// exception is rethrown to the test thread as an InvocationTargetException, which fails
		// the test.
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** The open window that holds a button with the given text. */
	static Window window(String button) {
		for (Window w : Window.getWindows()) {
			// Window.getWindows can still list disposed windows, so only displayable ones are
			// searched.
			if (w.isDisplayable() && button(w, button) != null) {
				return w;
			}
		}
		throw new AssertionError("no window with " + button);
	}

	static JButton button(Window w, String text) {
		// Takes the first exact text match in tree order, or null if there is none; window()
		// depends on that null.
		return all(w, JButton.class).stream().filter(b -> b.getText().equals(text)).findFirst().orElse(null);
	}

	/**
	 * Pre-order walk, the root first and then each child in container order, so the lists follow
	 * the layout order that positions rely on.
	 */
	static <T extends Component> List<T> all(Component root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	static void click(Window w, String text) throws Exception {
		onEdt(() -> button(w, text).doClick());
	}

	static String value(Window w, String row) {
		// Uses the first table in the window; column 0 holds the row name and column 1 its value.
		JTable table = all(w, JTable.class).get(0);
		for (int i = 0; i < table.getRowCount(); i++) {
			if (table.getValueAt(i, 0).equals(row)) {
				return (String) table.getValueAt(i, 1);
			}
		}
		throw new AssertionError("no row " + row);
	}

	/** The card labels (thumbs == false) or the advice thumbnails, in position order. */
	static List<JLabel> labels(Window w, boolean thumbs) {
		// Card faces and thumbnails are told apart by the icon description prefix, and labels
		// without an ImageIcon are left out.
		return all(w, JLabel.class).stream().filter(l -> l.getIcon() instanceof ImageIcon
				&& ((ImageIcon) l.getIcon()).getDescription().startsWith("graphics/thumbs/") == thumbs).toList();
	}

	/** Icon paths of those labels. */
	static List<String> icons(Window w, boolean thumbs) {
		return labels(w, thumbs).stream().map(l -> ((ImageIcon) l.getIcon()).getDescription()).toList();
	}

	static Card[] cards(Window w) {
		// For example "graphics/AS.png graphics/7D.png" becomes "AS 7D" for the text parser.
		return DoubleBonusTest.hand(String.join(" ", icons(w, false)).replace("graphics/", "").replace(".png", ""));
	}

	static Window open(int credit) throws Exception {
		onEdt(() -> new GraphicalInterface(credit));
		// The main window is the one with a Deal button.
		return window("Deal");
	}

	static void bet(Window w, int amount) throws Exception {
		// The amount comes from the first slider, set on the event thread before Bet is pressed.
		onEdt(() -> all(w, JSlider.class).get(0).setValue(amount));
		click(w, "Bet");
	}

	@AfterEach
	void disposeWindows() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	@Test
	void betThenDealDealsFiveCardsAndTakesTheBet() throws Exception {
		Window w = open(100);
		bet(w, 3);
		// 100 − 3 = 97, and the percentage is taken against the starting credit of 100.
		assertEquals("97 (97%)", value(w, "Credit"));
		click(w, "Deal");
		List<String> dealt = icons(w, false);
		assertEquals(5, dealt.size());
		assertFalse(dealt.contains("graphics/back.png"), dealt.toString());
		assertEquals(5, cards(w).length);
	}

	@Test
	void drawKeepsTheHeldCardsAndPaysTheHand() throws Exception {
		Window w = open(100);
		bet(w, 5);
		click(w, "Deal");
		List<String> dealt = icons(w, false);
		onEdt(() -> {
			List<JLabel> labels = labels(w, false);
			for (int i : new int[] {0, 2}) {
				// A single MOUSE_CLICKED at (5, 5) is sent straight to each label, which marks
				// positions 0 and 2 as held.
				labels.get(i).dispatchEvent(new MouseEvent(labels.get(i), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
			}
		});
		click(w, "Draw");
		List<String> drawn = icons(w, false);
		assertEquals(dealt.get(0), drawn.get(0));
		assertEquals(dealt.get(2), drawn.get(2));
		DoubleBonus rules = new DoubleBonus();
		String name = rules.evaluateHand(cards(w));
		// 100 − 5 leaves 95, plus the table payout for a bet of 5; a hand with no name pays
		// nothing.
		int credit = 95 + (name == null ? 0 : rules.getValueOfHand(name, 5));
		assertEquals(credit + " (" + credit + "%)", value(w, "Credit"));
		assertEquals("1", value(w, "Total"));
		assertTrue(all(w, JLabel.class).stream().anyMatch(l -> l.getText().endsWith("his credit is " + credit)));
	}

	@Test
	void adviceShowsThumbnailsOfTheCardsToHold() throws Exception {
		Window w = open(100);
		bet(w, 1);
		click(w, "Deal");
		click(w, "Advice");
		Card[] hand = cards(w);
		int[] advice = new DoubleBonus().advice(hand);
		// A position that is not held shows the card back, so a null advice leaves all five backs.
		List<String> expected = new ArrayList<>(List.of("back", "back", "back", "back", "back"));
		for (int i = 0; advice != null && i < advice.length; i++) {
			expected.set(advice[i], hand[advice[i]].toString());
		}
		expected.replaceAll(name -> "graphics/thumbs/" + name + ".png");
		assertEquals(expected, icons(w, true));
	}

	@Test
	void betAboveTheCreditIsRefused() throws Exception {
		Window w = open(3);
		bet(w, 5);
		assertTrue(all(w, JLabel.class).stream().anyMatch(l -> l.getText().equals("You have not enough credits to bet!")));
		// The refused bet of 5 leaves the credit at 3, which is still 100% of the start.
		assertEquals("3 (100%)", value(w, "Credit"));
		assertFalse(button(w, "Deal").isEnabled());
	}

	@Test
	void simulationWindowPlaysTheRoundsAndIgnoresNonNumbers() throws Exception {
		click(open(100), "Simulation");
		Window sim = window("Go!");
		List<JTextField> fields = all(sim, JTextField.class);
		onEdt(() -> {
			fields.get(0).setText("1000");
			fields.get(1).setText("1");
			// The third field is the round count, as the Total of 30 shows.
			fields.get(2).setText("30");
		});
		click(sim, "Go!");
		assertEquals("30", value(sim, "Total"));
		// The progress bar ends at the number of rounds played.
		assertEquals(30, all(sim, JProgressBar.class).get(0).getValue());
		String credit = value(sim, "Credit");
		// A non-number in the round field leaves Total and Credit unchanged, so Go! plays no
		// rounds.
		onEdt(() -> fields.get(2).setText("many"));
		click(sim, "Go!");
		assertEquals("30", value(sim, "Total"));
		assertEquals(credit, value(sim, "Credit"));
	}
}

/*
 * Swing front end for a five-card draw game built on Match. It shows a statistics table, advice
 * thumbnails, a bet slider with buttons, and five card labels. ActionEvents acts on a press only
 * when the button matches the current States value, and the enabled flags on the buttons follow
 * the same phases. Play runs as bet, then deal, then optional advice and clicking cards to hold
 * them, then draw. Draw calls hold, which replaces unheld cards, pays out and returns every card
 * to the game. The listeners share the state field, the hold flags and the card labels.
 */
package norvilio;

import elvelor.Card;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class GraphicalInterface extends Match {

	private JFrame frame;
	private JTable statistics;
	private DefaultTableModel statisticsModel;
	private JLabel[] cards;
	private JLabel[] thumbs;
	private JButton btnDraw;
	private JButton btnBet;
	private JButton btnAdvice;
	private JButton btnDeal;
	private JButton btnSimulate;
	private JSlider actualBetSlider;
	private JLabel actualBetLabel;
	private JLabel outputConsole;
	/**
	 * Current phase: start before the first bet, afterbet once a stake is placed, round while a
	 * hand is dealt, and interval after a draw.
	 */
	private States state;
	/**
	 * One flag per card position, toggled by clicks on the card labels and read when Draw is
	 * pressed.
	 */
	private boolean[] hold;

	/**
	 * Create the application.
	 */
	public GraphicalInterface(int credits) {
		super(credits);
		// Must run first, because the lines below use statistics and the buttons that it creates.
		initialize();
		
		statisticsModel = new DefaultTableModel(null, new String[]{ "Hand", "Nb" });
		statistics.setModel(statisticsModel);
		// Called only after the model is set, since fillStatisticsTable writes into
		// statisticsModel.
		fillStatisticsTable();
		
		state = States.start;
		
		hold = new boolean[5];
		for (int i = 0; i < hold.length; i++) {
			hold[i] = false;
		}
		
		// ClickEvents listeners
		for (int i = 0; i < cards.length; i++) {
			cards[i].addMouseListener(new ClickEvents());
		}
		
		// ActionEvents listeners
		btnDraw.addActionListener(new ActionEvents());
		btnBet.addActionListener(new ActionEvents());
		btnAdvice.addActionListener(new ActionEvents());
		btnDeal.addActionListener(new ActionEvents());
		btnSimulate.addActionListener(new ActionEvents());
		
		// Only Bet and Simulation start enabled, matching the start phase.
		btnDraw.setEnabled(false);
		btnAdvice.setEnabled(false);
		btnDeal.setEnabled(false);
		
		frame.setVisible(true);
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setBounds(100, 100, 800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(new GridLayout(0, 1, 0, 0));
		
		JPanel infoPanel = new JPanel();
		frame.getContentPane().add(infoPanel);
		infoPanel.setLayout(new GridLayout(1, 0, 0, 0));
		
		JPanel statisticsPanel = new JPanel();
		statisticsPanel.setBorder(new TitledBorder(null, "Statistics", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		infoPanel.add(statisticsPanel);
		statisticsPanel.setLayout(new GridLayout(0, 1, 0, 0));
		
		statistics = new JTable();
		statistics.setBorder(new LineBorder(new Color(0, 0, 0)));
		statistics.setGridColor(Color.BLACK);
		statisticsPanel.add(statistics);
		
		JPanel controlPanel = new JPanel();
		infoPanel.add(controlPanel);
		controlPanel.setLayout(new GridLayout(0, 1, 0, 0));
		
		JPanel advicePanel = new JPanel();
		advicePanel.setBorder(new TitledBorder(null, "Advice", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		controlPanel.add(advicePanel);
		advicePanel.setLayout(new GridLayout(1, 0, 0, 0));
		
		JPanel buttonScorePanel = new JPanel();
		controlPanel.add(buttonScorePanel);
		buttonScorePanel.setLayout(new GridLayout(0, 1, 0, 0));
		
		JPanel scorePanel = new JPanel();
		buttonScorePanel.add(scorePanel);
		scorePanel.setLayout(new GridLayout(0, 1, 0, 0));
		
		outputConsole = new JLabel("");
		outputConsole.setHorizontalAlignment(SwingConstants.CENTER);
		scorePanel.add(outputConsole);
		
		JPanel sliderButtonPanel = new JPanel();
		buttonScorePanel.add(sliderButtonPanel);
		sliderButtonPanel.setLayout(new GridLayout(1, 0, 0, 0));
		
		JPanel buttonPanel = new JPanel();
		sliderButtonPanel.add(buttonPanel);
		buttonPanel.setLayout(new GridLayout(0, 2, 0, 0));
		
		JPanel betPanel = new JPanel();
		betPanel.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		buttonPanel.add(betPanel);
		betPanel.setLayout(new GridLayout(0, 1, 0, 0));
		
		JPanel betSubPanel = new JPanel();
		betPanel.add(betSubPanel);
		betSubPanel.setLayout(new GridLayout(0, 2, 0, 0));
		
		btnBet = new JButton("Bet");
		betSubPanel.add(btnBet);
		
		actualBetLabel = new JLabel("");
		actualBetLabel.setHorizontalAlignment(SwingConstants.CENTER);
		betSubPanel.add(actualBetLabel);
		
		actualBetSlider = new JSlider();
		betPanel.add(actualBetSlider);
		actualBetSlider.setSnapToTicks(true);
		actualBetSlider.setMajorTickSpacing(1);
		actualBetSlider.setMinorTickSpacing(1);
		actualBetSlider.setMinimum(1);
		actualBetSlider.setPaintLabels(true);
		actualBetSlider.setPaintTicks(true);
		actualBetSlider.setMaximum(5);
		actualBetSlider.setToolTipText("");
		
		JPanel actionsPanel = new JPanel();
		actionsPanel.setBorder(new BevelBorder(BevelBorder.LOWERED, null, null, null, null));
		buttonPanel.add(actionsPanel);
		actionsPanel.setLayout(new GridLayout(0, 2, 0, 0));
		
		btnAdvice = new JButton("Advice");
		actionsPanel.add(btnAdvice);
		
		btnDeal = new JButton("Deal");
		actionsPanel.add(btnDeal);
		
		btnDraw = new JButton("Draw");
		actionsPanel.add(btnDraw);
		
		btnSimulate = new JButton("Simulation");
		actionsPanel.add(btnSimulate);
		
		JPanel panelCards = new JPanel();
		panelCards.setBackground(new Color(0, 153, 0));
		panelCards.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Your Actual Hand", TitledBorder.LEADING, TitledBorder.TOP, null, new Color(255, 255, 255)));
		frame.getContentPane().add(panelCards);
		panelCards.setLayout(new GridLayout(1, 0, 0, 0));
		
		// Index i is the position in the hand; hold flags, advice positions and the split hand
		// string all use the same indexes.
		cards = new JLabel[5];
		for (int i = 0; i < cards.length; i++) {
			cards[i] = new JLabel("");
			cards[i].setHorizontalAlignment(SwingConstants.CENTER);
			cards[i].setVerticalAlignment(SwingConstants.TOP);
			cards[i].setIcon(new ImageIcon("graphics/back.png"));
			panelCards.add(cards[i]);
		}
		
		thumbs = new JLabel[5];
		for (int i = 0; i < thumbs.length; i++) {
			thumbs[i] = new JLabel("");
			thumbs[i].setHorizontalAlignment(SwingConstants.CENTER);
			thumbs[i].setVerticalAlignment(SwingConstants.CENTER);
			thumbs[i].setIcon(new ImageIcon("graphics/thumbs/back.png"));
			advicePanel.add(thumbs[i]);
		}
	}

	/**
	 * The first call, with an empty model, adds one row per stats entry, then a Total row holding
	 * "0" and a Credit row. Later calls overwrite column 1 in the same order, so the map must keep
	 * its size and iteration order between calls. Total is the sum of the counts. The credit
	 * percentage uses integer division: credit 37 with initialCredit 200 gives 3700/200 = 18,
	 * shown as "37 (18%)".
	 */
	public void fillStatisticsTable() {
		Map<String, Integer> stats = game.getStats();
		Iterator<Map.Entry<String, Integer>> it = stats.entrySet().iterator();
		
		if (statisticsModel.getRowCount() == 0) {
			while (it.hasNext()) {
				Map.Entry<String, Integer> entry = it.next();
				statisticsModel.addRow(new String[]{ entry.getKey(), entry.getValue().toString() });
			}
			statisticsModel.addRow(new String[]{"Total", "0"});
			statisticsModel.addRow(new String[]{"Credit", player.getCredit() + " (" + player.getCredit()*100/initialCredit + "%)"});
		}
		else {
			int i = 0;
			int total = 0;
			while (it.hasNext()) {
				Map.Entry<String, Integer> entry = it.next();
				statisticsModel.setValueAt(entry.getValue().toString(), i, 1);
				i++;
				total += entry.getValue();
			}
			statisticsModel.setValueAt(total + "", i, 1);
			statisticsModel.setValueAt(player.getCredit() + " (" + player.getCredit()*100/initialCredit + "%)", i+1, 1);
		}
	}
	
	private class ClickEvents implements MouseListener {

		@Override
		public void mouseClicked(MouseEvent e) {
			// Clicks are accepted in any phase. A held card is shown by moving its icon to the
			// bottom of the label, and a second click releases it.
			for (int i = 0; i < cards.length; i++) {
				if (e.getSource() == cards[i]) {
					if (!hold[i]) {
						cards[i].setVerticalAlignment(SwingConstants.BOTTOM);
						hold[i] = true;
					}
					else {
						cards[i].setVerticalAlignment(SwingConstants.TOP);
						hold[i] = false;
					}
				}
			}
		}

		@Override
		public void mouseEntered(MouseEvent e) {}
		@Override
		public void mouseExited(MouseEvent e) {}
		@Override
		public void mousePressed(MouseEvent e) {}
		@Override
		public void mouseReleased(MouseEvent e) {}
		
	}
	
	private class ActionEvents implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent e) {
			// Collects the held indexes in ascending order: flags {true,false,true,false,false}
			// give positions {0,2}.
			if (e.getSource() == btnDraw && state.equals(States.round)) {
				int nCardsToHold = 0, i, k;
				for (i = 0; i < hold.length; i++) {
					if (hold[i])
						nCardsToHold++;
				}
				int[] positions = new int[nCardsToHold];
				k = 0;
				for (i = 0; i < hold.length; i++) {
					if (hold[i]) {
						positions[k] = i;
						k++;
					}
				}
				// hold returns card names separated by spaces with a trailing space. split drops
				// the trailing empty string, leaving one icon name per label.
				String[] cardsInHand = hold(positions).split(" ");
				for (i = 0; i < cards.length; i++) {
					cards[i].setIcon(new ImageIcon("graphics/" + cardsInHand[i] + ".png"));
				}
				fillStatisticsTable();
				state = States.interval;
				btnDraw.setEnabled(false);
				btnAdvice.setEnabled(false);
				btnBet.setEnabled(true);
				btnDeal.setEnabled(true);
			}
			else if (e.getSource() == btnBet && (state.equals(States.interval) || state.equals(States.start))) {
				// The slider is limited to 1..5 credits, and credit is checked before bet is
				// called.
				final int amount = actualBetSlider.getValue();
				if (credit() < amount) {
					outputConsole.setText("You have not enough credits to bet!");
				}
				else {
					bet(amount);
					fillStatisticsTable();
					state = States.afterbet;
					btnDraw.setEnabled(false);
					btnAdvice.setEnabled(false);
					btnBet.setEnabled(false);
					btnDeal.setEnabled(true);
					outputConsole.setText("");
					// Shows actualBet as it stands after bet has run.
					actualBetLabel.setText(actualBet + "");
				}
			}
			else if (e.getSource() == btnAdvice && state.equals(States.round)) {
				// A null result leaves the thumbnails unchanged. Otherwise, each suggested
				// position shows its card in small form, and the other thumbnails keep the back
				// image set at the last deal.
				final int[] positions = advice();
				if (positions != null) {
					for (int i = 0; i < positions.length; i++) {
						thumbs[positions[i]].setIcon(new ImageIcon("graphics/thumbs/" + player.showHand()[positions[i]].toString() + ".png"));
					}
				}
			}
			else if (e.getSource() == btnDeal && (state.equals(States.afterbet) || state.equals(States.interval))) {
				int i;
				boolean readyToDeal = true;
				// After a draw, Deal can be pressed without Bet, which charges the previous
				// actualBet again. If credit is short, nothing is dealt and the phase stays
				// interval.
				if (state.equals(States.interval)) {
					if (credit() < actualBet) {
						readyToDeal = false;
						outputConsole.setText("You have not enough credits to bet!");
					}
					else {
						bet(actualBet);
						fillStatisticsTable();
					}
				}
				if (readyToDeal) {
					String[] cardsInHand = deal().split(" ");
					for (i = 0; i < cards.length; i++) {
						cards[i].setIcon(new ImageIcon("graphics/" + cardsInHand[i] + ".png"));
						// Clears the hold marks and advice thumbnails from the previous hand.
						cards[i].setVerticalAlignment(SwingConstants.TOP);
						thumbs[i].setIcon(new ImageIcon("graphics/thumbs/back.png"));
						hold[i] = false;
					}
					state = States.round;
					btnDraw.setEnabled(true);
					btnAdvice.setEnabled(true);
					btnBet.setEnabled(false);
					btnDeal.setEnabled(false);
					outputConsole.setText("");
				}
			}
			else if (e.getSource() == btnSimulate) {
				// Opens a simulation window in any phase, independent of this game's state.
				new GraphicalSimulation();
			}
		}
		
	}

	/**
	 * If positions is not null, the unheld indexes are the complement of positions. For example,
	 * {0,2} gives cardsToDiscard {1,3,4}, and the game deals that many replacements. If positions
	 * is null, the current hand is evaluated without drawing.
	 */
	@Override
	public String hold(int[] positions) {
		// discard selected cards and perform the drawing
		if (positions != null) {
			int[] cardsToDiscard = new int[5 - positions.length];
			int k = 0;
			for (int i = 0; i < 5; i++) {
				boolean held = false;
				for (int j = 0; j < positions.length; j++) {
					if (positions[j] == i) {
						held = true;
						break;
					}
				}
				if (!held) {
					cardsToDiscard[k] = i;
					k++;
				}
			}
			// Kept in discarded so these cards can be returned to the game after scoring.
			discarded = player.retrieveCards(cardsToDiscard);
			final Card[] newCards = game.retrieveCards(cardsToDiscard.length);
			player.receiveCards(newCards);
		}
		
		String handOfPlayer = "";
		final Card cardsInHand[] = player.showHand();
		for(int i = 0; i < cardsInHand.length; i++) {
			handOfPlayer += cardsInHand[i].toString() + " ";
		}
		
		System.out.println("player's hand " + handOfPlayer);
		
		// Takes all five cards out of the player's hand for evaluation, so the hand is empty until
		// the next deal.
		Card cards[] = player.retrieveCards(new int[]{0, 1, 2, 3, 4});
		
		final String finalHand = game.evaluateHand(cards);
		int prize = 0;
		// A null evaluation leaves prize at 0, which counts as a loss below.
		if(finalHand != null)
			prize = game.getWins(finalHand);
		player.win(prize);
		if(prize == 0) {
			outputConsole.setText("player loses and his credit is " + player.getCredit());
		}
		else {
			// finalHand cannot be null here, because prize is nonzero only when an evaluation was
			// found.
			outputConsole.setText("player wins with a " + finalHand.toUpperCase() + " and his credit is " + player.getCredit());
		}
		
		// retrieve cards and refill deck of game
		game.receiveCards(cards);
		if (discarded != null)
			game.receiveCards(discarded);
		// Cleared so the next round does not return the same cards a second time.
		discarded = null;
		return handOfPlayer;
	}

	@Override
	public int[] advice() {
		// Asks the game which positions of the current hand to hold; the result indexes cards and
		// thumbs.
		return game.advice(player.showHand());
	}

	@Override
	public int credit() {
		// Used by the Bet and Deal handlers to check the stake before calling bet.
		return player.getCredit();
	}

}

/*
 * Builds a Swing window that runs a batch of Double Bonus video poker rounds and shows how often
 * each hand came up in a table. Pressing Go reads the credit, bet and round count from the text
 * fields and starts a fresh Game and Player. It then repeats bet, deal, follow the game's advice
 * and hold until the rounds run out or the credit drops below the bet. The outer class owns the
 * widgets and the per-run state, and the inner listener drives each round and refreshes the table
 * before and after the run.
 */
package norvilio;

import elvelor.Card;
import elvelor.DoubleBonus;
import elvelor.Game;
import elvelor.Play;
import elvelor.Player;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class GraphicalSimulation{

	private JFrame frame;
	private JTable statistics;
	private DefaultTableModel statisticsModel;
	private JTextField creditTF;
	private JTextField betTF;
	private JTextField nBetsTF;
	private JButton btnGo;
	private JProgressBar progressBar;
	/**
	 * Per-run match state, replaced on each Go press and read and written by the listener's round
	 * methods.
	 */
	protected Play game;
	protected Player player;
	protected Card[] discarded;
	protected int actualBet;
	protected int initialCredit;

	/**
	 * Create the application.
	 */
	public GraphicalSimulation() {
		// initialize creates the frame, so it must run before setVisible.
		initialize();
		frame.setVisible(true);
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		frame.setResizable(false);
		frame.setBounds(100, 100, 400, 400);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().setLayout(new BorderLayout(0, 0));

		JPanel controlPanel = new JPanel();
		controlPanel.setBorder(new TitledBorder(null, "Control", TitledBorder.LEADING,
				TitledBorder.TOP, null, null));
		frame.getContentPane().add(controlPanel, BorderLayout.NORTH);
		// One row with zero columns puts the seven controls side by side in equal cells.
		controlPanel.setLayout(new GridLayout(1, 0, 0, 0));

		JLabel creditLabel = new JLabel("Credit");
		creditLabel.setHorizontalAlignment(SwingConstants.CENTER);
		controlPanel.add(creditLabel);

		creditTF = new JTextField();
		controlPanel.add(creditTF);
		creditTF.setColumns(10);

		JLabel betLabel = new JLabel("Bet");
		betLabel.setHorizontalAlignment(SwingConstants.CENTER);
		controlPanel.add(betLabel);

		betTF = new JTextField();
		controlPanel.add(betTF);
		betTF.setColumns(10);

		JLabel nBetsLabel = new JLabel("N Bets");
		nBetsLabel.setHorizontalAlignment(SwingConstants.CENTER);
		controlPanel.add(nBetsLabel);

		nBetsTF = new JTextField();
		controlPanel.add(nBetsTF);
		nBetsTF.setColumns(10);

		btnGo = new JButton("Go!");
		controlPanel.add(btnGo);
		btnGo.addActionListener(new ActionStartSimulation());

		JPanel progressPanel = new JPanel();
		frame.getContentPane().add(progressPanel, BorderLayout.SOUTH);
		progressPanel.setLayout(new GridLayout(0, 1, 0, 0));

		progressBar = new JProgressBar();
		progressPanel.add(progressBar);

		JPanel statisticsPanel = new JPanel();
		statisticsPanel.setBorder(new TitledBorder(null, "Statistics", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		frame.getContentPane().add(statisticsPanel, BorderLayout.CENTER);
		statisticsPanel.setLayout(new GridLayout(0, 1, 0, 0));

		statistics = new JTable();
		statisticsPanel.add(statistics);
	}

	private class ActionStartSimulation implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent e) {
			if(e.getSource() == btnGo){
				// The button stays disabled for the run and is turned back on after the try, so a
				// parse failure still restores it.
				btnGo.setEnabled(false);
			
				try {
					int credits = Integer.parseInt(creditTF.getText());
					int bet = Integer.parseInt(betTF.getText());
					int nBets = Integer.parseInt(nBetsTF.getText());
					
					// These are the same bounds the -s command line mode checks. With nBets of 0
					// the loop is skipped and the table shows only the starting values.
					if(credits >= 1 && bet >= 1 && bet <= 5 && nBets >= 0){
						game = new Game(new DoubleBonus());
						player = new Player(credits);
						discarded = null;
						actualBet = 5;
						initialCredit = credits;
						
						// A new model per run drops rows from the previous run, so
						// fillStatisticsTable sees zero rows and builds them again.
						statisticsModel = new DefaultTableModel(null, new String[]{"Hand", "Nb"});
						statistics.setModel(statisticsModel);
						fillStatisticsTable();
						progressBar.setMinimum(0);
						// The bar spans the requested round count, but its value is set only once,
						// after the loop, so a run cut short by low credit ends partly filled,
						// e.g. 40 of 100.
						progressBar.setMaximum(nBets);
						
						int i = 0; 
						while(i < nBets && player.getCredit() >= bet){
							bet(bet);
							deal();
							// A null advice means discard all, so no position is held.
							int[] advice = advice();
							hold(advice != null ? advice : new int[0]);
							i++;
						}
						
						fillStatisticsTable();
						progressBar.setValue(i);
					}
					else {
						JOptionPane.showMessageDialog(null, "Wrong parameters", "Error", JOptionPane.ERROR_MESSAGE);
					}
				} catch (NumberFormatException ex) {
					//If one of the parameters has a wrong format nothing is done
				}
				btnGo.setEnabled(true);
			}
		}
		
		/**
		 * The first call for a model adds one row per stats entry, then Total and Credit. Later
		 * calls rewrite column 1 in place, matching rows to entries by position, so this relies on
		 * getStats iterating in the same order each time.
		 */
		public void fillStatisticsTable(){
			Map<String, Integer> stats = game.getStats();
			Iterator<Entry<String, Integer>> it = stats.entrySet().iterator();
			if(statisticsModel.getRowCount() == 0){
				while(it.hasNext()){
					Entry<String, Integer> entry = it.next();
					statisticsModel.addRow(new String[]{entry.getKey(), entry.getValue().toString()});
				}
				statisticsModel.addRow(new String[]{"Total", "0"});
				// The percentage of the starting credit uses integer division, e.g. credit 33 from
				// 200 shows "33 (16%)".
				statisticsModel.addRow(new String[]{"Credit", player.getCredit() + " (" + (player.getCredit() * 100) / initialCredit + "%)"});
			}
			else {
				int i = 0;
				int total = 0;
				while(it.hasNext()){
					Entry<String, Integer> entry = it.next();
					statisticsModel.setValueAt(entry.getValue().toString(), i, 1);
					i++;
					total += entry.getValue();
				}
				// i now equals the number of hand rows, which is the Total row's index, and Credit
				// sits one row below.
				statisticsModel.setValueAt(total + "", i, 1);			
				statisticsModel.setValueAt(player.getCredit() + " (" + (player.getCredit() * 100) / initialCredit + "%)", i + 1, 1);
			}
		}
		
		/**
		 * No range check is done here, because actionPerformed checked 1 to 5 and the loop guard
		 * keeps the credit at or above the bet. The stake kept is whatever player.bet returns.
		 */
		public boolean bet(int amount){
			actualBet = player.bet(amount);
			return true;
		}
		
		public String deal(){
			game.prepareRound();
			player.receiveCards(game.deal(actualBet));
			return null;
		}
		
		/**
		 * positions lists the 0-based cards to keep, and the others are swapped for the same
		 * number from the game. The discard array is sized 5 minus the held count, so positions
		 * must be distinct and within 0 to 4. All five cards are then scored, paid out and handed
		 * back to the game with the discards.
		 */
		public String hold(int[] positions){
			
			//Retrieve the cards and give him new cards			
			if (positions != null) {
				int[] cardsToDiscard = new int[5 - positions.length];
				int i = 0;
				for (int j = 0; j < 5; j++ ) {
					boolean toDiscard = true;
					for (int k = 0; k < positions.length; k++ ) {
						if (positions[k] == j) {
							toDiscard = false;
							break;
						}
					}
					if (toDiscard) {
						cardsToDiscard[i] = j;
						i++;
					}
				}
				
				discarded = player.retrieveCards(cardsToDiscard);
				Card[] newCards = game.retrieveCards(cardsToDiscard.length); 
				player.receiveCards(newCards);
			}
					
			//Retrieve all cards and evaluate the player's hand
			Card[] cards = player.retrieveCards(new int[]{0, 1, 2, 3, 4});
			String finalHand = game.evaluateHand(cards);
			// A null hand name means no paying hand, so the prize is 0.
			int prize = finalHand != null ? game.getWins(finalHand) : 0;
			
			player.win(prize);
			
			game.receiveCards(cards);
			// discarded is null when no swap happened, and clearing it afterwards stops a later
			// round from returning the same cards again.
			if (discarded != null) {
				game.receiveCards(discarded);
			}
			discarded = null;
			return null;
		}
		
		public int[] advice(){			
			return game.advice(player.showHand());
		}

	}
}

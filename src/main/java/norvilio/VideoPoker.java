/*
 * Reads the command-line mode flag and starts the matching front end: an interactive console
 * session, a debug run fed from a command file and a card file, a silent simulation, or a dialog
 * that asks for credit and then opens a graphical window. Every argument error goes through usage,
 * which prints the syntax and exits the JVM. Code after a usage call in a branch therefore only
 * runs when the arguments were accepted.
 */
package norvilio;

import elvelor.Card;
import elvelor.Card.Ranks;
import elvelor.Card.Suits;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class VideoPoker {

	public static void main(String[] args) {
		
		int credit = 0;
		// The flag must be exactly two characters starting with a dash, such as -s, and anything
		// else exits before charAt(1) is read.
		if(args == null || args.length < 1 || args[0].length() != 2 || args[0].charAt(0) != '-'){
			usage();
		}
		switch (args[0].charAt(1)) {
			case 'i':
				if(args.length != 2) usage();
				try {
					credit = Integer.parseInt(args[1]);
				} catch (Exception e) {
					usage();
				}
				new Interactive(credit);
				break;
			case 'd':
				if(args.length != 4) usage();
				String[] commands = null;
				String[] cards = null;
				String readLine;
				String read = "";
				ArrayList<String> listOfCommands = new ArrayList<String>();
				try {
					credit = Integer.parseInt(args[1]);
					String pathCommands = args[2];
					String pathCards = args[3];
					FileReader fr = new FileReader(pathCommands);
					BufferedReader br = new BufferedReader(fr);
					
					while ((readLine = br.readLine()) != null) {
						read +=  readLine + " ";
					}
					br.close();
					fr.close();
					// Lines are joined with spaces and split on whitespace, so commands may span
					// lines or share one.
					commands = read.split("\\s+");
					
					// Group each command with the numeric arguments that follow it
					for (int i = 0; i < commands.length; i++) {
						String command = commands[i];
						// Tokens b 5 d h 1 2 $ become "b 5", "d", "h 1 2" and "$". The inner loop
						// appends numbers until it meets a non-number, then sets i just before
						// that token so the outer increment lands on it.
						for (int j = i + 1; j < commands.length; j++) {
							try {
								Integer.parseInt(commands[j]);
								command += " " + commands[j];
							}
							catch (NumberFormatException ex) {
								listOfCommands.add(command);
								i = j - 1;
								break;
							}
							// When the numbers run to the last token, i jumps to the end so the
							// check below adds the final command.
							if (j == commands.length - 1) {
								i = j;
							}
						}
						// Also adds a last token with no numbers after it, because the inner loop
						// never runs for that token.
						if (i == commands.length - 1) listOfCommands.add(command); 

					}
					
					fr = new FileReader(pathCards);
					br = new BufferedReader(fr);
					read = "";
					while ((readLine = br.readLine()) != null) {
						read += readLine + " ";
					}
					cards = read.split("\\s+");
					br.close();
					fr.close();
					
				} catch (Exception e) {
					usage();
				}

				
				ArrayList<Card> deck = new ArrayList<Card>();
				for (int i = 0; i < cards.length; i++) {
					Ranks rank = null;
					Suits suit = null;
					// Each card is two characters, rank then suit, e.g. TH is the ten of hearts.
					// Any other length or letter aborts.
					if (cards[i].length() == 2) {
						switch (cards[i].charAt(0)) {
							case '2': rank = Ranks.two; break;
							case '3': rank = Ranks.three; break;
							case '4': rank = Ranks.four; break;
							case '5': rank = Ranks.five; break;
							case '6': rank = Ranks.six; break;
							case '7': rank = Ranks.seven; break;
							case '8': rank = Ranks.eight; break;
							case '9': rank = Ranks.nine; break;
							case 'T': rank = Ranks.ten; break;
							case 'J': rank = Ranks.jack; break;
							case 'Q': rank = Ranks.queen; break;
							case 'K': rank = Ranks.king; break;
							case 'A': rank = Ranks.ace; break;
							default: System.out.println("error: file with incorrect syntax"); System.exit(-1);
						}
						switch (cards[i].charAt(1)) {
							case 'C': suit = Suits.clubs; break;
							case 'D': suit = Suits.diamonds; break;
							case 'H': suit = Suits.hearts; break;
							case 'S': suit = Suits.spades; break;
							default: System.out.println("error: file with incorrect syntax"); System.exit(-1);
						}
						deck.add(new Card(rank, suit));
					}
					else {
						System.out.println("error: file with incorrect syntax"); System.exit(-1);
					}
				}
				new Debug(credit, deck, listOfCommands);
				break;
			case 's':
				if(args.length != 4) usage();
				int nbdeals = 0;
				int bet = 0;
				try {
					credit = Integer.parseInt(args[1]);
					bet = Integer.parseInt(args[2]);
					nbdeals = Integer.parseInt(args[3]);
				} catch (Exception e) {
					usage();
				}
				// Only simulation mode range-checks here: credit at least 1, bet 1 to 5, and a
				// non-negative number of rounds.
				if(credit < 1 || bet < 1 || bet > 5 || nbdeals < 0) {
					usage();
				}
				new Simulation(credit, bet, nbdeals);
				break;
			case 'g':
				boolean validAmount = false;
				int amount = 0;
				// Asks again until the input parses as a positive integer.
				do{
					try {
						String input = JOptionPane.showInputDialog("Insert the inicial credit");
						amount = Integer.parseInt(input);
						if(amount > 0) validAmount = true;
					} catch(Exception e){
						
					}
				} while(!validAmount);
				new GraphicalInterface(amount);
				break;
			default:
				usage();
				System.exit(-1);
		}
	}
		
		private static void usage(){
			System.out.println("Usage:\n\tjava -jar videopoker.jar -i(nteractive) c\n\tjava -jar videopoker.jar -d(ebug) c cmd-file card-file\n\tjava -jar videopoker.jar -s(simulation) c b n\n" +
					"\tjava -jar videopoker.jar -g(raphical)\nwhere:\n" +
					"\tc is the inicial credit and c > 0;\n" +
					"\tcmd-file is the name of the file containing the commands to debug\n" +
					"\tcard-file is the name of the file containing the cards to debug\n" +
					"\tb the amount of each bet in simulation mode\n" +
					"\tn the number of deals in simulation mode\n");
			System.exit(-1);
		}
}

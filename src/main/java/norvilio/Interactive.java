/*
 * Runs a console session read line by line from standard input, turning each command into a Match
 * call. A small state machine enforces the round order: bet, deal, then hold or ask for advice,
 * after which a new bet or a direct deal may follow. The whole session runs inside the constructor
 * and returns after q or the end of input. Credit and statistics can be asked for in any state.
 */
package norvilio;

import java.util.Scanner;

public class Interactive extends Match {

	public Interactive(int credits) {
		super(credits);
			
		boolean exit = false;
		// b moves start or interval to afterbet, d moves afterbet or interval to round, and h
		// moves round to interval.
		States state = States.start;
		//Read and decode the commands
		Scanner keyboard = new Scanner(System.in);
		while(!exit && keyboard.hasNextLine()){
			
			String command = keyboard.nextLine();
			// An empty line splits into a single empty token, which is silently ignored below.
			String[] args = command.split(" ");
			
			if(args[0].equals("b") && (state.equals(States.start) || state.equals(States.interval))){
				int amount;
				if(args.length == 2){
					// A non-numeric amount counts as 0, which bet() rejects as an illegal amount.
					try { amount = Integer.parseInt(args[1]); } catch (NumberFormatException e) { amount = 0; }
				}
				else {
					// A bare b repeats the last accepted stake, or 5 before any bet.
					amount = actualBet;
				}
				if(bet(amount)) state = States.afterbet;
			}
			else if(args[0].equals("$")){
				credit();
			}
			else if(args[0].equals("d") && (state.equals(States.afterbet) || state.equals(States.interval))){
				// From interval, d places the last stake again itself, checking the credit first,
				// so a round can start without a new b.
				if(state.equals(States.interval)){	
					if(actualBet > player.getCredit()){
						System.out.println("b: illegal amount");
					}
					else {
						player.bet(actualBet);
						deal();
						state = States.round;
					}
				}
				else {
					deal();
					state = States.round;
				}
			}
			else if(args[0].equals("h") && state.equals(States.round)){
				int[] positions = new int[args.length - 1];
				boolean validToHold = true;
				for(int i = 1; i < args.length; i++){
					// The user types 1-based positions, which are stored 0-based. A bare "h" holds
					// nothing and replaces all five cards. A non-numeric position is an illegal index.
					try { positions[i - 1] = Integer.parseInt(args[i]) - 1; } catch (NumberFormatException e) { positions[i - 1] = -1; }
					if(positions[i - 1] < 0 || positions[i - 1] > 4){
						validToHold = false;
					}					
				}
				if(validToHold){
					hold(positions);
					state = States.interval;
				}
				else {
					System.out.println("illegal index to hold");
				}
			}
			else if(args[0].equals("a") && state.equals(States.round)){
				advice();
			}
			else if (args[0].equals("s")){
				System.out.println(getStats());
			}
			else if(args[0].equals("q") && (state.equals(States.start) || state.equals(States.interval))){
				exit = true;
			}
			else {
				if(args[0].length() > 0){
					System.out.println(args[0] + ": illegal command in this context");
				}
			}			
		}
		// Closing the scanner also closes System.in.
		keyboard.close();
	}
}

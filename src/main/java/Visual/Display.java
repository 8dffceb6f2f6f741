package Visual;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class Display {

	private static final Font font = new Font("Times New Roman", Font.PLAIN, 24);

	private static JLabel msg;


	
	/**
	 * Displays an error message to the user in a new window.
	 * Font and formatting are taken care of here.
	 * 
	 * @param title - title of message box
	 * @param message - message
	 */
	public static void showMessage(String title, String message) {
		// Each call replaces the shared label, so it holds only the latest message; the dialog is
		// modal and blocks until closed.
		msg = new JLabel(message);
		msg.setFont(font);	
		
		JOptionPane.showMessageDialog(null, msg, title, JOptionPane.ERROR_MESSAGE);
	}

}

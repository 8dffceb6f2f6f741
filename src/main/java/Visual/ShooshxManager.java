package Visual;

import Constants.ShooshxManagerConstants;

import DalviLor.ShooshxLoader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/*
 *
 * This is a GUI panel which is for users to manage a Shooshx automatic
 *      process. Specifically, users can 
 * 		stop the war at a certain round for debugging purposes or quit the war.
 * 
 */

public class ShooshxManager extends JPanel implements ActionListener
{
	/**
	 * The panel always sits at the top-left corner of its container; with a null layout the
	 * location set here is final.
	 */
	private static final int x = 0;
	private static final int y = 0;
	
	/**
	 * Sized to the largest panel the main window allows, so the debugging screen covers the whole
	 * window area.
	 */
	private static final Dimension size = MainWindow.getMaxPanelSize();
	
	private static final Font bigFont = new Font("Times New Roman", Font.PLAIN, 50);
	private static final Font font = new Font("Times New Roman", Font.PLAIN, 30);
	
	private static final Color bg = new Color(76, 138, 178);
	
	private JLabel title;
	private JLabel roundsLabel;
	private JTextField roundsField;
	private JButton start;
	private JButton cancel;
	
	//=======================================================================================
	//CONSTRUCTOR
	//=======================================================================================
	/**
	 * Initialize all components of this window
	 */
	public ShooshxManager()
	{
		// Labels, button and field must exist before initializeMainPanel adds them, or add would
		// receive null components.
		initializeLabels();
		initializeButton();
		initialzieField();
		initializeMainPanel();
	}
	
	//=======================================================================================
	//INITIALIZATION
	//=======================================================================================
	/**
	 * Initialize the rounds field
	 */
	private void initialzieField()
	{
		roundsField = new JTextField();
		roundsField.setBackground(Color.WHITE);
		roundsField.setBounds(ShooshxManagerConstants.roundsFieldVals[0], ShooshxManagerConstants.roundsFieldVals[1], ShooshxManagerConstants.roundsFieldVals[2], ShooshxManagerConstants.roundsFieldVals[3]);
		roundsField.setBorder(BorderFactory.createLoweredBevelBorder());
		roundsField.setFont(font);
	}
	
	/**
	 * Initialize labels
	 */
	private void initializeLabels()
	{
		title = new JLabel("Debugging");
		title.setBounds(ShooshxManagerConstants.titleVals[0], ShooshxManagerConstants.titleVals[1], ShooshxManagerConstants.titleVals[2], ShooshxManagerConstants.titleVals[3]);
		title.setBackground(bg);
		title.setFont(bigFont);
		title.setHorizontalAlignment(JLabel.CENTER);
		
		roundsLabel = new JLabel("Stop At Round");
		roundsLabel.setBounds(ShooshxManagerConstants.roundsLabelVals[0], ShooshxManagerConstants.roundsLabelVals[1], ShooshxManagerConstants.roundsLabelVals[2], ShooshxManagerConstants.roundsLabelVals[3]);
		roundsLabel.setBackground(Color.WHITE);
		roundsLabel.setOpaque(true);
		roundsLabel.setFont(font);
		roundsLabel.setHorizontalAlignment(JLabel.CENTER);
		
	}
	
	/**
	 * Initialize buttons
	 */
	private void initializeButton()
	{
		start = new JButton("Start");
		start.setBounds(ShooshxManagerConstants.startVals[0], ShooshxManagerConstants.startVals[1], ShooshxManagerConstants.startVals[2], ShooshxManagerConstants.startVals[3]);  
		start.setFont(font);
		start.setBackground(Color.WHITE);
		start.setBorder(BorderFactory.createRaisedBevelBorder());
		start.addActionListener(this);
		
		cancel = new JButton("Cancel");
		cancel.setBounds(ShooshxManagerConstants.cancelVals[0], ShooshxManagerConstants.cancelVals[1], ShooshxManagerConstants.cancelVals[2], ShooshxManagerConstants.cancelVals[3]);
		cancel.setFont(font);
		cancel.setBackground(Color.WHITE);
		cancel.setBorder(BorderFactory.createRaisedBevelBorder());
		cancel.addActionListener(this);
	}
	
	/**
	 * Initialize the main panel(which is the entire window)
	 */
	private void initializeMainPanel()
	{
		setLocation(x, y);
		setSize(size);
		setBackground(bg);
		// With a null layout each child keeps exactly the bounds set in the initializers.
		setLayout(null);
		
		add(title);
		add(roundsLabel);
		add(roundsField);
		add(start);
		add(cancel);
	}
	
	//=======================================================================================
	//EVENT-HANDLING
	//=======================================================================================
	/**
	 * If cancel is pressed, quit the war and return the control panel to normal
	 * 		if start is pressed, debug the war up to the designated round
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if( source == cancel )
		{
			// Setting quit before restoring the panel lets the running loader see the request to
			// end the war.
			ShooshxLoader.quit = true;
			ActivateUI.restoreShooshxManager();
		}
		
		else if( source == start )
		{
			// The field text must be a plain integer; an empty or non-numeric entry is refused and
			// doDebug stays unchanged.
			try { ShooshxLoader.stopAt = Integer.parseInt( roundsField.getText() ); }
			catch( NumberFormatException ex ) { Display.showMessage( "Wrong Input", "Please enter a whole number" ); return; }
			// doDebug is set only after stopAt, so the loader never sees the debug request paired
			// with an outdated round.
			ShooshxLoader.doDebug = true;
		}
	}
}

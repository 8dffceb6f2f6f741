/*
 * Builds the fixed-layout setup panel where the user picks a war mode, enters a number and starts
 * or cancels. The constructor creates the buttons, checkboxes, labels and fields first, then
 * groups them into the competition and debug sub-panels, then adds those sub-panels and the
 * buttons to this panel. actionPerformed handles all four registered sources. Start reads the
 * field that belongs to the selected mode and runs startWar on a new thread. startWar stores a
 * fresh ShooshxLoader in ControlPanel.shooshxLoader, a static field that other code shares.
 */
package Visual;

import Constants.ShooshxWindowConstants;

import DalviLor.ShooshxLoader;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/*
 *
 * This is the main panel for the shooshx window
 *
 */
public class ShooshxWindow extends JPanel implements ActionListener
{
	/**
	 * The panel sits at the origin and is 920 by 718 pixels; initialzieMainPanel applies these
	 * with setLocation and setSize.
	 */
	private static final int x = 0;
	private static final int y = 0;
	private static final int width = 920;
	private static final int height = 718;
	
	private static final Font font = new Font("Times New Roman", Font.PLAIN, 30);
	private static final Font bigFont = new Font("Times New Roman", Font.PLAIN, 40);
	
	private static final Color bg = new Color(178, 225, 255);
	
	/**
	 * The icon paths use '/' separators and are relative to the working directory.
	 */
	private static final ImageIcon checkedBox40 = new ImageIcon("res/images/checkedBox40.png");
	private static final ImageIcon uncheckedBox40 = new ImageIcon("res/images/uncheckedBox40.png");
	
	/**
	 * Each sub-panel groups a title label, a caption, a checkbox and a field, and uses a null
	 * layout, so the constant bounds of its children are relative to the sub-panel.
	 */
	private JPanel competition;
	private JPanel debug;
	
	private JLabel compLabel;
	private JLabel debugLabel;
	private JLabel stopAt;
	private JLabel wars;
	
	/**
	 * Only compBox is read when deciding the mode, so debug (manual) mode applies whenever compBox
	 * is clear, even if debugBox is clear too.
	 */
	private JCheckBox compBox;
	private JCheckBox debugBox;
	
	/**
	 * compField holds the number of wars for competition mode; debugField holds the stop round and
	 * starts as "0".
	 */
	private JTextField compField;
	private JTextField debugField;
	
	private JButton start;
	private JButton cancel;
	
	public ShooshxWindow()
	{
		// Components must exist before initializePanels and initialzieMainPanel add them; moving
		// these calls after those two would hand null fields to add.
		initializeButtons();
		initializeCheckBoxes();
		initializeLabels();
		initializeTextFields();
		initializePanels();
		initialzieMainPanel();
	}
	
	
	/**
	 * Initialize the main panel of this window
	 */
	private void initialzieMainPanel()
	{
		// With no layout manager, each child keeps the bounds set from the constants; a layout
		// manager would recompute them.
		setLayout(null);
		setLocation(x,y);
		setSize(width,height);
		setBackground(bg);
		setOpaque(true);
		
		add(competition);
		add(debug);
		add(start);
		add(cancel);
	}
	
	/**
	 * Initialize the competition and debug panels on the main panel
	 */
	private void initializePanels()
	{
		competition = new JPanel();
		competition.setBounds(ShooshxWindowConstants.competitionVals[0], ShooshxWindowConstants.competitionVals[1], ShooshxWindowConstants.competitionVals[2], ShooshxWindowConstants.competitionVals[3]);
		competition.setLayout(null);
		
		competition.setBackground(Color.LIGHT_GRAY);
		competition.setBorder(BorderFactory.createRaisedBevelBorder());
		
		competition.add(compLabel);
		competition.add(wars);
		competition.add(compBox);
		competition.add(compField);
		
		debug = new JPanel();
		debug.setBounds(ShooshxWindowConstants.debugVals[0], ShooshxWindowConstants.debugVals[1], ShooshxWindowConstants.debugVals[2], ShooshxWindowConstants.debugVals[3]);
		debug.setLayout(null);
		
		debug.setBackground(Color.LIGHT_GRAY);
		debug.setBorder(BorderFactory.createRaisedBevelBorder());
		
		debug.add(debugLabel);
		debug.add(stopAt);
		debug.add(debugBox);
		debug.add(debugField);
		
	}
	
	/**
	 * Initialize the labels
	 */
	private void initializeLabels()
	{
		compLabel = new JLabel("Competition");
		compLabel.setBounds(ShooshxWindowConstants.compLabelVals[0], ShooshxWindowConstants.compLabelVals[1], ShooshxWindowConstants.compLabelVals[2], ShooshxWindowConstants.compLabelVals[3]);
		setOpaque(false);
		compLabel.setFont(bigFont);
		compLabel.setOpaque(true);
		compLabel.setHorizontalAlignment(JLabel.CENTER);
		
		debugLabel = new JLabel("Debug");
		debugLabel.setBounds(ShooshxWindowConstants.debugLabelVals[0], ShooshxWindowConstants.debugLabelVals[1], ShooshxWindowConstants.debugLabelVals[2], ShooshxWindowConstants.debugLabelVals[3]);
		setOpaque(false);
		debugLabel.setFont(bigFont);
		debugLabel.setOpaque(true);
		debugLabel.setHorizontalAlignment(JLabel.CENTER);
		
		wars = new JLabel("Number Of Wars");
		wars.setBounds(ShooshxWindowConstants.warsVals[0], ShooshxWindowConstants.warsVals[1], ShooshxWindowConstants.warsVals[2], ShooshxWindowConstants.warsVals[3]);
		wars.setBackground(Color.WHITE);
		wars.setFont(font);
		wars.setBorder(BorderFactory.createRaisedBevelBorder());
		wars.setOpaque(true);
		wars.setHorizontalAlignment(JLabel.CENTER);
		
		stopAt = new JLabel("Stop At Round");
		stopAt.setBounds(ShooshxWindowConstants.stopAtVals[0], ShooshxWindowConstants.stopAtVals[1], ShooshxWindowConstants.stopAtVals[2], ShooshxWindowConstants.stopAtVals[3]);
		stopAt.setBackground(Color.WHITE);
		stopAt.setFont(font);
		stopAt.setBorder(BorderFactory.createRaisedBevelBorder());
		stopAt.setOpaque(true);
		stopAt.setHorizontalAlignment(JLabel.CENTER);
	}
	
	/**
	 * Initialize the checkboxes
	 */
	private void initializeCheckBoxes()
	{
		compBox = new JCheckBox();
		// The custom icons replace the default check mark: uncheckedBox40 is shown when clear and
		// checkedBox40 when selected.
		compBox.setIcon(uncheckedBox40);
		compBox.setSelectedIcon(checkedBox40);
		compBox.setBounds(ShooshxWindowConstants.compBoxVals[0], ShooshxWindowConstants.compBoxVals[1], ShooshxWindowConstants.compBoxVals[2], ShooshxWindowConstants.compBoxVals[3]);
		compBox.setHorizontalAlignment(JCheckBox.CENTER);
		compBox.addActionListener(this);
	
		debugBox = new JCheckBox();
		debugBox.setIcon(uncheckedBox40);
		debugBox.setSelectedIcon(checkedBox40);
		debugBox.setBounds(ShooshxWindowConstants.debugBoxVals[0], ShooshxWindowConstants.debugBoxVals[1], ShooshxWindowConstants.debugBoxVals[2], ShooshxWindowConstants.debugBoxVals[3]);
		debugBox.setHorizontalAlignment(JCheckBox.CENTER);
		debugBox.addActionListener(this);
		// Debug mode is preselected and debugField defaults to "0", so pressing Start without
		// edits begins a manual run with a stop round of 0.
		debugBox.setSelected(true);
		
	}
	
	/**
	 * Initialize the buttons
	 */
	private void initializeButtons()
	{	
		start = new JButton("Start");
		start.setBounds(ShooshxWindowConstants.startVals[0], ShooshxWindowConstants.startVals[1], ShooshxWindowConstants.startVals[2], ShooshxWindowConstants.startVals[3]);
		start.setFont(font);
		start.setBackground(Color.WHITE);
		start.setBorder(BorderFactory.createRaisedBevelBorder());
		start.addActionListener(this);
		
		cancel = new JButton("Cancel");
		cancel.setBounds(ShooshxWindowConstants.cancelVals[0], ShooshxWindowConstants.cancelVals[1], ShooshxWindowConstants.cancelVals[2], ShooshxWindowConstants.cancelVals[3]);
		cancel.setFont(font);
		cancel.setBackground(Color.WHITE);
		cancel.setBorder(BorderFactory.createRaisedBevelBorder());
		cancel.addActionListener(this);
	}
	
	
	/**
	 * Initialize the textfields
	 */
	private void initializeTextFields()
	{
		compField = new JTextField();
		compField.setBounds(ShooshxWindowConstants.compFieldVals[0], ShooshxWindowConstants.compFieldVals[1], ShooshxWindowConstants.compFieldVals[2], ShooshxWindowConstants.compFieldVals[3]);
		compField.setBackground(Color.WHITE);
		compField.setBorder(BorderFactory.createLoweredBevelBorder());
		compField.setFont(font);
		
		debugField = new JTextField();
		debugField.setBounds(ShooshxWindowConstants.debugFieldVals[0], ShooshxWindowConstants.debugFieldVals[1], ShooshxWindowConstants.debugFieldVals[2], ShooshxWindowConstants.debugFieldVals[3]);
		debugField.setBackground(Color.WHITE);
		debugField.setBorder(BorderFactory.createLoweredBevelBorder());
		debugField.setFont(font);
		debugField.setText("0");
	}
	
	/**
	 * Start the war. Available Shooshx modes of the war are specified by the type of war mode selected(Competition or Debug)
	 */
	private void startWar( int number )
	{
		// Each start replaces the loader held in ControlPanel.shooshxLoader, so any code reading
		// that static field afterwards sees this war's loader rather than an earlier one.
		ControlPanel.shooshxLoader = new ShooshxLoader();
		// Competition runs automatically for the number of wars typed; otherwise a manual run
		// stops at the typed round.
		if( compBox.isSelected() == true )
			ControlPanel.shooshxLoader.shooshxAutoRun( MainWindow.getSelectedSurvivors(false), MainWindow.getSelectedZombies(false), number, 0 );
		else
			ControlPanel.shooshxLoader.shooshxManualRun( MainWindow.getSelectedSurvivors(false), MainWindow.getSelectedZombies(false), number );
	}
	
	
	/**
	 * Exit the window if cancel is pressed, start the war if start is pressed,
	 * 		and keep only one of the two mode checkboxes selected
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		// The event source is compared by reference against the four components this panel
		// registered itself on.
		Object source = e.getSource();
		if( source == cancel )
		{
			// Cancel only hands control back through ActivateUI; it starts nothing and does not
			// touch any loader.
			ActivateUI.restoreShooshxWindow();
		}
		
		else if( source == start )
		{
			// The typed number is read first, so an empty or non-numeric field starts nothing.
			final int number;
			// The field is chosen by compBox. For example, with competition selected and compField
			// "5", number is 5 and becomes the war count. With debug mode and debugField "12",
			// number is 12 and becomes the stop round. Text such as " 5" with a space fails
			// parseInt, shows the message and returns.
			try { number = Integer.parseInt( ( compBox.isSelected() ? compField : debugField ).getText() ); }
			catch( NumberFormatException ex ) { Display.showMessage( "Wrong Input", "Please enter a whole number" ); return; }
			// The war is launched off the UI thread and the manager panel is shown meanwhile: the
			// browser's paste asks this program's clipboard, which answers on the UI thread.
			new Thread(() -> startWar( number ), "Shooshx_Loading").start();
			// The manager panel is shown right after the thread starts, not after startWar
			// finishes, so the loader may still be setting up while that panel is visible.
			ActivateUI.activateShooshxManager();
		}
		else if( source == compBox )
		{
			// The checkbox has already toggled when this event arrives. Selecting compBox clears
			// debugBox. Deselecting compBox while debugBox is clear leaves both clear, which falls
			// back to debug mode. Clicking debugBox likewise clears compBox if it is selected.
			if( debugBox.isSelected() == true )
				debugBox.setSelected(false);
		}
		else if ( source == debugBox && compBox.isSelected() == true )
			compBox.setSelected(false);
	}
}

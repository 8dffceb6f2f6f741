/*
 * A fixed side panel holding two stacked buttons: pressing either one asks ActivateUI to bring up
 * its matching window, Shooshx or engine. The window and loader fields are public static, so other
 * classes can reach them, but this panel's own code does not read or set them.
 */
package Visual;

import DalviLor.EngineLoader;
import DalviLor.ShooshxLoader;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ControlPanel extends JPanel implements ActionListener {

	private final int width = 290;
	private final int height = 718;

	/**
	 * With a width of 290, the panel spans from x 1150 to 1440.
	 */
	private final int x = 1150;
	private final int y = 0;
	
	//Fonts
	private static final Font font = new Font("Times New Roman", Font.PLAIN, 34);
	
	//Panel parameters
	private static final int buttonWidth = 265;
	private static final int buttonHeight = 309;
	
	private static final int runShooshxX = 0;
	private static final int runShooshxY = 100;
	
	private static final int runEngineX = 0;
	/**
	 * 409 is 100 plus the button height of 309, so the engine button starts exactly where the
	 * Shooshx button ends.
	 */
	private static final int runEngineY = 409;
	
	
	
	private JButton runShooshx;
	private JButton runEngine;	

	
	//The window that is initialized by the user, each using a certain module
	public static EngineWindow engineWindow;
	public static ShooshxWindow shooshxWindow;
	
	//Interfaces for operating executables using different modules
	public static ShooshxManager shooshxManager;
	public static EngineLoader engineLoader;
	public static ShooshxLoader shooshxLoader;
	
	public ControlPanel() {
		initializeButtons();
		initializePanel();
	}
	
	private void initializePanel() {
		// A null layout lets each child's setBounds fix its exact place and size.
		setLayout(null);
		setBounds(x, y, width, height);
		add(runShooshx);
		add(runEngine);
	}
	
	private void initializeButtons() {
		// The "<html>" prefix makes Swing render the text as HTML, so it can wrap inside the
		// 265-pixel-wide button.
		runShooshx = new JButton("<html>Run On Shooshx");
		runShooshx.setBounds(runShooshxX, runShooshxY, buttonWidth, buttonHeight);
		runShooshx.setBackground(Color.WHITE);
		runShooshx.setOpaque(true);
		runShooshx.setFont(font);
		runShooshx.addActionListener(this);
		
		runEngine = new JButton("<html>Run On Engine");
		runEngine.setBounds(runEngineX, runEngineY, buttonWidth, buttonHeight);
		runEngine.setBackground(Color.WHITE);
		runEngine.setOpaque(true);
		runEngine.setFont(font);
		runEngine.addActionListener(this);
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// The source is matched by identity, so only these two button instances trigger anything.
		if(source == runEngine) {
			ActivateUI.activateEngineWindow();			
		} else if(source == runShooshx) {
			ActivateUI.activateShooshxWindow();
		}
		
	}
}

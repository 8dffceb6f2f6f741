/*
 * Builds a tabbed pane, with its tabs on the right, holding three CodeSelectorPanel lists:
 * survivors, zombies and an initially empty selected list. The panels are static, so each new pane
 * replaces the ones that other code reaches through these fields.
 */
package Visual;

import FileHandling.FileLoader;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JTabbedPane;

public class AllSelectorsPane extends JTabbedPane {
	/************** CONSTANTS: **************/
	private static final int x = 0;
	private static final int y = 0;
	private static final int width = 1150;
	private static final int height = 718;
	private static final Font font = new Font("Times New Roman", Font.PLAIN, 24);
	
	/************** FRAMES: **************/
	protected static CodeSelectorPanel survivorsPanel;
	protected static CodeSelectorPanel zombiesPanel;
	protected static CodeSelectorPanel selectedPanel;
	
	/**
	 * The panels are built first because initializeTabbedPane adds them as tabs.
	 */
	public AllSelectorsPane() {
		/**** initialize the tabs: ****/
		initializeSelectorsPanels();
		
		/**** initialize the panel: ****/
		initializeTabbedPane();
	}
	
	private void initializeTabbedPane() {
		/**** set panel location and size: ****/
		setBounds(x, y, width, height);
		
		/**** set tab page *****/
		setTabPlacement(JTabbedPane.RIGHT);
		
		/**** set font and background color: ****/
		setFont(font);
		setBackground(Color.WHITE);
		
		/**** add tabs: ****/
		addTab("Survivors", survivorsPanel);
		addTab("Zombies", zombiesPanel);
		addTab("Selected", selectedPanel);
	}
	
	/**
	 * The survivors list merges the selectors from survivorsDir with those from codesDir, the
	 * codesDir call also being given survivorsDir and zombiesDir. Zombies are read from zombiesDir
	 * with the flag set to true.
	 */
	private void initializeSelectorsPanels() {
		/**** SURVIVORS: ****/
		survivorsPanel = new CodeSelectorPanel(FileLoader.mergeSelectors(FileLoader.getSelectorsByDir(FileLoader.survivorsDir, false), FileLoader.getSelectorsByDir(FileLoader.codesDir, false, FileLoader.survivorsDir, FileLoader.zombiesDir)));
		
		/**** ZOMBIES: ****/
		zombiesPanel = new CodeSelectorPanel(FileLoader.getSelectorsByDir(FileLoader.zombiesDir, true));
		
		/**** SELECTED: ****/
		selectedPanel = new CodeSelectorPanel(new ArrayList<CodeSelector>());
	}
	
}

package Visual;

import Constants.CodeSelectorPanelConstants;

import FileHandling.FileLoader;

import Tools.ColorPicker;
import Tools.Stack;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Scrollable grid of CodeSelectors with a search bar and back button. Folder navigation keeps a
 * stack of opened folder selectors; teams hold up to two selectors each.
 */
public class CodeSelectorPanel extends JPanel implements ActionListener {
	
	//Panel Size
	private static final int x = 0;
	private static final int y = 0;
	private static final int width = 1000;
	/**
	 * Not final, yet nothing shown changes it.
	 */
	private static int height = 718;
	
	
	//Fonts
	private static final Font font = new Font("Times New Roman", Font.PLAIN, 30);
	
	//Images
	private static final ImageIcon searchIcon = new ImageIcon("res/images/search.png");
	private static final ImageIcon backIcon = new ImageIcon("res/images/back.png");
	
	/**
	 * Holds the folder selectors opened so far, top being the current folder; empty means the
	 * default list is shown.
	 */
	private final Stack selectorsStack = new Stack();
	
	//List of initialized selectors. Used to navigate back through code folders
	protected ArrayList<CodeSelector> defaultSelectors;
	
	//List of currently displayed CodeSelectors.
	protected ArrayList<CodeSelector> displayedSelectors;
	
	//List of teams
	protected ArrayList<Team> teams;
	
	private JButton back;
	
	private JTextField searchBar;
	
	private JLabel searchLabel;

	private JPanel searchPanel;
	
	private JPanel selectorsPanel;
	
	private JScrollPane scrollPane;
	
	private int lastSelectorX;
	private int lastSelectorY;
	
	/**
	 * Start at -1 here; nothing shown updates them.
	 */
	private int selectorHoleX;
	private int selectorHoleY;
	
	//Color Picker for teams
	private ColorPicker colorPicker;	
	
	public CodeSelectorPanel(ArrayList<CodeSelector> defaultSelectors) {
		initializeOptionalVariables();
		setDefaultSelectors(defaultSelectors);
		initializeBackButton();
		initializeSearchBar();
		initializeSearchPanel();
		initializeSelectorsPanel();
		setSelectors(defaultSelectors);
		initialzieScrollPane();
		initializeMainPanel();
		
	}
	
	//Getters
	public int getLastSelectorX() {
		return lastSelectorX;
	}
	
	public int getLastSelectorY() {
		return lastSelectorY;
	}
	
	public int getSelectorHoleX() {
		return selectorHoleX;
	}
	
	public int getSelectorHoleY() {
		return selectorHoleY;
	}
	
	private void initializeOptionalVariables() {
		teams = new ArrayList<Team>();
		colorPicker = new ColorPicker();
		selectorHoleX = -1;
		selectorHoleY = -1;
	}
	
	private void setDefaultSelectors(ArrayList<CodeSelector> defaultSelectors) {
		this.defaultSelectors = defaultSelectors;
	}
	
	private void initializeMainPanel() {
		setBounds(x, y, width, height);
		setLayout(null);
		add(scrollPane);
		add(searchPanel);
	}
	
	private void initializeBackButton() {
		back = new JButton(backIcon);
		back.setBounds(CodeSelectorPanelConstants.backVals[0], CodeSelectorPanelConstants.backVals[1], 
				CodeSelectorPanelConstants.backVals[2], CodeSelectorPanelConstants.backVals[3]);
		back.addActionListener(this);
	}

	private void initialzieScrollPane() {
		// Scroll pane is created with the system look and feel, then the old one is restored
		LookAndFeel oldLAF = UIManager.getLookAndFeel();
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
		
		scrollPane = new JScrollPane(selectorsPanel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.setBounds(CodeSelectorPanelConstants.scrollPaneVals[0], CodeSelectorPanelConstants.scrollPaneVals[1],
				CodeSelectorPanelConstants.scrollPaneVals[2], CodeSelectorPanelConstants.scrollPaneVals[3]);
		
		try {
			UIManager.setLookAndFeel(oldLAF);
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}
		
	}
	
	private void initializeSearchBar() {
		searchBar = new JTextField();
		searchBar.setBounds(CodeSelectorPanelConstants.searchBarVals[0], CodeSelectorPanelConstants.searchBarVals[1], 
				CodeSelectorPanelConstants.searchBarVals[2], CodeSelectorPanelConstants.searchBarVals[3]);
		searchBar.setFont(font);
		searchBar.setBackground(Color.WHITE);
		searchBar.setOpaque(true);
		searchBar.addActionListener(this);
		
		searchLabel = new JLabel(searchIcon);
		searchLabel.setBounds(CodeSelectorPanelConstants.searchLabelVals[0], CodeSelectorPanelConstants.searchLabelVals[1], 
				CodeSelectorPanelConstants.searchLabelVals[2], CodeSelectorPanelConstants.searchLabelVals[3]);
	}
	
	private void initializeSearchPanel() {
		searchPanel = new JPanel();
		searchPanel.setBounds(CodeSelectorPanelConstants.searchPanelVals[0], CodeSelectorPanelConstants.searchPanelVals[1], 
				CodeSelectorPanelConstants.searchPanelVals[2], CodeSelectorPanelConstants.searchPanelVals[3]);
		searchPanel.setBackground(Color.WHITE);
		searchPanel.setLayout(null);
		searchPanel.setOpaque(true);
		searchPanel.add(searchBar);
		searchPanel.add(searchLabel);
		searchPanel.add(back);
	}
	
	private void initializeSelectorsPanel() {
		selectorsPanel = new JPanel();
		selectorsPanel.setBounds(CodeSelectorPanelConstants.selectorsPanelVals[0], CodeSelectorPanelConstants.selectorsPanelVals[1], 
				CodeSelectorPanelConstants.selectorsPanelVals[2], CodeSelectorPanelConstants.selectorsPanelVals[3]);
		selectorsPanel.setLayout(null);
	}
	
	/**
	 * Adds all CodeSelectors to panel and sets proper size
	 * @param selectors - CodeSelectors to be displayed as default
	 */
	private void setSelectors(ArrayList<CodeSelector> selectors) {
		// Keeps the caller's list itself, not a copy.
		displayedSelectors = selectors;
		restorePlaces();
		selectorsPanel.removeAll();		
		// Starts at the configured height and grows by one 200-pixel row for each selector whose
		// bottom passes the current height, e.g. base 600 with a selector at y=500 gives 800.
		// Preferred size is set too so the scroll pane can scroll it.
		int height = CodeSelectorPanelConstants.selectorsPanelVals[3];
		for(int i = 0; i < selectors.size(); i++) {
			if(selectors.get(i).getY() + 200 > height) {
				height = height + 200;
			}
			addActionListenerToSelectorIfNeeded(selectors.get(i));
			selectorsPanel.add(selectors.get(i));
		}
		selectorsPanel.setSize(CodeSelectorPanelConstants.selectorsPanelVals[2], height);
		selectorsPanel.setPreferredSize(selectorsPanel.getSize());
		selectorsPanel.revalidate();
		selectorsPanel.repaint();
		//Initialize selector coordinate variables
		if(displayedSelectors.size() != 0) {
			CodeSelector last = displayedSelectors.get(displayedSelectors.size()-1);
			lastSelectorX = last.getX();
			lastSelectorY = last.getY();
			// Here the last selector's own X is used, so the wrap to the next row only happens if
			// a card sits at x=1000.
			if(lastSelectorX == 1000) {
				lastSelectorX = 0;
				lastSelectorY += 200;
			}
		} else {
			lastSelectorX = 0;
			lastSelectorY = 0;
		}
	}
	
	/**
	 * Adds all Teams to Panel 
	 * @param teams - All teams to be displayed
	 */
	protected void setSelectorsByTeam(ArrayList<Team> teams) {
		this.teams = teams;
		restorePlaces();
		selectorsPanel.removeAll();		
		int height = CodeSelectorPanelConstants.selectorsPanelVals[3];
		for(int i = 0; i < this.teams.size(); i++) {
			if(teams.get(i).selector1 != null) {
				if(teams.get(i).selector1.getY() + 200 > height) {
					height += 200;
				}
				addActionListenerToSelectorIfNeeded(this.teams.get(i).selector1);
				selectorsPanel.add(this.teams.get(i).selector1);
			}
			if(teams.get(i).selector2 != null) {
				if(teams.get(i).selector2.getY() + 200 > height) {
					height += 200;
				}
				addActionListenerToSelectorIfNeeded(this.teams.get(i).selector2);
				selectorsPanel.add(this.teams.get(i).selector2);
			}
		}
		selectorsPanel.setSize(CodeSelectorPanelConstants.selectorsPanelVals[2], height);
		selectorsPanel.setPreferredSize(selectorsPanel.getSize());
		selectorsPanel.revalidate();
		selectorsPanel.repaint();
		//Initialize selector coordinate variables
		if(this.teams.size() != 0) {
			CodeSelector last = null;
			// A team's last card is selector2 when present, else selector1.
			if(this.teams.get(this.teams.size()-1).selector2 == null) {
				last = this.teams.get(this.teams.size()-1).selector1;
			} else {
				last = this.teams.get(this.teams.size()-1).selector2;
			}
			// Next free slot is one 200-wide card right of the last one; at 1000 it wraps to x=0
			// on the row below, e.g. last at (800,200) gives (0,400).
			lastSelectorX = last.getX() + 200;
			lastSelectorY = last.getY();
			if(lastSelectorX == 1000) {
				lastSelectorX = 0;
				lastSelectorY += 200;
			}
		} else {
			lastSelectorX = 0;
			lastSelectorY = 0;
		}
	}
	
	/**
	 * Shows only the cards of the current list (the codes shown, or the teams) whose name contains
	 * the text, laid out from the origin five to a row; empty text shows the whole list again.
	 * A moved card keeps its own place in the "place" client property until restorePlaces.
	 * @param text - the text to search for
	 */
	private void search(String text) {
		if(text.isEmpty()) {
			if(teams.isEmpty()) setSelectors(displayedSelectors);
			else setSelectorsByTeam(teams);
			return;
		}
		restorePlaces();
		ArrayList<CodeSelector> all = displayedSelectors;
		if(!teams.isEmpty()) {
			all = new ArrayList<CodeSelector>();
			for(int i = 0; i < teams.size(); i++) {
				if(teams.get(i).selector1 != null) all.add(teams.get(i).selector1);
				if(teams.get(i).selector2 != null) all.add(teams.get(i).selector2);
			}
		}
		selectorsPanel.removeAll();
		int x = 0, y = 0;
		for(int i = 0; i < all.size(); i++) {
			if(!all.get(i).getFileName().contains(text)) continue;
			all.get(i).putClientProperty("place", all.get(i).getLocation());
			all.get(i).setLocation(x, y);
			selectorsPanel.add(all.get(i));
			x += 200;
			if(x >= 1000) {
				x = 0;
				y += 200;
			}
		}
		selectorsPanel.revalidate();
		selectorsPanel.repaint();
	}
	
	/**
	 * Puts the cards that a search moved back in their own places.
	 */
	private void restorePlaces() {
		for(Component card : selectorsPanel.getComponents()) {
			Object place = ((CodeSelector)card).getClientProperty("place");
			if(place != null) {
				card.setLocation((Point)place);
				((CodeSelector)card).putClientProperty("place", null);
			}
		}
	}
	
	/**
	 * Adds selector to appropriate team or creates a new one
	 * @param selector - selector to be added
	 * @param to - panel to add selector to
	 */
	private void addSelector(CodeSelector selector, CodeSelectorPanel to) {
		// Fills the first team with a free slot, preferring slot 2 when it is empty; otherwise
		// starts a new team at the next free slot with a fresh colour. The selector is always
		// copied so the original stays in this panel.
		for(int i = 0; i < to.teams.size(); i++) {
			if(to.teams.get(i).selectorCanBeAdded()) {
				if(to.teams.get(i).selector2 == null) {
					to.teams.get(i).addSecondSelector(new CodeSelector(selector));
				} else {
					to.teams.get(i).addFirstSelector(new CodeSelector(selector));
				}
				to.setSelectorsByTeam(to.teams);
				return;
			}
		}
		to.teams.add(new Team(new CodeSelector(selector), to.colorPicker.getNextColor(), to.lastSelectorX, to.lastSelectorY));		
		to.setSelectorsByTeam(to.teams);
	}
	
	/**
	 * Removes selector from appropriate team
	 * @param selector - selector to be removed
	 */
	private void removeSelectorFromTeams(CodeSelector selector) {
		// Matches by identity. Removing a team's only selector drops the team and returns its
		// colour to the picker for reuse; only the first match is handled.
		for(int i = 0; i < teams.size(); i++) {
			if(selector == teams.get(i).selector1) {
				if(teams.get(i).selector2 == null) {
					colorPicker.addUnusedColor(teams.get(i).selector1.getTeamColor());
					teams.remove(i);
				} else {
					teams.get(i).removeSelector(1);
				}
				break;
			} else if(selector == teams.get(i).selector2) {
				if(teams.get(i).selector1 == null) {
					colorPicker.addUnusedColor(teams.get(i).selector2.getTeamColor());
					teams.remove(i);
				} else {
					teams.get(i).removeSelector(2);
				}
				break;
			}
		}
		setSelectorsByTeam(teams);
	}
	
	/**
	 * Adds current CodeSelectorPanel as ActionListener for buttons, as long as one doesn't exist already
	 * @param selector
	 */
	private void addActionListenerToSelectorIfNeeded(CodeSelector selector) {
		if(selector.shouldAddListener()) {
			selector.addActionListenersToButtons(this);
		}		
	}
	
	
	/*
	 * ActionListener
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if(source == back) {
			// Back with nothing opened does nothing.
			if(selectorsStack.isEmpty()) {
				return;
			}
			// Pops the folder being left; the new top, if any, is reloaded from disk with its
			// zombie flag.
			selectorsStack.pop();
			if(selectorsStack.isEmpty()) {//Back to original selectors, or to the teams
				if(teams.isEmpty()) setSelectors(defaultSelectors);
				else setSelectorsByTeam(teams);
			} else { //If not back to originals, load the selectors of the previous folder
				CodeSelector previousFolder = selectorsStack.top();
				setSelectors(FileLoader.getSelectorsByDir(previousFolder.folder, previousFolder.zombie));
			}
		} else if(source == searchBar) {
			search(searchBar.getText());
		} else { //Occurs when a selector button is pressed
			// Any other source is assumed to be a selector button whose parent is the
			// CodeSelector, so the panel must only listen on selector buttons, back and the search
			// field.
			CodeSelector selector = (CodeSelector)((JButton)e.getSource()).getParent();
			if(e.getActionCommand().equals("Open")) {
				if(selector.getType() == CodeSelector.FILE) {
					// Files are opened by the selector itself; only folders are entered.
					return;
				}
				selectorsStack.push(selector);
				setSelectors(FileLoader.getSelectorsByDir(selector.folder, selector.zombie));
			} else if(e.getActionCommand().equals("Add")) {
				// Added copies go to the panel currently selected in AllSelectorsPane.
				addSelector(selector, AllSelectorsPane.selectedPanel);
			} else if(e.getActionCommand().equals("Remove")) {
				removeSelectorFromTeams(selector);
			}
		}

		
	}

}

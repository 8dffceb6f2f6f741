package Visual;

import Constants.CodeSelectorConstants;

import FileHandling.FileLoader;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel card for one file or folder: a null-layout box of two labels and three buttons whose
 * borders take the team colour. Button captions are also read as commands by CodeSelectorPanel, so
 * "Add", "Remove" and "Open" must stay as written.
 */
public class CodeSelector extends JPanel implements ActionListener{
	
	/**
	 * Values for action; the constructor shows "Add" only for ADD, so any other value shows
	 * "Remove".
	 */
	public static final int ADD = 0;
	public static final int REMOVE = 1;
		
	/**
	 * Values for type; the label shows "Folder" only for FOLDER, any other value shows "File".
	 */
	public static final int FOLDER = 0;
	public static final int FILE = 1;
	
	//Fonts
	private static final Font font = new Font("Times New Roman", Font.PLAIN, 34);
	private static final Font middleFont = new Font("Times New Roman", Font.PLAIN, 30);
	private static final Font smallFont = new Font("Times New Roman", Font.PLAIN, 26);
	
	//Panel Size
	public static final int width = 200;
	public static final int height = 200;
	
	//Location of .txt file to open and view it
	public File txtFile;
	//Location of .bin file to run it
	public File binFile;
	//Location of folder to create new CodeSelector
	public File folder;
	
	//File name
	public String fileName;
	
	//Color that represents the team that this code is part of
	private Color teamColor;
	
	private JButton add;
	private JButton open;
	
	private JButton groupStatus;
	private JLabel codeName;
	private JLabel typeLabel;
		
	//Either add or remove
	private int action;
	
	//Is this a folder or a file?
	private int type;
	
	//Passed on when loading the selectors of this folder
	protected boolean zombie;
	
	//Is this code part of a team
	protected boolean partOfTeam;
	
	//Is this selector a duplicate of a real one?
	protected boolean copy;
	
	/**
	 * Constructor for default and usual Code Selector. 
	 * Initializes everything out of the box
	 */
	public CodeSelector(String name, int x, int y, int action, int type, Color teamColor, boolean zombie, boolean partOfTeam) {
		// Always passes copy=false; only the copy constructor marks a selector as a copy.
		initializeVariables(name, action, type, teamColor, false, partOfTeam);
		this.zombie = zombie;
		// Labels and buttons must exist before the panel adds them, and they read fileName, type,
		// action, partOfTeam and teamColor, so variables are set first.
		initializeLabels();
		initialzieButtons();
		initialziePanel(x, y);
	}
	
	/**
	 * Creates a copy of another selector at the same location
	 * @param selector - selector to be copied
	 */	
	public CodeSelector(CodeSelector selector) {		
		// Files and the zombie flag are copied before the widgets are built so the copy opens the
		// same folder or text file. Components are new, so the copy starts with only its own
		// listener.
		this.binFile = selector.binFile;
		this.txtFile = selector.txtFile;
		this.folder = selector.folder;
		this.zombie = selector.zombie;
		initializeVariables(selector.getFileName(), selector.getAction(), selector.getType(), 
				selector.getTeamColor(), true, selector.isPartOfTeam());
		initializeLabels();
		initialzieButtons();
		// Takes the source's current position, so the copy sits where the original is at the
		// moment of copying.
		initialziePanel(selector.getX(), selector.getY());
	}
	
	/**
	 * Changing colour redraws every border at width 2, where construction used width 1 for child
	 * components.
	 */
	public void setTeamColor(Color teamColor) {
		this.teamColor = teamColor;
		setBorder(BorderFactory.createLineBorder(teamColor, 2));
		typeLabel.setBorder(BorderFactory.createLineBorder(teamColor, 2));
		codeName.setBorder(BorderFactory.createLineBorder(teamColor, 2));
		groupStatus.setBorder(BorderFactory.createLineBorder(teamColor, 2));
		open.setBorder(BorderFactory.createLineBorder(teamColor, 2));
		add.setBorder(BorderFactory.createLineBorder(teamColor, 2));
		revalidate();
		repaint();
	}
	
	public Color getTeamColor() {
		return teamColor;
	}
		
	/**
	 * Initializes all values
	 * Can have default values or supplied by caller (e.g. Switching teams)
	 * @param name - name of file to be run
	 * @param action - Either remove or add CodeSelectors to panel
	 * @param type - Either file or folder
	 * @param teamColor - Color of team this can belong to
	 * @param copy - Is this a copy of another selector
	 * @param partOfTeam - Is this selector part of another team
	 */
	private void initializeVariables(String name, int action, int type, Color teamColor, boolean copy, boolean partOfTeam) {
		this.copy = copy;
		this.fileName = name;
		this.type = type;
		this.action = action;
		this.teamColor = teamColor;
		this.partOfTeam = partOfTeam;
	}
	
	private void initialziePanel(int x, int y) {
		setBounds(x, y, width, height);
		setBorder(BorderFactory.createLineBorder(teamColor, 2));
		setLayout(null);
		setBackground(Color.WHITE);
		add(groupStatus);
		add(add);
		add(open);
		add(codeName);
		add(typeLabel);	
	}
	
	private void initialzieButtons() {
		// Caption follows partOfTeam, so initializeVariables must run first.
		groupStatus = new JButton((partOfTeam ? "Team" : "Single"));
		groupStatus.setBounds(CodeSelectorConstants.groupStatusVals[0], CodeSelectorConstants.groupStatusVals[1], 
				CodeSelectorConstants.groupStatusVals[2], CodeSelectorConstants.groupStatusVals[3]);
		groupStatus.setFont(middleFont);
		groupStatus.setBackground(Color.WHITE);
		groupStatus.setOpaque(true);
		groupStatus.setHorizontalAlignment(JButton.CENTER);
		groupStatus.setBorder(BorderFactory.createLineBorder(teamColor, 1));
		groupStatus.addActionListener(this);
		
		// The field add shadows the inherited add(Component) name only as a field; the calls in
		// initialziePanel still resolve to the method.
		add = new JButton((action == ADD ? "Add" : "Remove"));
		add.setBounds(CodeSelectorConstants.addVals[0], CodeSelectorConstants.addVals[1], 
				CodeSelectorConstants.addVals[2], CodeSelectorConstants.addVals[3]);
		add.setFont(smallFont);
		add.setBackground(Color.WHITE);
		add.setOpaque(true);
		add.setHorizontalAlignment(JButton.CENTER);
		add.setBorder(BorderFactory.createLineBorder(teamColor, 1));
		add.addActionListener(this);
		
		open = new JButton("Open");
		open.setBounds(CodeSelectorConstants.openVals[0], CodeSelectorConstants.openVals[1], 
				CodeSelectorConstants.openVals[2], CodeSelectorConstants.openVals[3]);
		open.setFont(smallFont);
		open.setBackground(Color.WHITE);
		open.setOpaque(true);
		open.setHorizontalAlignment(JButton.CENTER);
		open.setBorder(BorderFactory.createLineBorder(teamColor, 1));
		open.addActionListener(this);
	}
	
	private void initializeLabels() {
		codeName = new JLabel(fileName);
		codeName.setBounds(CodeSelectorConstants.codeNameVals[0], CodeSelectorConstants.codeNameVals[1], 
				CodeSelectorConstants.codeNameVals[2], CodeSelectorConstants.codeNameVals[3]);
		codeName.setBackground(Color.WHITE);
		codeName.setOpaque(true);
		codeName.setFont(font);
		codeName.setHorizontalAlignment(JLabel.CENTER);
		codeName.setBorder(BorderFactory.createLineBorder(teamColor, 1));
		
		
		typeLabel = new JLabel(type == FOLDER ? "Folder" : "File");
		typeLabel.setBounds(CodeSelectorConstants.typeLabelVals[0], CodeSelectorConstants.typeLabelVals[1], 
				CodeSelectorConstants.typeLabelVals[2], CodeSelectorConstants.typeLabelVals[3]);
		typeLabel.setBackground(Color.WHITE);
		typeLabel.setOpaque(true);
		typeLabel.setFont(middleFont);
		typeLabel.setHorizontalAlignment(JLabel.CENTER);
		typeLabel.setBorder(BorderFactory.createLineBorder(teamColor, 1));
	}
	
	/*
	 * Getters
	 */
	
	public String getFileName() {
		return fileName;
	}
	
	public int getType() {
		return type;
	}
	
	public int getAction() {
		return action;
	}
	
	/*
	 * Updates selector for gui changes
	 */
	public void changeToTeamStatus() {
		partOfTeam = true;
		groupStatus.setText("Team");
	}
	
	/**
	 * Changes only the caption; the panel dispatches by caption, so later clicks are treated as
	 * remove.
	 */
	public void updateAddButton() {
		add.setText("Remove");
	}
	
	public void addActionListenersToButtons(ActionListener listener) {
		open.addActionListener(listener);
		add.addActionListener(listener);
	}
	
	/**
	 * True while only this selector is listening on open, i.e. the panel has not yet attached
	 * itself. Avoids adding the panel twice when selectors are redisplayed.
	 */
	public boolean shouldAddListener() {
		if(open.getActionListeners().length == 1) {
			return true;
		}
		return false;
	}
	
	public boolean isPartOfTeam() {
		return partOfTeam;
	}
	
	/*
	 * ActionListener
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if(source == groupStatus) {
			// Toggles the team flag locally; no team list is updated here.
			partOfTeam = !partOfTeam;
			groupStatus.setText(partOfTeam?"Team":"Single");		
		} else if(source == open) {
			// Folders are navigated by CodeSelectorPanel, which also listens on open.
			if(type == FILE) {
				if(txtFile != null) {
					FileLoader.openFile(txtFile);
				} else {
					Display.showMessage("Error Opening File", "There is no text file for this code");
				}
			} else if(type == FOLDER) {
				
			}
		} else if(source == add) {
			
		}
		
	}

	@Override
	public String toString() {
		return new StringBuilder("CodeSelector[Name: ").append(fileName).append(", Type:")
				.append(typeLabel.getText()).append(", Group Status: ").append(groupStatus.getText()).append("]").toString();
	}

}

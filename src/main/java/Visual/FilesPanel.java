/*
 * Builds the "Files & Folders" tab: a fixed-size panel holding three bevelled sub-panels whose
 * buttons act on source files and folders. The constructor creates the widgets first, then the
 * sub-panels that contain them, then configures itself, so each container only adds components
 * that already exist. Every position comes from a four-element array in FilesPanelConstants,
 * passed as x, y, width and height, because every container here uses a null layout. This panel is
 * the single listener for all buttons; the fixed-folder buttons call FileConversion with folderBox
 * as the flag, and the chosen-path buttons hand a mode, a target kind and rndBox to ActivateUI.
 */
package Visual;

import Constants.FilesPanelConstants;

import FileHandling.FileConversion;
import FileHandling.Folders;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Acts as its own ActionListener: each of the eleven buttons registers this same instance, and
 * actionPerformed tells them apart by reference.
 */
public class FilesPanel extends JPanel implements ActionListener {

    /**
     * Origin of this panel inside its tab, so setLocation(0, 0) puts its top-left corner at the
     * tab's top-left corner.
     */
    private final static int x = 0, y = 0;

    /**
     * Read once when the class loads; getMaxPanelSize returns a new 1420x718 Dimension, so this
     * panel has that size whatever the window's size.
     */
    private final static Dimension size = MainWindow.getMaxPanelSize();

    /**
     * smallBg fills the three sub-panels and bg fills the outer panel around them.
     */
    private final static Color smallBg = new Color(220, 220, 220);
    private final static Color bg = new Color(193, 176, 207);

    /**
     * Titles use 30-point plain, buttons 25-point plain and the two override labels 25-point bold;
     * if Times New Roman is not installed, AWT substitutes a default family.
     */
    private final static Font titleFont = new Font("Times New Roman", Font.PLAIN, 30);
    private final static Font buttonFont = new Font("Times New Roman", Font.PLAIN, 25);
    private final static Font overrideFont = new Font("Times New Roman", Font.BOLD, 25);

    /**
     * Relative paths with '/' separators, resolved against the working directory. They point at
     * the intended files when the program starts from the project root.
     */
    private final static ImageIcon checkedBox = new ImageIcon("res/images/checkedBox40.png");
    private final static ImageIcon uncheckedBox = new ImageIcon("res/images/uncheckedBox40.png");

    /**
     * Same relative, '/'-separated paths as the icons. The survivors and zombies folders are
     * expected inside codes.
     */
    private final static File codesFolder = new File("codes"),
            survivorsFolder = new File("codes/survivors"), zombiesFolder =
            new File("codes/zombies");

    /**
     * Three bevelled containers, each with a null layout: chgFolderPanel holds the fixed survivors
     * and zombies folder buttons, chgRndPanel the chosen-path buttons, openFolderPanel the
     * folder-opening buttons.
     */
    private JPanel chgFolderPanel, chgRndPanel, openFolderPanel;

    private JLabel chgFolderTitle, chgRndTitle, openFolderTitle;

    /**
     * Each button is labelled in initializeButtons and dispatched in actionPerformed by identity;
     * chgFolderPanel holds the first four, chgRndPanel the next four and openFolderPanel the last
     * three.
     */
    private JButton asmSurvs, disSurvs, asmZoms, disZoms, asmFolder, disFolder, asmFile, disFile,
            openCodes, openSurvs, openZoms;

    /**
     * Both read "Override Other Files" and sit in the same sub-panel as folderBox and rndBox
     * respectively; nothing links a label to its box, so clicking the text does not toggle it.
     */
    private JLabel overFolder, overRnd;

    /**
     * folderBox gives the boolean for the four fixed-folder buttons and rndBox the boolean for the
     * four chosen-path buttons; both are read at click time, not stored.
     */
    private JCheckBox folderBox, rndBox;

    public static FileChooserChanger fileChooserChanger;

    /**
     * Order matters: initializePanels adds the checkboxes, buttons and labels, and Container.add
     * throws NullPointerException for a null component, so those must exist first;
     * initializeMainPanel in turn adds the three sub-panels, so it comes last.
     */
    public FilesPanel() {
        initializeCheckBoxes();
        initializeButtons();
        intializeLabels();
        initializePanels();
        initializeMainPanel();
    }

    /**
     * With a null layout the three sub-panels show only because initializePanels gave each
     * explicit bounds; a child without bounds would keep zero size and not appear.
     */
    private void initializeMainPanel() {
        setSize(size);
        setLocation(x, y);
        setLayout(null);
        setBackground(bg);
        add(chgFolderPanel);
        add(chgRndPanel);
        add(openFolderPanel);
    }

    /**
     * Each sub-panel's bounds are relative to this panel, while the children it adds use
     * coordinates relative to that sub-panel.
     */
    private void initializePanels() {

        chgFolderPanel = new JPanel();
        chgFolderPanel.setBounds(FilesPanelConstants.chgFolderPanelVals[0],
                FilesPanelConstants.chgFolderPanelVals[1], FilesPanelConstants.chgFolderPanelVals[2],
                FilesPanelConstants.chgFolderPanelVals[3]);
        chgFolderPanel.setLayout(null);
        chgFolderPanel.setBackground(smallBg);
        chgFolderPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        chgFolderPanel.add(chgFolderTitle);
        chgFolderPanel.add(asmSurvs);
        chgFolderPanel.add(disSurvs);
        chgFolderPanel.add(asmZoms);
        chgFolderPanel.add(disZoms);
        chgFolderPanel.add(overFolder);
        chgFolderPanel.add(folderBox);
        // Second group, styled like the first but holding the chosen-path buttons together with
        // rndBox instead of folderBox.
        chgRndPanel = new JPanel();
        chgRndPanel.setBounds(FilesPanelConstants.chgRndPanelVals[0],
                FilesPanelConstants.chgRndPanelVals[1], FilesPanelConstants.chgRndPanelVals[2],
                FilesPanelConstants.chgRndPanelVals[3]);
        chgRndPanel.setLayout(null);
        chgRndPanel.setBackground(smallBg);
        chgRndPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        chgRndPanel.add(chgRndTitle);
        chgRndPanel.add(asmFolder);
        chgRndPanel.add(disFolder);
        chgRndPanel.add(asmFile);
        chgRndPanel.add(disFile);
        chgRndPanel.add(overRnd);
        chgRndPanel.add(rndBox);
        // Third group has no checkbox because its buttons pass no flag.
        openFolderPanel = new JPanel();
        openFolderPanel.setBounds(FilesPanelConstants.openFolderPanelVals[0],
                FilesPanelConstants.openFolderPanelVals[1],
                FilesPanelConstants.openFolderPanelVals[2],
                FilesPanelConstants.openFolderPanelVals[3]);
        openFolderPanel.setLayout(null);
        openFolderPanel.setBackground(smallBg);
        openFolderPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        openFolderPanel.add(openFolderTitle);
        openFolderPanel.add(openCodes);
        openFolderPanel.add(openSurvs);
        openFolderPanel.add(openZoms);
    }

    /**
     * The two long titles start with <html>, which makes Swing render them as HTML so the text
     * wraps inside the label's width instead of being cut off with an ellipsis; openFolderTitle is
     * short plain text.
     */
    private void intializeLabels() {
        chgFolderTitle = new JLabel("<html>Disassemble / Assemble Survivors Folders");
        chgFolderTitle.setBounds(FilesPanelConstants.chgFolderTitleVals[0],
                FilesPanelConstants.chgFolderTitleVals[1],
                FilesPanelConstants.chgFolderTitleVals[2],
                FilesPanelConstants.chgFolderTitleVals[3]);
        chgFolderTitle.setBackground(Color.WHITE);
        chgFolderTitle.setBorder(BorderFactory.createRaisedBevelBorder());
        chgFolderTitle.setFont(titleFont);
        // setOpaque(true) is needed for the white background to paint; a JLabel is transparent by
        // default and would let smallBg show through.
        chgFolderTitle.setOpaque(true);
        chgFolderTitle.setHorizontalAlignment(SwingConstants.CENTER);
        chgRndTitle = new JLabel("<html>Disassemble / Assemble Chosen Folders");
        chgRndTitle.setBounds(FilesPanelConstants.chgRndTitleVals[0],
                FilesPanelConstants.chgRndTitleVals[1], FilesPanelConstants.chgRndTitleVals[2],
                FilesPanelConstants.chgRndTitleVals[3]);
        chgRndTitle.setBackground(Color.WHITE);
        chgRndTitle.setBorder(BorderFactory.createRaisedBevelBorder());
        chgRndTitle.setFont(titleFont);
        chgRndTitle.setOpaque(true);
        chgRndTitle.setHorizontalAlignment(SwingConstants.CENTER);
        openFolderTitle = new JLabel("Open Folder");
        openFolderTitle.setBounds(FilesPanelConstants.openFolderTitleVals[0],
                FilesPanelConstants.openFolderTitleVals[1],
                FilesPanelConstants.openFolderTitleVals[2],
                FilesPanelConstants.openFolderTitleVals[3]);
        openFolderTitle.setBackground(Color.WHITE);
        openFolderTitle.setBorder(BorderFactory.createRaisedBevelBorder());
        openFolderTitle.setFont(titleFont);
        openFolderTitle.setOpaque(true);
        openFolderTitle.setHorizontalAlignment(SwingConstants.CENTER);
        // Override labels are left-aligned, unlike the centered titles, and use the bold font.
        overFolder = new JLabel("Override Other Files");
        overFolder.setBounds(FilesPanelConstants.overFolderVals[0],
                FilesPanelConstants.overFolderVals[1], FilesPanelConstants.overFolderVals[2],
                FilesPanelConstants.overFolderVals[3]);
        overFolder.setBackground(Color.WHITE);
        overFolder.setBorder(BorderFactory.createRaisedBevelBorder());
        overFolder.setFont(overrideFont);
        overFolder.setOpaque(true);
        overFolder.setHorizontalAlignment(SwingConstants.LEFT);
        overRnd = new JLabel("Override Other Files");
        overRnd.setBounds(FilesPanelConstants.overRndVals[0], FilesPanelConstants.overRndVals[1],
                FilesPanelConstants.overRndVals[2], FilesPanelConstants.overRndVals[3]);
        overRnd.setBackground(Color.WHITE);
        overRnd.setBorder(BorderFactory.createRaisedBevelBorder());
        overRnd.setFont(overrideFont);
        overRnd.setOpaque(true);
        overRnd.setHorizontalAlignment(SwingConstants.LEFT);
    }

    /**
     * Every button gets the same white, raised-bevel, left-aligned styling and registers this
     * panel as its listener; a button created here without addActionListener(this) would respond
     * to clicks with no action.
     */
    private void initializeButtons() {

        asmSurvs = new JButton("Assemble Survivors Folder");
        asmSurvs.setBounds(FilesPanelConstants.asmSurvsVals[0],
                FilesPanelConstants.asmSurvsVals[1], FilesPanelConstants.asmSurvsVals[2],
                FilesPanelConstants.asmSurvsVals[3]);
        asmSurvs.setBackground(Color.WHITE);
        asmSurvs.setBorder(BorderFactory.createRaisedBevelBorder());
        asmSurvs.setOpaque(true);
        asmSurvs.setFont(buttonFont);
        asmSurvs.setHorizontalAlignment(SwingConstants.LEFT);
        asmSurvs.addActionListener(this);
        disSurvs = new JButton("Disassemble Survivors Folder");
        disSurvs.setBounds(FilesPanelConstants.disSurvsVals[0],
                FilesPanelConstants.disSurvsVals[1], FilesPanelConstants.disSurvsVals[2],
                FilesPanelConstants.disSurvsVals[3]);
        disSurvs.setBackground(Color.WHITE);
        disSurvs.setBorder(BorderFactory.createRaisedBevelBorder());
        disSurvs.setOpaque(true);
        disSurvs.setFont(buttonFont);
        disSurvs.setHorizontalAlignment(SwingConstants.LEFT);
        disSurvs.addActionListener(this);
        asmZoms = new JButton("Assemble Zombies Folder");
        asmZoms.setBounds(FilesPanelConstants.asmZomsVals[0], FilesPanelConstants.asmZomsVals[1],
                FilesPanelConstants.asmZomsVals[2], FilesPanelConstants.asmZomsVals[3]);
        asmZoms.setBackground(Color.WHITE);
        asmZoms.setBorder(BorderFactory.createRaisedBevelBorder());
        asmZoms.setOpaque(true);
        asmZoms.setFont(buttonFont);
        asmZoms.setHorizontalAlignment(SwingConstants.LEFT);
        asmZoms.addActionListener(this);
        disZoms = new JButton("Disassemble Zombies Folder");
        disZoms.setBounds(FilesPanelConstants.disZomsVals[0], FilesPanelConstants.disZomsVals[1],
                FilesPanelConstants.disZomsVals[2], FilesPanelConstants.disZomsVals[3]);
        disZoms.setBackground(Color.WHITE);
        disZoms.setBorder(BorderFactory.createRaisedBevelBorder());
        disZoms.setOpaque(true);
        disZoms.setFont(buttonFont);
        disZoms.setHorizontalAlignment(SwingConstants.LEFT);
        disZoms.addActionListener(this);
        // The chosen-path buttons start here; their handler passes the choice of path to
        // ActivateUI instead of calling FileConversion with a fixed folder.
        asmFolder = new JButton("Assemble Chosen Folder");
        asmFolder.setBounds(FilesPanelConstants.asmFolderVals[0],
                FilesPanelConstants.asmFolderVals[1], FilesPanelConstants.asmFolderVals[2],
                FilesPanelConstants.asmFolderVals[3]);
        asmFolder.setBackground(Color.WHITE);
        asmFolder.setBorder(BorderFactory.createRaisedBevelBorder());
        asmFolder.setOpaque(true);
        asmFolder.setFont(buttonFont);
        asmFolder.setHorizontalAlignment(SwingConstants.LEFT);
        asmFolder.addActionListener(this);
        disFolder = new JButton("Disassemble Chosen Folder");
        disFolder.setBounds(FilesPanelConstants.disFolderVals[0],
                FilesPanelConstants.disFolderVals[1], FilesPanelConstants.disFolderVals[2],
                FilesPanelConstants.disFolderVals[3]);
        disFolder.setBackground(Color.WHITE);
        disFolder.setBorder(BorderFactory.createRaisedBevelBorder());
        disFolder.setOpaque(true);
        disFolder.setFont(buttonFont);
        disFolder.setHorizontalAlignment(SwingConstants.LEFT);
        disFolder.addActionListener(this);
        asmFile = new JButton("Assemble Chosen File");
        asmFile.setBounds(FilesPanelConstants.asmFileVals[0], FilesPanelConstants.asmFileVals[1],
                FilesPanelConstants.asmFileVals[2], FilesPanelConstants.asmFileVals[3]);
        asmFile.setBackground(Color.WHITE);
        asmFile.setBorder(BorderFactory.createRaisedBevelBorder());
        asmFile.setOpaque(true);
        asmFile.setFont(buttonFont);
        asmFile.setHorizontalAlignment(SwingConstants.LEFT);
        asmFile.addActionListener(this);
        disFile = new JButton("Disassemble Chosen File");
        disFile.setBounds(FilesPanelConstants.disFileVals[0], FilesPanelConstants.disFileVals[1],
                FilesPanelConstants.disFileVals[2], FilesPanelConstants.disFileVals[3]);
        disFile.setBackground(Color.WHITE);
        disFile.setBorder(BorderFactory.createRaisedBevelBorder());
        disFile.setOpaque(true);
        disFile.setFont(buttonFont);
        disFile.setHorizontalAlignment(SwingConstants.LEFT);
        disFile.addActionListener(this);
        // The three open buttons pass the fixed codes, survivors and zombies File objects to
        // Folders.openFolder.
        openCodes = new JButton("Open Codes Folder");
        openCodes.setBounds(FilesPanelConstants.openCodesVals[0],
                FilesPanelConstants.openCodesVals[1], FilesPanelConstants.openCodesVals[2],
                FilesPanelConstants.openCodesVals[3]);
        openCodes.setBackground(Color.WHITE);
        openCodes.setBorder(BorderFactory.createRaisedBevelBorder());
        openCodes.setOpaque(true);
        openCodes.setFont(buttonFont);
        openCodes.setHorizontalAlignment(SwingConstants.LEFT);
        openCodes.addActionListener(this);
        openSurvs = new JButton("Open Survivors Folder");
        openSurvs.setBounds(FilesPanelConstants.openSurvsVals[0],
                FilesPanelConstants.openSurvsVals[1], FilesPanelConstants.openSurvsVals[2],
                FilesPanelConstants.openSurvsVals[3]);
        openSurvs.setBackground(Color.WHITE);
        openSurvs.setBorder(BorderFactory.createRaisedBevelBorder());
        openSurvs.setOpaque(true);
        openSurvs.setFont(buttonFont);
        openSurvs.setHorizontalAlignment(SwingConstants.LEFT);
        openSurvs.addActionListener(this);
        openZoms = new JButton("Open Zombies Folder");
        openZoms.setBounds(FilesPanelConstants.openZomsVals[0], FilesPanelConstants.openZomsVals[1],
                FilesPanelConstants.openZomsVals[2], FilesPanelConstants.openZomsVals[3]);
        openZoms.setBackground(Color.WHITE);
        openZoms.setBorder(BorderFactory.createRaisedBevelBorder());
        openZoms.setOpaque(true);
        openZoms.setFont(buttonFont);
        openZoms.setHorizontalAlignment(SwingConstants.LEFT);
        openZoms.addActionListener(this);
    }

    /**
     * Custom icons replace the look-and-feel check mark: Swing paints the setIcon image while a
     * box is unselected and the setSelectedIcon image while it is selected. Both boxes start
     * unselected, so both flags are false until the user ticks them.
     */
    private void initializeCheckBoxes() {
        folderBox = new JCheckBox();
        folderBox.setBounds(FilesPanelConstants.folderBoxVals[0],
                FilesPanelConstants.folderBoxVals[1], FilesPanelConstants.folderBoxVals[2],
                FilesPanelConstants.folderBoxVals[3]);
        folderBox.setIcon(uncheckedBox);
        folderBox.setSelectedIcon(checkedBox);
        rndBox = new JCheckBox();
        rndBox.setBounds(FilesPanelConstants.rndBoxVals[0], FilesPanelConstants.rndBoxVals[1],
                FilesPanelConstants.rndBoxVals[2], FilesPanelConstants.rndBoxVals[3]);
        rndBox.setIcon(uncheckedBox);
        rndBox.setSelectedIcon(checkedBox);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Buttons are matched with ==, which works because each source is one of this panel's own
        // button fields; an event from any other source matches no branch and does nothing.
        Object source = e.getSource();

        // Example: clicking asmSurvs with folderBox ticked calls assembleAllFiles(codes/survivors,
        // true); with it unticked the flag is false.
        if (source == asmSurvs) {
            FileConversion.assembleAllFiles(survivorsFolder, folderBox.isSelected());
        } else if (source == disSurvs) {
            FileConversion.disassembleAllFiles(survivorsFolder, folderBox.isSelected());
        } else if (source == asmZoms) {
            FileConversion.assembleAllFiles(zombiesFolder, folderBox.isSelected());
        } else if (source == disZoms) {
            FileConversion.disassembleAllFiles(zombiesFolder, folderBox.isSelected());
        } else if (source == asmFolder) {
            // rndBox supplies the override flag for the chosen-path group.
            ActivateUI.activateFileChooserChanger(FileChooserChanger.ASSEMBLING, FileChooserChanger.FOLDER, rndBox.isSelected());
        } else if (source == disFolder) {
            ActivateUI.activateFileChooserChanger(FileChooserChanger.DISASSEMBLING, FileChooserChanger.FOLDER, rndBox.isSelected());
        } else if (source == asmFile) {
            ActivateUI.activateFileChooserChanger(FileChooserChanger.ASSEMBLING, FileChooserChanger.FILE, rndBox.isSelected());
        } else if (source == disFile) {
            ActivateUI.activateFileChooserChanger(FileChooserChanger.DISASSEMBLING, FileChooserChanger.FILE, rndBox.isSelected());
        } else if (source == openCodes) {
            Folders.openFolder(codesFolder);
        } else if (source == openSurvs) {
            Folders.openFolder(survivorsFolder);
        } else if (source == openZoms) {
            Folders.openFolder(zombiesFolder);
        }
    }
}

/*
 * Hosts a JFileChooser in a full-size panel and, when a selection is approved, hands the chosen
 * file or folder to FileConversion to assemble or disassemble it. The constructor's action and
 * type pick both the chooser's selection mode and which FileConversion method runs, and
 * overrideOtherFiles is passed through unchanged. Cancel calls
 * ActivateUI.restoreFileChooserChanger.
 */
package Visual;

import FileHandling.FileConversion;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooserChanger extends JPanel implements ActionListener {
    public static final int ASSEMBLING = 0, DISASSEMBLING = 1;
    public static final int FOLDER = 0, FILE = 1;
    private static final int x = 0, y = 0;
    /**
     * Computed once, when the class is first initialized, and shared by the panel and the chooser.
     */
    private static final Dimension size = MainWindow.getMaxPanelSize();

    private JFileChooser fileChooser;
    private boolean overrideOtherFiles;
    private int action, type;

    public FileChooserChanger(int action, int type, boolean overrideOtherFiles) {
        // The chooser must exist before the specifications are applied to it and before the panel
        // adds it.
        initializeFileChooser();
        setFileChooserSpecifications(action, type, overrideOtherFiles);
        initializePanel();
    }

    private void setFileChooserSpecifications(int action, int type, boolean overrideOtherFiles) {
        this.overrideOtherFiles = overrideOtherFiles;
        this.action = action;
        this.type = type;

        FileNameExtensionFilter filter = null;

        // Only assembling a single file gets a filter, limited to the asm and txt extensions;
        // every other case passes null to setFileFilter.
        if(action == ASSEMBLING && this.type == FILE)
            filter = new FileNameExtensionFilter("asm, txt", "asm", "txt");

        if(type == FOLDER)
            fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        else if(type == FILE)
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        fileChooser.setFileFilter(filter);
    }

    private void initializePanel() {
        setSize(size);
        setLocation(x, y);
        setLayout(null);
        add(fileChooser);
    }

    private void initializeFileChooser() {
        // The system look and feel is installed only while the chooser is built, so the chooser
        // takes it on. The previous one is put back afterwards so later components keep it. If
        // either switch fails, the stack trace is printed and the chooser is still built.
        LookAndFeel OldLAF = UIManager.getLookAndFeel();

        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException |
                UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }

        fileChooser = new JFileChooser();
        fileChooser.setLocation(x, y);
        fileChooser.setSize(size);
        fileChooser.addActionListener(this);

        try {
            UIManager.setLookAndFeel(OldLAF);
        } catch (UnsupportedLookAndFeelException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        final String command = e.getActionCommand();

        // These are the action commands JFileChooser sends for its approve and cancel buttons.
        // Approving leaves this panel in place, and an action or type outside the constants does
        // nothing.
        if(command.equals("ApproveSelection")) {
            if(type == FOLDER) {
                if(action == ASSEMBLING)
                    FileConversion.assembleAllFiles(fileChooser.getSelectedFile(), overrideOtherFiles);
                else if(action == DISASSEMBLING)
                    FileConversion.disassembleAllFiles(fileChooser.getSelectedFile(), overrideOtherFiles);
            } else if(type == FILE) {
                if(action == ASSEMBLING)
                    FileConversion.assembleFile(fileChooser.getSelectedFile(), overrideOtherFiles);
                else if(action == DISASSEMBLING)
                    FileConversion.disassembleFile(fileChooser.getSelectedFile(), overrideOtherFiles);
            }
        }else if(command.equals("CancelSelection")) {
            ActivateUI.restoreFileChooserChanger();
        }

    }
}

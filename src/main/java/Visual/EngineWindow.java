/*
 * Builds a fixed-layout Swing panel from which a war is started: two numeric fields with buttons
 * that fill in defaults, plus checkboxes for automated runs and for the tuner. Every button and
 * checkbox reports to this panel's actionPerformed, which dispatches on the event source. Start
 * first checks the shared EngineLoader.isWarActive flag. startWar then reads the fields and either
 * hands the groups value to MainWindow's tuner panel or replaces ControlPanel's shared engine
 * loader and runs it.
 */
package Visual;

import Constants.EngineWindowConstants;

import DalviLor.EngineLoader;

import Tools.UI;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class EngineWindow extends JPanel implements ActionListener {
    private static final int x = 0;
    private static final int y = 0;
    private static final int width = 920;
    private static final int height = 718;

    private static final Font font = new Font("Times New Roman", Font.PLAIN, 30);
    private static final Font smallFont = new Font("Times New Roman", Font.PLAIN, 24);

    private static final Icon checkedBox = new ImageIcon("res/images/checkedBox40.png");
    private static final Icon uncheckedBox = new ImageIcon("res/images/uncheckedBox40.png");

    private static final Color panelBg = new Color(70, 0, 140);

    private JButton start, cancel, defaultGroups, defaultWars;
    private JTextField groupsField, warsField;
    private JLabel groupsLabel, warsLabel, autoLabel, tunerLabel;
    private JCheckBox autoBox, tunerBox;

    /**
     * setComponents must run first, because setPanel adds the fields it assigns, and adding a
     * field that is still null would throw.
     */
    public EngineWindow() { setComponents(); setPanel(); }

    private void setPanel() {
        setBounds(x, y, width, height);
        // With no layout manager, each child sits only at the bounds UI gives it from the
        // constants arrays, inside this panel's own width by height bounds.
        setLayout(null);
        setBorder(new LineBorder(Color.WHITE , 3));
        setBackground(Color.WHITE);
        add(start);
        add(cancel);
        add(defaultGroups);
        add(groupsField);
        add(groupsLabel);
        add(defaultWars);
        add(warsField);
        add(warsLabel);
        add(autoBox);
        add(autoLabel);
        add(tunerLabel);
        add(tunerBox);
    }

    private void setComponents() {

        // Every button and checkbox passes this panel as its listener, so all their clicks arrive
        // in actionPerformed; the text fields and labels get no listener.
        start = UI.button(EngineWindowConstants.startButtonVals[0], EngineWindowConstants.startButtonVals[1],
                EngineWindowConstants.startButtonVals[2], EngineWindowConstants.startButtonVals[3], Color.WHITE, null,
                font, this, "Start", null, JButton.CENTER, JButton.CENTER, null,
                BorderFactory.createLineBorder(Color.BLACK));

        cancel = UI.button(EngineWindowConstants.cancelButtonVals[0], EngineWindowConstants.cancelButtonVals[1],
                EngineWindowConstants.cancelButtonVals[2], EngineWindowConstants.cancelButtonVals[3], Color.WHITE, null,
                font, this, "Cancel", null, JButton.CENTER, JButton.CENTER, null,
                BorderFactory.createLineBorder(Color.BLACK));

        defaultGroups = UI.button(EngineWindowConstants.groupsButtonVals[0], EngineWindowConstants.groupsButtonVals[1],
                EngineWindowConstants.groupsButtonVals[2], EngineWindowConstants.groupsButtonVals[3], Color.WHITE, null,
                smallFont, this, "Default Groups Value", null, JButton.CENTER, JButton.CENTER, null,
                BorderFactory.createLineBorder(Color.BLACK));

        // The groups field starts with empty text, so an automated or tuner start fails to parse
        // until a number is typed or Default Groups Value is pressed.
        groupsField = UI.textfield(EngineWindowConstants.groupsFieldVals[0], EngineWindowConstants.groupsFieldVals[1],
                EngineWindowConstants.groupsFieldVals[2], EngineWindowConstants.groupsFieldVals[3], Color.WHITE, null,
                font, "", JTextField.CENTER, JTextField.LEFT, null, false);

        groupsLabel = UI.label(EngineWindowConstants.groupsLabelVals[0], EngineWindowConstants.groupsLabelVals[1],
                EngineWindowConstants.groupsLabelVals[2], EngineWindowConstants.groupsLabelVals[3], Color.WHITE, null,
                font, "Groups Per War", null, JLabel.CENTER, JLabel.LEFT, null);

        defaultWars = UI.button(EngineWindowConstants.warsButtonVals[0], EngineWindowConstants.warsButtonVals[1],
                EngineWindowConstants.warsButtonVals[2], EngineWindowConstants.warsButtonVals[3], Color.WHITE, null,
                smallFont, this, "Default Wars Per Group", null, JButton.CENTER, JButton.CENTER, null,
                BorderFactory.createLineBorder(Color.BLACK));

        warsField = UI.textfield(EngineWindowConstants.warsFieldVals[0], EngineWindowConstants.warsFieldVals[1],
                EngineWindowConstants.warsFieldVals[2], EngineWindowConstants.warsFieldVals[3], Color.WHITE, null,
                font, "", JTextField.CENTER, JTextField.LEFT, null, false);

        warsLabel = UI.label(EngineWindowConstants.warsLabelVals[0], EngineWindowConstants.warsLabelVals[1],
                EngineWindowConstants.warsLabelVals[2], EngineWindowConstants.warsLabelVals[3], Color.WHITE, null,
                font, "Wars Per Group", null, JLabel.CENTER, JLabel.LEFT, null);

        autoLabel = UI.label(EngineWindowConstants.autoLabelVals[0], EngineWindowConstants.autoLabelVals[1],
                EngineWindowConstants.autoLabelVals[2], EngineWindowConstants.autoLabelVals[3], Color.WHITE, null,
                font, "Automate Run", null, JLabel.CENTER, JLabel.LEFT, null);

        autoBox = UI.checkbox(EngineWindowConstants.autoBoxVals[0], EngineWindowConstants.autoBoxVals[1],
                EngineWindowConstants.autoBoxVals[2], EngineWindowConstants.autoBoxVals[3], Color.WHITE, null,
                font, "", uncheckedBox, checkedBox, JCheckBox.CENTER, JCheckBox.CENTER, this);

        tunerLabel = UI.label(EngineWindowConstants.tunerLabelVals[0], EngineWindowConstants.tunerLabelVals[1],
                EngineWindowConstants.tunerLabelVals[2], EngineWindowConstants.tunerLabelVals[3], Color.WHITE, null,
                font, "Use Zalnovel", null, JLabel.CENTER, JLabel.LEFT, null);

        tunerBox = UI.checkbox(EngineWindowConstants.tunerBoxVals[0], EngineWindowConstants.tunerBoxVals[1],
                EngineWindowConstants.tunerBoxVals[2], EngineWindowConstants.tunerBoxVals[3], Color.WHITE, null,
                font, "", uncheckedBox, checkedBox, JCheckBox.CENTER, JCheckBox.CENTER, this);
    }

    /**
     * Returns right after the tuner call, so tunerBox takes priority over autoBox. Otherwise, in
     * manual mode wars and groups stay 0 and are used only by the automated run.
     */
    private void startWar() {
        // Use Zalnovel runs the tuner with the Zalnovel tab's values instead of a single war.
        if(tunerBox.isSelected()) {
            MainWindow.tunerPanel.startTuner(Integer.parseInt(groupsField.getText()));
            return;
        }

        // In automated mode both fields must hold integer text: Integer.parseInt throws
        // NumberFormatException on empty or non-numeric input, including the empty text the fields
        // start with. They are read before the loader is replaced, so wrong input starts nothing.
        int wars = autoBox.isSelected() ? Integer.parseInt(warsField.getText()) : 0;
        int groups = autoBox.isSelected() ? Integer.parseInt(groupsField.getText()) : 0;

        // Each start replaces the shared ControlPanel.engineLoader with a fresh loader before
        // running it. Both run calls take the survivor and zombie selections fetched from
        // MainWindow at that moment.
        ControlPanel.engineLoader = new EngineLoader(false);

        if(autoBox.isSelected())
            ControlPanel.engineLoader.engineAutoRun(MainWindow.getSelectedSurvivors(true),
                    MainWindow.getSelectedZombies(true), wars, groups);
        else
            ControlPanel.engineLoader.engineManualRun(MainWindow.getSelectedSurvivors(true),
                    MainWindow.getSelectedZombies(true));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Sources are matched by reference against the fields. Checking the tuner box while
        // automated mode is on calls autoBox.doClick(0), which toggles autoBox and fires its
        // action event. That event re-enters this method through the autoBox branch and locks both
        // fields. Unchecking the tuner box changes nothing.
        Object source = e.getSource();

        if(source == start) {
            // An active war blocks Start before any field is read, so nothing is parsed or
            // replaced.
            if(EngineLoader.isWarActive) { Display.showMessage("War Active", "There is already a war active"); return; }
            // A NumberFormatException from either startWar branch, including the tuner's groups
            // parse, shows a message and returns before restoreEngineWindow. Only a start whose
            // input parses ends like Cancel does.
            try { startWar(); }
            catch(NumberFormatException ex) { Display.showMessage("Wrong Input", "Please enter whole numbers"); return; }
            ActivateUI.restoreEngineWindow();
        }else if(source == cancel)
            ActivateUI.restoreEngineWindow();
        else if(source == defaultGroups)
            groupsField.setText("4");
        else if(source == defaultWars)
            warsField.setText("100");
        else if(source == autoBox) {
            // The click has already toggled the box, so isSelected gives the new state: both
            // fields are editable exactly while automated mode is on.
            if(!autoBox.isSelected()) {
                groupsField.setEditable(false);
                warsField.setEditable(false);
            }
            else {
                groupsField.setEditable(true);
                warsField.setEditable(true);
            }
        }
        else if(source == tunerBox)
            if(autoBox.isSelected())
                autoBox.doClick(0);
    }
}

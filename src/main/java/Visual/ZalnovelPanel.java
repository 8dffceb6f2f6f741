/*
 * Builds the auto-tune form: two file pickers with Auto Tune checkboxes, two variable name fields,
 * and min, max, interval and wars fields, all placed by absolute position. Choosing a file through
 * a Select button stores it straight in Tuner and shows its name. startTuner later copies the
 * checkbox states and parsed numbers into Tuner's static fields and runs Tuner.autoTune on a new
 * thread. Tuner's static fields are the state this form shares with the tuning run, and a chosen
 * file stays there until another is chosen.
 */
package Visual;

import static Constants.ZalnovelPanelConstants.*;

import FileHandling.FileLoader;

import Tools.UI;

import Zalnovel.Tuner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Form for the two files and variables to tune and the min, max, interval and wars values; all
 * positions come from ZalnovelPanelConstants arrays of x, y, width, height.
 */
public class ZalnovelPanel extends JPanel implements ActionListener {
	private static final int x = 0;
	private static final int y = 0;
	/**
	 * Read once when the class loads, so every panel keeps the size MainWindow reported at that
	 * moment.
	 */
	private static final Dimension size = MainWindow.getMaxPanelSize();
	/**
	 * Shared size of the four small file and variable boxes; the values box takes its own bounds
	 * instead.
	 */
	private static final Dimension smallPanelSize = new Dimension(400, 150);
	private static final Font font = new Font("Times New Roman", Font.PLAIN, 32);
	/**
	 * Relative paths with '/' separators, looked up from the working directory.
	 */
	private static final Icon unchecked = new ImageIcon("res/images/uncheckedBox40.png");
	private static final Icon checked = new ImageIcon("res/images/checkedBox40.png");
	private static final Color bigBgColor = new Color(240,248,255);
	private static final Color smallBgColor = new Color(240,240,240);
	
	/**
	 * Raised-border boxes that group the controls; each has a null layout, so child positions are
	 * relative to the box.
	 */
	private JPanel filePanel1, filePanel2, varPanel1, varPanel2, valuesPanel;
	
	public static FileChooserChanger fileChooser;
	
	private JCheckBox useFile1, useFile2;
	private JButton openFile1, openFile2;
	private JTextField varName1, varName2, min, max, interval, wars;
	private JLabel des1, des2, var1Label, var2Label, valuesLabel, minLabel, maxLabel, intervalLabel, warsLabel;
	/**
	 * name1 and name2 are static, so these fields point at the labels of the most recently
	 * constructed panel.
	 */
	public static JLabel name1, name2;
	
	/**
	 * Controls must exist before setPanels adds them to the boxes, and the boxes before
	 * setMainPanel adds them. Running setPanels earlier would hand add fields that are still null.
	 */
	public ZalnovelPanel() {
		/************* set textfields: *************/
		setTextFields();
		
		/************* set buttons: *************/
		setButtons();
		
		/************* set checkboxes: *************/
		setCheckBoxes();
		
		/************* set labels: *************/
		setLabels();
		
		/************* set inner panels: *************/
		setPanels();
		
		/************* set main panel: *************/
		setMainPanel();
	}

	private void setMainPanel() {
		setLocation(x, y);
		setSize(size);
		// With no layout manager, each child appears only where its own setBounds, or setLocation
		// and setSize, put it.
		setLayout(null);
		setBackground(bigBgColor);
		add(des1);
		add(des2);
		add(useFile1);
		add(useFile2);
		add(valuesLabel);
		add(filePanel1);
		add(filePanel2);
		add(varPanel1);
		add(varPanel2);
		add(valuesPanel);
	}
	
	private void setPanels() {
		filePanel1 = new JPanel();
		filePanel1.setLayout(null);
		// filePanelsVals holds x,y of box 1 at indexes 0,1 and of box 2 at 2,3; varPanelsVals
		// works the same way.
		filePanel1.setLocation(filePanelsVals[0], filePanelsVals[1]);
		filePanel1.setSize(smallPanelSize);
		filePanel1.setBackground(smallBgColor);
		filePanel1.setBorder(BorderFactory.createRaisedBevelBorder());
		filePanel1.add(openFile1);
		filePanel1.add(name1);
		
		filePanel2 = new JPanel();
		filePanel2.setLayout(null);
		filePanel2.setLocation(filePanelsVals[2], filePanelsVals[3]);
		filePanel2.setSize(smallPanelSize);
		filePanel2.setBackground(smallBgColor);
		filePanel2.setBorder(BorderFactory.createRaisedBevelBorder());
		filePanel2.add(openFile2);
		filePanel2.add(name2);
		
		varPanel1 = new JPanel();
		varPanel1.setLayout(null);
		varPanel1.setLocation(varPanelsVals[0], varPanelsVals[1]);
		varPanel1.setSize(smallPanelSize);
		varPanel1.setBackground(smallBgColor);
		varPanel1.setBorder(BorderFactory.createRaisedBevelBorder());
		varPanel1.add(var1Label);
		varPanel1.add(varName1);
		
		varPanel2 = new JPanel();
		varPanel2.setLayout(null);
		varPanel2.setLocation(varPanelsVals[2], varPanelsVals[3]);
		varPanel2.setSize(smallPanelSize);
		varPanel2.setBackground(smallBgColor);
		varPanel2.setBorder(BorderFactory.createRaisedBevelBorder());
		varPanel2.add(var2Label);
		varPanel2.add(varName2);
		
		valuesPanel = new JPanel();
		valuesPanel.setLayout(null);
		// Unlike the other boxes, the values box takes x, y, width and height from
		// valuesPanelVals.
		valuesPanel.setBounds(valuesPanelVals[0], valuesPanelVals[1], valuesPanelVals[2], valuesPanelVals[3]);
		valuesPanel.setBackground(smallBgColor);
		valuesPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		valuesPanel.add(minLabel);
		valuesPanel.add(min);
		valuesPanel.add(maxLabel);
		valuesPanel.add(max);
		valuesPanel.add(intervalLabel);
		valuesPanel.add(interval);
		valuesPanel.add(warsLabel);
		valuesPanel.add(wars);
	}
	
	private void setLabels() {
		des1 = UI.label(des1Vals[0], des1Vals[1], des1Vals[2], des1Vals[3], Color.WHITE, null, font, "Auto Tune File 1", null, JLabel.CENTER, JLabel.LEFT, null);
		des2 = UI.label(des2Vals[0], des2Vals[1], des2Vals[2], des2Vals[3], Color.WHITE, null, font, "Auto Tune File 2", null, JLabel.CENTER, JLabel.LEFT, null);
		// Both name labels start as FILE NOT SELECTED and are overwritten by actionPerformed when
		// a file is chosen.
		name1 = UI.label(name1Vals[0], name1Vals[1], name1Vals[2], name1Vals[3], Color.WHITE, null, font, "FILE NOT SELECTED", null, JLabel.CENTER, JLabel.CENTER, null);
		name2 = UI.label(name2Vals[0], name2Vals[1], name2Vals[2], name2Vals[3], Color.WHITE, null, font, "FILE NOT SELECTED", null, JLabel.CENTER, JLabel.CENTER, null);
		var1Label = UI.label(var1LabelVals[0], var1LabelVals[1], var1LabelVals[2], var1LabelVals[3], Color.WHITE, null, font, "Variable Name 1", null, JLabel.CENTER, JLabel.CENTER, null);
		var2Label = UI.label(var2LabelVals[0], var2LabelVals[1], var2LabelVals[2], var2LabelVals[3], Color.WHITE, null, font, "Variable Name 2", null, JLabel.CENTER, JLabel.CENTER, null);
		valuesLabel = UI.label(valuesLabelVals[0], valuesLabelVals[1], valuesLabelVals[2], valuesLabelVals[3], Color.WHITE, null, font, "Auto Tuner Values", null, JLabel.CENTER, JLabel.CENTER, null);
		minLabel = UI.label(minLabelVals[0], minLabelVals[1], minLabelVals[2], minLabelVals[3], Color.WHITE, null, font, "Minimum Value", null, JLabel.CENTER, JLabel.CENTER, null);
		maxLabel = UI.label(maxLabelVals[0], maxLabelVals[1], maxLabelVals[2], maxLabelVals[3], Color.WHITE, null, font, "Maximum Value", null, JLabel.CENTER, JLabel.CENTER, null);
		intervalLabel = UI.label(intervalLabelVals[0], intervalLabelVals[1], intervalLabelVals[2], intervalLabelVals[3], Color.WHITE, null, font, "Interval Value", null, JLabel.CENTER, JLabel.CENTER, null);
		warsLabel = UI.label(warsLabelVals[0], warsLabelVals[1], warsLabelVals[2], warsLabelVals[3], Color.WHITE, null, font, "Wars Per Value", null, JLabel.CENTER, JLabel.CENTER, null);
	}
	
	private void setButtons() {
		// Both buttons send clicks to this panel's actionPerformed, which tells them apart by
		// source.
		openFile1 = UI.button(openFile1Vals[0], openFile1Vals[1], openFile1Vals[2], openFile1Vals[3], Color.WHITE, null, font, this, "Select File 1", null, JButton.CENTER, JButton.CENTER, null, BorderFactory.createRaisedBevelBorder());
		openFile2 = UI.button(openFile2Vals[0], openFile2Vals[1], openFile2Vals[2], openFile2Vals[3], Color.WHITE, null, font, this, "Select File 2", null, JButton.CENTER, JButton.CENTER, null, BorderFactory.createRaisedBevelBorder());
	}
	
	private void setCheckBoxes() {
		// The checkboxes also report to actionPerformed, which does nothing for them; their state
		// is read only when startTuner runs.
		useFile1 = UI.checkbox(useFile1Vals[0], useFile1Vals[1], useFile1Vals[2], useFile1Vals[3], Color.WHITE, null, null, "", unchecked, checked, JCheckBox.CENTER, JCheckBox.CENTER, this);
		useFile2 = UI.checkbox(useFile2Vals[0], useFile2Vals[1], useFile2Vals[2], useFile2Vals[3], Color.WHITE, null, null, "", unchecked, checked, JCheckBox.CENTER, JCheckBox.CENTER, this);
	}
	
	private void setTextFields() {
		// All six fields start empty. startTuner parses min, max, interval and wars with
		// Integer.parseInt, so by then they must hold whole numbers.
		varName1 = UI.textfield(varName1Vals[0], varName1Vals[1], varName1Vals[2], varName1Vals[3], Color.WHITE, null, font, "", JLabel.CENTER, JLabel.CENTER, null, true);
		varName2 = UI.textfield(varName2Vals[0], varName2Vals[1], varName2Vals[2], varName2Vals[3], Color.WHITE, null, font, "", JLabel.CENTER, JLabel.CENTER, null, true);
		min = UI.textfield(minVals[0], minVals[1], minVals[2], minVals[3], Color.WHITE, null, font, "", JLabel.CENTER, JLabel.CENTER, null, true);
		max = UI.textfield(maxVals[0], maxVals[1], maxVals[2], maxVals[3], Color.WHITE, null, font, "", JLabel.CENTER, JLabel.CENTER, null, true);
		interval = UI.textfield(intervalVals[0], intervalVals[1], intervalVals[2], intervalVals[3], Color.WHITE, null, font, "", JLabel.CENTER, JLabel.CENTER, null, true);
		wars = UI.textfield(warsVals[0], warsVals[1], warsVals[2], warsVals[3], Color.WHITE, null, font, "", JLabel.CENTER, JLabel.CENTER, null, true);
	}
	
	/**
	 * Starts the tuner off the UI thread with this tab's values, so the engine's window can still
	 * be drawn. The Auto Tune boxes say which files take part.
	 * @param groups - groups per war, from the engine window
	 */
	public void startTuner(int groups) {
		// The fields are set in this order, so if wars holds text such as "ten", parseInt throws
		// after useFile1, useFile2 and groups were already changed in Tuner, and no thread starts.
		Tuner.useFile1 = useFile1.isSelected();
		Tuner.useFile2 = useFile2.isSelected();
		Tuner.groups = groups;
		Tuner.wars = Integer.parseInt(wars.getText());
		// Text is read and parsed here on the calling thread and kept in finals, so the tuner
		// thread never touches the Swing fields. For example, min 1, max 10 and interval 3 become
		// autoTune(1, 10, 3, firstVarName, secondVarName).
		final int minValue = Integer.parseInt(min.getText()), maxValue = Integer.parseInt(max.getText()),
				intervalValue = Integer.parseInt(interval.getText());
		final String firstVarName = varName1.getText(), secondVarName = varName2.getText();
		// The thread is named Zalnovel, which is how it appears in thread dumps and debuggers.
		new Thread(() -> Tuner.autoTune(minValue, maxValue, intervalValue, firstVarName, secondVarName), "Zalnovel").start();
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Both Select buttons share one dialog path, and only the final assignment depends on
		// which one was clicked.
		Object source = e.getSource();
		if(source == openFile1 || source == openFile2) {
			// A new chooser is made on each click, so it opens in FileLoader.codesDir every time
			// rather than where the last pick was.
			JFileChooser chooser = new JFileChooser(FileLoader.codesDir);
			// Cancel or a dialog error returns early, leaving the earlier file in Tuner and its
			// label unchanged.
			if(chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
			if(source == openFile1) {
				// The file goes straight into Tuner's static field, where the tuning run reads it.
				// The label shows only the file name, not its path.
				Tuner.file1 = chooser.getSelectedFile();
				name1.setText(Tuner.file1.getName());
			} else {
				Tuner.file2 = chooser.getSelectedFile();
				name2.setText(Tuner.file2.getName());
			}
		}
	}

}

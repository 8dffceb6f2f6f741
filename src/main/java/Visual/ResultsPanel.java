/*
 * Results tab: a 1420x718 panel at (0, 0) holding one centered status label that starts as "There
 * Is No Activity Currently".
 */
package Visual;

import Constants.ResultsPanelConstants;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ResultsPanel extends JPanel {

    private final static int x = 0, y = 0;
    private final static Dimension size = MainWindow.getMaxPanelSize();

    private final static Font titleFont = new Font("Times New Roman", Font.PLAIN, 30);

    private JLabel status;

    /**
     * The label is built first because initializePanel adds it; under the null layout it shows
     * only at the bounds from ResultsPanelConstants.statusVals, read as x, y, width, height.
     */
    public ResultsPanel() {
        initializeStatus();
        initializePanel();
    }

    private void initializePanel() {
        setLayout(null);
        setLocation(x, y);
        setSize(size);
        add(status);
    }

    private void initializeStatus() {
        status = new JLabel("There Is No Activity Currently");
        status.setBounds(ResultsPanelConstants.statusVals[0],
                ResultsPanelConstants.statusVals[1], ResultsPanelConstants.statusVals[2],
                ResultsPanelConstants.statusVals[3]);
        status.setFont(titleFont);
        status.setBackground(Color.WHITE);
        // Opaque so the white background paints over the panel; the border is a 2-pixel black
        // line.
        status.setOpaque(true);
        status.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
        status.setHorizontalAlignment(SwingConstants.CENTER);
    }
}

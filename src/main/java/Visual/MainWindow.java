/*
 * Builds the single application window: creates the shared panels, places them on four tabs of a
 * JTabbedPane and shows that in a 1440x810 frame. The constructor's steps must run in their order,
 * since each one adds components built by the step before. Panels and the frame live in public
 * static fields, reachable from any class without a reference to this object. Two static helpers
 * collect the survivor or zombie files picked in the selected teams of AllSelectorsPane.
 */
package Visual;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

public class MainWindow {

    /**
     * Assigned in initializeWindow, so it stays null until a MainWindow has been constructed.
     */
    public static JFrame frame;
    private final int width = 1440, height = 810;
    private final Font font = new Font("Times New Roman", Font.PLAIN, 26);

    private static JTabbedPane panel;

    public static AllSelectorsPane allSelectorsPane;
    public static ControlPanel controlPanel;
    public static FilesPanel filesPanel;
    public static ResultsPanel progress;
    public static ZalnovelPanel tunerPanel;

    public static JPanel tab1, tab2, tab3, tab4;

    /**
     * initializeComponents precedes initializeTabs, which adds those panels; initializeTabs
     * precedes initializeMainPanel, which adds tab1 to tab4; initializeMainPanel precedes
     * initializeWindow, which installs panel as the content pane. Any other order would add null
     * components or install a null content pane.
     */
    public MainWindow() {
        initializeComponents();
        initializeTabs();
        initializeMainPanel();
        initializeWindow();
    }

    /**
     * setVisible(true) comes last so the frame first appears already sized, centered on screen by
     * setLocationRelativeTo(null) and filled; DISPOSE_ON_CLOSE releases the frame on close without
     * calling System.exit.
     */
    private void initializeWindow() {
        frame = new JFrame();
        frame.setSize(width, height);
        frame.setLocationRelativeTo(null);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setContentPane(panel);
        frame.setVisible(true);
    }

    private void initializeMainPanel() {
        panel = new JTabbedPane(SwingConstants.TOP);
        panel.setBackground(Color.WHITE);
        panel.setOpaque(true);
        panel.setBounds(0, 0, width, height);
        panel.setFont(font);
        panel.addTab("Codes", tab1);
        panel.addTab("Files & Folders", tab2);
        panel.addTab("Results", tab3);
        panel.addTab("Zalnovel", tab4);
    }

    /**
     * Every tab uses a null layout, so each child keeps the bounds it set itself; FilesPanel and
     * ResultsPanel place themselves at (0, 0) with size 1420x718.
     */
    private void initializeTabs() {
        // First Tab
        tab1 = new JPanel();
        tab1.setLayout(null);
        tab1.setBounds(0, 0, width, height);
        tab1.add(allSelectorsPane);
        tab1.add(controlPanel);
        // Second Tab
        tab2 = new JPanel();
        tab2.setLayout(null);
        tab2.add(filesPanel);
        // Third Tab
        tab3 = new JPanel();
        tab3.setLayout(null);
        tab3.setBounds(0, 0, width, height);
        tab3.add(progress);
        // Fourth Tab
        tab4 = new JPanel();
        tab4.setLayout(null);
        tab4.add(tunerPanel);
    }

    private void initializeComponents() {
        controlPanel = new ControlPanel();
        allSelectorsPane = new AllSelectorsPane();
        filesPanel = new FilesPanel();
        progress = new ResultsPanel();
        tunerPanel = new ZalnovelPanel();
    }

    /**
     * Walks the selected teams in order, selector1 then selector2 of each, skipping null selectors
     * and those flagged zombie. forEngine true prefers binFile and falls back to txtFile; false
     * reverses that. Example: a survivor with both files adds binFile when forEngine is true and
     * txtFile when false, and one with neither adds nothing. AllSelectorsPane.selectedPanel and
     * its teams list must be non-null when this runs.
     */
    public static ArrayList<File> getSelectedSurvivors(boolean forEngine) {
        ArrayList<Team> teams = AllSelectorsPane.selectedPanel.teams;
        ArrayList<File> survivors = new ArrayList<>();
        for (int i = 0; i < teams.size(); i++) {
            if (teams.get(i).selector1 != null) {
                if (!teams.get(i).selector1.zombie) {
                    if (forEngine) {
                        if (teams.get(i).selector1.binFile != null) {
                            survivors.add(teams.get(i).selector1.binFile);
                        } else if (teams.get(i).selector1.txtFile != null) {
                            survivors.add(teams.get(i).selector1.txtFile);
                        }
                    } else {
                        if (teams.get(i).selector1.txtFile != null) {
                            survivors.add(teams.get(i).selector1.txtFile);
                        } else if (teams.get(i).selector1.binFile != null) {
                            survivors.add(teams.get(i).selector1.binFile);
                        }
                    }
                }
            }
            if (teams.get(i).selector2 != null) {
                if (!teams.get(i).selector2.zombie) {
                    if (forEngine) {
                        if (teams.get(i).selector2.binFile != null) {
                            survivors.add(teams.get(i).selector2.binFile);
                        } else if (teams.get(i).selector2.txtFile != null) {
                            survivors.add(teams.get(i).selector2.txtFile);
                        }
                    } else {
                        if (teams.get(i).selector2.txtFile != null) {
                            survivors.add(teams.get(i).selector2.txtFile);
                        } else if (teams.get(i).selector2.binFile != null) {
                            survivors.add(teams.get(i).selector2.binFile);
                        }
                    }
                }
            }
        }
        return survivors;
    }

    /**
     * Mirror of getSelectedSurvivors that keeps only selectors flagged zombie, with the same team
     * order and the same forEngine file preference; an empty team list gives an empty result.
     */
    public static ArrayList<File> getSelectedZombies(boolean forEngine) {
        ArrayList<Team> teams = AllSelectorsPane.selectedPanel.teams;
        ArrayList<File> zombies = new ArrayList<>();
        for (int i = 0; i < teams.size(); i++) {
            if (teams.get(i).selector1 != null) {
                if (teams.get(i).selector1.zombie) {
                    if (forEngine) {
                        if (teams.get(i).selector1.binFile != null) {
                            zombies.add(teams.get(i).selector1.binFile);
                        } else if (teams.get(i).selector1.txtFile != null) {
                            zombies.add(teams.get(i).selector1.txtFile);
                        }
                    } else {
                        if (teams.get(i).selector1.txtFile != null) {
                            zombies.add(teams.get(i).selector1.txtFile);
                        } else if (teams.get(i).selector1.binFile != null) {
                            zombies.add(teams.get(i).selector1.binFile);
                        }
                    }
                }
            }
            if (teams.get(i).selector2 != null) {
                if (teams.get(i).selector2.zombie) {
                    if (forEngine) {
                        if (teams.get(i).selector2.binFile != null) {
                            zombies.add(teams.get(i).selector2.binFile);
                        } else if (teams.get(i).selector2.txtFile != null) {
                            zombies.add(teams.get(i).selector2.txtFile);
                        }
                    } else {
                        if (teams.get(i).selector2.txtFile != null) {
                            zombies.add(teams.get(i).selector2.txtFile);
                        } else if (teams.get(i).selector2.binFile != null) {
                            zombies.add(teams.get(i).selector2.binFile);
                        }
                    }
                }
            }
        }
        return zombies;
    }

    /**
     * Returns a new Dimension on each call, so one caller changing it does not affect another;
     * 1420x718 is 20 pixels narrower and 92 shorter than the 1440x810 frame.
     */
    public static Dimension getMaxPanelSize() {
        return new Dimension(1420, 718);
    }

    /**
     * Constructs the window without keeping a reference; the static fields it sets keep the frame
     * and panels reachable.
     */
    public static void main(String[] args) {
        new MainWindow();
    }
}

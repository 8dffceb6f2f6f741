/*
 * STAND-IN for the CoreWars 8086 engine's competition window, which the program starts in its own
 * JVM (DalviLor.EngineLoader). The engine itself is not rebuilt here: this window lists the warriors
 * that EngineLoader put in the engine's folders, and when auto is set it plays the wars by one plain
 * rule so that automated runs finish: each war gives every survivor as many points as its compiled
 * code has bytes. It writes the totals to scores.csv, one "name,score" line per survivor.
 */
package EngineSource;

import DalviLor.EngineLoader;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class CompetitionWindow {
	public static boolean auto;
	public static int rounds, groups;

	private static JFrame frame;
	private static final JTextArea text = new JTextArea();

	public static void main(String[] args) throws IOException {
		File[] survivors = warriors("res/corewars8086/survivors");
		File[] zombies = warriors("res/corewars8086/zombies");
		String shown = "Groups per war: " + groups + "\nWars per group: " + rounds + "\n\nSurvivors:\n";
		for(File survivor : survivors) shown += survivor.getName() + "\n";
		shown += "\nZombies:\n";
		for(File zombie : zombies) shown += zombie.getName() + "\n";
		show(shown);
		if(!auto) return;

		long[] scores = new long[survivors.length];
		EngineLoader.currentWar = 0;
		for(int war = 0; war < rounds; war++) {
			for(int i = 0; i < survivors.length; i++) scores[i] += survivors[i].length();
			EngineLoader.currentWar = war + 1;
		}
		try(PrintWriter out = new PrintWriter("scores.csv")) {
			for(int i = 0; i < survivors.length; i++) out.println(survivors[i].getName() + "," + scores[i]);
		}
	}

	private static File[] warriors(String folder) {
		File[] files = new File(folder).listFiles();
		if(files == null) return new File[0];
		Arrays.sort(files);
		return files;
	}

	private static void show(String shown) {
		SwingUtilities.invokeLater(() -> {
			if(frame == null) {
				frame = new JFrame("CoreWars 8086 engine (stand-in)");
				frame.add(text);
				frame.setSize(400, 500);
				frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			}
			text.setText(shown);
			frame.setVisible(true);
		});
	}
}

package DalviLor;

import Zalnovel.TunerScore;

import EngineSource.CompetitionWindow;

import FileHandling.FileConversion;
import FileHandling.FileLoader;

import Tools.FilesHelp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Responsible for running majority of CoreWars Engine version. 
 * Can run manually or automatically.
 * Engine automatically loads files, shows results and removes files after competition.
 *
 */
public class EngineLoader extends Thread{
	public static boolean isWarActive = false;
	private static boolean forTuner;
	private ArrayList<File> survs;
	private ArrayList<File> zoms;
	private static final String survsDir = "res/corewars8086/survivors/";
	private static final String zomsDir = "res/corewars8086/zombies/";
	private static final File scores = new File("scores.csv");
	public static volatile int currentWar = 0;
	public static int warsToRun;

	/**
	 * Constructor.
	 * 
	 * @param forTuner - boolean if it's going to be used inside tuner.
	 */
	public EngineLoader(boolean forTuner) {
		// Stored in a static field, so the last constructed loader sets the value for all
		// instances.
		EngineLoader.forTuner = forTuner;
	}
	
	/**
	 * Starts the engine.
	 */
	private void openEngine() {
		try {
			CompetitionWindow.main(null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Automatically starts the engine, loads files, performs competition, shows results and removes files.
	 * 
	 * @param survs list of survivor files
	 * @param zoms list of zombie files
	 * @param rounds rounds per group 
	 * @param groups groups per war 
	 */
	public void engineAutoRun(ArrayList<File> survs, ArrayList<File> zoms, int rounds, int groups) {
		isWarActive = true;
		runEngine(survs, zoms, true, rounds, groups);
	}
	
	/**
	 * Starts engine manually (with no further help)
	 * 
	 * @param survs list of survivor files
	 * @param zoms list of zombie files
	 */
	public void engineManualRun(ArrayList<File> survs, ArrayList<File> zoms) {
		runEngine(survs, zoms, false, 0, 0);
	}
	
	/**
	 * Main method responsible for switching between modes.
	 * 
	 * @param survs list of survivor files
	 * @param zoms list of zombie files
	 * @param auto mode selector. If true the thread is started to wait for the competition, read scores and delete files
	 * @param rounds rounds per group, only used in automatic mode
	 * @param groups groups per war, only used in automatic mode
	 */
	public void runEngine(ArrayList<File> survs, ArrayList<File> zoms, boolean auto, int rounds, int groups) {
		this.survs = survs;
		this.zoms = zoms;
		// The rounds argument doubles as the war count that waitCompetition compares currentWar
		// against.
		warsToRun = rounds;
		// Files are prepared before setValues and openEngine so the engine finds them ready when
		// its window opens.
		FileConversion.readyEngineFiles(survs, zoms);						// rename files, remove extensions, delete duplicate personalities
		setValues(auto, rounds, groups);
		openEngine();
		// Only automatic mode starts this thread, so only then are scores printed and the survivor
		// and zombie folders emptied.
		if(auto) start();
	}
	
	/**
	 * Reads the tuned warrior's score from scores.csv, then deletes the file so the next war waits
	 * for a fresh one.
	 * 
	 * @param tuned source file to compare with
	 * @return the score of the warrior named as the file without extension, or null if none
	 */
	public static TunerScore getTunerResult(File tuned) {
		TunerScore result = null;
		if(scores.exists()) {
			ArrayList<String> lines = FileLoader.getFileContent(scores);
			for(int i = 0; i < lines.size(); i++) {
				String[] cells = lines.get(i).split(",");
				if(cells[0].equals(FilesHelp.getFileName(tuned))) result = new TunerScore(Double.parseDouble(cells[1]));
			}
			scores.delete();
		}
		return result;
	}
	
	/**
	 * Waits for the war to finish, shows results and deletes files, after which a new war may start.
	 */
	public void run() {
		waitCompetition();
		checkScores();
		deleteFiles();
		isWarActive = false;
	}
	
	/**
	 * Waits the competition to finish.
	 */
	private void waitCompetition() {
		// Busy-waits with no sleep until another component advances currentWar to warsToRun - 1;
		// if warsToRun is 0 or less the loop exits at once.
		while (currentWar < warsToRun - 1) { }
	}
	
	/**
	 * Reads competition scores.
	 */
	private void checkScores() {
		// Spins until scores.csv appears; if the competition never writes it, this thread never
		// returns.
		while(!scores.exists()) { }
		Scanner sc;
		try {
			sc = new Scanner(scores);
			while(sc.hasNext()) System.out.println(sc.nextLine());
			sc.close();
		} catch (FileNotFoundException e) { }
	}

	/**
	 * Deletes all files from /survivors and /zombies folders.
	 */
	private void deleteFiles() {
		// Scores are deleted first so the next automatic run waits for a fresh file rather than
		// reading this one; a tuner's war keeps them for getTunerResult, which deletes them.
		if(!forTuner) scores.delete();
		File[] survs = new File(survsDir).listFiles();
		File[] zoms = new File(zomsDir).listFiles();
		// listFiles returns null when the folder does not exist, which would throw here.
		for(int i = 0; i < survs.length; i++) {
			survs[i].delete();
		}
		for(int i = 0; i < zoms.length; i++) {
			zoms[i].delete();
		}
	}
	
	/**
	 * Sets CompetitionWindow parameters.
	 * 
	 * @param auto if to run following autoStartCompetition() setting method in CompetitionWindow
	 * @param roundsPerGroup rounds per group
	 * @param groupsPerWar groups per war
	 */
	private void setValues(boolean auto, int roundsPerGroup, int groupsPerWar) {
		if(auto) {
			CompetitionWindow.auto = true;
			CompetitionWindow.rounds = roundsPerGroup;
			CompetitionWindow.groups = groupsPerWar;
		}else {
			CompetitionWindow.auto = false;
		}
	}

}

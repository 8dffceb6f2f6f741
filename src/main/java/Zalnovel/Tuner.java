package Zalnovel;

import DalviLor.EngineLoader;

import FileHandling.FileLoader;

import Tools.FilesHelp;

import Visual.MainWindow;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the two files whose variables are tuned; both stay null until assigned elsewhere.
 */
public class Tuner {

	// The two files we need to modify
	public static File file1, file2;
	// Whether each file takes part in a run
	public static boolean useFile1, useFile2;
	// Wars per value and groups per war of each run on the engine
	public static int wars, groups;

	/**
	 * For each value from min to max in steps of interval, writes it into the ticked files, runs an
	 * automated war with the selected codes and the tuned files standing in for those of the same
	 * name, and reads the first ticked file's score. Prints each value's score and the best value,
	 * and leaves the best value written in the files.
	 */
	public static void autoTune(int min, int max, int interval, String firstVarName, String secondVarName){
		File tuned = useFile1 ? file1 : file2;
		int best = min;
		double bestScore = -1;
		while(min <= max){
			if(useFile1) updateVariableValue(file1, firstVarName, min);
			if(useFile2) updateVariableValue(file2, secondVarName, min);
			ArrayList<File> survivors = MainWindow.getSelectedSurvivors(true);
			if(useFile1) standIn(survivors, file1);
			if(useFile2) standIn(survivors, file2);

			EngineLoader loader = new EngineLoader(true);
			loader.engineAutoRun(survivors, MainWindow.getSelectedZombies(true), wars, groups);
			try {
				loader.join();
			} catch (InterruptedException e) {
				return;
			}
			TunerScore score = EngineLoader.getTunerResult(tuned);
			System.out.println(min + "," + score.score);
			if(score.score > bestScore){
				bestScore = score.score;
				best = min;
			}
			min += interval;
		}
		if(useFile1) updateVariableValue(file1, firstVarName, best);
		if(useFile2) updateVariableValue(file2, secondVarName, best);
		System.out.println("best," + best);
	}

	/**
	 * Puts the tuned file among the survivors in place of any selected code of the same name.
	 */
	private static void standIn(ArrayList<File> survivors, File tuned){
		survivors.removeIf(file -> FilesHelp.getFileName(file).equals(FilesHelp.getFileName(tuned)));
		survivors.add(tuned);
	}

	/**
	 * Changes the value of a given variable in a given file.
	 * @param file
	 * 		The file that includes the variable
	 * @param varName
	 * 		The variable name
	 * @param value
	 * 		The value of the variable
	 */
	public static void updateVariableValue(File file, String varName, int value){
		String content = "";
		// varName is inserted unescaped, so any regex metacharacters in it change the pattern; the
		// match must start at a word boundary and be followed by whitespace, so a name that is only
		// a part of a longer one does not match there.
		Pattern p = Pattern.compile("\\b(" + varName + ")\\s+");

		try {
			Scanner sc = new Scanner(file);
			while (sc.hasNext()) {
				String line = sc.nextLine();
				if(line.contains("%define") && line.contains(varName)){
					Matcher m = p.matcher(line);
					// Everything after the whitespace following the name is dropped, including any
					// trailing comment on that line.
					if(m.find()){
						// Keep everything up to the value and replace only the value itself
						line = line.substring(0, m.end()) + Integer.toString(value);
					}
				}
				// Every line is rewritten with "\n", so the file always ends with a newline
				// whatever it had before.
				content += line + "\n";
			}
			sc.close();
		} catch (FileNotFoundException e) {
			// A file that cannot be read is left as it is.
			e.printStackTrace();
			return;
		}


		// Clear the file content and write the new content with the updated variables
		FileLoader.removeFileContent(file);

		try(FileWriter writer = new FileWriter(file)){
			writer.write(content);

		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public static void main(String[] args){

	}
}

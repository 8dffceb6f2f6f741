package Zalnovel;

import FileHandling.FileLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the two files whose variables are tuned; both stay null until assigned elsewhere.
 */
public class Tuner {

	// The two files we need to modify
	public static File file1, file2;

	public static void autoTune(int min, int max, int interval, String firstVarName, String secondVarName){
		while(min <= max){
		}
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
		// match must be followed by whitespace, so a name that is only a prefix of a longer one
		// does not match there.
		Pattern p = Pattern.compile("(" + varName + ")\\s+");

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
			e.printStackTrace();
		}


		// Clear the file content and write the new content with the updated variables
		FileLoader.removeFileContent(file);

		// If the file could not be read, content is empty and this write leaves the file empty.
		try{
			FileWriter writer = new FileWriter(file);
			writer.write(content);
			writer.close();

		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public static void main(String[] args){

	}
}

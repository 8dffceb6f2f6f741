package DalviLor;

import FileHandling.FileConversion;
import FileHandling.FileLoader;

import Tools.FilesHelp;
import Tools.Time;

import java.io.File;
import java.util.ArrayList;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Main/central class for running/loading/closing Shooshx Engine Version.
 * Is responsible for running machine or step by step debug.
 *
 */
public class ShooshxLoader extends Thread{

	public static int currentWar = 0;
	private final String shooshxLink = System.getProperty("shooshx.link", "https://shooshx.github.io/corewars8086_js/war/page.html");	// web address for browser to navigate to, set by the shooshx.link property
	private WebElement resumeButton;																	// web element of button
	private WebElement stepButton;
	private WebElement debugButton;
	private WebElement speedSlider;
	private WebElement resetSpeedButton;
	private WebElement stepNum;
	private WebElement speedNum;
	private WebDriver browser;																			// current browser web driver
	private JavascriptExecutor js;																		// for JS executions
	private ArrayList<File> survs;																		// ready survivor files
	private ArrayList<File> zoms;																		// ready zombie files
	public static int warsToRun;
	private int groups = 0;																				// how many survivors are loaded
	private int debugSpeed;																				// speed defined by amount of remainng steps to finish debug
	public static int stopAt;
	public static boolean debug;
	public static volatile boolean doDebug = false;
	public static volatile boolean quit = false;
	
	/**
	 * Initializes for further use all web elements required for competition to be run.
	 * Each time the Shooshx engine website is refreshed, all elements are reset, so all elements must be re-accessed.
	 */
	private void setElements() {
		debugButton = browser.findElement(By.xpath("//*[@id=\"debugBtnIn2\"]"));
		stepButton = browser.findElement(By.xpath("//*[@id=\"btnSingleRound\"]"));
		resumeButton = browser.findElement(By.xpath("//*[@id=\"btnPause\"]"));
		speedSlider = browser.findElement(By.xpath("//*[@id=\"speedSlider\"]"));
		resetSpeedButton = browser.findElement(By.xpath("//*[@id=\"speedZero\"]"));
		stepNum = browser.findElement(By.xpath("//*[@id=\"stepnum\"]"));
		speedNum = browser.findElement(By.xpath("//*[@id=\"speedSliderVal\"]"));
	}
	
	/**
	 * Main method responsible for all the competition loading.
	 * From initializing web driver to executing competition.
	 * 
	 * @param survs list of survivors to be loaded
	 * @param zoms list of zombies to be loaded
	 * @param rounds rounds per group
	 * @param groups groups per war
	 */	
	public void shooshxAutoRun(ArrayList<File> survs, ArrayList<File> zoms, int rounds, int groups) {	
		this.survs = survs;
		this.zoms = zoms;
		warsToRun = rounds;
		debug = false;
		initialize();
		setElements();
		closeCurrentWindows();
		loadSurvs();
		loadZoms();
		startCompetition();
		start();
	}
	
	/**
	 * Main method responsible for all the debug loading.
	 * From initializing web driver to executing debug (after run() called).
	 * 
	 * @param survs list of survivors to be loaded
	 * @param zoms list of zombies to be loaded
	 * @param stopAtRound when the war should stop
	 */	
	public void shooshxManualRun(ArrayList<File> survs, ArrayList<File> zoms, int stopAtRound) {
		this.survs = survs;
		this.zoms = zoms;
		stopAt = stopAtRound;
		// Speed is one hundredth of the target step, capped at 200; stopping at step 35000 gives
		// 350, capped to 200, while step 5000 gives 50.
		debugSpeed = stopAt / 100 > 200 ? 200 : stopAt / 100;
		debug = true;
		quit = false;
		initialize();
		setElements();
		closeCurrentWindows();
		loadSurvs();
		loadZoms();
		start();
	}
	
	/**
	 * Controls the debug speed by pressing debug, resume, pause buttons.
	 * Until quit is set, waits for doDebug requests and restarts debug with speed reset to initial value.
	 */	
	public void startDebug() {
		if(stopAt != 0) {
			pressDebug();
			setDebugSpeed();
			Time.sleep(1);
			stopAtStep(0, false);
		}
		// Spins until quit is set; another thread sets doDebug to restart the debug run from step
		// 0 at the initial speed.
		while(!quit) {
			if(doDebug) {
				doDebug = false;
				// Speed is recomputed because stopAtStep halved it during the previous run.
				debugSpeed = stopAt / 100 > 200 ? 200 : stopAt / 100;
				pressDebug();
				resetDebugSpeed();
				setDebugSpeed();
				Time.sleep(0.5);
				stopAtStep(0, false);
			}
		}
	}
	
	/**
	 * Runs debug, or waits for the competition to finish.
	 */
	public void run() {
		if(debug) {
			setName("Shooshx_Debugging");
			startDebug();
		}else {
			setName("Shooshx_Competition");
			waitCompetition();
		}
	}
	
	/**
	 * Sets debugLoader speed.
	 */
	private void setDebugSpeed() {
		// The slider value is set to one below the target and the right arrow is sent so the page
		// fires its own change event and registers the new value.
		if(debugSpeed <= 100) {
			js.executeScript("document.getElementById('speedSliderVal').innerHTML = '" + Integer.toString(debugSpeed - 1) + "';");
			js.executeScript("document.getElementById('speedSlider').value = '" + Integer.toString(debugSpeed - 1) + "';");
			speedSlider.sendKeys(Keys.ARROW_RIGHT);
		}else {
			js.executeScript("document.getElementById('speedSliderVal').innerHTML = '100';");
			js.executeScript("document.getElementById('speedSlider').value = '100';");
			// Above 100 the value is set to 100 and then raised by arrow key until the displayed
			// value reaches 200.
			while(Integer.parseInt(speedNum.getText()) < 200) {
				speedSlider.sendKeys(Keys.ARROW_RIGHT);
			}
		}
	}
	
	private void pressDebug() {
		debugButton.click();
	}
	private void resumeDebug() {
		// Clicks repeatedly because a single click may not toggle the button; stops once the label
		// no longer reads Resume.
		while(resumeButton.getText().equals("Resume")) {
			resumeButton.click();
			Time.sleep(0.2);
		}
	}
	private void pauseDebug() {
		resumeButton.click();
	}
	private void resetDebugSpeed() {
		resetSpeedButton.click();
	}
	
	/**
	 * Waits until the number of battles ran reaches warsToRun.
	 */
	private void waitCompetition() {
		WebElement roundCount = browser.findElement(By.xpath("//*[@id=\"battlesRan\"]"));
		// The counter text is read up to the slash; text without a slash makes indexOf return -1
		// and substring throw.
		currentWar = Integer.parseInt(roundCount.getText().substring(0, roundCount.getText().indexOf('/')));
		while (currentWar < warsToRun) {
			currentWar = Integer.parseInt(roundCount.getText().substring(0, roundCount.getText().indexOf('/')));
		}
	}
	
	/**
	 * Receives current step.
	 * @return current step number
	 */
	private int getDebugStep() {
		return Integer.parseInt(stepNum.getText());
	}
	
	private void stepForward() {
		stepButton.click();
	}
	
	/**
	 * Runs debug until stopAt is reached: halves the remaining distance at a time, lowering speed as it gets closer,
	 * and steps one by one for the last 100 steps.
	 */
	private void stopAtStep(int step, boolean enabled) {
		int start = step;
		// Within 100 steps of the target, the run is paused and advanced one step per click so it
		// lands exactly on stopAt.
		if(stopAt - step <= 100) {
			if(enabled) pauseDebug();
			while((step = getDebugStep()) < stopAt) {
				stepForward();
			}	
		}else {
			if(!enabled) resumeDebug();
			// Busy-waits until the step counter passes the midpoint between the last checkpoint
			// and stopAt; from 0 toward 10000 that is step 5000.
			while((step = getDebugStep()) < start + ((stopAt - start) / 2)) {
				
			}
			if(debugSpeed != 0) {
				// Speed is halved only when the remaining distance in hundreds falls below it;
				// with 3000 steps left and speed 50, 30 < 50 so speed becomes 25.
				if((stopAt - step) / 100 < debugSpeed) {
					debugSpeed /= 2;
					setDebugSpeed();
				}
			}
			// Recurses with enabled true, so resume is not pressed again and the final phase
			// pauses before stepping.
			stopAtStep(step, true);
		}
	}
	
	private void readyShooshxCopy(File file) {
		String ext = FilesHelp.getFileExtension(file);
		if(ext.equals("asm") || ext.equals("txt")) {
			FileLoader.copyFileContent(file);
		}else if(ext.equals("")){
			FileLoader.copyContent(FileConversion.readyHexContent(FileLoader.getFileHexContent(file)));
		}
	}
	
	/**
	 * Initializes chrome driver, opens browser.
	 */
	private void initialize() {
		System.setProperty("webdriver.chrome.driver", "res/ChromeDriver/chromedriver.exe");
		browser = new ChromeDriver();
		browser.get(shooshxLink);
		js = (JavascriptExecutor) browser;
		// Fixed pause so the page has loaded before setElements looks up its elements.
		Time.sleep(3);
	}
	
	/**
	 * Closes any of past files that could have been not closed before.
	 */
	private void closeCurrentWindows() {
		browser.findElement(By.xpath("//*[@id=\"player_erase_pA\"]")).click();
		Time.sleep(0.1);
		browser.findElement(By.xpath("//*[@id=\"player_erase_pB\"]")).click();
		Time.sleep(0.1);
		browser.findElement(By.xpath("//*[@id=\"player_erase_pC\"]")).click();
		Time.sleep(0.1);
		browser.findElement(By.xpath("//*[@id=\"player_erase_pD\"]")).click();
		Time.sleep(0.25);
	}
	
	/**
	 * Loads survivors one by one.
	 * Steps are:
	 * - select survivor tab (A, B,)
	 * - if filename ends with '1', it loads this file to first current survivor version, and loads next file to 2nd version (if no '1' ones were loaded, no 2nd versions appear)
	 * - clear "name" field (default name was there), input file name
	 */
	private void loadSurvs() {
		if(survs == null) return;
		String name;
		char[] chars = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T'};
		for(int i = 0; i < survs.size(); i++) {
			try{
				name = FilesHelp.getFileName(survs.get(i));
				browser.findElement(By.xpath("//*[@id=\"addPlayerBtnIn\"]")).click();
				// Survivor slots are labelled A to T, so a 21st survivor throws here and the catch
				// ends loading.
				browser.findElement(By.xpath("//*[@id=\"sel_code_lbl_w1_p" + chars[groups] + "\"]")).click();
				readyShooshxCopy(survs.get(i));
				browser.findElement(By.xpath("//*[@id=\"asm_edit\"]")).sendKeys(Keys.CONTROL, "v");
				// A name ending in '1' marks a two-version survivor: the next list file is
				// consumed as its second version and the trailing '1' is dropped from the name.
				if(name.charAt(name.length()-1) == '1') {
					name = name.substring(0, name.length()-1);
					i++;
					browser.findElement(By.xpath("//*[@id=\"pl_frame_p" + chars[groups] + "\"]/label[1]")).click();
					browser.findElement(By.xpath("//*[@id=\"sel_code_lbl_w2_p" + chars[groups] + "\"]")).click();
					readyShooshxCopy(survs.get(i));
					browser.findElement(By.xpath("//*[@id=\"asm_edit\"]")).sendKeys(Keys.CONTROL, "v");
				}
				browser.findElement(By.xpath("//*[@id=\"editor_title\"]")).sendKeys(Keys.CONTROL, "a");
				browser.findElement(By.xpath("//*[@id=\"editor_title\"]")).sendKeys(Keys.BACK_SPACE);
				browser.findElement(By.xpath("//*[@id=\"editor_title\"]")).sendKeys(name);
				// Counts loaded survivor slots, including two-version pairs as one.
				groups++;
				Time.sleep(0.25);
			}catch (Exception e) {
				break;
			}
		}
	}
	
	/**
	 * Loads zombies one by one.
	 * Steps are:
	 * - click on "add new" zombie
	 * - click on "name=zX" label
	 * - paste the zombie code into the editor
	 */
	private void loadZoms() {
		if(zoms == null) return;
		for(int i = 0; i < zoms.size(); i++) {
			try{
				browser.findElement(By.xpath("//*[@id=\"addZombieBtnIn\"]")).click();
				// Zombie labels are indexed by list position, so any failure stops loading the
				// rest.
				browser.findElement(By.xpath("//*[@id=\"player_name_lbl_z" + i + "\"]")).click();
				readyShooshxCopy(zoms.get(i));
				browser.findElement(By.xpath("//*[@id=\"asm_edit\"]")).sendKeys(Keys.CONTROL, "v");
			}catch (Exception e) {
				break;
			}
		}
	}
	
	/**
	 * Start competition.
	 */
	private  void startCompetition() {
		browser.findElement(By.xpath("//*[@id=\"competeBtnIn2\"]")).click();
		Time.sleep(0.5);
		browser.findElement(By.xpath("//*[@id=\"battlesPerGroupField\"]")).sendKeys(Keys.CONTROL, "a");
		browser.findElement(By.xpath("//*[@id=\"battlesPerGroupField\"]")).sendKeys(Keys.BACK_SPACE);
		// The battles-per-group field gets warsToRun, and waitCompetition waits for that many
		// battles.
		browser.findElement(By.xpath("//*[@id=\"battlesPerGroupField\"]")).sendKeys(Integer.toString(warsToRun));
		Time.sleep(0.5);
		browser.findElement(By.xpath("//*[@id=\"competeRunBtnIn2\"]")).click();
	}
}

/*
 * Hands out colors one at a time, reusing colors handed back through addUnusedColor first, in the
 * order they came back, and otherwise stepping a pale color darker by one channel per call.
 */
package Tools;

import java.awt.Color;
import java.util.ArrayList;

public class ColorPicker {
	private int r, g, b;
	private int initialValue, maxValue, delta;
	private ArrayList<Color> unusedColors;
	
	public ColorPicker() {
		setConstants();
		setStartingColor();
		setUnusedList();
	}
	
	private void setConstants() {
		initialValue = 0xE1; //225
		maxValue = 0xFF; //255
		delta = 30;
	}
	
	private void setStartingColor() {
		r = initialValue;
		g = maxValue;
		b = maxValue;
	}
	
	private void setUnusedList() {
		unusedColors = new ArrayList<Color>();
	}
	
	private Color getRandomColor() {
		return new Color((int)(Math.random()*(maxValue+1)), (int)(Math.random()*(maxValue+1)), (int)(Math.random()*(maxValue+1)));
	}
	
	public void addUnusedColor(Color color) {
		unusedColors.add(color);
	}
	
	/**
	 * Returns r,g,b, then lowers b if g<b, else g if r<g, else r, by delta: (225,255,255), then
	 * (225,225,255), (225,225,225), (195,225,225). Once that step would reach 0 or below, r,g,b
	 * stop changing and each later call returns a random color.
	 */
	public Color getNextColor() {
		if(unusedColors.size() != 0) {
			Color nextColor = unusedColors.get(0);
			unusedColors.remove(0);
			return nextColor;
		}
		Color nextColor = new Color(r, g, b);
		//changes the colors
		if(g < b) {
			if(b-delta <= 0)
				return getRandomColor();
			else
				b-=delta;
		}
		else if(r < g) {
			if(g-delta <= 0) 
				return getRandomColor();
			else
				g-=delta;
		}
		else {
			if(r-delta <= 0) 
				return getRandomColor();
			else 
				r-=delta;
		}
		return nextColor;
	}
}

package Tools;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Builds Swing controls in one call each. Bounds come first as x, y, width, height; a null
 * argument leaves that property as Swing sets it. Alignments are given vertical before horizontal.
 */
public class UI {

	/**
	 * Either text or icon may be null for an icon-only or a text-only button, and a null listener
	 * adds none.
	 */
	public static JButton button(int x, int y, int width, int height, Color background, Color foreground, Font font,
			ActionListener listener, String text, Icon icon, int verticalAlignment, int horizontalAlignment,
			String toolTip, Border border) {
		JButton button = new JButton(text, icon);
		set(button, x, y, width, height, background, foreground, font, border);
		// Both alignments take SwingConstants values such as CENTER or TOP.
		button.setVerticalAlignment(verticalAlignment);
		button.setHorizontalAlignment(horizontalAlignment);
		button.setToolTipText(toolTip);
		if(listener != null) button.addActionListener(listener);
		return button;
	}

	/**
	 * The horizontal alignment goes through the constructor, and the vertical one is set
	 * afterwards.
	 */
	public static JLabel label(int x, int y, int width, int height, Color background, Color foreground, Font font,
			String text, Icon icon, int verticalAlignment, int horizontalAlignment, Border border) {
		JLabel label = new JLabel(text, icon, horizontalAlignment);
		set(label, x, y, width, height, background, foreground, font, border);
		label.setVerticalAlignment(verticalAlignment);
		return label;
	}

	/**
	 * A text field centres its text vertically by itself, so only the horizontal alignment is set.
	 */
	public static JTextField textfield(int x, int y, int width, int height, Color background, Color foreground,
			Font font, String text, int verticalAlignment, int horizontalAlignment, Border border, boolean editable) {
		JTextField field = new JTextField(text);
		set(field, x, y, width, height, background, foreground, font, border);
		field.setHorizontalAlignment(horizontalAlignment);
		field.setEditable(editable);
		return field;
	}

	/**
	 * The checkbox keeps its own border. selectedIcon is drawn in place of icon while it is
	 * ticked.
	 */
	public static JCheckBox checkbox(int x, int y, int width, int height, Color background, Color foreground,
			Font font, String text, Icon icon, Icon selectedIcon, int verticalAlignment, int horizontalAlignment,
			ActionListener listener) {
		JCheckBox box = new JCheckBox(text, icon);
		set(box, x, y, width, height, background, foreground, font, null);
		box.setSelectedIcon(selectedIcon);
		box.setVerticalAlignment(verticalAlignment);
		box.setHorizontalAlignment(horizontalAlignment);
		if(listener != null) box.addActionListener(listener);
		return box;
	}

	/**
	 * Shared by every builder. A null colour, font or border leaves the component's own.
	 */
	private static void set(JComponent component, int x, int y, int width, int height, Color background,
			Color foreground, Font font, Border border) {
		// Bounds take effect only where the parent has no layout manager.
		component.setBounds(x, y, width, height);
		if(background != null) {
			component.setBackground(background);
			// Labels are see-through by default, so the background only shows when opaque.
			component.setOpaque(true);
		}
		if(foreground != null) component.setForeground(foreground);
		if(font != null) component.setFont(font);
		// A border given here replaces the look-and-feel border, such as a button's.
		if(border != null) component.setBorder(border);
	}
}

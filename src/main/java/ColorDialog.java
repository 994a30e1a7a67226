/*
 * Modal list picker of thirteen Color constant names that turns the chosen row into the matching
 * Color when OK is pressed. The caller shows the dialog, which blocks when modal, then reads
 * getColor; Cancel, or OK with no row selected, yields null.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;

///////////////////////////////////////////////////////////
// setColor dialog ( list of colors ) 
///////////////////////////////////////////////////////////

public class ColorDialog extends JDialog implements ActionListener {

    JList colors;
    /**
     * Result of the last OK or Cancel press; null means no color was chosen.
     */
    Color current;
    JButton button_OK;
    JButton button_Cancel;

    public ColorDialog(JFrame parent, boolean modal) 
    {
	super(parent,"setColor(...)",modal);
	// Array index equals list row, and actionPerformed maps rows back to colors by these same
	// indices, so the two must be edited together.
	String[] colors_str = new String[13];
	colors_str[0] = "Color.black";
	colors_str[1] = "Color.blue";
	colors_str[2] = "Color.cyan";
	colors_str[3] = "Color.darkGray";
	colors_str[4] = "Color.gray";
	colors_str[5] = "Color.green";
	colors_str[6] = "Color.lightGray";
	colors_str[7] = "Color.magenta";
	colors_str[8] = "Color.orange";
	colors_str[9] = "Color.pink";
	colors_str[10] = "Color.red";
	colors_str[11] = "Color.white";
	colors_str[12] = "Color.yellow";
	colors = new JList(colors_str);
	getContentPane().add(colors,BorderLayout.CENTER);
	JPanel buttons = new JPanel();
	button_Cancel = new JButton("Cancel");
	buttons.add(button_Cancel);
	button_OK = new JButton("OK");
	buttons.add(button_OK);
	getContentPane().add(buttons,BorderLayout.SOUTH);
	button_Cancel.addActionListener(this);
	button_OK.addActionListener(this);
	pack();
    }

    public void actionPerformed(ActionEvent e) 
    {
	Object source = e.getSource();
	if (source == button_OK) 
	    {
		// -1 means no row is selected and gives null; for example, row 3 yields Color.darkGray.
		int selected = colors.getSelectedIndex();
		
		if (selected == -1) { current = null; }
		else if (selected == 0) { current = Color.black; }
		else if (selected == 1) { current = Color.blue; }
		else if (selected == 2) { current = Color.cyan; }
		else if (selected == 3) { current = Color.darkGray; }
		else if (selected == 4) { current = Color.gray; }
		else if (selected == 5) { current = Color.green; }
		else if (selected == 6) { current = Color.lightGray; }
		else if (selected == 7) { current = Color.magenta; }
		else if (selected == 8) { current = Color.orange; }
		else if (selected == 9) { current = Color.pink; }
		else if (selected == 10) { current = Color.red; }
		else if (selected == 11) { current = Color.white; }
		else if (selected == 12) { current = Color.yellow; }
	    }
	else
	    current = null;
	// Hiding a modal dialog returns control to the code blocked in its show call.
	setVisible(false);	
    }

    /**
     * Returns null until OK has been pressed with a row selected.
     */
    public Color getColor() { return current; }

    }

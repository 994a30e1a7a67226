/*
 * Dialog that builds a new objectdraw shape or text on a given DrawingCanvas from a type chosen in
 * a combo box and up to four fields. Changing the type relabels or hides the third and fourth
 * fields to suit it. The Construct button parses the fields and calls the matching constructor
 * with the canvas; the new object is not kept here. Each time the dialog is shown, it places
 * itself below its parent frame at the same width.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import objectdraw.DrawingCanvas;
import objectdraw.FilledOval;
import objectdraw.FilledRect;
import objectdraw.FramedOval;
import objectdraw.FramedRect;
import objectdraw.Line;
import objectdraw.Location;
import objectdraw.Text;

public class ConstructorDialog extends JDialog implements ActionListener, ItemListener
{
    DrawingCanvas canvas;
    JComboBox objects;
    JButton construct;
    JFrame parent;
    JLabel label_param3;
    JLabel label_param4;

    JTextField tf_param1;
    JTextField tf_param2;
    JTextField tf_param3;
    JTextField tf_param4;

    Color current;

    public ConstructorDialog(DrawingCanvas sc, JFrame _parent, boolean modal) 
    {
	super(_parent,"Construct Object",modal);
	parent = _parent;
	canvas = sc;
	setLayout(new GridBagLayout());
	GridBagConstraints gbc = new GridBagConstraints();

	// The handlers compare getSelectedItem with these literals using ==; this matches because the
	// combo box returns these same interned String objects, so the items must stay literals.
	objects = new JComboBox(new String[] {"FramedRect", "FilledRect",
					      "FramedOval", "FilledOval", "Line", "Text"});
	construct = new JButton("Construct");
	construct.addActionListener(this);
	objects.addItemListener(this);

	JPanel params = new JPanel();
	// Two rows of nine cells: a header row of names over a row reading ( x , y , p3 , p4 ), with
	// the fields in the even cells.
	params.setLayout(new GridLayout(2,9));
	// Defaults 0, 0, 10, 10 give a 10 by 10 shape at the origin.
	tf_param1 = new JTextField("0",3);
	tf_param2 = new JTextField("0",3);
	tf_param3 = new JTextField("10",3);
	tf_param4 = new JTextField("10",3);
	label_param3 = new JLabel("width:");
	label_param4 = new JLabel("height:");


	gbc.gridx = 0; gbc.gridy = 1;
	getContentPane().add(new Label("new"), gbc);
	gbc.gridx = 1;
	getContentPane().add(objects, gbc);

	params.add(new JLabel("",JLabel.CENTER));
	params.add(new JLabel("x",JLabel.CENTER));
	params.add(new JLabel("",JLabel.CENTER));
	params.add(new JLabel("y",JLabel.CENTER));
	params.add(new JLabel("",JLabel.CENTER));
	params.add(label_param3);
	params.add(new JLabel("",JLabel.CENTER));
	params.add(label_param4);
	params.add(new JLabel("",JLabel.CENTER));
	params.add(new JLabel("(",JLabel.CENTER));
	params.add(tf_param1);
	params.add(new JLabel(",",JLabel.CENTER));
	params.add(tf_param2);
	params.add(new JLabel(",",JLabel.CENTER));
	params.add(tf_param3);
	params.add(new JLabel(",",JLabel.CENTER));
	params.add(tf_param4);
	params.add(new JLabel(")",JLabel.CENTER));

	gbc.gridx = 2; gbc.gridy = 0;
	gbc.gridheight = 1; gbc.gridwidth = 3;
	getContentPane().add(params, gbc);
	gbc.gridy = 1; gbc.gridx = GridBagConstraints.RELATIVE;
	gbc.gridwidth = 1; gbc.gridheight = 1;
	getContentPane().add(construct, gbc);
    }
	
    public void setVisible(boolean isV)
    {
	if (isV)
	    {
		// Uses the parent's current bounds; a parent at (100,50) sized 800 by 600 puts the dialog
		// at (100,690), sized 800 by 80.
		Rectangle parentRect = parent.getBounds();
		setLocation(parentRect.x, parentRect.y + parentRect.height + 40);
		setSize(parentRect.width, 80);
		validate();
	    }
	super.setVisible(isV);
    }



    public void actionPerformed(ActionEvent e) 
    {
	// Figure out the object type
	String sel = (String) objects.getSelectedItem();
	double param1,param2;
	String param3s = null;
	double param3 = 0;
	double param4 = 0;

	// A non-numeric entry makes Double.valueOf throw before any constructor runs, so nothing is
	// created and only a console message appears.
	try {
	    param1 = Double.valueOf(tf_param1.getText()).doubleValue();
	    param2 = Double.valueOf(tf_param2.getText()).doubleValue();
	    // For Text, the third field is taken verbatim as the string and the fourth is never
	    // parsed, so its hidden content does not matter.
	    if (objects.getSelectedItem() == "Text")
		param3s = tf_param3.getText();
	    else
		{
		    param3 = Double.valueOf(tf_param3.getText()).doubleValue();
		    param4 = Double.valueOf(tf_param4.getText()).doubleValue();
		}

	    // Line reads the third and fourth values as its end point, while the other shapes read
	    // them as width and height; 0, 0, 10, 10 gives either a line to (10,10) or a 10 by 10
	    // shape.
	    if (sel == "Line")

		new Line(new Location(param1,param2), 
			 new Location(param3,param4),
			 canvas);
	    else if (sel == "FramedRect")

		new FramedRect(new Location(param1,param2),
			       param3,param4,
			       canvas);
	    else if (sel == "FilledRect")

		new FilledRect(new Location(param1,param2),
			       param3,param4,
			       canvas);
	    else if (sel == "FramedOval")

		new FramedOval(new Location(param1,param2),
			       param3,param4,
			       canvas);
	    else if (sel == "FilledOval")

		new FilledOval(new Location(param1,param2),
			       param3,param4,
			       canvas);
	    else if (sel == "Text")

		new Text(param3s,
			 new Location(param1,param2),canvas);
	}

	catch (NumberFormatException nfe) {
	    System.out.println("Not a valid entry");
	}
	// Runs even after a parse failure, which then repaints unchanged content.
	canvas.repaint();
    }

    public void itemStateChanged(ItemEvent e)
    {
	// Called for both the deselect and the select event of a change; both read the new selection,
	// so both produce the same labels.
	if (objects.getSelectedItem() == "Line")
	    {
		label_param3.setText("x1:");
		label_param4.setText("y1:");
		label_param4.setVisible(true);
		tf_param4.setVisible(true);
	    }
	else if (objects.getSelectedItem() == "Text")
	    {
		label_param3.setText("text:");
		// Text needs no fourth value, so its label and field are hidden; choosing any other type
		// shows them again.
		label_param4.setVisible(false);
		tf_param4.setVisible(false);
	    }
	else
	    {
		label_param3.setText("width:");
		label_param4.setText("height:");
		label_param4.setVisible(true);
		tf_param4.setVisible(true);
	    }
    }

}

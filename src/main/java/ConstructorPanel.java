/*
 * Builds a row that reads like a Java constructor call, "new <type>(p1, p2, p3, p4, canvas);",
 * from a type selector, four text fields and a Construct button. Choosing a type in the selector
 * runs itemStateChanged, which relabels the fields and hides the fourth one for Text. Pressing
 * Construct, or Enter in any field, runs actionPerformed: it parses the fields, creates the
 * matching objectdraw shape on the canvas passed to the constructor, and then repaints. Focus
 * handlers select a field's text on entry and scroll it back to its start on exit.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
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

/**
 * The panel is its own listener for the button, the selector and all four fields, so every event
 * lands in the three methods below.
 */
public class ConstructorPanel extends JPanel implements ActionListener,
                                        ItemListener, FocusListener
// A panel which permits the direct construction of a graphical object.
// Contains a Select box for the specific object, a panel for the
// parameters, and a Construct button.
{
    DrawingCanvas canvas;

    JComboBox objects;
    JButton construct;
    JFrame parent;

    JLabel label_param1, label_param2, label_param3, label_param4,
           label_separator3, label_separator4, label_separator5,
           label_separator6;
    JTextField tf_param1, tf_param2, tf_param3, tf_param4;

    Color current;

    public ConstructorPanel(DrawingCanvas canvas) {
        super();
        this.canvas = canvas;
        // The canvas is kept so constructed objects can be added to it.

        setLayout(new BorderLayout());

        // Order matters: actionPerformed switches on the selected index (0 to 5), and
        // itemStateChanged matches the strings "Line" and "Text", so reordering or renaming an
        // entry means changing both methods.
        String names[] = {"FramedRect", "FilledRect",
                          "FramedOval", "FilledOval", "Line", "Text"};
        objects = new JComboBox<>(names);
        construct = new JButton ("Construct");
        construct.addActionListener(this);
        objects.addItemListener(this);

        JPanel gridPanel = new JPanel();
        // Twenty cells in two rows of ten, filled row by row, so each name label in the top row
        // sits directly above its field in the bottom row.
        gridPanel.setLayout(new GridLayout(2,10));
        JPanel westPanel = new JPanel();
        westPanel.setLayout(new BorderLayout());
        JPanel eastPanel = new JPanel();
        eastPanel.setLayout(new BorderLayout());
        JPanel objectPanel = new JPanel();

        // The defaults 0, 0, 10, 10 describe a 10 by 10 shape at the origin.
        tf_param1 = new JTextField("0", 3);
        tf_param2 = new JTextField("0", 3);
        tf_param3 = new JTextField("10", 3);
        tf_param4 = new JTextField("10", 3);

        // Enter in a field fires the same actionPerformed as the button, so it also constructs an
        // object.
        tf_param1.addActionListener(this);
        tf_param2.addActionListener(this);
        tf_param3.addActionListener(this);
        tf_param4.addActionListener(this);

        tf_param1.addFocusListener(this);
        tf_param2.addFocusListener(this);
        tf_param3.addFocusListener(this);
        tf_param4.addFocusListener(this);


        label_param1 = new JLabel("x", JLabel.CENTER);
        label_param2 = new JLabel("y", JLabel.CENTER);
        label_param3 = new JLabel("width", JLabel.CENTER);
        label_param4 = new JLabel("height", JLabel.CENTER);
        label_separator3 = new JLabel(",", JLabel.CENTER);
        label_separator4 = new JLabel(",", JLabel.CENTER);
        // The canvas argument is fixed text; only the four fields are editable.
        label_separator5 = new JLabel(" ,  canvas", JLabel.RIGHT);
        label_separator6 = new JLabel(");", JLabel.CENTER);

        objectPanel.add(new JLabel("new "));
        objectPanel.add(objects);
        westPanel.add(objectPanel,BorderLayout.EAST);
        add(westPanel, BorderLayout.WEST);

        // The empty labels pad the top row so that "x" lines up with tf_param1, "y" with
        // tf_param2, and so on.
        gridPanel.add(new JLabel("", JLabel.CENTER));
        gridPanel.add(label_param1);
        gridPanel.add(new JLabel("", JLabel.CENTER));
        gridPanel.add(label_param2);
        gridPanel.add(new JLabel("", JLabel.CENTER));
        gridPanel.add(label_param3);
        gridPanel.add(new JLabel("", JLabel.CENTER));
        gridPanel.add(label_param4);
        gridPanel.add(new JLabel("", JLabel.CENTER));
        gridPanel.add(new JLabel("", JLabel.CENTER));
        gridPanel.add(new JLabel("(", JLabel.CENTER));
        gridPanel.add(tf_param1);
        gridPanel.add(new JLabel(",", JLabel.CENTER));
        gridPanel.add(tf_param2);
        gridPanel.add(label_separator3);
        gridPanel.add(tf_param3);
        gridPanel.add(label_separator4);
        gridPanel.add(tf_param4);
        gridPanel.add(label_separator5);
        gridPanel.add(label_separator6);

        add(gridPanel, BorderLayout.CENTER);

        eastPanel.add(construct, BorderLayout.WEST);
        add(eastPanel, BorderLayout.EAST);
    }

    /**
     * The event source is not checked, so every trigger does the same thing: it parses the fields
     * for the current selection and builds one object.
     */
    public void actionPerformed(ActionEvent event)
    {
        int index = objects.getSelectedIndex();
        double x1, y1, x2, y2;
        String s = null;
        x1 = y1 = x2 = y2 = 0;
        try {
           // For Text, the first field is the string itself and the next two give its location;
           // the hidden fourth field is never read.
           if (objects.getSelectedIndex() == 5)
           {
              s = tf_param1.getText();
              // Double.valueOf throws NumberFormatException on input such as "abc" or an empty
              // field. Every parse runs before any object is created, so one bad field means
              // nothing is built.
              x1 = Double.valueOf(tf_param2.getText()).doubleValue();
              y1 = Double.valueOf(tf_param3.getText()).doubleValue();
           }
           else
           {
              x1 = Double.valueOf(tf_param1.getText()).doubleValue();
              y1 = Double.valueOf(tf_param2.getText()).doubleValue();
              x2 = Double.valueOf(tf_param3.getText()).doubleValue();
              y2 = Double.valueOf(tf_param4.getText()).doubleValue();

              // Moving the caret to 0 scrolls a long entry in the narrow field back to its start.
              tf_param4.setCaretPosition(0);
           }
           tf_param1.setCaretPosition(0);
           tf_param2.setCaretPosition(0);
           tf_param3.setCaretPosition(0);


           // x2 and y2 mean different things for each type. With the defaults, Line draws from
           // (0,0) to (10,10), while FramedRect sits at (0,0) and is 10 wide and 10 high.
           if (index == 4)
              new Line(new Location(x1,y1), new Location(x2,y2), canvas);
           else if (index == 0)
              new FramedRect(new Location(x1,y1), x2, y2, canvas);
           else if (index == 1)
              new FilledRect(new Location(x1,y1), x2, y2,  canvas);
           else if (index == 2)
              new FramedOval(new Location(x1,y1), x2, y2, canvas);
           else if (index == 3)
              new FilledOval(new Location(x1,y1), x2, y2, canvas);
           else if (index == 5)
              new Text(s, new Location(x1,y1), canvas);
        }
        catch(NumberFormatException e) {
            // The canvas is still repainted below, after both a success and a failure.
            ClassLab.appendToOutput("Not a valid entry\n");
        }
        canvas.repaint();
    }

    /**
     * The cast holds because this listener is registered only on the four text fields. Selecting
     * all the text lets typing replace the old value.
     */
    public void focusGained(FocusEvent evt){
        ((JTextField) evt.getComponent()).selectAll();
    }

    public void focusLost(FocusEvent evt){
        // Identity comparison picks out which of the four fields lost focus.
        JTextField source = (JTextField)evt.getComponent();
        if (source == tf_param1) {
            tf_param1.setCaretPosition(0);
        }
        else if (source == tf_param2) {
            tf_param2.setCaretPosition(0);
        }
        else if (source == tf_param3) {
            tf_param3.setCaretPosition(0);
        }
        else if (source == tf_param4) {
            tf_param4.setCaretPosition(0);
        } else
            System.out.println(source);
    }

    /**
     * A JComboBox sends one event for the deselected item and one for the selected item. Both read
     * the current selection, so running twice is harmless.
     */
    public void itemStateChanged(ItemEvent ie) {
       if (objects.getSelectedItem().equals("Line"))
       {
          label_param1.setText("x1");
          label_param2.setText("y1");
          label_param3.setText("x2");
          label_param4.setText("y2");
          label_param4.setVisible(true);
          tf_param4.setVisible(true);
          label_separator4.setText(",");
          label_separator4.setVisible(true);
       }
       else if (objects.getSelectedItem().equals("Text"))
       {
          // Field contents are not cleared when switching, so after switching from a shape, the
          // "0" left in the first field becomes the text.
          label_param1.setText("text");
          label_param2.setText("x");
          label_param3.setText("y");
          label_param4.setVisible(false);
          tf_param4.setVisible(false);
          label_separator4.setVisible(false);
       }
       else
       {
          // Every type other than Line and Text uses the x, y, width, height layout, and this
          // branch undoes the Text branch by showing the fourth field again.
          label_param1.setText("x");
          label_param2.setText("y");
          label_param3.setText("width");
          label_param4.setText("height");
          label_param4.setVisible(true);
          tf_param4.setVisible(true);
          label_separator4.setText(",");
          label_separator4.setVisible(true);

       }
    }
}

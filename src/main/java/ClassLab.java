/*
 * Builds a Swing window where the user picks a shape on a SelectionCanvas and calls objectdraw
 * methods on it through buttons, with results appended to a read-only text area. The constructor
 * wires each menu item and button to this frame's actionPerformed, which dispatches on the action
 * command string, so button labels and menu names double as command keys. Each event first reads
 * the canvas's current selection, runs shape operations only when one exists, and ends with a
 * canvas repaint. Save and Load move the canvas contents to and from a file as one serialized
 * Vector, and main creates the instance kept in the static lab field that appendToOutput relies
 * on.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import objectdraw.Drawable;
import objectdraw.Drawable2DInterface;
import objectdraw.DrawableInterface;
import objectdraw.DrawableIterator;
import objectdraw.Line;
import objectdraw.Location;
import objectdraw.Resizable2DInterface;

public class ClassLab extends JFrame implements ActionListener, Observer
{
    /**
     * Assigned in main; appendToOutput reaches the output area through it, so it must be set
     * before that method is called.
     */
    static ClassLab lab;
    SelectionCanvas canvas;
    JTextArea output;

    JButton get_Color;
    JButton set_Color;
    JButton hide;
    JButton show;
    JButton get_Location;
    JButton set_Bounds;
    JButton get_Height;
    JButton get_Width;
    JButton move;
    JButton move_To;
    JButton send_Backward;
    JButton send_Forward;
    JButton get_Start;
    JButton get_End;
    JButton set_Height;
    JButton set_Width;
    JButton set_EndPts;

    ColorDialog cd;

    private static final int METAL   = 0;
    private static final int MAC_OS  = 1;
    private static final int MOTIF   = 2;
    private static final int WINDOWS = 3;

    /**
     * Installed look-and-feel list; its names label the Look and Feel menu items and are matched
     * again in actionPerformed to find the class to install.
     */
    private UIManager.LookAndFeelInfo[] info;

    public ClassLab()
    {
	super("Class Lab");
	getContentPane().setLayout( new BorderLayout() );
	setResizable(true);

	// INITIALIZE WINDOWING SYSTEM LOOK AND FEEL
	info = UIManager.getInstalledLookAndFeels();
	// If the platform look and feel cannot be set, the exception is dropped and the default look
	// and feel stays in use.
	try 
	    { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); }
	catch(Exception e) {}


	// MENU BAR

	JMenuBar mb = new JMenuBar();
	JMenu f = new JMenu( "File" );
	JMenuItem save = new JMenuItem("Save");
	JMenuItem load = new JMenuItem("Load");
	JMenuItem quit = new JMenuItem("Quit");
	f.add(save); f.add(load); f.addSeparator(); f.add(quit);
	mb.add( f );


	// -------------------------- Look and Feel Menu
	JMenu lookAndFeel = new JMenu( "Look and Feel" );
	// One item per installed look and feel; the item text becomes its action command, which
	// actionPerformed compares against the same info names.
	for (int i=0; i < info.length; i++)
	    {
		JMenuItem jmi = new JMenuItem(info[i].getName());
		lookAndFeel.add(jmi);
		jmi.addActionListener(this);
	    }
	mb.add( lookAndFeel );
	// --------------------------

	setJMenuBar( mb );
	save.addActionListener(this);
	load.addActionListener(this);
	quit.addActionListener(this);

	JPanel main = new JPanel();  // contains canvas and output panel
	main.setLayout( new BorderLayout() );

	JPanel out = new JPanel();   // output panel
	out.setLayout( new BorderLayout() );

	JPanel can = new JPanel();   // canvas panel
	can.setLayout( new BorderLayout() );

	JPanel bpanel = new JPanel();// button panel
	bpanel.setLayout( new GridLayout(2,8) );

	JPanel south = new JPanel(); // contains button and name info panels and constructor panel
	south.setLayout( new BorderLayout() );

	JPanel name_info = new JPanel();

	// Output TextArea
	output = new JTextArea(22,24);
	// The user cannot type here; text arrives through the handlers below and through
	// appendToOutput.
	output.setEditable(false);
	output.setLineWrap(true);
	JScrollPane scroll = new JScrollPane(output);
	out.add(new JLabel("Output", JLabel.CENTER), BorderLayout.NORTH );
	out.add(scroll,BorderLayout.CENTER);
	main.add(out,BorderLayout.WEST);

	// Canvas 
	canvas = new SelectionCanvas(this);
	can.add(new JLabel("Drawing Window", JLabel.CENTER), BorderLayout.NORTH);
	can.add(canvas,BorderLayout.CENTER);
	main.add(can,BorderLayout.CENTER);

	getContentPane().add(main,BorderLayout.CENTER);

	// Buttons

	get_Color = new JButton("getColor()");
	set_Color = new JButton("setColor(...)");
	hide = new JButton("hide()");
	show = new JButton("show()");
	get_Location = new JButton("getLocation()");
	get_Height = new JButton("getHeight()");
	get_Width = new JButton("getWidth()");
	move = new JButton("move(...)");
	move_To = new JButton("moveTo(...)");
	send_Backward = new JButton("sendBackward()");
	send_Forward = new JButton("sendForward()");
	get_Start = new JButton("getStart()");
	get_End = new JButton("getEnd()");
	set_Height = new JButton("setHeight(...)");
	set_Width = new JButton("setWidth(...)");
	set_EndPts = new JButton("setEndPoints(...)");

	// Both coordinate labels start at 100; the tracker built from them is registered below as the
	// canvas's mouse motion listener.
	MyJLabel x = new MyJLabel("x: 100");
	MyJLabel y = new MyJLabel("y: 100");

	MousePosTracker t = new MousePosTracker(x,y);

	// Created once and reused by the setColor handler; being modal, its show() call there returns
	// only once the dialog is hidden again.
	cd = new ColorDialog(this,true);

	canvas.addMouseMotionListener(t);

	get_Color.addActionListener(this);
	set_Color.addActionListener(this);
	hide.addActionListener(this);
	show.addActionListener(this);
	get_Location.addActionListener(this);
	get_Height.addActionListener(this);
	get_Width.addActionListener(this);
	move.addActionListener(this);
	move_To.addActionListener(this);
	send_Backward.addActionListener(this);
	send_Forward.addActionListener(this);
	get_Start.addActionListener(this);
	get_End.addActionListener(this);
	set_Height.addActionListener(this);
	set_Width.addActionListener(this);
	set_EndPts.addActionListener(this);

	name_info.add(x);
	name_info.add(y);

	// The grid fills row by row in add order, so these sixteen buttons put the first eight in the
	// top row and the last eight in the bottom row.
	bpanel.add(move);
	bpanel.add(hide);
	bpanel.add(send_Backward);
	bpanel.add(get_Color);
	bpanel.add(get_Width);
	bpanel.add(get_Height);
	bpanel.add(get_Start);
	bpanel.add(get_Location);
	bpanel.add(move_To);
	bpanel.add(show);
	bpanel.add(send_Forward);
	bpanel.add(set_Color);
	bpanel.add(set_Width);
	bpanel.add(set_Height);
	bpanel.add(get_End);

	bpanel.add(set_EndPts);

	ConstructorPanel cp = new ConstructorPanel(canvas);
	south.add(name_info, BorderLayout.NORTH);
	south.add(cp,BorderLayout.CENTER);
	south.add(bpanel,BorderLayout.SOUTH);

	getContentPane().add(south,BorderLayout.SOUTH);

	pack();
    }

    /**
     * Reporting a zero minimum size places no lower bound on how small layout lets the frame
     * become.
     */
    public Dimension getMinimumSize() 
    {
	return new Dimension(0, 0);
    }


    //////////////////////////////////////////////////////////////////////
    ///
    ///  BUTTON HANDLERS
    ///
    //////////////////////////////////////////////////////////////////////


    public void actionPerformed(ActionEvent e) 
    {
	// The command is the text of the button or menu item, so renaming a label means changing the
	// matching string compared below.
	String action = e.getActionCommand();
	// Read before dispatch; it is null when nothing is selected, which skips every shape operation
	// below.
	DrawableInterface _d = canvas.getSelected();
	// File commands use separate ifs; after they run, none of the later comparisons match, so only
	// the final repaint follows.
	if (action.equals("Load"))
	    loadFile();
	if (action.equals("Save"))
	    saveFile();
	if (action.equals("Quit"))
	    System.exit(0);

	// ----------- Make sure the L-n-F is set right
	
	for (int i = 0; i < info.length; i++)
	    {
		if (action.equals(info[i].getName()))
		    {
			try
			{
			    UIManager.setLookAndFeel(info[i].getClassName());
			    // Restyles the widgets already built under the new look and feel, and pack then
			    // resizes the frame to their new preferred sizes.
			    SwingUtilities.updateComponentTreeUI(this);
			    pack();
			}
			catch ( ClassNotFoundException e3 ) {
			    new ErrorDialog(this, 
					    "Couldn't find class for specified look and feel:"
					    +info[i].getName(), true);
			} catch ( UnsupportedLookAndFeelException e4 ) {
			    new ErrorDialog(this, 
					    "Can't use the specified look and feel ("
					    +info[i].getName()
					    +") on this platform.", true);
			} catch ( Exception e5 ) {
			    new ErrorDialog(this, 
					    "Couldn't get specified look and feel ("
					    +info[i].getName()
					    +"), for some reason.", true);
			}
		    }
	    }

	// Don't do any of the following actions unless we have a handle
	// on an object in the canvas.

	if (_d != null)
	    {
		if (action.equals("getColor()")) 
		    {
			Color b = _d.getColor();
			// Maps the color back to a Color constant name by equality; a color matching none of
			// these constants appends nothing.
			if (b.equals(Color.black))
			    output.append("Color.black"+"\n");
			else
			    if (b.equals(Color.black))
				output.append("Color.black"+"\n");
			    else
				if (b.equals(Color.darkGray))
				    output.append("Color.darkGray"+"\n");
				else
				    if (b.equals(Color.gray))
					output.append("Color.gray"+"\n");
				    else
					if (b.equals(Color.lightGray))
					    output.append("Color.lightGray"+"\n");
					else
					    if (b.equals(Color.cyan))
						output.append("Color.cyan"+"\n");
					    else
						if (b.equals(Color.magenta))
						    output.append("Color.magenta"+"\n");
						else
						    if (b.equals(Color.pink))
							output.append("Color.pink"+"\n");
						    else
							if (b.equals(Color.green))
							    output.append("Color.green"+"\n");
							else
							    if (b.equals(Color.orange))
								output.append("Color.orange"+"\n");
							    else
								if (b.equals(Color.blue))
								    output.append("Color.blue"+"\n");
								else
								    if (b.equals(Color.white))
									output.append("Color.white"+"\n");
								    else
									if (b.equals(Color.red))
									    output.append("Color.red"+"\n");
									else
									    if (b.equals(Color.yellow))
										output.append("Color.yellow"+"\n");
		    }
		else if (action.equals("setColor(...)"))
		    {
			// Blocks until the dialog hides; a null result means Cancel or OK with no row
			// selected, and the shape is left unchanged.
			cd.show();
			Color _c = cd.getColor();
			if (_c != null)
			    _d.setColor(_c);
		    }
		else if (action.equals("getLocation()"))
		    {
			// Only 2D drawables expose a location, height and width; any other selection gets an
			// explanatory message instead.
			if (_d instanceof Drawable2DInterface)
			    {
				Location l = ((Drawable2DInterface)_d).getLocation();
				output.append("  Location: (" + l.getX() + " , "+l.getY()+" )\n");
			    }
			else
			    output.append("getLocation() not \nimplemented for lines!\n");
		    }
		else if (action.equals("getHeight()")) 
		    {
			if (_d instanceof Drawable2DInterface)
			    {
				double h = ((Drawable2DInterface)_d).getHeight();
				output.append("  height: " + h + "\n");
			    }
			else
			    output.append("getHeight() not \nimplemented for lines!\n");
		    }
		else if (action.equals("getWidth()")) 
		    {
			if (_d instanceof Drawable2DInterface)
			    {
				double w = ((Drawable2DInterface)_d).getWidth();
				output.append("  width: " + w + "\n");
			    }
			else
			    output.append("getWidth not \nimplemented for lines!\n");
		    }
		else if (action.equals("getStart()")) 
		    {
			// Start and end points exist only on Line, so any other selection gets a message
			// instead.
			if (_d instanceof Line)
			    {
				Location l = ((Line)_d).getStart();
				output.append("Start at (" + l.getX() + "," +l.getY() +")"+"\n");
			    }
			else
			    output.append("getStart only \nimplemented for lines!\n");
		    }
		else if (action.equals("getEnd()")) 
		    {
			if (_d instanceof Line)
			    {
				Location l = ((Line)_d).getEnd();
				output.append("End at (" + l.getX() + "," +l.getY() +")" +"\n");
			    }
			else
			    output.append("getEnd only \nimplemented for lines!\n");
		    }
		else if (action.equals("move(...)"))
		    {
			// Parameters are read only when the dialog was not cancelled; move takes offsets, so
			// 10 and 5 shift the shape by that much from where it is, while moveTo below places it
			// at the entered coordinates.
			TwoParamDialog dialog = new TwoParamDialog(this, true, 
								   "move",
								   "x-offset",
								   "y-offset");
			if (!dialog.cancelled())
			    _d.move(dialog.getFirstParam(), dialog.getSecondParam());
		    }
		else if (action.equals("moveTo(...)"))
		    {
			TwoParamDialog dialog = new TwoParamDialog(this, true, 
								   "moveTo",
								   "x",
								   "y");
			if (!dialog.cancelled())
			    _d.moveTo(dialog.getFirstParam(), dialog.getSecondParam());
		    }
		else if (action.equals("setHeight(...)"))
		    {
			// Only resizable shapes accept a new height or width; anything else gets the message
			// below.
			if (_d instanceof Resizable2DInterface)
			    {
				OneParamDialog dialog = new OneParamDialog(this, true, 
									   "setHeight",
									   "height");
				if (!dialog.cancelled())
				    ((Resizable2DInterface)_d).setHeight(dialog.getFirstParam());
				
			    }
			else
			    output.append("setHeight(...) not implemented \n" +
					  "for lines or text!\n");
		    }
		else if (action.equals("setWidth(...)"))
		    {
			if (_d instanceof Resizable2DInterface)
			    {
				OneParamDialog dialog = new OneParamDialog(this, true, 
									   "setWidth",
									   "width");
				if (!dialog.cancelled())
				    ((Resizable2DInterface)_d).setWidth(dialog.getFirstParam());
			    }
			else
			    output.append("setWidth(...) not implemented \n" +
					  "for lines or text!\n");
		    }
		else if (action.equals("setEndPoints(...)"))
		    {
			if (_d instanceof Line)
			    {
				FourParamDialog dialog = new FourParamDialog(this, true, 
									     "setEndPoints",
									     "x1", "y1", "x2", "y2");
				if (!dialog.cancelled())
				    {
					// The first two fields form the start point and the last two the end point, so
					// entering 0, 0, 50, 20 gives a line from (0,0) to (50,20).
					Location l1 = new Location(dialog.getFirstParam(),
								   dialog.getSecondParam());
					Location l2 = new Location(dialog.getThirdParam(),
								   dialog.getFourthParam());
					((Line)_d).setEndPoints(l1,l2);
				    }
			    }
			else
			    output.append("setEndpoints only \n" +
					  "implemented for lines!\n");
		    }
		else if (action.equals("hide()")) 
		    _d.hide();
		else if (action.equals("show()")) 
		    _d.show();
		else if (action.equals("sendForward()")) 
		    _d.sendForward();
		else if (action.equals("sendBackward()")) 
		    _d.sendBackward();
	    }

	// Reached by every event except Quit, including look-and-feel and file commands, so any change
	// made above becomes visible.
	canvas.repaint();
    } 	    



    ///////////////////////////////////////////////
    ///
    ///  EXAMINE OBSERVERABLES (NOT USED)
    ///
    ///////////////////////////////////////////////

    public void update(Observable o, Object arg)
    {
    }




// ---------------
    public static void appendToOutput(String toAppend)
    {
	// Static entry point for other classes to write to the output area of the frame stored in lab.
	lab.output.append(toAppend);
    }
// ---------------

// ---------------
// -- File IO
// ---------------
    public void saveFile()
    {
	// Write objects to file
	Vector objects = new Vector();
	FileDialog src = new FileDialog(this, "Save File", FileDialog.SAVE);
	// Blocks until the user picks a file or cancels; a cancel leaves getFile null and the method
	// returns without writing.
	src.show();
	String dir = src.getDirectory();
	String file = src.getFile();
	if (file == null) 
	    return;
	
	File destF = new File(dir + file);

	// Objects are gathered in the order the canvas iterator yields them, and loadFile re-adds them
	// in that same order.
	DrawableIterator di = canvas.getCanvasContent().getObjectIterator();

	while (di.hasNext())
	    objects.add(di.next());
	
	// Try-with-resources closes both streams even when writing fails; each drawable in the Vector
	// must be serializable, or writeObject throws and the error dialog is shown.
	try (FileOutputStream fos = new FileOutputStream(destF);
	     ObjectOutputStream oos = new ObjectOutputStream(fos)) {
	    oos.writeObject(objects);
	} catch (Exception ex) {
	    new ErrorDialog(this, "Your file could not be saved for some reason.", true);
	}
    }

    public void loadFile()
    {
	Vector objects;
	// Read objects from file
	boolean goodReadSoFar = true;
	FileDialog src = new FileDialog(this, "Load File", FileDialog.LOAD);
	src.show();
	String dir = src.getDirectory();
	String file = src.getFile();
	if (file == null) 
	    return;
	
	File srcF = new File(dir + file);

	try (FileInputStream fis = new FileInputStream(srcF);
	     ObjectInputStream ois = new ObjectInputStream(fis)) {
	    // The cast throws ClassCastException when the file holds some other serialized object,
	    // which is reported as unreadable.
	    objects = (Vector)ois.readObject();
	} catch (ClassCastException ex) {
	    new ErrorDialog(this, "The file you tried to load is unreadable.", true);
	    objects = new Vector();
	    goodReadSoFar = false;
	}
	catch (Exception ex) {
	    new ErrorDialog(this, "Your file could not be loaded for some reason.", true);
	    objects = new Vector();
	    goodReadSoFar = false;
	}
	if (goodReadSoFar)
	    {
		Iterator i = objects.iterator();
		// The canvas is cleared only after a successful read, then each stored object is re-added
		// in its saved order.
		canvas.clear();
		while (i.hasNext())
		    {
			Drawable d = (Drawable)i.next();
			canvas.addToCanvas(d);
		    }
	    }
	return;
    }

    public static void main (String[] args) 
    {
	// The instance is stored in lab before it is shown, so appendToOutput can reach it.
	lab = new ClassLab();
	lab.pack();
	lab.setVisible(true);
    }

}

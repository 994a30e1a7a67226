import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Observable;

import objectdraw.Drawable2DInterface;
import objectdraw.DrawableInterface;
import objectdraw.Line;
import objectdraw.Location;

/**
 * A subclass of java.util.Observable designed to store the currently-selected
 * or target object in the Drawing Canvas, and provide methods for getting
 * certain information about it.  Possesses a hard-coded HANDLE_SIZE which
 * dictates the size of the constituent black squares when it is drawn.
 */
public class Selection extends Observable {
    /**
     * delta is HANDLE_SIZE / 2 = 3, which centres each 6-pixel square on its anchor point.
     */
    private static final int HANDLE_SIZE = 6;
    private DrawableInterface target = null;

    /**
     * Draws the Selection depending on whether it is a one-dimensional
     * or two-dimensional drawable interface.
     *
     * @param g the Graphics object on which to draw the selection
     */
    public void draw(Graphics g) {
        if (target != null) {
            // Any target that is not 2D is cast to Line in draw1D.
            if (target instanceof Drawable2DInterface)
                draw2D(g);
            else
                draw1D(g);
        }
    }

    /**
     * Draws the Selection for a two-dimensional object.
     *
     * @param g the Graphics object for the Selection to be drawn on
     */
    private void draw2D(Graphics g) {
        // Rectangle at (10,20), size 40 by 30: handle left edges fall at x 7, 27, 47 and top edges
        // at y 17, 32, 47.
        int delta = HANDLE_SIZE / 2;

        try {
            // Store the Selection's bounding Rectangle
            Rectangle r = getBounds();

            // Store the original Graphics color and set it to Black
            Color oldColor = g.getColor();
            g.setColor(Color.black);

            // Draw 8 squares for the 8 anchor points
            g.fillRect(r.x - delta, r.y - delta, HANDLE_SIZE, HANDLE_SIZE);
            // width / 2 is integer division, so for an odd width the middle handles sit half a
            // pixel left.
            g.fillRect(r.x - delta + r.width / 2, r.y - delta, HANDLE_SIZE,
                       HANDLE_SIZE);
            g.fillRect(r.x - delta + r.width, r.y - delta, HANDLE_SIZE,
                       HANDLE_SIZE);
            g.fillRect(r.x - delta, r.y - delta + r.height, HANDLE_SIZE,
                       HANDLE_SIZE);
            g.fillRect(r.x - delta + r.width / 2, r.y - delta + r.height,
                       HANDLE_SIZE, HANDLE_SIZE);
            g.fillRect(r.x - delta + r.width, r.y - delta + r.height,
                       HANDLE_SIZE, HANDLE_SIZE);
            g.fillRect(r.x - delta, r.y - delta + r.height / 2, HANDLE_SIZE,
                       HANDLE_SIZE);
            g.fillRect(r.x - delta + r.width, r.y - delta + r.height / 2,
                       HANDLE_SIZE, HANDLE_SIZE);

            // Now set the color to white
            g.setColor(Color.white);

            // Draw white outlines on all of the squares
            g.drawRect(r.x - delta, r.y - delta, HANDLE_SIZE, HANDLE_SIZE);
            g.drawRect(r.x - delta + r.width / 2, r.y - delta, HANDLE_SIZE,
                       HANDLE_SIZE);
            g.drawRect(r.x - delta + r.width, r.y - delta, HANDLE_SIZE,
                       HANDLE_SIZE);
            g.drawRect(r.x - delta, r.y - delta + r.height, HANDLE_SIZE,
                       HANDLE_SIZE);
            g.drawRect(r.x - delta + r.width / 2, r.y - delta + r.height,
                       HANDLE_SIZE, HANDLE_SIZE);
            g.drawRect(r.x - delta + r.width, r.y - delta + r.height,
                       HANDLE_SIZE, HANDLE_SIZE);
            g.drawRect(r.x - delta, r.y - delta + r.height / 2, HANDLE_SIZE,
                       HANDLE_SIZE);
            g.drawRect(r.x - delta + r.width, r.y - delta + r.height / 2,
                       HANDLE_SIZE, HANDLE_SIZE);

            // Reset the color before leaving
            g.setColor(oldColor);
        }

        catch (NoBoundingBoxException e) {}
    }

    /**
     * Draws the Selection for a one-dimensional object.
     *
     * @param g the Graphics object for the Selection to be drawn on
     */
    private void draw1D(Graphics g) {
        Line line = (Line) target;
        Location start = line.getStart();
        Location end = line.getEnd();
        double x1 = start.getX();
        double y1 = start.getY();
        double x2 = end.getX();
        double y2 = end.getY();
        // This equals (x1 + x2) / 2. For x1 = 50 and x2 = 10, x3 = 30.
        double x3 = 0;
        double y3 = 0;
        if (x1 < x2)
            x3 = x1 + ((x2 - x1) / 2);
        else
            x3 = x2 + ((x1 - x2) / 2);
        if (y1 < y2)
            y3 = y1 + ((y2 - y1) / 2);
        else
            y3 = y2 + ((y1 - y2) / 2);

        // Store the original Graphics color and set it to Black
        Color oldColor = g.getColor();
        g.setColor(Color.black);

        // The cast truncates before the offset: (int) 12.7 - 3 gives 9.
        g.fillRect((int) x1 - HANDLE_SIZE / 2, (int) y1 - HANDLE_SIZE / 2,
                   HANDLE_SIZE, HANDLE_SIZE);
        g.fillRect((int) x3 - HANDLE_SIZE / 2, (int) y3 - HANDLE_SIZE / 2,
                   HANDLE_SIZE, HANDLE_SIZE);
        g.fillRect((int) x2 - HANDLE_SIZE / 2, (int) y2 - HANDLE_SIZE / 2,
                   HANDLE_SIZE, HANDLE_SIZE);

        g.setColor(Color.white);

        // drawRect covers HANDLE_SIZE + 1 pixels, so each outline, here and in draw2D, extends one
        // pixel past its filled square on the right and bottom.
        g.drawRect((int) x1 - HANDLE_SIZE / 2, (int) y1 - HANDLE_SIZE / 2,
                   HANDLE_SIZE, HANDLE_SIZE);
        g.drawRect((int) x3 - HANDLE_SIZE / 2, (int) y3 - HANDLE_SIZE / 2,
                   HANDLE_SIZE, HANDLE_SIZE);
        g.drawRect((int) x2 - HANDLE_SIZE / 2, (int) y2 - HANDLE_SIZE / 2,
                   HANDLE_SIZE, HANDLE_SIZE);

        // Reset the color before leaving
        g.setColor(oldColor);
    }

    /**
     * Gets the Selection's bounding Rectangle if it is a 2D object.
     * Throws a NoBoundingBoxException if the Selection has no bounding
     * rectangle.
     *
     * @return a Rectangle representing the bounding rectangle for the
     * Selection.
     * @see NoBoundingBoxException
     */
    public Rectangle getBounds() throws NoBoundingBoxException {
        // The objectdraw bounds are converted to an integer Rectangle.
        if (target instanceof Drawable2DInterface)
            return ((Drawable2DInterface) target).getBounds().toRectangle();
        else
            throw new NoBoundingBoxException();
    }

    /**
     * Sets the current target of the Selection object.  Notifies any
     * observers.
     *
     * @param target the DrawableInterface object to be set as the new
     * target
     */
    public void setTarget(DrawableInterface target) {
        // setChanged must precede notifyObservers, or Observable notifies no one. Observers are
        // told even when the target is unchanged or null.
        this.target = target;
        setChanged();
        notifyObservers();
    }

    /**
     * Returns the DrawableInterface currently targeted by the Selection
     * object.
     *
     * @return the DrawableInterface object currently targeted by the
     * Selection
     */
    public DrawableInterface getTarget() {
        return target;
    }

    /**
     * Gets the String representation of the Selection object
     *
     * @return a String representing the selection in a human-readable
     * form.
     */
    public String toString() {
        return "Selection of " + target.toString();
    }
}

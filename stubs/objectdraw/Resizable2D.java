// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/**
 * A rectangle or an oval with a width and height of its own, drawn as an outline or filled. It
 * adds itself to the canvas it is given.
 */
public abstract class Resizable2D extends Drawable2D implements Resizable2DInterface {
    private double width, height;
    private final boolean oval, filled;

    Resizable2D(Location location, double width, double height, DrawingCanvas canvas,
                boolean oval, boolean filled) {
        super(location);
        this.width = width;
        this.height = height;
        this.oval = oval;
        this.filled = filled;
        canvas.addToCanvas(this);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    private Shape outline() {
        double x = getLocation().getX(), y = getLocation().getY();
        return oval ? new Ellipse2D.Double(x, y, width, height) : new Rectangle2D.Double(x, y, width, height);
    }

    void draw(Graphics2D g) {
        if (filled)
            g.fill(outline());
        else
            g.draw(outline());
    }

    /** An oval holds only the points inside its ellipse. */
    public boolean contains(Location point) {
        return oval ? outline().contains(point.getX(), point.getY()) : super.contains(point);
    }
}

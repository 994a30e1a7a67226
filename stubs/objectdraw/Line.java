// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/** A segment between two points; a click within a few pixels of it hits it. */
public class Line extends Drawable {
    private static final double NEAR = 3;
    private Location start, end;

    public Line(Location start, Location end, DrawingCanvas canvas) {
        this.start = start;
        this.end = end;
        canvas.addToCanvas(this);
    }

    public Location getStart() {
        return start;
    }

    public Location getEnd() {
        return end;
    }

    public void setEndPoints(Location start, Location end) {
        this.start = start;
        this.end = end;
    }

    public void move(double dx, double dy) {
        setEndPoints(new Location(start.getX() + dx, start.getY() + dy),
                     new Location(end.getX() + dx, end.getY() + dy));
    }

    /** The start goes to the point and the end keeps its offset from the start. */
    public void moveTo(double x, double y) {
        move(x - start.getX(), y - start.getY());
    }

    public boolean contains(Location point) {
        return Line2D.ptSegDist(start.getX(), start.getY(), end.getX(), end.getY(),
                                point.getX(), point.getY()) <= NEAR;
    }

    void draw(Graphics2D g) {
        g.draw(new Line2D.Double(start.getX(), start.getY(), end.getX(), end.getY()));
    }
}

// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.awt.Point;
import java.io.Serializable;

/** A point on a canvas. */
public class Location implements Serializable {
    private final double x, y;

    public Location(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Location(Point point) {
        this(point.x, point.y);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}

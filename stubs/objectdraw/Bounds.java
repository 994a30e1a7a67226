// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** The box around a 2D object. */
public class Bounds extends Rectangle2D.Double {
    public Bounds(double x, double y, double width, double height) {
        super(x, y, width, height);
    }

    public Rectangle toRectangle() {
        return getBounds();
    }
}

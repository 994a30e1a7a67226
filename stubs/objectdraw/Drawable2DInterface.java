// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

public interface Drawable2DInterface extends DrawableInterface {
    Location getLocation();

    double getWidth();

    double getHeight();

    Bounds getBounds();
}

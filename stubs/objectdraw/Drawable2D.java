// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

/** A shape placed by its top-left corner. */
public abstract class Drawable2D extends Drawable implements Drawable2DInterface {
    private Location location;

    Drawable2D(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public void moveTo(double x, double y) {
        location = new Location(x, y);
    }

    public void move(double dx, double dy) {
        moveTo(location.getX() + dx, location.getY() + dy);
    }

    public Bounds getBounds() {
        return new Bounds(location.getX(), location.getY(), getWidth(), getHeight());
    }

    /** True inside the bounds, edges included. */
    public boolean contains(Location point) {
        Bounds b = getBounds();
        return point.getX() >= b.x && point.getX() <= b.x + b.width
            && point.getY() >= b.y && point.getY() <= b.y + b.height;
    }
}

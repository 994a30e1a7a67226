// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

public class FilledOval extends Resizable2D {
    public FilledOval(Location location, double width, double height, DrawingCanvas canvas) {
        super(location, width, height, canvas, true, true);
    }
}

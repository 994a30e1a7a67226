// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

public class FilledRect extends Resizable2D {
    public FilledRect(Location location, double width, double height, DrawingCanvas canvas) {
        super(location, width, height, canvas, false, true);
    }
}

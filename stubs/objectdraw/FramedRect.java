// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

public class FramedRect extends Resizable2D {
    public FramedRect(Location location, double width, double height, DrawingCanvas canvas) {
        super(location, width, height, canvas, false, false);
    }
}

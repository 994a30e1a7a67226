// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

/** What a shape is drawn on: a new shape adds itself through addToCanvas. */
public interface DrawingCanvas {
    void addToCanvas(Drawable drawable);

    void repaint();
}

// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.Serializable;

/**
 * The base of every shape. New shapes are black. The canvas is not saved with the shape: adding
 * the shape to a canvas attaches it.
 */
public abstract class Drawable implements DrawableInterface, Serializable {
    transient JDrawingCanvas canvas;
    private Color color = Color.black;
    boolean hidden;

    /** Draws the shape in the graphics' current colour. */
    abstract void draw(Graphics2D g);

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void hide() {
        hidden = true;
    }

    public void show() {
        hidden = false;
    }

    public void sendForward() {
        canvas.getCanvasContent().shift(this, 1);
    }

    public void sendBackward() {
        canvas.getCanvasContent().shift(this, -1);
    }
}

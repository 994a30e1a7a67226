// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/** A white Swing panel that paints its objects back to front, leaving out hidden ones. */
public class JDrawingCanvas extends JPanel implements DrawingCanvas {
    private final CanvasContent content = new CanvasContent();

    public JDrawingCanvas() {
        setBackground(Color.white);
    }

    /** Puts the object in front of the others and attaches it to this canvas. */
    public void addToCanvas(Drawable drawable) {
        drawable.canvas = this;
        content.add(drawable);
    }

    public void clear() {
        content.clear();
    }

    public CanvasContent getCanvasContent() {
        return content;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        DrawableIterator objects = content.getObjectIterator();
        while (objects.hasNext()) {
            Drawable d = (Drawable) objects.next();
            if (!d.hidden) {
                g2.setColor(d.getColor());
                d.draw(g2);
            }
        }
    }
}

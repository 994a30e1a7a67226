// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

/** A string whose location is its top-left corner; its size is measured in its canvas's font. */
public class Text extends Drawable2D {
    private final String text;

    public Text(String text, Location location, DrawingCanvas canvas) {
        super(location);
        this.text = text;
        canvas.addToCanvas(this);
    }

    private FontMetrics metrics() {
        return canvas.getFontMetrics(canvas.getFont());
    }

    public double getWidth() {
        return metrics().stringWidth(text);
    }

    public double getHeight() {
        return metrics().getHeight();
    }

    void draw(Graphics2D g) {
        g.setFont(canvas.getFont());
        g.drawString(text, (float) getLocation().getX(), (float) getLocation().getY() + metrics().getAscent());
    }
}

// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.awt.Color;

public interface DrawableInterface {
    Color getColor();

    void setColor(Color color);

    void move(double dx, double dy);

    void moveTo(double x, double y);

    void hide();

    void show();

    void sendForward();

    void sendBackward();

    boolean contains(Location point);
}

// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

public interface Resizable2DInterface extends Drawable2DInterface {
    void setWidth(double width);

    void setHeight(double height);
}

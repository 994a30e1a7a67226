// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.util.Iterator;

/** Walks a canvas's objects from back to front. */
public class DrawableIterator {
    private final Iterator<Drawable> objects;

    DrawableIterator(Iterator<Drawable> objects) {
        this.objects = objects;
    }

    public boolean hasNext() {
        return objects.hasNext();
    }

    public DrawableInterface next() {
        return objects.next();
    }
}

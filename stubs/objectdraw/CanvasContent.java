// Stand-in for the objectdraw drawing library, written from this program's calls alone.
package objectdraw;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The objects on a canvas, back to front: the last one is drawn in front. */
public class CanvasContent {
    private final List<Drawable> objects = new CopyOnWriteArrayList<>();

    public DrawableIterator getObjectIterator() {
        return new DrawableIterator(objects.iterator());
    }

    void add(Drawable drawable) {
        objects.add(drawable);
    }

    void clear() {
        objects.clear();
    }

    /** Swaps the object with its neighbour one place toward the front (step 1) or back (step -1). */
    void shift(Drawable drawable, int step) {
        int from = objects.indexOf(drawable);
        int to = from + step;
        if (from >= 0 && to >= 0 && to < objects.size())
            Collections.swap(objects, from, to);
    }
}

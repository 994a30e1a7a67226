/**
 * A unique Exception type which is thrown by Selection's getBounds
 * method if the Selection is a 1D Object and thus has no bounding
 * rectangle.
 *
 */

public class NoBoundingBoxException extends Exception {

}

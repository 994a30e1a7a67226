import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Implements a MouseMotionAdapter which displays the current mouse
 * position in a pair of labels.
 *
 */

public class MousePosTracker extends MouseMotionAdapter {

   private MyJLabel x;
   private MyJLabel y;

   public MousePosTracker(MyJLabel x, MyJLabel y) {
      this.x = x;
      this.y = y;
   }

   /**
    * Coordinates are relative to the component this adapter listens on, for example "x: 120".
    */
   public void mouseMoved(MouseEvent e) {
      x.setText("x: " + String.valueOf(e.getX()));
      y.setText("y: " + String.valueOf(e.getY()));
   }

}

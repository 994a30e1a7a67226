import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * Extends JLabel's default behavior so it always displays as 50 pixels
 * wide and 30 pixels high.
 *
 */

public class MyJLabel extends JLabel {

   public MyJLabel() {
      super();
   }

   public MyJLabel(String text) {
      super(text);
   }

   public MyJLabel(String text, int justification) {
      super(text, justification);
   }

   /**
    * Layouts are always told 50 by 30 whatever the text, so longer text is clipped.
    */
   public Dimension getMinimumSize() {
      return new Dimension(50,30);
   }

   public Dimension getPreferredSize() {
      return new Dimension(50,30);
   }

}

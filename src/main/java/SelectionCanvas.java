/*
 * A drawing canvas that keeps track of one selected object and draws selection handles over it.
 * Its Selection notifies the ClassLab observer whenever the target changes. Adding a drawable
 * selects it, and a click selects an object under the pointer.
 */
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import objectdraw.Drawable;
import objectdraw.DrawableInterface;
import objectdraw.DrawableIterator;
import objectdraw.JDrawingCanvas;
import objectdraw.Location;

public class SelectionCanvas extends JDrawingCanvas implements MouseListener {

   private DrawableInterface selected;
   private Selection selection = new Selection();

   public SelectionCanvas(ClassLab observer) {
      super();
      selection.addObserver(observer);
      addMouseListener(this);
   }

   public void addToCanvas(Drawable drawable) {
      super.addToCanvas(drawable);
      setSelected(drawable);
   }

   public DrawableInterface getSelected() {
      return selected;
   }

   /**
    * setTarget notifies observers before the repaint redraws the handles.
    */
   public void setSelected(DrawableInterface dr) {
      selected = dr;
      selection.setTarget(dr);
      repaint();
   }

   public void mouseClicked(MouseEvent e) {

      // The loop keeps the last object the iterator yields that contains the click point. A click
      // on empty space leaves the current selection unchanged.
      DrawableIterator iter = getCanvasContent().getObjectIterator();
      Drawable d = null;
      DrawableInterface t;
      while (iter.hasNext()) {
         t = iter.next();
         if (t.contains(new Location(e.getPoint())))
            d = (Drawable) t;
      }
      if (d != null) {
         setSelected(d);
      }
   }

   public void mousePressed(MouseEvent e) {
   }

   public void mouseReleased(MouseEvent e) {
   }

   public void mouseExited(MouseEvent e) {
   }

   public void mouseEntered(MouseEvent e) {
   }

   /**
    * The selection is drawn after super.paint, so its handles appear on top of the shapes.
    */
   public void paint(Graphics g) {
      super.paint(g);
      // draw a border around the canvas
      g.drawRect(0, 0, this.getSize().width - 1, this.getSize().height - 1);
      selection.draw(g);
   }

}

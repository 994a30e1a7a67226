/*
 * Drives the whole program as its main method builds it, acting on the event thread as Swing
 * requires. Each test starts a fresh window, then reads the static ClassLab.lab, its canvas and
 * the first constructor panel found in its component tree. press sends an action command and waits
 * for it to finish. answer instead posts the command and then replies to the modal dialog it
 * opens, because that dialog blocks the event thread until closed. Results are read back through
 * the canvas's back-to-front content, the output area's text, and pixels painted into an offscreen
 * image.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import objectdraw.Drawable2DInterface;
import objectdraw.DrawableInterface;
import objectdraw.DrawableIterator;
import objectdraw.Line;

/** Drives the program as main starts it: its buttons, menus, dialogs and the drawing canvas. */
public class ClassLabTest {
    /**
     * Gives each test a new directory that is deleted afterwards; the save and load tests write
     * their files there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    ClassLab lab;
    SelectionCanvas canvas;
    ConstructorPanel panel;

    @Before
    public void start() throws Exception {
        // invokeAndWait returns only once main has run on the event thread, so the window and the
        // static ClassLab.lab are ready before they are read.
        SwingUtilities.invokeAndWait(() -> ClassLab.main(new String[0]));
        lab = ClassLab.lab;
        canvas = lab.canvas;
        // get(0) takes the first match in depth-first order and throws if the window holds no
        // ConstructorPanel.
        panel = find(lab, ConstructorPanel.class).get(0);
    }

    @After
    public void stop() throws Exception {
        // Disposing the window on the event thread keeps it out of the next test, whose main opens
        // a new one.
        SwingUtilities.invokeAndWait(lab::dispose);
    }

    /**
     * Searches depth-first with each parent before its children, and still searches inside a
     * match, so nested matches are all returned in that order.
     */
    static <T> List<T> find(Container parent, Class<T> kind) {
        List<T> found = new ArrayList<>();
        for (Component c : parent.getComponents()) {
            if (kind.isInstance(c))
                found.add(kind.cast(c));
            if (c instanceof Container)
                found.addAll(find((Container) c, kind));
        }
        return found;
    }

    void onEdt(Runnable r) throws Exception {
        // If r throws, invokeAndWait rethrows it wrapped in an InvocationTargetException, which
        // fails the test.
        SwingUtilities.invokeAndWait(r);
    }

    void press(String command) throws Exception {
        // Calls the listener directly with lab as the source, so no button or menu item has to
        // exist or be enabled.
        onEdt(() -> lab.actionPerformed(new ActionEvent(lab, ActionEvent.ACTION_PERFORMED, command)));
    }

    /** Starts a command whose modal dialog blocks, and answers that dialog on the event thread. */
    <T extends Window> void answer(String command, Class<T> kind, Consumer<T> reply) throws Exception {
        // invokeLater is needed because a modal dialog's setVisible does not return until the
        // dialog closes, so invokeAndWait here would block the test thread forever.
        SwingUtilities.invokeLater(() -> lab.actionPerformed(new ActionEvent(lab, ActionEvent.ACTION_PERFORMED, command)));
        T dialog = showing(kind);
        onEdt(() -> reply.accept(dialog));
        // An empty round trip through the event queue, so the command can finish what it does
        // after its dialog closes before the test reads the results.
        onEdt(() -> {});
    }

    static <T extends Window> T showing(Class<T> kind) throws InterruptedException {
        // Polls 200 times, 25 ms apart, about five seconds in all, and returns the first showing
        // window of the kind.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (kind.isInstance(w) && w.isShowing())
                    return kind.cast(w);
            Thread.sleep(25);
        }
        throw new AssertionError("no " + kind.getSimpleName() + " is showing");
    }

    /** Fills the constructor line and presses Construct; returns the selection. */
    DrawableInterface construct(int kind, String... fields) throws Exception {
        onEdt(() -> {
            panel.objects.setSelectedIndex(kind);
            panel.tf_param1.setText(fields[0]);
            panel.tf_param2.setText(fields[1]);
            panel.tf_param3.setText(fields[2]);
            if (fields.length > 3)
                panel.tf_param4.setText(fields[3]);
            panel.construct.doClick();
        });
        return canvas.getSelected();
    }

    List<DrawableInterface> content() {
        List<DrawableInterface> all = new ArrayList<>();
        // The iterator goes from back to front, so index 0 is the back-most object.
        DrawableIterator i = canvas.getCanvasContent().getObjectIterator();
        while (i.hasNext())
            all.add(i.next());
        return all;
    }

    String output() {
        return lab.output.getText();
    }

    void click(int x, int y) throws Exception {
        // Calls the handler directly with one click at (x, y), without dispatching through Swing.
        onEdt(() -> canvas.mouseClicked(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false)));
    }

    int pixel(int x, int y) throws Exception {
        BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
        onEdt(() -> canvas.paint(image.getGraphics()));
        // TYPE_INT_RGB has no alpha and the mask drops the top byte, so black reads as 0 and pure
        // red as 0xff0000.
        return image.getRGB(x, y) & 0xffffff;
    }

    void pickColor(int index) throws Exception {
        // The tests expect index 10 to give red and index 5 green.
        answer("setColor(...)", ColorDialog.class, d -> {
            d.colors.setSelectedIndex(index);
            d.button_OK.doClick();
        });
    }

    @Test
    public void startsWithTheWindowAndIgnoresButtonsWithoutSelection() throws Exception {
        assertTrue(lab.isShowing());
        assertEquals("Class Lab", lab.getTitle());
        assertEquals(2, lab.getJMenuBar().getMenuCount());
        press("getColor()");
        assertEquals("", output());
    }

    @Test
    public void constructsEachClassAndSelectsIt() throws Exception {
        String[] names = {"FramedRect", "FilledRect", "FramedOval", "FilledOval", "Line", "Text"};
        // Only the first five classes take four numbers; Text, at index 5, takes a string and two
        // coordinates, so it is checked on its own.
        for (int i = 0; i < 5; i++)
            assertEquals(names[i], construct(i, "10", "20", "30", "40").getClass().getSimpleName());
        assertEquals("x1", panel.label_param1.getText());
        assertEquals("Text", construct(5, "hello", "10", "20").getClass().getSimpleName());
        assertEquals("text", panel.label_param1.getText());
        assertFalse(panel.tf_param4.isVisible());
        assertEquals(6, content().size());
        assertEquals(0, pixel(8, 18));

        // "abc" cannot be read as a number, so no object is added and a message is printed.
        construct(0, "abc", "0", "10", "10");
        assertEquals(6, content().size());
        assertEquals("Not a valid entry\n", output());
    }

    @Test
    public void clickSelectsTheFrontMostAndEmptySpaceKeepsSelection() throws Exception {
        DrawableInterface back = construct(1, "10", "10", "50", "50");
        DrawableInterface front = construct(3, "30", "30", "50", "50");
        DrawableInterface line = construct(4, "100", "100", "200", "100");
        // (40, 40) lies in both the rectangle (10 to 60) and the oval, whose centre is (55, 55)
        // and radius 25: 2 × (15/25)² = 0.72 < 1. The one drawn in front must win.
        click(40, 40);
        assertSame(front, canvas.getSelected());
        click(15, 15);
        assertSame(back, canvas.getSelected());
        // A click that hits nothing is expected to keep the current selection.
        click(300, 300);
        assertSame(back, canvas.getSelected());
        // The point is 2 pixels from the line y = 100, inside the 3-pixel reach of Line.contains.
        click(150, 102);
        assertSame(line, canvas.getSelected());
    }

    @Test
    public void mouseMovesUpdateThePositionLabels() throws Exception {
        // dispatchEvent goes through the registered mouse listeners, unlike click; the labels come
        // back in component order, x before y.
        onEdt(() -> canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 120, 45, 0, false)));
        List<String> texts = new ArrayList<>();
        for (MyJLabel label : find(lab, MyJLabel.class))
            texts.add(label.getText());
        assertEquals(List.of("x: 120", "y: 45"), texts);
    }

    @Test
    public void askingPrintsTheAnswers() throws Exception {
        construct(0, "10", "20", "40", "30");
        for (String call : new String[] {"getColor()", "getLocation()", "getWidth()", "getHeight()", "getStart()"})
            press(call);
        // getStart on a rectangle prints a message instead of a value.
        assertEquals("Color.black\n  Location: (10.0 , 20.0 )\n  width: 40.0\n  height: 30.0\n"
                     + "getStart only \nimplemented for lines!\n", output());

        onEdt(() -> lab.output.setText(""));
        construct(4, "1", "2", "3", "4");
        for (String call : new String[] {"getStart()", "getEnd()", "getWidth()", "getLocation()"})
            press(call);
        assertEquals("Start at (1.0,2.0)\nEnd at (3.0,4.0)\ngetWidth not \nimplemented for lines!\n"
                     + "getLocation() not \nimplemented for lines!\n", output());

        onEdt(() -> lab.output.setText(""));
        construct(5, "hello", "5", "6");
        press("getWidth()");
        // Text width depends on the font, so only the form is checked: a whole number of pixels
        // above zero, followed by ".0".
        assertTrue(output(), output().matches("  width: [1-9][0-9]*\\.0\n"));
    }

    @Test
    public void dialogsApplyTheirValues() throws Exception {
        Drawable2DInterface rect = (Drawable2DInterface) construct(1, "10", "20", "40", "30");
        pickColor(10);
        assertEquals(Color.red, rect.getColor());
        answer("move(...)", TwoParamDialog.class, d -> {
            d.tf_param1.setText("5");
            d.tf_param2.setText("6");
            d.button_OK.doClick();
        });
        answer("setWidth(...)", OneParamDialog.class, d -> {
            d.tf_param1.setText("70");
            d.button_OK.doClick();
        });
        // move is relative: (10, 20) + (5, 6) = (15, 26).
        assertEquals("15.0 26.0 70.0", rect.getLocation().getX() + " " + rect.getLocation().getY() + " " + rect.getWidth());
        answer("moveTo(...)", TwoParamDialog.class, d -> {
            d.tf_param1.setText("1");
            d.tf_param2.setText("2");
            d.button_OK.doClick();
        });
        assertEquals(1.0, rect.getLocation().getX(), 0);

        Line line = (Line) construct(4, "1", "2", "3", "4");
        answer("setEndPoints(...)", FourParamDialog.class, d -> {
            d.tf_param1.setText("7");
            d.tf_param2.setText("8");
            d.tf_param3.setText("9");
            d.tf_param4.setText("10");
            d.button_OK.doClick();
        });
        // setEndPoints takes start x, start y, end x, end y, so the start is (7, 8) and the end is
        // (9, 10).
        assertEquals("7.0 10.0", line.getStart().getX() + " " + line.getEnd().getY());
    }

    @Test
    public void badEntryCancelAndMissingCallsChangeNothing() throws Exception {
        Drawable2DInterface rect = (Drawable2DInterface) construct(1, "10", "20", "40", "30");
        answer("moveTo(...)", TwoParamDialog.class, d -> {
            d.tf_param1.setText("abc");
            d.tf_param2.setText("2");
            d.button_OK.doClick();
        });
        assertEquals("Not a valid entry\n", output());
        // After a bad entry the same dialog is expected to stay open, so it is found again and
        // cancelled.
        TwoParamDialog open = showing(TwoParamDialog.class);
        onEdt(open.button_Cancel::doClick);
        onEdt(() -> {});
        assertEquals(10.0, rect.getLocation().getX(), 0);

        // This colours the selected rectangle; the new text starts black, and the cancelled colour
        // choice must leave it black.
        pickColor(10);
        DrawableInterface text = construct(5, "hi", "0", "0");
        answer("setColor(...)", ColorDialog.class, d -> {
            d.colors.setSelectedIndex(1);
            d.button_Cancel.doClick();
        });
        assertEquals(Color.black, text.getColor());
        press("setHeight(...)");
        press("setEndPoints(...)");
        // endsWith, because earlier steps have already written to the output.
        assertTrue(output(), output().endsWith("setHeight(...) not implemented \nfor lines or text!\n"
                                               + "setEndpoints only \nimplemented for lines!\n"));
    }

    @Test
    public void hideShowAndOrderChangeTheDrawingAndClicks() throws Exception {
        DrawableInterface back = construct(1, "0", "0", "40", "40");
        // Colours the back rectangle, which is still selected, red. The front one stays black and
        // covers the region from 20 to 40 where the two overlap.
        pickColor(10);
        DrawableInterface front = construct(1, "20", "20", "40", "40");
        assertEquals(0, pixel(30, 30));
        press("hide()");
        assertEquals(0xff0000, pixel(30, 30));
        press("show()");
        assertEquals(0, pixel(30, 30));

        // Swapping the selected front rectangle backward puts red on top, and clicks at (30, 30)
        // then find the red one first.
        press("sendBackward()");
        assertEquals(List.of(front, back), content());
        assertEquals(0xff0000, pixel(30, 30));
        click(30, 30);
        assertSame(back, canvas.getSelected());
        // (55, 55) lies only in the black rectangle (20 to 60), so it is selected again before
        // sendForward.
        click(55, 55);
        press("sendForward()");
        assertEquals(List.of(back, front), content());
        click(30, 30);
        assertSame(front, canvas.getSelected());
    }

    @Test
    public void constructorDialogOpensBelowTheWindowAndConstructs() throws Exception {
        // Posted with invokeLater for the same reason as in answer: the dialog is built as modal,
        // so setVisible blocks.
        SwingUtilities.invokeLater(() -> new ConstructorDialog(canvas, lab, true).setVisible(true));
        ConstructorDialog dialog = showing(ConstructorDialog.class);
        Rectangle[] bounds = new Rectangle[2];
        onEdt(() -> {
            bounds[0] = lab.getBounds();
            bounds[1] = dialog.getBounds();
            dialog.objects.setSelectedItem("FilledOval");
            dialog.construct.doClick();
            dialog.dispose();
        });
        // The dialog is expected to match the window's x and width, sit 40 pixels below the
        // window's bottom edge, and be 80 high.
        assertEquals(new Rectangle(bounds[0].x, bounds[0].y + bounds[0].height + 40, bounds[0].width, 80), bounds[1]);
        assertEquals("FilledOval", content().get(0).getClass().getSimpleName());
    }

    /** Answers the File dialog with the given file, or cancels it with null. */
    void fileDialog(String command, File file) throws Exception {
        answer(command, FileDialog.class, d -> {
            if (file != null) {
                // The directory needs a trailing separator, because FileDialog's directory and
                // file name are joined as they stand.
                d.setDirectory(file.getParent() + File.separator);
                d.setFile(file.getName());
            }
            // Hiding the modal dialog ends its wait; a dialog with no file set is treated as
            // cancelled.
            d.setVisible(false);
        });
    }

    @Test
    public void saveThenLoadRestoresTheDrawing() throws Exception {
        File file = new File(folder.getRoot(), "drawing.ser");
        construct(2, "10", "20", "30", "40");
        construct(4, "1", "2", "3", "4");
        // Colours the selected line green.
        pickColor(5);
        construct(5, "hi", "50", "60");
        fileDialog("Save", file);
        assertTrue(file.length() > 0);

        // An extra object that loading must replace, leaving only the three saved ones.
        construct(0, "0", "0", "5", "5");
        fileDialog("Load", file);
        List<DrawableInterface> loaded = content();
        assertEquals(3, loaded.size());
        assertEquals("FramedOval", loaded.get(0).getClass().getSimpleName());
        assertEquals(Color.green, loaded.get(1).getColor());
        assertEquals(3.0, ((Line) loaded.get(1)).getEnd().getX(), 0);
        assertSame(loaded.get(2), canvas.getSelected());
        // sendBackward works on loaded objects only if loading attached them to the canvas again,
        // because the canvas is not saved with them.
        press("sendBackward()");
        assertSame(loaded.get(2), content().get(1));
    }

    @Test
    public void loadingAFileThatIsNotADrawingShowsAnError() throws Exception {
        construct(0, "0", "0", "5", "5");
        File text = folder.newFile("notes.txt");
        // Plain text is not a Java serialization stream, while the .ser file below is readable but
        // holds a String, not a drawing; each is expected to give a different message.
        Files.writeString(text.toPath(), "not a drawing");
        File string = folder.newFile("string.ser");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(string))) {
            out.writeObject("a string");
        }
        for (File file : new File[] {text, string}) {
            fileDialog("Load", file);
            ErrorDialog error = showing(ErrorDialog.class);
            assertEquals(file == text ? "Your file could not be loaded for some reason."
                         : "The file you tried to load is unreadable.",
                         find(error.messagePanel, JLabel.class).get(0).getText());
            onEdt(error.button_OK::doClick);
        }
        // Neither failed load may change the one object already on the canvas.
        assertEquals(1, content().size());
    }

    @Test
    public void lookAndFeelMenuSwitchesTheWindow() throws Exception {
        press("Nimbus");
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        // Nimbus is built on Synth, so a Synth UI class on the output area shows that existing
        // components switched, not just the manager's setting.
        assertTrue(lab.output.getUI().getClass().getName().contains("Synth"));
        press("Metal");
        assertEquals("Metal", UIManager.getLookAndFeel().getName());
    }
}

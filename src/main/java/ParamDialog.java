/*
 * Abstract base for dialogs that collect the arguments to "selected.<methodname>(...)". It builds
 * the method-name header, an empty methodParamsPanel, and the OK and Cancel buttons. Subclasses
 * fill that panel, then pack and show the dialog after this constructor returns. Clicking OK calls
 * recordValues and hides the dialog only if parsing succeeds; clicking Cancel sets the cancelled
 * flag and hides it.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class ParamDialog extends JDialog implements ActionListener {
    final int textFieldWidth = 3;

    JLabel lab_Lparen = new JLabel("(", JLabel.CENTER);
    JLabel lab_Rparen = new JLabel(")", JLabel.CENTER);

    JPanel invocationPanel;
    JPanel methodNamePanel;
    JPanel methodParamsPanel;
    JPanel buttonPanel;

    JLabel label_methodcall;
    JButton button_OK;
    JButton button_Cancel;

    /**
     * Once set, this flag is never reset.
     */
    boolean wasCancelled = false;

    public ParamDialog(JFrame owner, boolean modal, String methodname) {
        super (owner, modal);

        getContentPane().setLayout(new BorderLayout());

        invocationPanel = new JPanel();
        invocationPanel.setLayout(new FlowLayout());
        methodNamePanel = new JPanel();
        // The empty top cell pushes the method name down to line up with the row of parameter
        // fields beside it.
        methodNamePanel.setLayout(new GridLayout(2,1));
        methodParamsPanel = new JPanel();

        methodNamePanel.add(new JLabel(""));
        methodNamePanel.add(new JLabel("selected." + methodname));

        invocationPanel.add(methodNamePanel);
        invocationPanel.add(methodParamsPanel);

        getContentPane().add(invocationPanel, BorderLayout.NORTH);

        buttonPanel = new JPanel();
        button_Cancel = new JButton("Cancel");
        buttonPanel.add(button_Cancel);
        button_OK = new JButton("OK");
        buttonPanel.add(button_OK);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        button_OK.addActionListener(this);
        button_Cancel.addActionListener(this);
    }

    /**
     * setVisible(false) is skipped when recordValues throws, so the dialog stays open for
     * correction after "Not a valid entry" is reported.
     */
    public void actionPerformed(ActionEvent event) {
        try {
            if (event.getSource() == button_OK)
               recordValues();
            else
               wasCancelled = true;
            setVisible(false);
        }
        catch(NumberFormatException e) {
            ClassLab.appendToOutput("Not a valid entry\n");
        }
    }

    public boolean cancelled(){
        return wasCancelled;
    }

    /**
     * The default does nothing, so OK just closes the dialog unless a subclass overrides this.
     */
    void recordValues() throws NumberFormatException {
    }
}

/*
 * Displays a dialog titled "Error" that shows a message above an OK button. Creating an instance
 * packs the dialog and makes it visible, and when modal is true the constructor returns only after
 * the dialog is closed.
 */
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ErrorDialog extends JDialog implements ActionListener {

    JPanel messagePanel;
    JPanel buttonPanel;

    JLabel label_errorMessage;
    JButton button_OK;

    public ErrorDialog(JFrame owner, String message, boolean modal) {
        super (owner, "Error", modal);

        getContentPane().setLayout(new BorderLayout());

        messagePanel = new JPanel();
        messagePanel.setLayout(new FlowLayout());
        messagePanel.add(new JLabel(message));
        getContentPane().add(messagePanel, BorderLayout.CENTER);

        buttonPanel = new JPanel();
        button_OK = new JButton("OK");

        buttonPanel.add(button_OK);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        // The listener is registered only on the OK button.
        button_OK.addActionListener(this);

        pack();
        this.setVisible(true);
    }

    /**
     * Clicking OK hides the dialog without disposing of it, so the same instance could be shown
     * again.
     */
    public void actionPerformed(ActionEvent event)
    {
        try {
            if (event.getSource() == button_OK)
               setVisible(false);
            else
               label_errorMessage.setText("This shouldn't happen.  Talk to your instructor.");
        }
        catch(Exception e) {
            label_errorMessage.setText(e.toString());
        }
    }
}

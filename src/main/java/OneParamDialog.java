/*
 * Asks for a single number shown as "selected.<method>(a)". When OK is clicked, ParamDialog's
 * handler calls recordValues, which stores the parsed value for getFirstParam. That value stays
 * 0.0 until OK succeeds.
 */
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class OneParamDialog extends ParamDialog implements ActionListener {
    JTextField tf_param1 = new JTextField(textFieldWidth);

    JLabel label_param1;

    double firstValue;

    public OneParamDialog(JFrame owner, boolean modal, String methodname,
                           String name1) {
        super(owner, modal, methodname);

        label_param1 = new JLabel(name1, JLabel.CENTER);

        // Six cells: the top row centers the name label above the field, which sits between the
        // two parentheses.
        methodParamsPanel.setLayout(new GridLayout(2,3));
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(label_param1);
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(lab_Lparen);
        methodParamsPanel.add(tf_param1);
        methodParamsPanel.add(lab_Rparen);

        pack();
        show();
    }

    public void recordValues() throws NumberFormatException{
        firstValue = Double.valueOf(tf_param1.getText()).doubleValue();
    }

    public double getFirstParam() {
        return firstValue;
    }
}

/*
 * Asks for two numbers shown as "selected.<method>(a, b)". When OK is clicked, ParamDialog's
 * handler calls recordValues, which fills the values returned by the two getters. Both values stay
 * 0.0 until OK succeeds.
 */
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class TwoParamDialog extends ParamDialog implements ActionListener {
    JTextField tf_param1 = new JTextField(textFieldWidth);
    JTextField tf_param2 = new JTextField(textFieldWidth);

    JLabel label_param1, label_param2;

    double firstValue, secondValue;

    public TwoParamDialog(JFrame owner, boolean modal, String methodname,
                           String name1, String name2) {
        super(owner, modal, methodname);

        label_param1 = new JLabel(name1, JLabel.CENTER);
        label_param2 = new JLabel(name2, JLabel.CENTER);

        // Ten cells: the top row puts the name labels above the fields, and the bottom row reads
        // "( a , b )".
        methodParamsPanel.setLayout(new GridLayout(2,5));
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(label_param1);
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(label_param2);
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(lab_Lparen);
        methodParamsPanel.add(tf_param1);
        methodParamsPanel.add(new JLabel(",", JLabel.CENTER));
        methodParamsPanel.add(tf_param2);
        methodParamsPanel.add(lab_Rparen);

        pack();
        show();
    }

    /**
     * If the second parse fails, firstValue is already updated; the exception keeps the dialog
     * open.
     */
    public void recordValues() throws NumberFormatException{
        firstValue = Double.valueOf(tf_param1.getText()).doubleValue();
        secondValue = Double.valueOf(tf_param2.getText()).doubleValue();
    }

    public double getFirstParam() {
        return firstValue;
    }

    public double getSecondParam() {
        return secondValue;
    }

}

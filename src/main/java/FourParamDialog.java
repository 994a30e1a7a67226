/*
 * Asks for four numbers laid out as "selected.<method>(a, b, c, d)". The fields go into the
 * methodParamsPanel that ParamDialog provides. When OK is clicked, the base class calls
 * recordValues, which stores the parsed doubles that the getters return. Callers should check
 * cancelled() first. Until a successful OK, every getter returns 0.0. The constructor calls
 * show(), so a modal dialog blocks there until it is closed.
 */
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class FourParamDialog extends ParamDialog implements ActionListener {
    JTextField tf_param1 = new JTextField(textFieldWidth);
    JTextField tf_param2 = new JTextField(textFieldWidth);
    JTextField tf_param3 = new JTextField(textFieldWidth);
    JTextField tf_param4 = new JTextField(textFieldWidth);

    JLabel label_param1, label_param2;
    JLabel label_param3, label_param4;

    /**
     * These hold 0.0 until recordValues succeeds.
     */
    double firstValue, secondValue, thirdValue, fourthValue;

    public FourParamDialog(JFrame owner, boolean modal, String methodname,
                           String name1, String name2, String name3,
                           String name4) {
        super(owner, modal, methodname);

        label_param1 = new JLabel(name1, JLabel.CENTER);
        label_param2 = new JLabel(name2, JLabel.CENTER);
        label_param3 = new JLabel(name3, JLabel.CENTER);
        label_param4 = new JLabel(name4, JLabel.CENTER);

        // Eighteen cells in two rows of nine, so each name label sits directly above its field,
        // with parentheses and commas between the fields below.
        methodParamsPanel.setLayout(new GridLayout(2,9));
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(label_param1);
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(label_param2);
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(label_param3);
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(label_param4);
        methodParamsPanel.add(new JLabel(""));
        methodParamsPanel.add(lab_Lparen);
        methodParamsPanel.add(tf_param1);
        methodParamsPanel.add(new JLabel(",", JLabel.CENTER));
        methodParamsPanel.add(tf_param2);
        methodParamsPanel.add(new JLabel(",", JLabel.CENTER));
        methodParamsPanel.add(tf_param3);
        methodParamsPanel.add(new JLabel(",", JLabel.CENTER));
        methodParamsPanel.add(tf_param4);
        methodParamsPanel.add(lab_Rparen);

        pack();
        show();
    }

    /**
     * The fields are parsed in order. If the third field fails, firstValue and secondValue are
     * already updated but the last two keep their old values. The exception reaches
     * ParamDialog.actionPerformed, which reports it and leaves the dialog open.
     */
    public void recordValues() throws NumberFormatException{
        firstValue = Double.valueOf(tf_param1.getText()).doubleValue();
        secondValue = Double.valueOf(tf_param2.getText()).doubleValue();
        thirdValue = Double.valueOf(tf_param3.getText()).doubleValue();
        fourthValue = Double.valueOf(tf_param4.getText()).doubleValue();
    }

    public double getFirstParam() {
        return firstValue;
    }

    public double getSecondParam() {
        return secondValue;
    }

    public double getThirdParam() {
        return thirdValue;
    }
    public double getFourthParam() {
        return fourthValue;
    }

}

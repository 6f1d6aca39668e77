package quanevia.ui.cdv.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * JLextField - the JLabel and TextField.
 * <br><br>
 * <b>For instance:</b><br><br>
 * <i>Frequency:    1.0334</i><p>
 */

public class JLextField extends JPanel {
    protected JLabel     _label;
    protected JTextField _textfield;

    /**
     * One row, with the right-aligned label in column 0 and the text field in column 1, both
     * anchored east. A null tf_str gives an empty field.
     */
    public JLextField(String label, char mnemonic, int width, int h_space, int v_space, String tf_str, boolean noedit) {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(1, 1, 1, 1);
        
        _label = new JLabel(label, SwingConstants.RIGHT);
        // Together with setLabelFor below, the mnemonic moves focus to the text field.
        _label.setDisplayedMnemonic(mnemonic);

        if(tf_str != null) {
            _textfield = new JTextField(tf_str, width); 
        } else {
            _textfield = new JTextField(width);
        }
        // noedit only makes the field read-only at creation. Edit() can turn editing back on.
        if(noedit) _textfield.setEditable(false);

        // enable this label to jump to the text field
        _label.setLabelFor(_textfield);
        gbc.gridy      = 1;
        gbc.gridx      = 0;
        add(_label, gbc);
        
        gbc.gridx      = 1;
        add(_textfield, gbc);

    }

    /**
     * blank (or empty) textfield - so, no string
     */ 
    public JLextField(String label, char mnemonic, int width){
        // These shorter constructors pass an empty string and leave the field editable.
        this(label, mnemonic, width, 1, 1, "", false);
    }
    public JLextField(String label, char mnemonic, int width, int h_space,int v_space){
        this(label, mnemonic, width, h_space, v_space, "", false);
    }
    // this TextField has a string in it.
    public JLextField(String label, char mnemonic, int width, int h_space,  int v_space, String tf_str){
        this(label, mnemonic, width, h_space, v_space, tf_str, false);
    }

    public synchronized void setLabelString(String str) {
        _label.setText(str); 
    }

    public synchronized String getLabelString() {
        return _label.getText();
    }
    
    /**
     * Shows both the label and the current field text, for debugging output.
     */
    public String toString() {
        return "Label: "  + _label.getText() + 
            "     TextField: " + _textfield.getText();
    }

    /**
     * Listeners go on the text field, which fires when Enter is pressed in it.
     */
    public void addActionListener(ActionListener al) {
        _textfield.addActionListener(al);
    }

    public void removeActionListener(ActionListener al) {
        _textfield.removeActionListener(al);
    }
    
 
    public synchronized JTextField getTextField() {
        return _textfield;
    }

    public synchronized void setTextFieldString(String str) {
        _textfield.setText(str);
    }
    
    public synchronized String getTextFieldString() {
        return _textfield.getText();
    }
    public void noEdit(){
        _textfield.setEditable(false);
    }
    public void Edit(){
        _textfield.setEditable(true);
    }
    public void setTfHorizontalAlignment(int alignment){
     /*
      * Widget Alignment (Horizontal)
      * <dt><samp>LEFT&nbsp;</samp>    - <dh>Align the contents on the left
      * <dt><samp>RIGHT&nbsp;</samp>   - <dh>Align the contents on the right
      * <dt><samp>CENTER&nbsp;</samp>  - <dh>Align the contents in the center
      * <dt><samp>LEADING&nbsp;</samp> - <dh>Align the contents on the leading edge
      * <dt><samp>TRAILING&nbsp;</samp>- <dh>Align the contents on the trailing edge
      */  
        _textfield.setHorizontalAlignment(alignment);
    }
    /**
     * Applies the colour to both the label and the field.
     */
    public void setFG(Color c) {
        _label.setForeground(c); 
        _textfield.setForeground(c); 
    }

    /**
     * The field always takes the colour. The label takes it only when this panel is opaque.
     */
    public void setBG(Color c) {
        _textfield.setBackground(c);
        // For labels, this can cause an opaque background.
        // If the background needs to be transparent,
        // call setOpaque(false) on the
        // the label object explicitly.
        if(super.isOpaque()) 
            _label.setBackground(c); 
    }

    public void setFonts(Font f) {
        _label.setFont(f);
        _textfield.setFont(f);
    }

}

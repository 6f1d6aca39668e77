/*
 * Gives a window for editing a color bar's range: two text fields hold the minimum and maximum, a
 * check box marks outliers as transparent, and Apply and Cancel buttons sit below. The Apply
 * button has no handler of its own. An owner such as ColorBar attaches one through
 * addActionListener and then pulls the values with getPopMin, getPopMax and isOutlierSelected.
 * setPopMin and setPopMax write formatted numbers into the fields, and the getters parse whatever
 * text is there when they are called.
 */
package quanevia.ui.cdv.plot;

import quanevia.ui.cdv.util.ColorCheckBox;
import quanevia.util.Debugger;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This is the ColorBar Popup window for resetting the max and min.
 */

public class ColorBarPopup extends JFrame {

    private static final Font FONT = new Font("SansSerif", Font.PLAIN, 10);
    
    private NumberFormat _numberFormat;
    private JButton _applyButton;
    private JLabel _minpoplabel;
    private JLabel _maxpoplabel;
    private JTextField _minpoptext;
    private JTextField _maxpoptext;
    private double _minpopval;
    private double _maxpopval;
    private ColorCheckBox _outliercb;
    private JPanel _mainPanel;
    private Color _bgColor;

    public ColorBarPopup(String theme) {
        Debugger.printDebug(this, 14, 1, "Constructor() Entering");

		setSize(325, 177);

        _bgColor = new Color(128, 128, 128);

		_mainPanel = new JPanel();
		_mainPanel.setLayout(new BorderLayout());

        Box mainBox = Box.createVerticalBox();
        Box minBox = Box.createHorizontalBox();
        minBox.add(Box.createRigidArea(new Dimension(0,20)));
        Box maxBox = Box.createHorizontalBox();
        Box checkBox = Box.createHorizontalBox();
        Box buttonBox = Box.createHorizontalBox();

        // Shared by the setters and getters, so shown and parsed values use the default locale's
        // format and at most three decimals.
        _numberFormat = NumberFormat.getNumberInstance();
        _numberFormat.setMaximumFractionDigits(3);

        _minpoplabel = new JLabel("Minimum:");
        _minpoplabel.setForeground(Color.white);
        _minpoplabel.setFont(FONT);

        minBox.add(_minpoplabel);
        minBox.add(Box.createRigidArea(new Dimension(5,10)));
		
		// Capping the maximum size at the preferred size keeps the horizontal Box from stretching
		// the field across the window.
		_minpoptext = new JTextField(10) {
		    public Dimension getMaximumSize() {
			    return new Dimension(getPreferredSize());
            }
        };
		
        _minpoptext.setBackground(new Color(94, 94, 94));
        _minpoptext.setForeground(Color.white);
        _minpoptext.setCaretColor(Color.white);
	    minBox.add(_minpoptext);
        minBox.add(Box.createHorizontalGlue());

        _outliercb = new ColorCheckBox("Outliers Transparent");
        _outliercb.setForeground(Color.white);
        _outliercb.setFont(FONT);
        _outliercb.setOpaque(false);
        checkBox.add(_outliercb);
        checkBox.add(Box.createHorizontalGlue());
        checkBox.add(Box.createRigidArea(new Dimension(5,15)));
        
		_maxpoplabel = new JLabel("Maximum:");
		_maxpoplabel.setForeground(Color.white);
        _maxpoplabel.setFont(FONT);
        
        maxBox.add(_maxpoplabel);
        maxBox.add(Box.createRigidArea(new Dimension(5,10)));
		
		_maxpoptext = new JTextField(10) {
		    public Dimension getMaximumSize() {
			    return new Dimension(getPreferredSize());
			    }
		    };
		
        _maxpoptext.setBackground(new Color(94, 94, 94));
		_maxpoptext.setForeground(Color.white);
        _maxpoptext.setCaretColor(Color.white);
		maxBox.add(_maxpoptext);
		maxBox.add(Box.createHorizontalGlue());
		
		_applyButton = new JButton("Apply");
		
		JButton cancelButton = new JButton("Cancel");
		// Cancel only hides the window; the fields keep what was typed until the owner refills
		// them.
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancel();
		    }
        });
		
		buttonBox.add(_applyButton);
		buttonBox.add(Box.createRigidArea(new Dimension(10,10)));
		buttonBox.add(cancelButton);
		buttonBox.add(Box.createHorizontalGlue());
		
        // Box uses BoxLayout, which ignores the BorderLayout constraint, so rows stack in the
        // order added.
        mainBox.add(minBox, BorderLayout.CENTER);
		mainBox.add(Box.createRigidArea(new Dimension(10,5)));
		mainBox.add(maxBox, BorderLayout.CENTER);
        mainBox.add(checkBox, BorderLayout.CENTER);
		mainBox.add(Box.createRigidArea(new Dimension(25,25)));
		mainBox.add(buttonBox, BorderLayout.CENTER);
		
		_mainPanel.add(mainBox, BorderLayout.CENTER);

        Container contentPane = super.getContentPane();
        contentPane.add(_mainPanel,  BorderLayout.NORTH);

		_mainPanel.setBorder(new TitledBorder(
					new EtchedBorder(Color.orange, Color.black), "Color Bar Parameters",
		    TitledBorder.LEFT,TitledBorder.CENTER, 
                             FONT, Color.orange));

        // Only the empty string gives an opaque main panel. Any other theme, including null,
        // leaves it transparent, and null does not throw because equals is called on the literal.
        if("".equals(theme)) {
			_mainPanel.setOpaque(true);
		}
		else {
			_mainPanel.setOpaque(false);
		}
		
		_mainPanel.setBackground(_bgColor);
	}

	/**
	 * called from ColorBar
	 */
	public double getPopMin() {
        Debugger.printDebug(this, 14, 1, "getPopMin() Entering");
        // Callers get this 0.0 when parsing fails. parse reads only a leading number, so "12.5abc"
        // yields 12.5, while an empty field beeps and yields 0.0.
        double retVal = 0.0;
        
        try {
		    retVal =  _numberFormat.parse(_minpoptext.getText()).doubleValue();
        }
        catch(ParseException e) {
            Toolkit.getDefaultToolkit().beep();
            Debugger.printDebug(this, 13, 0, "getPopMin: could not parse: "+_minpoptext.getText());
        }
       
        return retVal;
	}

	/**
	 * called from ColorBar
	 */
	public double getPopMax(){
          Debugger.printDebug(this, 14, 1, "getPopMax() Entering");
          // Follows the same rules as getPopMin: a leading number is read, grouping follows the
          // default locale (in English "1,234.5" gives 1234.5), and a failure beeps and yields
          // 0.0.
          double retVal = 0.0;
          
          try {
              retVal = _numberFormat.parse(_maxpoptext.getText()).doubleValue();
        }
	    catch(ParseException e) {
            Toolkit.getDefaultToolkit().beep();
            Debugger.printDebug(this, 13, 0, "getPopMax: could not parse:"+_maxpoptext.getText());
        }
        
        return retVal;
	}

    /**
     * called from ColorBar
     */
    public void setPopMin(double value) {
        Debugger.printDebug(this, 14, 1, "getPopMin() Entering");

        // The value is shown rounded to at most three decimals, e.g. 2.71828 shows as 2.718, so
        // reading the field back can differ from the value passed in.
        _minpoptext.setText(_numberFormat.format(value));
    }

    /**
     * called from ColorBar
     */
    public void setPopMax(double value) {
        Debugger.printDebug(this, 14, 1, "setPopMax() Entering");

        _maxpoptext.setText(_numberFormat.format(value));
    }

    /**
     * Reads the min and max from the text fields.
     */
    public void apply(){
        Debugger.printDebug(this, 14, 1, "apply() Entering");

        // Stores the parsed values in _minpopval and _maxpopval; getPopMin and getPopMax parse the
        // fields again rather than reading these.
        _minpopval = getPopMin();
        _maxpopval = getPopMax();
	}

    /**
     * causes this popup not to be shown
     */
    public void cancel(){
        Debugger.printDebug(this, 14, 1, "cancel() Entering");
        setVisible(false);
	}

    /**
     * Get the state of the outlier check box. Used by ColorBar
     * to set transparent colors for points outside of the
     * max and min.
     */
    public boolean isOutlierSelected() {
        Debugger.printDebug(this, 14, 1, "isOutlierSelected() Entering");
        // Reads the check box on each call, so it reflects the current tick even before Apply is
        // pressed.
        return _outliercb.isSelected();
    }

    /**
     * Set an Action Listener on the apply button of this PopupWindow.
     * The ColorBar registers itself here so it can change
     * max, min, and transparency.
     * @param actList  ActionListener
     */ 
    public void addActionListener(ActionListener actList) {
        Debugger.printDebug(this, 14, 1, "addActionListener() Entering");
        // Each call adds another handler, and every one added runs on each Apply press.
        _applyButton.addActionListener(actList);
    }

    /**
     * Shows an unowned popup on its own, to look at the layout.
     */
    public static void main(String[] arg){
        ColorBarPopup c = new ColorBarPopup("");
        c.setVisible(true);
	}
}

//end of file

/*
 * Shows an internal frame with fifteen check boxes, labelled Input 1 to Input 15, all ticked at
 * the start, and keeps one AntennaSelection in step with them. fillPane adds every number to the
 * selection first, so it matches the ticked boxes. After that, each box's listener adds or removes
 * its number when the box is toggled. getAntennaSelection returns that same object, so whoever
 * holds it sees later toggles.
 */
package quanevia.ui.cdv.view;

import quanevia.ui.cdv.model.AntennaSelection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;

/**
 * Internal frame with one check box per input. Ticking or clearing a box
 * adds or removes that input number in the AntennaSelection.
 *
 * @see AntennaSelection
 */
public class AntennaSelector extends JInternalFrame
{
    /**
     * Constructor
     */
    public AntennaSelector(String name)
    {
        // The three flags make the frame resizable, closable and maximizable.
        super(name, true, true, true);

        setBounds(750, 10, 100, 450);

        setOpaque(true);

        // The selection must exist before fillPane runs, because fillPane fills it.
        as_ = new AntennaSelection();

        fillPane();
    }



    private void fillPane() {

        Box mainbox = new Box(BoxLayout.Y_AXIS);
        JScrollPane jsp = new JScrollPane(mainbox);


        for (int idx=0; idx < MAXNUMBERANTS_; idx++) {
           
            // The number is added here because the box starts ticked; without this the selection
            // would start empty while every box showed as selected.
            as_.addAntennaNumber(idx+1);

            JCheckBox jcb = new JCheckBox("Input "+ (idx+1), true);
 
            jcb.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        JCheckBox source = (JCheckBox)e.getSource();
                        String name = e.getActionCommand();

                        // The input number comes from matching the action command (the box's text)
                        // against each label: for "Input 3" only jdx 2 matches, so number 3 is
                        // added or removed.
                        for (int jdx = 0; jdx < MAXNUMBERANTS_; jdx++ ) {
                            if ( name.equals("Input "+ (jdx+1)) ) {
                                if ( source.isSelected() )
                                    as_.addAntennaNumber(jdx+1);
                                else
                                    as_.removeAntennaNumber(jdx+1);
                            }
                        }//for
                    }//actionperformed

                });//addactionlistener

            mainbox.add(jcb);
        }//for

        getContentPane().add(jsp);

 
    }//fillpane


    public AntennaSelection getAntennaSelection() {
        return as_;
    }

    
    static public void main(String args[])
    {
     
    }

  /*****************

  ** Class Data **

  *****************/



  static private int MAXNUMBERANTS_ = 15;
  private AntennaSelection as_;

}

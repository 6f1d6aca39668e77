package quanevia.ui.cdv.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * LafMenu provides a menu for selecting the installed look-and-feels.
 * <br><br>
 * Note that this program demonstrates a progammatic way to get the 
 * names of installed look-and-feels -- the standard method is to put up
 * a JOptionPane and say "type the class name".  Kind of a broken approach!
 */

public class LafMenu extends JMenu {
    
    /**
     * One entry per installed look-and-feel, in the order UIManager returns them.
     */
    UIManager.LookAndFeelInfo[] plafInfoArray;
    JFrame app;
    LafMenu thislafMenu = this;
    
    public LafMenu(JFrame app) {
        super("L&F");
        this.app = app;
        thislafMenu.setToolTipText("Change Look and Feels");
        plafInfoArray = UIManager.getInstalledLookAndFeels();
        
        Vector theItems = new Vector(plafInfoArray.length);
        for(int cnt = 0; cnt < plafInfoArray.length; cnt++) {
            String theClassName = plafInfoArray[cnt].getClassName();
            // The menu text is the class name after the last dot, so
            // "javax.swing.plaf.metal.MetalLookAndFeel" becomes "MetalLookAndFeel". With no dot,
            // the whole name is used.
            String label = theClassName.substring(theClassName.lastIndexOf(".")+1);
            theItems.addElement(new JMenuItem(label));
            ((JMenuItem)theItems.elementAt(cnt)).addActionListener(new MyActionListener(theClassName));
            this.add((JMenuItem)theItems.elementAt(cnt));
        }
    }
    
    class MyActionListener implements ActionListener {
        String plafClassName;
        MyActionListener(String plafClassName) {
            this.plafClassName = plafClassName;
          }
          /**
           * A failed switch is printed and the current look-and-feel stays. Both trees are still
           * refreshed.
           */
          public void actionPerformed(ActionEvent e) {
            try {
                UIManager.setLookAndFeel(plafClassName);
              } catch ( Exception ex ) { System.out.println(ex);}
              // The menu is refreshed on its own in case it is not inside app's component
              // tree.
              SwingUtilities.updateComponentTreeUI(thislafMenu);
              SwingUtilities.updateComponentTreeUI(app);
            }
    }
}

/*
 * Builds a menu with one item per installed look and feel; choosing an item installs that look and
 * feel through UIManager and refreshes both this menu and the given frame. While building, the
 * constructor installs each look and feel once to test it, disables any item whose install throws,
 * and then puts back the look and feel that was current before.
 */
package quanevia.ui.cdv.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class LafMenu extends JMenu {
    UIManager.LookAndFeelInfo[] plafInfoArray;
    JFrame app;
    /**
     * A self reference that the inner listener uses to refresh this menu's own component tree.
     */
    LafMenu thislafMenu = this;

    public LafMenu(JFrame app) {
        super("L&F");
        this.app = app;
        thislafMenu.setToolTipText("Change the application look and feel");
        plafInfoArray = UIManager.getInstalledLookAndFeels();
        Vector<JMenuItem> theItems = new Vector<JMenuItem>(plafInfoArray.length);

        LookAndFeel originalLAF = UIManager.getLookAndFeel();
        String theClassName;
        String label;
        for (int cnt = 0; cnt < plafInfoArray.length; cnt++) {
            theClassName = plafInfoArray[cnt].getClassName();
            // The label is the simple class name after the last dot. For example,
            // javax.swing.plaf.metal.MetalLookAndFeel gives MetalLookAndFeel. A name with no dot
            // stays whole, because lastIndexOf returns -1 and substring starts at 0.
            label = theClassName.substring(theClassName.lastIndexOf(".") + 1);
            theItems.addElement(new JMenuItem(label));
            theItems.elementAt(cnt).addActionListener(new MyActionListener(theClassName));
            // Installing the look and feel here only checks whether it loads. A failure disables
            // the item, but the item is still added to the menu.
            try {
                UIManager.setLookAndFeel(theClassName);
            } catch (Exception ex) {
                theItems.elementAt(cnt).setEnabled(false);
            }
            this.add(theItems.elementAt(cnt));
        }
        // Puts back the look and feel that was active before the checks, so building the menu
        // leaves the application's appearance as it was.
        try {
            UIManager.setLookAndFeel(originalLAF);
        } catch (UnsupportedLookAndFeelException ex) {
        }
    }

    class MyActionListener implements ActionListener {
        String plafClassName;

        MyActionListener(String plafClassName) {
            this.plafClassName = plafClassName;
        }

        public void actionPerformed(ActionEvent e) {
            try {
                UIManager.setLookAndFeel(plafClassName);
            } catch (Exception ex) {
                System.out.println(ex);
            }
            // The menu and the frame are both refreshed so that components already created pick up
            // the new UI delegates. If setLookAndFeel threw, the exception is printed and the
            // refresh still runs with the previous look and feel.
            SwingUtilities.updateComponentTreeUI(thislafMenu);
            SwingUtilities.updateComponentTreeUI(app);
        }
    }

}

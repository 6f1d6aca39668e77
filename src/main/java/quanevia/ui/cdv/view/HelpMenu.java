package quanevia.ui.cdv.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/** This Class implements the Help menu, for CDV.
 * @see QuaneviaDataViewer
 */

public class HelpMenu extends JMenu
{

  /** Constructor
   * @param app Application this class will notify with actions
   */
  public HelpMenu(JFrame app)
  {
    //Create the Help Menu using the super class constructor
    super("Help");

    _app = app;

    _helpMenu.setToolTipText("CDV Help");

    Vector theItems = new Vector(1);
    // "About..." must match the string helpMenuEvent checks, since any other name does nothing.
    theItems.addElement(new JMenuItem("About..."));

    ((JMenuItem)theItems.elementAt(0)).addActionListener
        (new MyActionListener("About..."));

    add((JMenuItem)theItems.elementAt(0));
  }



  class MyActionListener implements ActionListener {

    MyActionListener(String menuName)
    {
      _menuname = menuName;
    }

    /**
     * The cast requires the owning frame to be a QuaneviaDataViewer, or a click throws
     * ClassCastException.
     */
    public void actionPerformed(ActionEvent e)
    {
      ((QuaneviaDataViewer)_app).helpMenuEvent(_menuname);
    }

    String _menuname;
  }//END MyActionListener Class

  JFrame _app;
  HelpMenu _helpMenu = this;

}//END HelpMenu

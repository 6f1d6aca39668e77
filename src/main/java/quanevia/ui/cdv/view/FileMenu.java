package quanevia.ui.cdv.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/** This Class implements the File menu, for CDV
 * @see QuaneviaDataViewer
 */

public class FileMenu extends JMenu
{

  /** Constructor
   * @param app Application this class will notify with actions
   */
  public FileMenu(JFrame app)
  {
    //Create the File Menu using the super class constructor
    super("File");

    _app = app;

    _fileMenu.setToolTipText("General Operations");

    // The capacity is only an initial size; three items are added.
    Vector theItems = new Vector(6);
    // These labels must be the very literals fileMenuEvent compares by reference, otherwise the
    // item does nothing.
    theItems.addElement(new JMenuItem("Page Setup..."));
    theItems.addElement(new JMenuItem("Print"));
    theItems.addElement(new JMenuItem("Exit"));

    ((JMenuItem)theItems.elementAt(0)).addActionListener
        (new MyActionListener("Page Setup..."));

    ((JMenuItem)theItems.elementAt(1)).addActionListener
      (new MyActionListener("Print"));

    ((JMenuItem)theItems.elementAt(2)).addActionListener
      (new MyActionListener("Exit"));

    add((JMenuItem)theItems.elementAt(0));
    add((JMenuItem)theItems.elementAt(1));
    // The separator keeps Exit apart from the print items.
    addSeparator();
    add((JMenuItem)theItems.elementAt(2));

  }

  class MyActionListener implements ActionListener {
    MyActionListener(String menuName)
    {
      _menuname = menuName;
    }

    /**
     * The cast requires the owning frame to be a QuaneviaDataViewer. Any other JFrame throws
     * ClassCastException on click.
     */
    public void actionPerformed(ActionEvent e)
    {
      ((QuaneviaDataViewer)_app).fileMenuEvent(_menuname);
    }

    String _menuname;
  }//END MyActionListener Class

  JFrame _app;
  FileMenu _fileMenu = this;

}//END FileMenu

package quanevia.ui.cdv.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/** This Class implements the Edit menu, for CDV
* @see QuaneviaDataViewer
*/

public class EditMenu extends JMenu 
{

      /** Constructor
      * @param app Application this class will notify with actions
      */
      public EditMenu(JFrame app)
      {
        //Create the Edit Menu using the super class constructor
        super("Edit");
        _app = app;

        _editMenu.setToolTipText("Edit Configuration");
        
        Vector theItems = new Vector(1);
        theItems.addElement(new JMenuItem("Preferences..."));

        ((JMenuItem)theItems.elementAt(0)).addActionListener
          (new MyActionListener("Preferences..."));

        add((JMenuItem)theItems.elementAt(0));
      }



      /**
       * The name passed in becomes the key editMenuEvent uses for the preferences frame, so
       * renaming the item changes that key.
       */
      class MyActionListener implements ActionListener 
      {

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
          ((QuaneviaDataViewer)_app).editMenuEvent(_menuname);
        }
      
        String _menuname;
      }//END MyActionListener Class

      JFrame _app;
      EditMenu _editMenu = this;

}//END EditMenu

package quanevia.ui.cdv.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * <p>
 * A class that creates the menu for locating Corba data sources.
 *
 */
public class SourceMenu extends JMenu  {

    JFrame _app;
    SourceMenu _sourceMenu = this;

    public SourceMenu(JFrame app){
	super("Data Sources");
	_app = app;

	_sourceMenu.setToolTipText("Locate Corba Data Sources");



	JMenuItem jmi;

	jmi = new JMenuItem("Find");
	jmi.addActionListener(new MyActionListener("Find"));
	add(jmi);

    }//end constructor


    class MyActionListener implements ActionListener{

	String _menuname;

	MyActionListener(String menuName){
	    _menuname = menuName;
	}

	/**
	 * The cast assumes the frame passed to the constructor is a QuaneviaDataViewer; any other JFrame
	 * throws ClassCastException when the item is chosen.
	 */
	public void actionPerformed(ActionEvent e){


	    ((QuaneviaDataViewer) _app).sourceMenuEvent(_menuname);

	    }
    }




}//end Class

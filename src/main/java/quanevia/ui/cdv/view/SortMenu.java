/*
 * Builds a Sort By menu with three items, each holding a comparator instance created once here;
 * picking an item hands that comparator to the owning frame's sortMenuEvent. Labels and
 * comparators are paired by vector index 0 to 2, so both lists must keep the same order.
 */
package quanevia.ui.cdv.view;

import quanevia.ui.cdv.util.AmplitudeComparator;
import quanevia.ui.cdv.util.BaselineNumComparator;
import quanevia.ui.cdv.util.UVdistComparator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class SortMenu extends JMenu {
    JFrame _app;
    SortMenu _sortMenu = this;

    public SortMenu(JFrame app) {
        super("Sort By");
        _app = app;
        _sortMenu.setToolTipText("Sort by various metrics");
        Vector theItems = new Vector(3);

        // create and add access to the Menu items to be used in each Menu
        theItems.addElement(new JMenuItem("BaselineNumber"));
        theItems.addElement(new JMenuItem("UVdist"));
        theItems.addElement(new JMenuItem("Amplitude"));
        ((JMenuItem) theItems.elementAt(0)).addActionListener(new MyActionListener(new BaselineNumComparator()));
        ((JMenuItem) theItems.elementAt(1)).addActionListener(new MyActionListener(new UVdistComparator()));
        ((JMenuItem) theItems.elementAt(2)).addActionListener(new MyActionListener(new AmplitudeComparator()));

        // Items appear in the order they were added: BaselineNumber, UVdist, Amplitude.
        for (int i = 0; i < theItems.size(); i++) {
            this.add((JMenuItem) theItems.elementAt(i));
        }
    }

    class MyActionListener implements ActionListener {
        /**
         * There is one comparator object per item, and it is reused on every click rather than
         * created anew.
         */
        Comparator _comparator;

        MyActionListener(Comparator comparator) {
            _comparator = comparator;
        }

        /**
         * _app must be a QuaneviaDataViewer, or this cast throws.
         */
        public void actionPerformed(ActionEvent e) {
            ((QuaneviaDataViewer) _app).sortMenuEvent(_comparator);
        }
    }

}

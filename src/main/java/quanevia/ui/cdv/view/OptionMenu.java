/*
 * Builds a nested View Type menu from the array that ViewType.getTypes returns, sorting each view
 * into a submenu by its name prefix. Names starting with USB, LSB or Line go under the matching
 * Antenna View submenu, and names starting with CC1, CC2 or CONT go under its USB+LSB submenu.
 * Names starting with Fake go to Other View, and all remaining names go to Baseline View. Each
 * item gets a listener holding its own ViewType.
 */
package quanevia.ui.cdv.view;

import quanevia.ui.cdv.model.ViewType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class OptionMenu extends JMenu {
    private ViewTypeMenuListener _app;

    public OptionMenu(ViewTypeMenuListener app) {
        super("View Type");
        _app = app;
        setToolTipText("Change Views");
        JMenu BaseViewMenu = new JMenu("Baseline View");
        JMenu AntViewMenu = new JMenu("Antenna View");
        JMenu OtherViewMenu = new JMenu("Other View");

        // Define structure for AntViewMenu.
        JMenu USBMenu = new JMenu("USB");
        JMenu LSBMenu = new JMenu("LSB");
        JMenu LAMenu = new JMenu("Line Avg");
        JMenu USBLSBMenu = new JMenu("USB+LSB");
        AntViewMenu.add(USBMenu);
        AntViewMenu.add(LSBMenu);
        AntViewMenu.add(LAMenu);
        AntViewMenu.add(USBLSBMenu);

        // Within each submenu, items keep the order of the getTypes array.
        ViewType[] viewtypes = ViewType.getTypes();
        for (int i = 0; i < viewtypes.length; i++) {
            String name = viewtypes[i].getName();
            JMenuItem jmi = new JMenuItem(name);
            // Views with "Value" in the name are disabled.
            if (name.indexOf("Value") != -1) {
                jmi.setEnabled(false);
            }
            // Views with "Fake" in the name are disabled.
            if (name.indexOf("Fake") != -1) {
                jmi.setEnabled(false);
            }
            jmi.addActionListener(new MyActionListener(viewtypes[i]));

            // The prefix checks run in order and the first match wins. For example, a name
            // starting with USB never reaches the CC1/CC2/CONT test. A name that is disabled
            // above, such as one containing Value, is still placed in its submenu, just greyed
            // out.
            if (name.startsWith("USB")) {
                USBMenu.add(jmi);
            } else if (name.startsWith("LSB")) {
                LSBMenu.add(jmi);
            } else if (name.startsWith("Line")) {
                LAMenu.add(jmi);
            } else if (name.startsWith("Fake")) {
                OtherViewMenu.add(jmi);
            } else if (name.startsWith("CC1") || name.startsWith("CC2") || name.startsWith("CONT")) {
                USBLSBMenu.add(jmi);
            } else {
                BaseViewMenu.add(jmi);
            }
        }
        // Antenna View holds the four band submenus built above. A submenu that received no items
        // is still added and shows up empty.
        add(BaseViewMenu);
        add(AntViewMenu);
        add(OtherViewMenu);
    }

    class MyActionListener implements ActionListener {
        ViewType _vt;

        MyActionListener(ViewType vt) {
            _vt = vt;
        }

        public void actionPerformed(ActionEvent e) {
        }
    }
}

/*
 * Builds a fixed menu of five metric choices, each tied to one MetricType constant; picking one
 * passes that constant to the owning frame's metricTypeMenuEvent. Labels and metrics are paired by
 * position: labels are added to the vector in order and listeners are attached by index 0 to 4.
 * Reordering either list alone would pair a label with the wrong metric, for example Phase at
 * index 1 with something other than PHASEINDEG.
 */
package quanevia.ui.cdv.view;

import quanevia.ui.cdv.model.MetricType;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class MetricMenu extends JMenu {
    JFrame _app;
    MetricMenu _metricMenu = this;

    public MetricMenu(JFrame app) {
        super("Metric Type");
        _app = app;
        _metricMenu.setToolTipText("Metric to use in Display");
        Vector theItems = new Vector(5);

        // create and add access to the Menu items to be used in each Menu
        JMenuItem item;
        item = new JMenuItem("Amp");
        theItems.addElement(item);
        item = new JMenuItem("Phase");
        theItems.addElement(item);
        item = new JMenuItem("Noise");
        theItems.addElement(item);
        item = new JMenuItem("SNR");
        theItems.addElement(item);
        item = new JMenuItem("IntegTime");
        theItems.addElement(item);

        ((JMenuItem) theItems.elementAt(0)).addActionListener(new MyActionListener(MetricType.AMP));
        ((JMenuItem) theItems.elementAt(1)).addActionListener(new MyActionListener(MetricType.PHASEINDEG));
        ((JMenuItem) theItems.elementAt(2)).addActionListener(new MyActionListener(MetricType.NOISE));
        ((JMenuItem) theItems.elementAt(3)).addActionListener(new MyActionListener(MetricType.SNR));
        ((JMenuItem) theItems.elementAt(4)).addActionListener(new MyActionListener(MetricType.INTEGTIME));

        // Items are added in vector order, so the menu reads Amp, Phase, Noise, SNR, IntegTime
        // from top to bottom.
        for (int i = 0; i < theItems.size(); i++) {
            this.add((JMenuItem) theItems.elementAt(i));
        }
    }

    class MyActionListener implements ActionListener {
        /**
         * The metric is fixed when the listener is built, so every click on this item sends the
         * same value.
         */
        MetricType _metricType;

        MyActionListener(MetricType mt) {
            _metricType = mt;
        }

        /**
         * _app must be a QuaneviaDataViewer, or this cast throws on every menu choice.
         */
        public void actionPerformed(ActionEvent e) {
            ((QuaneviaDataViewer) _app).metricTypeMenuEvent(_metricType);
        }
    }
}

package quanevia.ui.cdv.config;

import quanevia.util.Debug;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Internal frame showing the configuration in use (file, look and feel, properties) and letting
 * the user set the debug level while running, as -DebugLevel does at start.
 */
public class CDVPreferences extends JInternalFrame
{
  /** Indexed by Debug's levels INFO 0, STATUS 1, WARN 2, ERROR 3. */
  private static final String[] LEVELS = { "INFO", "STATUS", "WARN", "ERROR" };

  public CDVPreferences(String name)
  {
    // Resizable and closable.
    super(name, true, true);

    CDVxmlConfig conf = CDVxmlConfig.getCurrent();
    // Two columns: what, and its value.
    JPanel keys = new JPanel(new GridLayout(0, 1, 0, 2));
    JPanel values = new JPanel(new GridLayout(0, 1, 0, 2));
    String file = conf.getFileName();
    keys.add(new JLabel("Configuration"));
    values.add(new JLabel(file.equals("") ? "default" : file));
    keys.add(new JLabel("Look and feel"));
    values.add(new JLabel(conf.getLookAndFeel()));
    Hashtable h = conf.getProperties();
    Enumeration e = h.keys();
    while(e.hasMoreElements())
    {
      String key = (String)e.nextElement();
      keys.add(new JLabel(key));
      values.add(new JLabel((String)h.get(key)));
    }

    keys.add(new JLabel("Debug level"));
    _levels = new JComboBox(LEVELS);
    _levels.setSelectedIndex(Debug.minType);
    _levels.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          Debug.minType = _levels.getSelectedIndex();
        }
      });
    values.add(_levels);

    JPanel panel = new JPanel(new BorderLayout(10, 0));
    panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    panel.add(keys, BorderLayout.WEST);
    panel.add(values, BorderLayout.CENTER);
    getContentPane().add(panel);
    setLocation(20, 20);
    pack();
  }

  private JComboBox _levels;
}

package quanevia.ui.cdv.config;

import javax.swing.JInternalFrame;

// SKELETON: to be written
public class CDVPreferences extends JInternalFrame {
  public CDVPreferences(String name){ super(name); }
}

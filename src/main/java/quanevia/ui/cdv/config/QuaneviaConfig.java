package quanevia.ui.cdv.config;

import java.util.Hashtable;

import javax.swing.AbstractAction;

/**
 * The viewer's configuration: its look and feel, properties, configured menus and the optional
 * auto start (a view action and the NameComponents of its source).
 */
public interface QuaneviaConfig {

  /**
   * The configured root menus (JMenu); each leaf item's action is a view.
   */
  public Object[] getRootJMenus();

  /**
   * The view to open at start, or null.
   */
  public AbstractAction getStartAction();

  public String getLookAndFeel();

  public Hashtable getProperties();

  /**
   * The ids of the start source's NameComponents, or null.
   */
  public Object[] getNameComponentIDs();

  /**
   * The kinds of the start source's NameComponents, or null.
   */
  public Object[] getNameComponentKinds();
}

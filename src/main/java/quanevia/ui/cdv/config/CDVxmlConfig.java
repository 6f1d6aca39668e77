package quanevia.ui.cdv.config;

import java.io.IOException;
import java.util.Hashtable;

import javax.swing.AbstractAction;

// SKELETON: to be written
public class CDVxmlConfig implements QuaneviaConfig {
  public static QuaneviaConfig getInstance(String fileName) throws IOException { throw new IOException("todo"); }
  public Object[] getRootJMenus(){ return null;}
  public AbstractAction getStartAction(){ return null;}
  public String getLookAndFeel(){ return null;}
  public Hashtable getProperties(){ return null;}
  public Object[] getNameComponentIDs(){ return null;}
  public Object[] getNameComponentKinds(){ return null;}
}

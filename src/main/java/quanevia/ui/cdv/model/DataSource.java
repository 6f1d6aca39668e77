package quanevia.ui.cdv.model;

import javax.swing.event.ChangeListener;

/**
 * A source of data that tells its listeners each time new data has arrived.
 */
public interface DataSource {

  public String getName();

  public void addChangeListener(ChangeListener l);

  public void removeChangeListener(ChangeListener l);
}

package quanevia.ui.cdv.model;

import javax.swing.event.ChangeListener;

/**
 * A source of data that tells its listeners each time new data has arrived.
 */
public interface DataSource {

  public void addChangeListener(ChangeListener l);
}

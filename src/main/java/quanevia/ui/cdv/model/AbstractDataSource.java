package quanevia.ui.cdv.model;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Keeps the name and the listeners of a data source. Subclasses call notifyListeners each time
 * they have new data; the listeners are called on the subclass's thread.
 */
public abstract class AbstractDataSource implements DataSource {

  private String _name;
  private Vector _listeners;

  protected AbstractDataSource(String name){
    _name = name;
    _listeners = new Vector();
  }

  public String getName(){ return _name;}

  public void addChangeListener(ChangeListener l){
    _listeners.addElement(l);
  }

  protected void notifyListeners(){
    ChangeEvent e = new ChangeEvent(this);
    Object[] ls = _listeners.toArray();
    for(int i = 0; i < ls.length; i++)
      ((ChangeListener)ls[i]).stateChanged(e);
  }
}

package quanevia.ui.cdv.model;

import quanevia.ui.cdv.util.BaselineNumComparator;

import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

/**
 * Model of the value view (any tableType but "plot"). Rows are the cache's current antenna
 * pairs, named "a-b" and ordered by the comparator; column 0 holds the row names, then one
 * column per Col of the action showing the metric of that pair and sideband in the latest
 * record, averaged over the channels. It listens to the cache and refreshes on the Swing thread.
 */
public class ValueDataModel extends AbstractTableModel implements ChangeListener {

  private SimpleCorDataCache _cache;
  private Col[] _cols;
  private MetricType _metricType;
  private Comparator _comparator = new BaselineNumComparator();
  private String[] _rowNames;
  private Float[][] _values;

  public ValueDataModel(DataSource ds, AbstractAction aa){
    _cache = (SimpleCorDataCache)ds;
    setAbstractAction(aa);
    ds.addChangeListener(this);
  }

  /**
   * Called on the cache's thread for each new record.
   */
  public void stateChanged(ChangeEvent e){
    SwingUtilities.invokeLater(new Runnable(){
      public void run(){ update(false);}
    });
  }

  public void setMetricType(MetricType mt){
    _metricType = mt;
    update(false);
  }

  public void setComparator(Comparator c){
    _comparator = c;
    update(false);
  }

  /**
   * Takes the columns from the action's "cols" and the metric from its first Col.
   */
  public void setAbstractAction(AbstractAction aa){
    _cols = (Col[])((ArrayList)aa.getValue("cols")).toArray(new Col[0]);
    _metricType = _cols[0].getMetricTypes()[0];
    update(true);
  }

  private void update(boolean structure){
    AntPair[] pairs = _cache.getCurrentAntPairs(_comparator, _cache.getRecords());
    String[] names = new String[pairs.length];
    Float[][] values = new Float[pairs.length][_cols.length];
    for(int i = 0; i < pairs.length; i++){
      names[i] = pairs[i].toString();
      for(int j = 0; j < _cols.length; j++){
        float[] cache = _cache.getCache(_cache.createKey(pairs[i].getAnt1Number(),
          pairs[i].getAnt2Number(), _cols[j].getName()), _metricType);
        values[i][j] = Float.valueOf(cache[cache.length-1]);
      }
    }
    _rowNames = names;
    _values = values;
    if(structure) fireTableStructureChanged();
    else fireTableDataChanged();
  }

  public int getRowCount(){ return _rowNames.length;}

  public int getColumnCount(){ return _cols.length + 1;}

  public String getColumnName(int c){ return c == 0 ? "" : _cols[c-1].getName();}

  public Class getColumnClass(int c){ return c == 0 ? String.class : Float.class;}

  public Object getValueAt(int r, int c){ return c == 0 ? _rowNames[r] : _values[r][c-1];}
}

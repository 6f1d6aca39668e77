package quanevia.ui.cdv.model;

import java.util.Comparator;

import javax.swing.AbstractAction;
import javax.swing.table.AbstractTableModel;

// SKELETON: to be written
public class ValueDataModel extends AbstractTableModel {
  public ValueDataModel(DataSource ds, AbstractAction aa){}
  public void setMetricType(MetricType mt){}
  public void setComparator(Comparator c){}
  public void setAbstractAction(AbstractAction aa){}
  public int getRowCount(){ return 0;}
  public int getColumnCount(){ return 1;}
  public Object getValueAt(int r, int c){ return "";}
}

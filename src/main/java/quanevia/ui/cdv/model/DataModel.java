package quanevia.ui.cdv.model;

import java.util.Comparator;

import javax.swing.AbstractAction;

// SKELETON: to be written
public class DataModel extends PlotTableModel {
  public DataModel(DataSource ds, AbstractAction aa){}
  public void setMetricType(MetricType mt){}
  public void setComparator(Comparator c){}
  public void setAbstractAction(AbstractAction aa){}
}

package quanevia.ui.cdv.model;

import quanevia.ui.cdv.plot.XYPlot;
import quanevia.ui.cdv.util.BaselineNumComparator;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Model of the plot view (tableType "plot"). Rows are the cache's current antenna pairs, named
 * "a-b" and ordered by the comparator; column 0 holds the row names, then one column per Col of
 * the action. Each cell is an XYPlot of the metric against channel for that pair and sideband,
 * one series per cached record (older ones gray, the newest green and drawn last), X 0..number of
 * channels and Y -180..180 for Phase, else the metric's range over all pairs of the records.
 * It listens to the cache and rebuilds the plots on the Swing thread.
 */
public class DataModel extends PlotTableModel implements ChangeListener {

  private static final Color OLDCOLOR = Color.gray;
  private static final Color NEWCOLOR = Color.green;

  private SimpleCorDataCache _cache;
  private Col[] _cols;
  private MetricType _metricType;
  private Comparator _comparator = new BaselineNumComparator();

  public DataModel(DataSource ds, AbstractAction aa){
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
    String[] names = new String[_cols.length];
    for(int i = 0; i < names.length; i++) names[i] = _cols[i].getName();
    setColumnName(names);
    _metricType = _cols[0].getMetricTypes()[0];
    update(true);
  }

  private void update(boolean structure){
    Object[] recs = _cache.getRecords();
    AntPair[] pairs = _cache.getCurrentAntPairs(_comparator, recs);
    float[] minMax = {-180f, 180f};
    if(!_metricType.isEqual(MetricType.PHASEINDEG)) _cache.computeMinMax(recs, _metricType, minMax);

    String[] names = new String[pairs.length];
    // fresh plots each time: every record of the cache is plotted again
    _plots = null;
    createPlots(pairs.length, _cols.length);
    for(int i = 0; i < pairs.length; i++){
      names[i] = pairs[i].toString();
      for(int j = 0; j < _cols.length; j++){
        XYPlot p = (XYPlot)_plots[i][j];
        float[][] spectra = _cache.getSpectrumCache(_cache.createKey(pairs[i].getAnt1Number(),
          pairs[i].getAnt2Number(), _cols[j].getName()), _metricType);
        p.setXAxisMinMax(0, spectra[spectra.length-1].length);
        p.setYAxisMinMax(minMax[0], minMax[1]);
        for(int k = 0; k < spectra.length; k++)
          p.plotIt(spectra[k], "", k == spectra.length-1 ? NEWCOLOR : OLDCOLOR);
      }
    }
    setRowName(names);
    if(structure) fireTableStructureChanged();
    else fireTableDataChanged();
  }
}

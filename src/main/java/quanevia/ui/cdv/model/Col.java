package quanevia.ui.cdv.model;

/**
 * One column of a view: the sideband it shows ("USB" or "LSB") and the metric types configured
 * for it; the first is the view's metric until the Metric Type menu changes it.
 */
public class Col {

  private String _name;
  private MetricType[] _metricTypes;

  public Col(String name, MetricType[] metricTypes){
    _name = name;
    _metricTypes = metricTypes;
  }

  public String getName(){ return _name;}

  public MetricType[] getMetricTypes(){ return _metricTypes;}
}

package quanevia.ui.cdv.model;

import java.util.Comparator;

/**
 * SKELETON: to be written (see the contract in each method's comment).
 */
public class SimpleCorDataCache extends AbstractDataSource implements ObsRecordCache {
  public SimpleCorDataCache(CorrelatorDataCorbaSource source, AntennaSelection selection){ super(source.getName()); }
  public DataSource getDataSource(){ return null;}
  /** The cached decoded records, oldest first (opaque objects for the recs arguments below). */
  public Object[] getRecords(){ return new Object[0];}
  public void setCacheSize(int size){}
  public void computeMinMax(Object[] recs, MetricType mt, float[] MinMax){}
  public int[] getCurrentBaselineNumbers(){ return null;}
  public int[] getAllBaselineNumbers(){ return null;}
  public int[] getCurrentAntennaNumbers(){ return null;}
  public int[] getAllAntennaNumbers(){ return null;}
  public AntPair[] getCurrentAntPairs(Comparator c, Object[] recs){ return new AntPair[0];}
  public AntPair[] getAllAntPairs(Comparator c, Object[] recs){ return new AntPair[0];}
  public double[] getMJDCache(){ return null;}
  public String[] getSourceNameCache(){ return null;}
  public float[] getCache(String key, MetricType mt){ return null;}
  public float[][] getSpectrumCache(String key, MetricType mt){ return null;}
  public String createKey(int antNum, String metricType){ return null;}
  public String createKey(int ant1, int ant2, String metricType){ return null;}
  public boolean isSameAntenna(String key) throws InvalidKeyException { return false;}
  public boolean isBaselineKey(String key){ return false;}
  public boolean isAntennaKey(String key){ return false;}
}

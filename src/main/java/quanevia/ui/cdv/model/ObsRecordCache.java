/*
 * Describes access to cached observation data as arrays: per-key float series and spectra for a
 * MetricType, times, source names, and current or full baseline and antenna numbers. Keys are
 * built by the createKey overloads from one antenna or an antenna pair plus a metric name, and
 * they can be classified.
 */
package quanevia.ui.cdv.model;

import java.util.Comparator;

/**
 * Provides a layer beteen ObsRecord and client and
 * access ObsRecord and convert it to more convenient format.
 */

public interface ObsRecordCache {

  public void setCacheSize(int size);

  public void computeMinMax(Object[] recs, MetricType mt, float[] MinMax);

  public int[] getCurrentBaselineNumbers();

  public int[] getAllBaselineNumbers();

  public int[] getCurrentAntennaNumbers();

  public int[] getAllAntennaNumbers();

  public AntPair[] getCurrentAntPairs(Comparator c, Object[] recs);

  public AntPair[] getAllAntPairs(Comparator c, Object[] recs);

  public double[] getMJDCache();
  public String[] getSourceNameCache();
  
  public float[] getCache(String key, MetricType mt);

  public float[][] getSpectrumCache(String key, MetricType mt);

  public String createKey(int antNum, String metricType);

  public String createKey(int ant1, int ant2, String metricType);

  public boolean isSameAntenna(String key) throws InvalidKeyException;   

  public boolean isBaselineKey(String key);

  public boolean isAntennaKey(String key);

}

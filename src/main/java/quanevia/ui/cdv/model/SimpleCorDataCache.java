package quanevia.ui.cdv.model;

import java.util.Comparator;

/**
 * SKELETON: to be written. The contract that the views (DataModel, ValueDataModel) rely on:
 *
 * - Constructed with the CORBA source and the shared AntennaSelection; it adds itself as a
 *   ChangeListener of the source. On each change it decodes source.getCorData().correlatorData
 *   (layout in DESIGN.md), appends the record to its cache (oldest dropped beyond the cache size,
 *   default 10, setCacheSize changes it) and calls notifyListeners() (on the source's thread).
 * - getDataSource(): the CorrelatorDataCorbaSource it was built with.
 * - getRecords(): the cached decoded records, oldest first; opaque objects, passed back as the
 *   recs arguments below (null recs means getRecords()).
 * - Keys: createKey(ant1, ant2, sb) is "ant1-ant2-sb", createKey(ant, sb) is "ant-sb", where sb
 *   is a Col name, "USB" or "LSB". isBaselineKey / isAntennaKey tell the two forms apart;
 *   isSameAntenna is true for a baseline key with ant1 == ant2 and for an antenna key (its
 *   autocorrelation), and throws InvalidKeyException for any other string.
 * - getSpectrumCache(key, mt): float[number of cached records][numChannels], oldest first: the
 *   metric per channel of that pair and sideband (an antenna key means the pair (a,a)). Amp,
 *   Phase (degrees), SNR and ErrPhase vary per channel; Noise, IntegTime, U, V and UVdist are the
 *   pair's value repeated in every channel. A record without the pair gives a row of NaN.
 * - getCache(key, mt): float[number of cached records], each the channel average of that row.
 * - getCurrentAntPairs(c, recs): the pairs of the latest of recs whose two antennas are both
 *   ticked in the AntennaSelection, sorted by c (null c: BaselineNumComparator order);
 *   getAllAntPairs: the same without the selection.
 * - computeMinMax(recs, mt, minMax): minMax[0] and [1] become the min and max of mt over every
 *   channel of both sidebands of the current pairs in recs; left as they are when there is no
 *   value.
 * - Baseline numbers are 256 * ant1 + ant2; current ones are those of the current pairs.
 *   Antenna numbers are those seen in the latest record (current: ticked ones).
 * - getMJDCache / getSourceNameCache: one entry per cached record, oldest first.
 */
public class SimpleCorDataCache extends AbstractDataSource implements ObsRecordCache {
  public SimpleCorDataCache(CorrelatorDataCorbaSource source, AntennaSelection selection){ super(source.getName()); }
  public DataSource getDataSource(){ return null;}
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

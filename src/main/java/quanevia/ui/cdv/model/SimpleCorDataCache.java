package quanevia.ui.cdv.model;

import quanevia.ui.cdv.util.BaselineNumComparator;
import quanevia.util.Debug;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The data source of the views: decodes the records of a CorrelatorDataCorbaSource and keeps the
 * last ones.
 *
 * - Constructed with the CORBA source and the shared AntennaSelection; it adds itself as a
 *   ChangeListener of the source. On each change it decodes source.getCorData().correlatorData
 *   (layout below), appends the record to its cache (oldest dropped beyond the cache size,
 *   default 10, setCacheSize changes it) and calls notifyListeners() (on the source's thread).
 * - Record layout (java.io.DataOutput, big-endian): MJD (double), source name and software name
 *   (UTF), frequency in GHz (double), number of channels and of pairs (int), then per pair ant1,
 *   ant2 (int), u, v, integration time (float), then USB and LSB each with noise (float) and per
 *   channel re, im (float).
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

  private static final String[] SIDEBANDS = { "USB", "LSB" };

  private CorrelatorDataCorbaSource _source;
  private AntennaSelection _selection;
  private Vector _records;
  private int _cacheSize;

  public SimpleCorDataCache(CorrelatorDataCorbaSource source, AntennaSelection selection){
    super(source.getName());
    _source = source;
    _selection = selection;
    _records = new Vector();
    _cacheSize = 10;
    _source.addChangeListener(new ChangeListener(){
        public void stateChanged(ChangeEvent e){ addRecord();}
      });
  }

  /**
   * Decodes the source's latest record; a record that does not follow the layout is dropped.
   */
  private void addRecord(){
    Record r;
    try{
      r = new Record(_source.getCorData().correlatorData);
    }
    catch(IOException ex){
      Debug.print(this, Debug.ERROR, "addRecord: bad record: " + ex);
      return;
    }
    synchronized(this){
      _records.addElement(r);
      trim();
    }
    notifyListeners();
  }

  public DataSource getDataSource(){ return _source;}

  public synchronized Object[] getRecords(){ return _records.toArray();}

  public synchronized void setCacheSize(int size){
    _cacheSize = size;
    trim();
  }

  private void trim(){
    while(_records.size() > _cacheSize) _records.removeElementAt(0);
  }

  public void computeMinMax(Object[] recs, MetricType mt, float[] MinMax){
    if(recs == null) recs = getRecords();
    float min = Float.POSITIVE_INFINITY;
    float max = Float.NEGATIVE_INFINITY;
    boolean found = false;
    for(int i = 0; i < recs.length; i++){
      Record r = (Record)recs[i];
      for(int p = 0; p < r._ant1.length; p++){
        if(!isCurrent(r, p)) continue;
        for(int sb = 0; sb < 2; sb++)
          for(int ch = 0; ch < r._numChannels; ch++){
            float v = r.value(p, sb, ch, mt);
            if(Float.isNaN(v)) continue;
            found = true;
            if(v < min) min = v;
            if(v > max) max = v;
          }
      }
    }
    if(found){
      MinMax[0] = min;
      MinMax[1] = max;
    }
  }

  public int[] getCurrentBaselineNumbers(){
    return baselineNumbers(getCurrentAntPairs(null, null));
  }

  public int[] getAllBaselineNumbers(){
    return baselineNumbers(getAllAntPairs(null, null));
  }

  private int[] baselineNumbers(AntPair[] pairs){
    int[] n = new int[pairs.length];
    for(int i = 0; i < pairs.length; i++)
      n[i] = 256 * pairs[i].getAnt1Number() + pairs[i].getAnt2Number();
    return n;
  }

  public int[] getCurrentAntennaNumbers(){ return antennaNumbers(true);}

  public int[] getAllAntennaNumbers(){ return antennaNumbers(false);}

  private int[] antennaNumbers(boolean current){
    TreeSet ants = new TreeSet();
    Record r = latest(null);
    if(r != null)
      for(int p = 0; p < r._ant1.length; p++){
        int[] a = { r._ant1[p], r._ant2[p] };
        for(int j = 0; j < 2; j++)
          if(!current || _selection.isSelected(a[j])) ants.add(Integer.valueOf(a[j]));
      }
    int[] n = new int[ants.size()];
    int i = 0;
    for(Iterator it = ants.iterator(); it.hasNext(); ) n[i++] = ((Integer)it.next()).intValue();
    return n;
  }

  public AntPair[] getCurrentAntPairs(Comparator c, Object[] recs){ return antPairs(c, recs, true);}

  public AntPair[] getAllAntPairs(Comparator c, Object[] recs){ return antPairs(c, recs, false);}

  private AntPair[] antPairs(Comparator c, Object[] recs, boolean current){
    Vector v = new Vector();
    Record r = latest(recs);
    if(r != null)
      for(int p = 0; p < r._ant1.length; p++)
        if(!current || isCurrent(r, p))
          v.addElement(new AntPair(r._ant1[p], r._ant2[p], r._u[p], r._v[p],
                                   average(r.row(p, 0, MetricType.AMP))));
    AntPair[] pairs = (AntPair[])v.toArray(new AntPair[v.size()]);
    Arrays.sort(pairs, c == null ? new BaselineNumComparator() : c);
    return pairs;
  }

  private Record latest(Object[] recs){
    if(recs == null) recs = getRecords();
    return recs.length == 0 ? null : (Record)recs[recs.length - 1];
  }

  private boolean isCurrent(Record r, int p){
    return _selection.isSelected(r._ant1[p]) && _selection.isSelected(r._ant2[p]);
  }

  public double[] getMJDCache(){
    Object[] recs = getRecords();
    double[] mjd = new double[recs.length];
    for(int i = 0; i < recs.length; i++) mjd[i] = ((Record)recs[i])._mjd;
    return mjd;
  }

  public String[] getSourceNameCache(){
    Object[] recs = getRecords();
    String[] src = new String[recs.length];
    for(int i = 0; i < recs.length; i++) src[i] = ((Record)recs[i])._sourceName;
    return src;
  }

  public float[] getCache(String key, MetricType mt){
    float[][] s = getSpectrumCache(key, mt);
    if(s == null) return null;
    float[] c = new float[s.length];
    for(int i = 0; i < s.length; i++) c[i] = average(s[i]);
    return c;
  }

  private static float average(float[] row){
    float sum = 0;
    for(int i = 0; i < row.length; i++) sum += row[i];
    return sum / row.length;
  }

  /**
   * Null for a key that createKey cannot have made.
   */
  public float[][] getSpectrumCache(String key, MetricType mt){
    int[] k = parseKey(key);
    if(k == null) return null;
    Object[] recs = getRecords();
    float[][] s = new float[recs.length][];
    for(int i = 0; i < recs.length; i++){
      Record r = (Record)recs[i];
      int p = r.find(k[0], k[1]);
      if(p >= 0){
        s[i] = r.row(p, k[2], mt);
      } else {
        s[i] = new float[r._numChannels];
        Arrays.fill(s[i], Float.NaN);
      }
    }
    return s;
  }

  public String createKey(int antNum, String metricType){ return antNum + "-" + metricType;}

  public String createKey(int ant1, int ant2, String metricType){
    return ant1 + "-" + ant2 + "-" + metricType;
  }

  public boolean isSameAntenna(String key) throws InvalidKeyException {
    int[] k = parseKey(key);
    if(k == null) throw new InvalidKeyException(key);
    return k[0] == k[1];
  }

  public boolean isBaselineKey(String key){
    return parseKey(key) != null && key.split("-").length == 3;
  }

  public boolean isAntennaKey(String key){
    return parseKey(key) != null && key.split("-").length == 2;
  }

  /**
   * { ant1, ant2, sideband index } of a key (ant2 = ant1 for an antenna key), or null when
   * createKey cannot have made it.
   */
  private int[] parseKey(String key){
    String[] f = key.split("-");
    if(f.length < 2 || f.length > 3) return null;
    String sb = f[f.length - 1];
    int[] k;
    try{
      int a1 = Integer.parseInt(f[0]);
      k = new int[] { a1, f.length == 3 ? Integer.parseInt(f[1]) : a1,
                      Arrays.asList(SIDEBANDS).indexOf(sb) };
    }
    catch(NumberFormatException e){
      return null;
    }
    String made = f.length == 3 ? createKey(k[0], k[1], sb) : createKey(k[0], sb);
    return k[2] < 0 || !made.equals(key) ? null : k;
  }

  /**
   * One decoded record: per pair its antennas, u, v, integration time, and per sideband
   * (0 USB, 1 LSB) its noise and the re, im of each channel.
   */
  private static class Record {

    double _mjd;
    String _sourceName;
    int _numChannels;
    int[] _ant1, _ant2;
    float[] _u, _v, _integTime;
    float[][] _noise;
    float[][][] _re, _im;

    Record(byte[] data) throws IOException {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
      _mjd = in.readDouble();
      _sourceName = in.readUTF();
      in.readUTF();     // swName
      in.readDouble();  // frequencyGHz
      _numChannels = in.readInt();
      int n = in.readInt();
      _ant1 = new int[n];
      _ant2 = new int[n];
      _u = new float[n];
      _v = new float[n];
      _integTime = new float[n];
      _noise = new float[n][2];
      _re = new float[n][2][_numChannels];
      _im = new float[n][2][_numChannels];
      for(int p = 0; p < n; p++){
        _ant1[p] = in.readInt();
        _ant2[p] = in.readInt();
        _u[p] = in.readFloat();
        _v[p] = in.readFloat();
        _integTime[p] = in.readFloat();
        for(int sb = 0; sb < 2; sb++){
          _noise[p][sb] = in.readFloat();
          for(int ch = 0; ch < _numChannels; ch++){
            _re[p][sb][ch] = in.readFloat();
            _im[p][sb][ch] = in.readFloat();
          }
        }
      }
    }

    int find(int ant1, int ant2){
      for(int p = 0; p < _ant1.length; p++)
        if(_ant1[p] == ant1 && _ant2[p] == ant2) return p;
      return -1;
    }

    float[] row(int p, int sb, MetricType mt){
      float[] r = new float[_numChannels];
      for(int ch = 0; ch < _numChannels; ch++) r[ch] = value(p, sb, ch, mt);
      return r;
    }

    /**
     * NaN for the metric types that are not per pair (BLN, MJD, Freq, Src, SWName).
     */
    float value(int p, int sb, int ch, MetricType mt){
      float re = _re[p][sb][ch];
      float im = _im[p][sb][ch];
      float amp = (float)Math.hypot(re, im);
      float noise = _noise[p][sb];
      switch(mt.getValue()){
      case MetricType._AMP: return amp;
      case MetricType._PHASEINDEG: return (float)Math.toDegrees(Math.atan2(im, re));
      case MetricType._NOISE: return noise;
      case MetricType._SNR: return amp / noise;
      case MetricType._ERRPHASEINDEG: return (float)Math.toDegrees(noise / amp);
      case MetricType._INTEGTIME: return _integTime[p];
      case MetricType._U: return _u[p];
      case MetricType._V: return _v[p];
      case MetricType._UVDIST: return (float)Math.sqrt(_u[p] * _u[p] + _v[p] * _v[p]);
      default: return Float.NaN;
      }
    }
  }
}

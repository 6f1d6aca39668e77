/*
 * Tests SimpleCorDataCache end to end: each record is built with RecordWriter, pushed through one
 * TestCorrelator started once for the class, delivered by a fresh CorrelatorDataCorbaSource made
 * for each test, and read back from the cache. A semaphore released by the cache's change listener
 * lets push wait until a record has arrived. The antenna selection starts with antennas 1 to 3,
 * and the tests cover per-metric decoding, key parsing, cache size limits, selection changes,
 * comparator ordering and min/max ranges.
 */
package quanevia.ui.cdv.model;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CosNaming.NameComponent;

import quanevia.ui.cdv.util.AmplitudeComparator;
import quanevia.ui.cdv.util.BaselineNumComparator;
import quanevia.ui.cdv.util.UVdistComparator;
import quanevia.util.CorbaTestServices;
import quanevia.util.CorbaTestServices.RecordWriter;
import quanevia.util.CorbaTestServices.TestCorrelator;

/**
 * The cache's rules, fed by records that travel the real path: correlator, notification channel,
 * CorrelatorDataCorbaSource, SimpleCorDataCache.
 */
public class SimpleCorDataCacheTest {

  private static final NameComponent[] NC =
    { new NameComponent("cacheTest", "dir"), new NameComponent("Cor", "") };
  private static TestCorrelator _cor;

  private CorrelatorDataCorbaSource _source;
  private SimpleCorDataCache _cache;
  private AntennaSelection _sel;
  /**
   * An instance field, so each test starts with zero permits.
   */
  private Semaphore _notified = new Semaphore(0);

  @BeforeClass
  public static void startCorrelator() throws Exception {
    CorbaTestServices.start();
    _cor = new TestCorrelator(NC, "cacheTestChannel");
  }

  @Before
  public void connect() {
    _sel = new AntennaSelection();
    for(int a = 1; a <= 3; a++) _sel.addAntennaNumber(a);
    _source = new CorrelatorDataCorbaSource(null, NC);
    _cache = new SimpleCorDataCache(_source, _sel);
    _cache.addChangeListener(e -> _notified.release());
  }

  @After
  public void disconnect() {
    // Stopping the source keeps records pushed by later tests away from this test's cache.
    _source.stop();
  }

  /**
   * Blocks for up to ten seconds until the cache has notified once for this record.
   */
  private void push(RecordWriter w) throws Exception {
    _cor.push(w.bytes());
    assertTrue("record reached the cache's listeners", _notified.tryAcquire(10, TimeUnit.SECONDS));
  }

  /**
   * The source name is derived from the MJD, e.g. 60000.5 gives "src60000.5".
   */
  private static RecordWriter rec(double mjd, int numChannels, int numPairs) throws Exception {
    return new RecordWriter(mjd, "src" + mjd, 230, numChannels, numPairs);
  }

  private static float[] sb(float... f) { return f; }

  private static String names(AntPair[] pairs) { return Arrays.toString(pairs); }

  @Test
  public void pushedRecordDecodesToEachMetric() throws Exception {
    // The pair arguments give antennas, then u 3, v 4 and integration time 5, as the expected U,
    // V, UVDIST and INTEGTIME rows show.
    push(rec(60000.5, 2, 2)
         .pair(1, 2, 3, 4, 5, sb(2, 3, 4, 0, -1), sb(1, -1, 0))
         .pair(3, 3, 0, 0, 5, sb(1, 7, 0), sb(1, 7, 0)));
    assertArrayEquals(new double[] { 60000.5 }, _cache.getMJDCache(), 0);
    assertArrayEquals(new String[] { "src60000.5" }, _cache.getSourceNameCache());

    MetricType[] mts = { MetricType.AMP, MetricType.PHASEINDEG, MetricType.NOISE, MetricType.SNR,
                         MetricType.ERRPHASEINDEG, MetricType.INTEGTIME, MetricType.U, MetricType.V,
                         MetricType.UVDIST };
    // With USB noise 2 and channels (3,4) and (0,-1): amplitudes 5 and 1, phases 53.13 and -90
    // degrees, SNR amp/noise 2.5 and 0.5, phase error 1/SNR radians 22.918 and 114.59 degrees, and
    // uv distance sqrt(9+16) = 5.
    float[][] usb = { { 5, 1 }, { 53.130102f, -90 }, { 2, 2 }, { 2.5f, 0.5f },
                      { 22.918312f, 114.59156f }, { 5, 5 }, { 3, 3 }, { 4, 4 }, { 5, 5 } };
    String key = _cache.createKey(1, 2, "USB");
    for(int i = 0; i < mts.length; i++) {
      assertArrayEquals(mts[i].getName(), usb[i], _cache.getSpectrumCache(key, mts[i])[0], 1e-4f);
      // getCache gives the channel average of the spectrum, e.g. AMP (5+1)/2 = 3.
      assertEquals(mts[i].getName(), (usb[i][0] + usb[i][1]) / 2,
                   _cache.getCache(key, mts[i])[0], 1e-4f);
    }
    assertArrayEquals(new float[] { 180, 180 },
                      _cache.getSpectrumCache(_cache.createKey(1, 2, "LSB"), MetricType.PHASEINDEG)[0], 1e-4f);
    // The autocorrelation pair 3-3 is reached through an antenna key, not a baseline key.
    assertEquals(7, _cache.getCache(_cache.createKey(3, "USB"), MetricType.AMP)[0], 0);
    // Pair 1-3 is absent from the record, so its spectrum is two NaNs, one per channel.
    float[] missing = _cache.getSpectrumCache(_cache.createKey(1, 3, "USB"), MetricType.AMP)[0];
    assertTrue(missing.length == 2 && Float.isNaN(missing[0]) && Float.isNaN(missing[1]));
  }

  @Test
  public void keys() throws Exception {
    // Baseline keys are "ant1-ant2-sideband" and antenna keys "ant-sideband"; 4-4 is a baseline
    // key whose antennas are equal.
    String baseline = _cache.createKey(1, 2, "USB"), auto = _cache.createKey(4, 4, "LSB");
    String antenna = _cache.createKey(4, "LSB");
    assertEquals("1-2-USB", baseline);
    assertEquals("4-LSB", antenna);
    assertTrue(_cache.isBaselineKey(baseline) && !_cache.isAntennaKey(baseline));
    assertTrue(_cache.isAntennaKey(antenna) && !_cache.isBaselineKey(antenna));
    assertFalse(_cache.isSameAntenna(baseline));
    assertTrue(_cache.isSameAntenna(auto) && _cache.isSameAntenna(antenna));
    // Extra parts, a metric instead of a sideband, non-numeric or zero-padded antennas are all
    // rejected, and isSameAntenna throws InvalidKeyException for them.
    for(String bad : new String[] { "junk", "1-2-Amp", "1-2-3-USB", "x-USB", "01-USB" }) {
      assertFalse(bad, _cache.isBaselineKey(bad) || _cache.isAntennaKey(bad));
      try {
        _cache.isSameAntenna(bad);
        fail(bad);
      } catch(InvalidKeyException e) {
      }
    }
  }

  @Test
  public void keepsTheLastRecordsUpToTheCacheSize() throws Exception {
    // With room for two, the third record pushes out the first, leaving MJDs 2 and 3.
    _cache.setCacheSize(2);
    for(int i = 1; i <= 3; i++) push(rec(i, 1, 1).pair(1, 2, 0, 0, 1, sb(1, i, 0), sb(1, 1, 0)));
    assertArrayEquals(new double[] { 2, 3 }, _cache.getMJDCache(), 0);
    assertArrayEquals(new float[] { 2, 3 }, _cache.getCache("1-2-USB", MetricType.AMP), 0);
    // Shrinking the size trims the held records at once, without waiting for a new record.
    _cache.setCacheSize(1);
    assertEquals(1, _cache.getRecords().length);
    assertArrayEquals(new double[] { 3 }, _cache.getMJDCache(), 0);
  }

  private void pushFourPairs() throws Exception {
    float[] s = sb(1, 1, 0);
    // The pairs are pushed out of order; getCurrentAntPairs with no comparator returns them
    // sorted.
    push(rec(1, 1, 4).pair(2, 3, 0, 0, 1, s, s).pair(1, 2, 0, 0, 1, s, s)
         .pair(1, 3, 0, 0, 1, s, s).pair(2, 2, 0, 0, 1, s, s));
  }

  @Test
  public void unticksTakeEffectAtTheNextRecord() throws Exception {
    pushFourPairs();
    assertEquals("[1-2, 1-3, 2-2, 2-3]", names(_cache.getCurrentAntPairs(null, null)));

    // The selection change applies to the next record: current lists then drop antenna 3 while the
    // "all" lists keep it.
    _sel.removeAntennaNumber(3);
    pushFourPairs();
    assertEquals("[1-2, 2-2]", names(_cache.getCurrentAntPairs(null, null)));
    assertEquals("[1-2, 1-3, 2-2, 2-3]", names(_cache.getAllAntPairs(null, null)));
    // The expected numbers match ant1 * 256 + ant2, e.g. 1-2 gives 258 and 2-3 gives 515.
    assertArrayEquals(new int[] { 258, 514 }, _cache.getCurrentBaselineNumbers());
    assertArrayEquals(new int[] { 258, 259, 514, 515 }, _cache.getAllBaselineNumbers());
    assertArrayEquals(new int[] { 1, 2 }, _cache.getCurrentAntennaNumbers());
    assertArrayEquals(new int[] { 1, 2, 3 }, _cache.getAllAntennaNumbers());

    _sel.addAntennaNumber(3);
    pushFourPairs();
    assertEquals("[1-2, 1-3, 2-2, 2-3]", names(_cache.getCurrentAntPairs(null, null)));
  }

  @Test
  public void sortsByEachComparator() throws Exception {
    // Amplitude is the channel average of the USB Amp; LSB would give the reverse order.
    push(rec(1, 2, 3)
         .pair(1, 3, 0, 1, 1, sb(1, 5, 0), sb(1, 1, 0))
         .pair(2, 3, 1, 1, 1, sb(1, 0, 3), sb(1, 5, 0))
         .pair(1, 2, 3, 4, 1, sb(1, 2, 0, 0, 0), sb(1, 9, 0)));
    // Default order equals baseline-number order.
    assertEquals("[1-2, 1-3, 2-3]", names(_cache.getCurrentAntPairs(null, null)));
    assertEquals("[1-2, 1-3, 2-3]", names(_cache.getCurrentAntPairs(new BaselineNumComparator(), null)));
    // uv distances are 1 for 1-3, about 1.41 for 2-3 and 5 for 1-2.
    assertEquals("[1-3, 2-3, 1-2]", names(_cache.getCurrentAntPairs(new UVdistComparator(), null)));
    AntPair[] byAmp = _cache.getCurrentAntPairs(new AmplitudeComparator(), null);
    // USB amplitude averages: 1-2 has (2,0) and (0,0), so (2+0)/2 = 1; 2-3 has 3; 1-3 has 5.
    assertEquals("[1-2, 2-3, 1-3]", names(byAmp));
    assertEquals(1, byAmp[0].getAmplitude(), 0);
  }

  @Test
  public void minMaxOverTheCurrentPairsOfBothSidebands() throws Exception {
    // Only 1-2 is a current pair after the second record, so the 100 and 0.5 of pair 1-4 never
    // count.
    push(rec(1, 1, 2).pair(1, 2, 0, 0, 1, sb(1, 5, 0), sb(1, 2, 0))
         .pair(1, 4, 0, 0, 1, sb(1, 100, 0), sb(1, 0.5f, 0)));
    push(rec(2, 1, 1).pair(1, 2, 0, 0, 1, sb(1, 7, 0), sb(1, 3, 0)));
    float[] mm = new float[2];
    // Null covers both held records for 1-2, over both sidebands: values 5, 2, 7, 3 give min 2 and
    // max 7.
    _cache.computeMinMax(null, MetricType.AMP, mm);
    assertArrayEquals(new float[] { 2, 7 }, mm, 0);
    Object[] recs = _cache.getRecords();
    // Only the second record: 7 and 3.
    _cache.computeMinMax(new Object[] { recs[1] }, MetricType.AMP, mm);
    assertArrayEquals(new float[] { 3, 7 }, mm, 0);
    // An empty record array leaves mm untouched, still holding 3 and 7.
    _cache.computeMinMax(new Object[0], MetricType.AMP, mm);
    assertArrayEquals(new float[] { 3, 7 }, mm, 0);
  }
}

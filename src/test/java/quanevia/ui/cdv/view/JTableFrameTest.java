/*
 * Exercises JTableFrame against a live cache. open builds a view of a fresh SimpleCorDataCache fed
 * from the test correlator, and push sends records through the notification channel and blocks
 * until the cache has announced each one. The tests then read the row header, the cell values and
 * the painted pixels. A test must call open before push, since push waits on the semaphore that
 * open creates and reads the tables that open finds. The desktop and correlator are shared by all
 * tests, while the frame, tables and semaphore belong to each test, and the frame is disposed
 * after each one.
 */
package quanevia.ui.cdv.view;

import static org.junit.Assert.*;

import quanevia.ui.cdv.model.AntennaSelection;
import quanevia.ui.cdv.model.Col;
import quanevia.ui.cdv.model.CorrelatorDataCorbaSource;
import quanevia.ui.cdv.model.MetricType;
import quanevia.ui.cdv.model.SimpleCorDataCache;
import quanevia.ui.cdv.plot.XYPlot;
import quanevia.ui.cdv.util.UVdistComparator;
import quanevia.util.CorbaTestServices;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CosNaming.NameComponent;

public class JTableFrameTest {

  /**
   * Naming path under which the test correlator is bound and from which each cache reads.
   */
  static final NameComponent[] PATH = {new NameComponent("jtfTest", ""), new NameComponent("corr", "")};
  static final Col USB_AMP = new Col("USB", new MetricType[] {MetricType.AMP});
  static final Col LSB_AMP = new Col("LSB", new MetricType[] {MetricType.AMP});
  static CorbaTestServices.TestCorrelator _corr;
  /**
   * Filled with antennas 1 to 3 in setUp, matching the antennas of the three pairs that push
   * writes.
   */
  static AntennaSelection _sel = new AntennaSelection();
  /**
   * Holds every frame the tests open; it sits in a visible JFrame so the tables get real sizes
   * when laid out.
   */
  static JDesktopPane _desk = new JDesktopPane();
  JTableFrame _frame;
  JTable _table, _rows;
  /**
   * Gets one permit per cache change event, and push counts these permits to know its records
   * arrived.
   */
  Semaphore _records;

  @BeforeClass
  public static void setUp() throws Exception {
    CorbaTestServices.start();
    _corr = new CorbaTestServices.TestCorrelator(PATH, "jtfTestChannel");
    for (int a = 1; a <= 3; a++) _sel.addAntennaNumber(a);
    // Builds the window on the event thread, as Swing requires.
    SwingUtilities.invokeAndWait(() -> {
      JFrame f = new JFrame();
      f.setContentPane(_desk);
      f.setSize(700, 500);
      f.setVisible(true);
    });
  }

  @After
  public void close() { _frame.dispose(); }

  /** Opens a view of a fresh cache and waits until its table is built. */
  void open(String tableType, Col... cols) throws Exception {
    SimpleCorDataCache cache = new SimpleCorDataCache(new CorrelatorDataCorbaSource(null, PATH), _sel);
    // The action only carries the view settings that JTableFrame reads from its values; its own
    // handler does nothing.
    AbstractAction aa = new AbstractAction("view") { public void actionPerformed(ActionEvent e) {} };
    aa.putValue("tableType", tableType);
    aa.putValue("cols", new ArrayList(Arrays.asList(cols)));
    _frame = new JTableFrame(cache, aa, "src");
    while (_frame.getContentPane().getComponentCount() == 0) Thread.sleep(20);
    // A new semaphore for each open, so permits from an earlier view are not counted.
    Semaphore s = _records = new Semaphore(0);
    cache.addChangeListener(e -> s.release());
    SwingUtilities.invokeAndWait(() -> {
      _desk.add(_frame);
      _frame.setVisible(true);
    });
    // The first scroll pane found holds the data table as its view and the pair names as its row
    // header.
    JScrollPane sp = (JScrollPane) find(_frame, JScrollPane.class).get(0);
    _table = (JTable) sp.getViewport().getView();
    _rows = (JTable) sp.getRowHeader().getView();
  }

  /**
   * Searches depth first, adding a match before looking inside it, so get(0) is the first match in
   * tree order.
   */
  static ArrayList<Component> find(Container c, Class k) {
    ArrayList<Component> found = new ArrayList<>();
    for (Component x : c.getComponents()) {
      if (k.isInstance(x)) found.add(x);
      if (x instanceof Container) found.addAll(find((Container) x, k));
    }
    return found;
  }

  /**
   * Pushes records r: pairs 1-2, 1-3, 2-3 (u 30, 10, 20), 4 channels; USB amp a+b+4r+c at phase
   * 40c-50 degrees in channel c, LSB amp 2 at phase 0. Waits until the view has them.
   */
  void push(int... rs) throws Exception {
    for (int r : rs) {
      // Header: time 60000 plus r, source "src", 230 GHz, 4 channels and 3 pairs.
      CorbaTestServices.RecordWriter w = new CorbaTestServices.RecordWriter(60000 + r, "src", 230, 4, 3);
      for (int[] p : new int[][] {{1, 2, 30}, {1, 3, 10}, {2, 3, 20}}) {
        float[] usb = new float[9];
        // Noise value of the sideband; the re and im values of channel c then sit at 1+2c and
        // 2+2c.
        usb[0] = 1;
        for (int c = 0; c < 4; c++) {
          // For pair 1-2 in record 2 at channel 3 this gives amplitude 1+2+8+3 = 14 at phase 70
          // degrees.
          double amp = p[0] + p[1] + 4 * r + c, ph = Math.toRadians(40 * c - 50);
          usb[1 + 2 * c] = (float) (amp * Math.cos(ph));
          usb[2 + 2 * c] = (float) (amp * Math.sin(ph));
        }
        // u is the third entry and v is 0, so u distance orders the pairs 1-3, 2-3, 1-2. The
        // three-value LSB array gives noise 1 and the same re 2, im 0 in every channel.
        w.pair(p[0], p[1], p[2], 0, 1, usb, new float[] {1, 2, 0});
      }
      _corr.push(w.bytes());
    }
    // Fails the test if the cache has not reported all the records within 20 seconds.
    assertTrue(_records.tryAcquire(rs.length, 20, TimeUnit.SECONDS));
    // Running an empty task and waiting for it lets the view updates already queued on the event
    // thread finish first.
    SwingUtilities.invokeAndWait(() -> {});
  }

  String rowNames() {
    String s = "";
    for (int r = 0; r < _rows.getRowCount(); r++) s += _rows.getValueAt(r, 0) + " ";
    return s.trim();
  }

  BufferedImage paint() throws Exception {
    BufferedImage[] img = new BufferedImage[1];
    SwingUtilities.invokeAndWait(() -> {
      _frame.validate();
      // Comes after validate so the table has its laid-out size; the image matches that size pixel
      // for pixel.
      img[0] = new BufferedImage(_table.getWidth(), _table.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics g = img[0].getGraphics();
      _table.paint(g);
      g.dispose();
    });
    return img[0];
  }

  /** The painted colour of value v at channel c in the plot of cell (row, col), y range lo..hi. */
  int colourOf(BufferedImage img, int row, int col, int c, double v, double lo, double hi) {
    // The plot is inset by its buffer b on each side. Channel c lies c/4 of the way across, and
    // value v lies (v-lo)/(hi-lo) of the way up from the inner bottom. In a 100-pixel cell with b
    // = 5 and lo..hi = 2..16, channel 2 at value 9 falls 45 pixels right of the inner left edge
    // and 45 pixels above the inner bottom.
    Rectangle r = _table.getCellRect(row, col, false);
    int b = ((XYPlot) _table.getValueAt(row, col)).getBuffer();
    return img.getRGB(r.x + b + (int) Math.round(c / 4.0 * (r.width - 2 * b)),
                      r.y + r.height - b - (int) Math.round((v - lo) / (hi - lo) * (r.height - 2 * b)));
  }

  @Test
  public void plotViewOverlaysTheCachedSpectraPerPairAndCol() throws Exception {
    open("plot", USB_AMP, LSB_AMP);
    push(0, 1, 2);
    assertEquals("1-2 1-3 2-3", rowNames());
    assertEquals("LSB", _table.getColumnName(1));
    XYPlot p = (XYPlot) _table.getValueAt(0, 0);
    assertEquals(0, p.getXAxis().getMin(), 0);
    assertEquals(4, p.getXAxis().getMax(), 0);
    assertEquals(2, p.getYAxis().getMin(), 1e-4); // LSB amp
    assertEquals(16, p.getYAxis().getMax(), 1e-4); // 2-3, record 2, channel 3
    BufferedImage img = paint();
    for (int c = 0; c < 4; c++) {
      // Row 0 is pair 1-2. Its latest record, 2, gives 11+c and is drawn green, while record 0
      // gives 3+c and is drawn gray; the LSB of pair 2-3 is 2 in every channel.
      assertEquals(Color.green.getRGB(), colourOf(img, 0, 0, c, 11 + c, 2, 16));
      assertEquals(Color.gray.getRGB(), colourOf(img, 0, 0, c, 3 + c, 2, 16));
      assertEquals(Color.green.getRGB(), colourOf(img, 2, 1, c, 2, 2, 16));
    }
    ArrayList<Component> sliders = find(_frame, JSlider.class);
    // The first slider found sets the row height and the second sets the column width, as the two
    // checks below show.
    SwingUtilities.invokeAndWait(() -> {
      ((JSlider) sliders.get(0)).setValue(300);
      ((JSlider) sliders.get(1)).setValue(150);
    });
    assertEquals(300, _table.getCellRect(0, 0, true).height);
    assertEquals(150, _table.getCellRect(0, 0, true).width);
    img = paint();
    // Pair 1-3 in record 2 at channel 3 is 1+3+8+3 = 15.
    assertEquals(Color.green.getRGB(), colourOf(img, 1, 0, 3, 15, 2, 16));
  }

  @Test
  public void valueViewShowsTheChannelAverageOfTheLatestRecord() throws Exception {
    open("value", USB_AMP, LSB_AMP);
    push(0);
    assertEquals("1-2 1-3 2-3", rowNames());
    assertEquals("USB", _table.getColumnName(0));
    // Channels 0 to 3 of pair 1-2 in record 0 hold 3, 4, 5 and 6, whose mean is 4.5.
    assertEquals(4.5, (Float) _table.getValueAt(0, 0), 1e-4);
    assertEquals(2, (Float) _table.getValueAt(2, 1), 1e-4);
    push(1);
    // After record 1 the cells show only that record: pair 1-2 averages 7..10 to 8.5, and pair 2-3
    // averages 9..12 to 10.5.
    assertEquals(8.5, (Float) _table.getValueAt(0, 0), 1e-4);
    assertEquals(10.5, (Float) _table.getValueAt(2, 0), 1e-4);
  }

  @Test
  public void metricTypeChangesWhatTheCellsShow() throws Exception {
    // The column's first metric, phase in degrees, is what the cells plot at first.
    open("plot", new Col("USB", new MetricType[] {MetricType.PHASEINDEG, MetricType.AMP}));
    push(0);
    XYPlot p = (XYPlot) _table.getValueAt(0, 0);
    assertEquals(-180, p.getYAxis().getMin(), 0);
    assertEquals(180, p.getYAxis().getMax(), 0);
    // Channel 1 has phase 40 - 50 = -10 degrees.
    assertEquals(Color.green.getRGB(), colourOf(paint(), 0, 0, 1, -10, -180, 180));
    SwingUtilities.invokeAndWait(() -> _frame.setMetricType(MetricType.AMP));
    p = (XYPlot) _table.getValueAt(0, 0);
    assertEquals(2, p.getYAxis().getMin(), 1e-4); // LSB amp of the record
    // The largest amplitude in record 0 is pair 2-3 at channel 3, 2+3+3 = 8; pair 1-2 at channel 1
    // is 4.
    assertEquals(8, p.getYAxis().getMax(), 1e-4);
    assertEquals(Color.green.getRGB(), colourOf(paint(), 0, 0, 1, 4, 2, 8));
    // Disposed here because open replaces _frame, and close after the test disposes only the last
    // frame.
    _frame.dispose();
    open("value", USB_AMP);
    push(0);
    SwingUtilities.invokeAndWait(() -> _frame.setMetricType(MetricType.PHASEINDEG));
    // The channel phases -50, -10, 30 and 70 average to 10 degrees.
    assertEquals(10, (Float) _table.getValueAt(0, 0), 1e-3);
  }

  @Test
  public void sortByReordersTheRows() throws Exception {
    open("value", USB_AMP);
    push(0);
    SwingUtilities.invokeAndWait(() -> _frame.setComparator(new UVdistComparator()));
    // Rows now go by u distance: 1-3 (10), 2-3 (20), 1-2 (30). The first row shows pair 1-3, whose
    // values 4..7 average to 5.5.
    assertEquals("1-3 2-3 1-2", rowNames());
    assertEquals(5.5, (Float) _table.getValueAt(0, 0), 1e-4);
  }

  @Test
  public void printRendersAPageUntilTheRowsRunOut() throws Exception {
    open("plot", USB_AMP, LSB_AMP);
    push(0);
    // The frame must be laid out before print can measure its rows.
    SwingUtilities.invokeAndWait(() -> _frame.validate());
    PageFormat pf = new PageFormat();
    Paper paper = new Paper();
    paper.setSize(400, 300); // two of the three rows fit
    paper.setImageableArea(0, 0, 400, 300);
    pf.setPaper(paper);
    for (int page = 0; page < 3; page++) {
      BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
      int res = _frame.print(img.getGraphics(), pf, page);
      // Two pages hold the three rows, so page 2 is past the end, and a page past the end draws no
      // plot pixels.
      assertEquals(page < 2 ? Printable.PAGE_EXISTS : Printable.NO_SUCH_PAGE, res);
      boolean plotted = false;
      for (int x = 0; x < 400; x++)
        for (int y = 0; y < 300; y++) plotted |= img.getRGB(x, y) == Color.green.getRGB();
      assertEquals(page < 2, plotted);
    }
  }
}

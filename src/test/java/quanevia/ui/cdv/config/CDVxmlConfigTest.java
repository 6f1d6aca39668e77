/*
 * Checks how CDVxmlConfig.getInstance turns a cdv XML file into a QuaneviaConfig: the
 * look-and-feel attribute, name/value properties, nested menus of view actions that carry a
 * tableType and a list of columns, and an optional start element that picks a view and a naming
 * path. Each test writes its XML into a temporary file and reads it back. An empty path yields
 * built-in defaults, and a missing or malformed file must raise IOException.
 */
package quanevia.ui.cdv.config;

import static org.junit.Assert.*;

import quanevia.ui.cdv.model.Col;
import quanevia.ui.cdv.model.MetricType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CDVxmlConfigTest {

  @Rule
  public TemporaryFolder _tmp = new TemporaryFolder();

  /**
   * Wraps body in a cdv root whose lookAndFeel is "some.Laf" and writes it to a new file that
   * TemporaryFolder deletes after the test.
   */
  private QuaneviaConfig read(String body) throws IOException {
    File f = _tmp.newFile();
    Files.writeString(f.toPath(), "<?xml version='1.0'?>\n<cdv lookAndFeel='some.Laf'>" + body + "</cdv>");
    return CDVxmlConfig.getInstance(f.getPath());
  }

  /**
   * Each view's menu item carries an AbstractAction whose values hold the view's settings under
   * the keys "Name", "tableType" and "cols".
   */
  private static AbstractAction action(JMenuItem item) {
    return (AbstractAction) item.getAction();
  }

  /**
   * The metric types must match the column's in number and order.
   */
  private static void assertCol(Object col, String name, MetricType... mts) {
    assertEquals(name, ((Col) col).getName());
    assertArrayEquals(mts, ((Col) col).getMetricTypes());
  }

  @Test
  public void readsLookAndFeelPropertiesNestedMenusViewsAndStart() throws IOException {
    // Layout: menu M holds submenu Sub (with view P) and then view V; menu N is empty.
    QuaneviaConfig c = read("<property name='a' value='1'/><property name='b' value=''/>"
        + "<menu name='M'><menu name='Sub'><view name='P' tableType='plot'>"
        + "<col name='USB'><metric name='amp'/><metric name='Phase'/></col>"
        + "<col name='LSB'><metric name='SNR'/></col></view></menu>"
        + "<view name='V' tableType='value'><col name='LSB'><metric name='Noise'/></col></view></menu>"
        + "<menu name='N'/>"
        + "<start view='V'><nameComponent id='Quanevia' kind=''/><nameComponent id='Correlator' kind='k'/></start>");

    assertEquals("some.Laf", c.getLookAndFeel());
    // An empty value attribute is kept as "" rather than dropped.
    assertEquals(Map.of("a", "1", "b", ""), c.getProperties());

    Object[] menus = c.getRootJMenus();
    assertEquals(2, menus.length);
    JMenu m = (JMenu) menus[0];
    assertEquals("M", m.getText());
    assertEquals(0, ((JMenu) menus[1]).getItemCount());
    JMenu sub = (JMenu) m.getItem(0);
    assertEquals("Sub", sub.getText());

    JMenuItem p = sub.getItem(0);
    assertEquals("P", p.getText());
    assertEquals("P", action(p).getValue("Name"));
    assertEquals("plot", action(p).getValue("tableType"));
    ArrayList cols = (ArrayList) action(p).getValue("cols");
    assertEquals(2, cols.size());
    // The metric name "amp" maps to AMP and "Phase" to PHASEINDEG.
    assertCol(cols.get(0), "USB", MetricType.AMP, MetricType.PHASEINDEG);
    assertCol(cols.get(1), "LSB", MetricType.SNR);

    // V is item 1 of M because Sub occupies item 0.
    AbstractAction v = action(m.getItem(1));
    assertEquals("value", v.getValue("tableType"));
    assertCol(((ArrayList) v.getValue("cols")).get(0), "LSB", MetricType.NOISE);

    // The start action must be the very object attached to V's menu item, not a separate copy.
    assertSame(v, c.getStartAction());
    assertArrayEquals(new Object[] { "Quanevia", "Correlator" }, c.getNameComponentIDs());
    assertArrayEquals(new Object[] { "", "k" }, c.getNameComponentKinds());
  }

  @Test
  public void startIsOptional() throws IOException {
    String menu = "<menu name='M'><view name='V' tableType='value'/></menu>";
    QuaneviaConfig none = read(menu);
    assertNull(none.getStartAction());
    assertNull(none.getNameComponentIDs());
    assertNull(none.getNameComponentKinds());

    // An unknown view name yields no start action, but the naming path is still read.
    QuaneviaConfig unknownView = read(menu + "<start view='X'><nameComponent id='a' kind='b'/></start>");
    assertNull(unknownView.getStartAction());
    assertArrayEquals(new Object[] { "a" }, unknownView.getNameComponentIDs());

    // A start element with no nameComponent children gives an action but null id and kind arrays.
    QuaneviaConfig noPath = read(menu + "<start view='V'/>");
    assertNotNull(noPath.getStartAction());
    assertNull(noPath.getNameComponentIDs());
    assertNull(noPath.getNameComponentKinds());
  }

  @Test
  public void defaultConfigurationOffersPlotAndValueViewsOfBothSidebandsWithoutAutoStart() throws IOException {
    QuaneviaConfig c = CDVxmlConfig.getInstance("");
    assertEquals("javax.swing.plaf.metal.MetalLookAndFeel", c.getLookAndFeel());
    assertNull(c.getStartAction());
    assertNull(c.getNameComponentIDs());
    // Builds "tableType:col0col1:firstMetric" for each item of each root menu, e.g.
    // "plot:USBLSB:Amp"; every default view must have at least two columns for this to run.
    ArrayList<String> views = new ArrayList<String>();
    for (Object o : c.getRootJMenus())
      for (int i = 0; i < ((JMenu) o).getItemCount(); i++) {
        AbstractAction aa = action(((JMenu) o).getItem(i));
        ArrayList cols = (ArrayList) aa.getValue("cols");
        views.add(aa.getValue("tableType") + ":" + ((Col) cols.get(0)).getName() + ((Col) cols.get(1)).getName()
            + ":" + ((Col) cols.get(0)).getMetricTypes()[0].getName());
      }
    assertTrue(views.toString(), views.contains("plot:USBLSB:Amp"));
    assertTrue(views.toString(), views.contains("value:USBLSB:Amp"));
  }

  @Test
  public void missingOrUnparsableFileIsIOException() throws IOException {
    File bad = _tmp.newFile("bad.xml");
    // The menu element is never closed, so the file is not well-formed XML.
    Files.writeString(bad.toPath(), "<cdv><menu name='M'></cdv>");
    // A file that does not exist and a malformed one must both throw IOException; the fail message
    // names the path.
    for (File f : new File[] { new File(_tmp.getRoot(), "none.xml"), bad }) {
      try {
        CDVxmlConfig.getInstance(f.getPath());
        fail(f.getPath());
      } catch (IOException expected) {
      }
    }
  }
}

/*
 * Tests XYPlot by painting it as an icon into a 200x100 image at offset 5,5 and reading pixels
 * back. The tests cover dropping the oldest series beyond the maximum count, NaN breaking a line,
 * axes that stay fixed unless rescaling is on, and where axes fall for different origin locations
 * and for the aspect-keeping mode.
 */
package quanevia.ui.cdv.plot;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import org.junit.Test;

public class XYPlotTest {

  /** Paints p as a table cell of 200x100 would. */
  static BufferedImage cell(XYPlot p) {
    // The JLabel only supplies the 200x100 size that paintIcon sees.
    BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
    JLabel c = new JLabel();
    c.setSize(200, 100);
    Graphics g = img.getGraphics();
    p.paintIcon(c, g, 5, 5);
    g.dispose();
    return img;
  }

  /**
   * True if any pixel matches c's RGB exactly.
   */
  static boolean shows(BufferedImage img, Color c) {
    for (int x = 0; x < img.getWidth(); x++)
      for (int y = 0; y < img.getHeight(); y++)
        if (img.getRGB(x, y) == c.getRGB()) return true;
    return false;
  }

  @Test
  public void keepsTheNewestSeriesUpToMaxAtTheirValues() {
    XYPlot p = new XYPlot(0, "");
    // With room for two series, the third plotIt drops the red one.
    p.setMaxNumOfPlots(2);
    p.setXAxisMinMax(0, 4);
    p.setYAxisMinMax(0, 4);
    p.plotIt(new float[] {1, 1, 1, 1, 1}, "", Color.red);
    p.plotIt(new float[] {2, 2, 2, 2, 2}, "", Color.green);
    p.plotIt(new float[] {3, 3, Float.NaN, 3, 3}, "", Color.blue);
    BufferedImage img = cell(p);
    assertFalse(shows(img, Color.red));
    // area 20..180 x 20..80: x 2 at column 100, y 2 at row 50, y 3 at row 35
    assertEquals(Color.green.getRGB(), img.getRGB(100, 50));
    // Column 50 lies between x 0 (column 20) and x 1 (column 60), where the blue series is 3.
    assertEquals(Color.blue.getRGB(), img.getRGB(50, 35));
    assertNotEquals(Color.blue.getRGB(), img.getRGB(100, 35)); // NaN breaks the line
  }

  @Test
  public void axesStayFixedUnlessRescaled() {
    XYPlot p = new XYPlot(0, "");
    p.setXAxisMinMax(0, 64);
    p.setYAxisMinMax(-180, 180);
    // Rescaling is off, so this series leaves the y axis at -180..180.
    p.plotIt(new float[] {2, Float.NaN, 5}, "", Color.red);
    assertEquals(-180, p.getYAxis().getMin(), 0);
    assertEquals(180, p.getYAxis().getMax(), 0);
    p.setRescaleX(true);
    p.setRescaleY(true);
    // Rescaling spans all held series: y 1 from the new one and 5 from the old (NaN skipped), x
    // 0..2 from the indices of the three-point series.
    p.plotIt(new float[] {1, 3}, "", Color.red);
    assertEquals(0, p.getXAxis().getMin(), 0);
    assertEquals(2, p.getXAxis().getMax(), 0);
    assertEquals(1, p.getYAxis().getMin(), 0);
    assertEquals(5, p.getYAxis().getMax(), 0);
  }

  @Test
  public void axesAreDrawnAtTheOriginLocationInsideTheBuffer() {
    XYPlot p = new XYPlot(0, "");
    p.getXAxis().setAxisColor(Color.red);
    p.getYAxis().setAxisColor(Color.blue);
    p.getXAxis().setDrawLabels(false);
    p.getYAxis().setDrawLabels(false);
    // The x axis runs along row 80 from column 20 to just short of 180, and the y axis along
    // column 20 from row 20 to 80.
    BufferedImage img = cell(p); // 6: bottom left
    assertEquals(Color.red.getRGB(), img.getRGB(100, 80));
    assertEquals(Color.red.getRGB(), img.getRGB(179, 80));
    assertNotEquals(Color.red.getRGB(), img.getRGB(185, 80));
    assertEquals(Color.blue.getRGB(), img.getRGB(20, 50));
    assertNotEquals(Color.blue.getRGB(), img.getRGB(20, 10));
    p.setOriginLocation(2); // top right
    img = cell(p);
    assertEquals(Color.red.getRGB(), img.getRGB(100, 20));
    assertEquals(Color.blue.getRGB(), img.getRGB(180, 50));
    p = new XYPlot(1, ""); // keeps the aspect: a 100x100 square
    p.getXAxis().setAxisColor(Color.red);
    img = cell(p);
    // In the square the x axis ends before column 100.
    assertEquals(Color.red.getRGB(), img.getRGB(79, 80));
    assertNotEquals(Color.red.getRGB(), img.getRGB(100, 80));
  }
}

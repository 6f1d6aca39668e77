/*
 * Tests ColorBar through its popup and its painting: Apply copies the popup's two text fields into
 * the bar's min and max, Cancel hides the popup, and setWidth(0) paints the same pixels as a new
 * bar.
 */
package quanevia.ui.cdv.plot;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

public class ColorBarTest {

  /**
   * Adds every descendant depth-first, containers included, so nested fields and buttons are
   * found.
   */
  static void collect(Container c, ArrayList all) {
    for (Component k : c.getComponents()) {
      all.add(k);
      if (k instanceof Container) collect((Container) k, all);
    }
  }

  @Test
  public void popupApplySetsTheBarRangeAndCancelHidesIt() {
    ColorBar bar = new ColorBar();
    ColorBarPopup pop = bar.getPopup();
    ArrayList all = new ArrayList();
    collect(pop.getContentPane(), all);
    ArrayList<JTextField> fields = new ArrayList<>();
    AbstractButton apply = null, cancel = null;
    for (Object o : all) {
      if (o instanceof JTextField) fields.add((JTextField) o);
      // Buttons are found by their label text; a missing one leaves apply or cancel null.
      if (o instanceof AbstractButton && "Apply".equals(((AbstractButton) o).getText())) apply = (AbstractButton) o;
      if (o instanceof AbstractButton && "Cancel".equals(((AbstractButton) o).getText())) cancel = (AbstractButton) o;
    }
    // The first field found sets the min and the second the max.
    fields.get(0).setText("2.5");
    fields.get(1).setText("8");
    apply.doClick();
    assertEquals(2.5, bar.getMin(), 0);
    assertEquals(8, bar.getMax(), 0);
    pop.setVisible(true);
    cancel.doClick();
    assertFalse(pop.isVisible());
  }

  /**
   * A fixed 500x82 size and a fresh image make two paints comparable pixel for pixel; pixels come
   * back row by row.
   */
  static int[] paint(ColorBar bar) {
    bar.setSize(500, 82);
    BufferedImage img = new BufferedImage(500, 82, BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics();
    bar.paint(g);
    g.dispose();
    return img.getRGB(0, 0, 500, 82, null, 0, 500);
  }

  @Test
  public void widthZeroRestoresTheFullWidthBar() {
    ColorBar bar = new ColorBar();
    bar.setWidth(300);
    // Painting at width 300 first ensures the narrowed state was drawn before width 0 is set.
    paint(bar);
    bar.setWidth(0);
    assertTrue(Arrays.equals(paint(new ColorBar()), paint(bar)));
  }
}

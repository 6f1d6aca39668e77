package quanevia.ui.cdv.plot;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

public class ColorBarTest {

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
      if (o instanceof AbstractButton && "Apply".equals(((AbstractButton) o).getText())) apply = (AbstractButton) o;
      if (o instanceof AbstractButton && "Cancel".equals(((AbstractButton) o).getText())) cancel = (AbstractButton) o;
    }
    fields.get(0).setText("2.5");
    fields.get(1).setText("8");
    apply.doClick();
    assertEquals(2.5, bar.getMin(), 0);
    assertEquals(8, bar.getMax(), 0);
    pop.setVisible(true);
    cancel.doClick();
    assertFalse(pop.isVisible());
  }
}

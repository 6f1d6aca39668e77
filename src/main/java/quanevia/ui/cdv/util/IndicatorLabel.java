package quanevia.ui.cdv.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A version of the JLabel that is useful when drawn directly
 * on a graphics object rather than added to a container.
 *
 * It's useful for Canvas objects, but note that Canvas objects
 * themselves usually like to fill in a new background color,
 * which isn't good for a see through label.  Better to use
 * a JCanvas if you can.
 */

public class IndicatorLabel {

  String label;
  int x, y;
  int width, height;
  int descent, ascent;
  Color color;
  Font f;
  FontMetrics fm;
  int fontsize;

  /**
   * Width, height, ascent and descent are measured once from the given metrics. setSize does not
   * update them.
   */
  public IndicatorLabel(String str, FontMetrics fontm, Color c) {
    label = str;
    fm = fontm;
    width = fm.stringWidth(label);
    height = fm.getHeight();
    descent = fm.getMaxDescent();
    ascent = fm.getMaxAscent();
    color = c;
    x = 0;
    y = 0;
  }

  public void setColor(Color c) {
    color = c;

  }

  /**
   * fontsize starts at 0 and draw uses it as the point size, so call this before draw.
   */
  public void setSize(int size) {
    fontsize = size;
  }

  public void moveTo(int newx, int newy) {
    x = newx;
    y = newy;
  }

  /**
   * The font and colour of g are restored afterwards, so later drawing is unaffected. y is the
   * text baseline.
   */
  public void draw(Graphics g) {
    Font origfont = g.getFont();
    Color origcolor = g.getColor();
    g.setColor(color);
    g.setFont(new Font(fm.getFont().getName(), fm.getFont().getStyle(), fontsize));
    g.drawString(label, x, y);
    g.setColor(origcolor);
    g.setFont(origfont);
  }

  public Dimension getSize() {
    return new Dimension(width, height);
  }

  public int getDescent() {
    return descent;
  }

  public int getAscent() {
    return ascent;
  }
  
}

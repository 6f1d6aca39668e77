package quanevia.ui.cdv.plot;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JPanel;

// SKELETON: to be written
public class XYPlot extends JPanel implements Icon {
  public XYPlot(int type, String name){}
  public void plotIt(float[] data, String label, Color c){}
  public void setScatter(boolean b){}
  public void setMarker(int m){}
  public void setOriginLocation(int l){}
  public int getOriginLocation(){ return 0;}
  public void setXAxisMinMax(double min, double max){}
  public void setYAxisMinMax(double min, double max){}
  public void setRescaleX(boolean b){}
  public void setRescaleY(boolean b){}
  public Axis getXAxis(){ return null;}
  public Axis getYAxis(){ return null;}
  public void setDrawDataLabel(boolean b){}
  public void setMaxNumOfPlots(int n){}
  public void setSelected(boolean b){}
  public int getYorig(){ return 0;}
  public int getXorig(){ return 0;}
  public int getBuffer(){ return 0;}
  public int getType(){ return 0;}
  public Dimension getImageSize(){ return new Dimension();}
  public boolean keepAspect(){ return false;}
  public void paintIcon(Component c, Graphics g, int x, int y){}
  public int getIconWidth(){ return 0;}
  public int getIconHeight(){ return 0;}
}

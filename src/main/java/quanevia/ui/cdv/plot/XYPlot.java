package quanevia.ui.cdv.plot;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * A plot of series of y values against their index (x = 0, 1, ...), drawn with its two Axis
 * objects on a black ground. It is a JPanel, and also an Icon so that a table cell can paint it:
 * as an icon it fills the component it is painted on, at that component's size.
 * <br>
 * The drawing area is the image less a buffer of getBuffer() pixels on every side. The origin
 * location places the axes on a 3x3 grid of that area, numbered row by row from the top left:
 * 0 top left, 1 top centre, 2 top right, 3..5 the middle row, 6 bottom left, 7 bottom centre,
 * 8 bottom right. Type 1 keeps the aspect: axes and data use a square of the smaller side.
 */
public class XYPlot extends JPanel implements Icon {

    private static final int BUFFER = 20;
    private static final Color BGCOLOR = Color.black;
    private static final Color AXISCOLOR = Color.lightGray;
    private static final Color SELECTEDCOLOR = Color.yellow;

    private int _type;
    private Axis _xAxis;
    private Axis _yAxis;
    // one Object[] {float[] y, String label, Color c} per series, oldest first
    private Vector _series = new Vector();
    private int _maxNumOfPlots = 10;
    private boolean _scatter;
    private int _marker;
    private int _originLocation = 6;
    private boolean _rescaleX;
    private boolean _rescaleY;
    private boolean _drawDataLabel;
    private boolean _selected;
    private Dimension _imageSize;

    public XYPlot(int type, String name) {
        _type = type;
        setName(name);
        _xAxis = new Axis(0.0, 1.0, Axis.HOR);
        _yAxis = new Axis(0.0, 1.0, Axis.VER);
        _xAxis.setAxisColor(AXISCOLOR);
        _yAxis.setAxisColor(AXISCOLOR);
    }

    /**
     * Adds one series, y against index; beyond setMaxNumOfPlots series the oldest is dropped.
     * NaN values are left out (a line breaks there).
     */
    public void plotIt(float[] data, String label, Color c) {
        _series.addElement(new Object[] {data, label, c});
        while (_series.size() > _maxNumOfPlots) _series.removeElementAt(0);
        if (_rescaleX || _rescaleY) rescale();
        repaint();
    }

    /** The axes that rescale take the range of the kept series: x 0..longest-1, y min..max. */
    private void rescale() {
        int xmax = 0;
        double ymin = Double.POSITIVE_INFINITY;
        double ymax = Double.NEGATIVE_INFINITY;
        for (int s = 0; s < _series.size(); s++) {
            float[] d = (float[]) ((Object[]) _series.elementAt(s))[0];
            xmax = Math.max(xmax, d.length - 1);
            for (int i = 0; i < d.length; i++) {
                if (Float.isNaN(d[i])) continue;
                ymin = Math.min(ymin, d[i]);
                ymax = Math.max(ymax, d[i]);
            }
        }
        if (_rescaleX) {
            _xAxis.setMin(0.0);
            _xAxis.setMax(xmax);
        }
        if (_rescaleY && ymin <= ymax) {
            _yAxis.setMin(ymin);
            _yAxis.setMax(ymax);
        }
    }

    /** Markers instead of lines. */
    public void setScatter(boolean b) { _scatter = b; }

    /**
     * The marker kind: a PlotMarkerType value (STAR, X, CIRCLE); any other value (PlotTableModel
     * uses 18) draws a small square dot.
     */
    public void setMarker(int m) { _marker = m; }

    public void setOriginLocation(int l) { _originLocation = l; }

    public int getOriginLocation() { return _originLocation; }

    public void setXAxisMinMax(double min, double max) {
        _xAxis.setMin(min);
        _xAxis.setMax(max);
    }

    public void setYAxisMinMax(double min, double max) {
        _yAxis.setMin(min);
        _yAxis.setMax(max);
    }

    /** If true, the x range follows the data from the next plotIt on. */
    public void setRescaleX(boolean b) { _rescaleX = b; }

    /** If true, the y range follows the data from the next plotIt on. */
    public void setRescaleY(boolean b) { _rescaleY = b; }

    public Axis getXAxis() { return _xAxis; }

    public Axis getYAxis() { return _yAxis; }

    /** Draw each series' label, in its colour, at the top right of the plot. */
    public void setDrawDataLabel(boolean b) { _drawDataLabel = b; }

    public void setMaxNumOfPlots(int n) { _maxNumOfPlots = n; }

    /** A selected plot is framed in yellow. */
    public void setSelected(boolean b) { _selected = b; }

    /** Pixel row of the horizontal axis. */
    public int getYorig() {
        int h = area().height;
        return new int[] {BUFFER, h / 2, h - BUFFER}[_originLocation / 3];
    }

    /** Pixel column of the vertical axis. */
    public int getXorig() {
        int w = area().width;
        return new int[] {BUFFER, w / 2, w - BUFFER}[_originLocation % 3];
    }

    public int getBuffer() { return BUFFER; }

    public int getType() { return _type; }

    /** The size of the image last drawn into (the cell or this panel); before that, getSize(). */
    public Dimension getImageSize() {
        return _imageSize != null ? _imageSize : getSize();
    }

    /** True for type 1. */
    public boolean keepAspect() { return _type == 1; }

    private Dimension area() {
        Dimension d = getImageSize();
        if (keepAspect()) {
            int s = Math.min(d.width, d.height);
            return new Dimension(s, s);
        }
        return d;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Like the table's blank icon, the plot fills the whole component from 0,0.
        draw(g, c.getSize());
    }

    public int getIconWidth() { return getWidth(); }

    public int getIconHeight() { return getHeight(); }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        draw(g, getSize());
    }

    private void draw(Graphics g, Dimension size) {
        _imageSize = size;
        g.setColor(BGCOLOR);
        g.fillRect(0, 0, size.width, size.height);
        if (_selected) {
            g.setColor(SELECTEDCOLOR);
            g.drawRect(0, 0, size.width - 1, size.height - 1);
        }
        if (_xAxis.drawAxis()) _xAxis.drawIt(this, g);
        if (_yAxis.drawAxis()) _yAxis.drawIt(this, g);

        Dimension a = area();
        Graphics cg = g.create();
        cg.clipRect(BUFFER - 2, BUFFER - 2, a.width - 2 * BUFFER + 5, a.height - 2 * BUFFER + 5);
        for (int s = 0; s < _series.size(); s++) {
            Object[] series = (Object[]) _series.elementAt(s);
            float[] d = (float[]) series[0];
            cg.setColor((Color) series[2]);
            int lx = 0, ly = 0;
            boolean prev = false;
            for (int i = 0; i < d.length; i++) {
                if (Float.isNaN(d[i])) {
                    prev = false;
                    continue;
                }
                int x = BUFFER + (int) Math.round(fraction(i, _xAxis) * (a.width - 2 * BUFFER));
                int y = a.height - BUFFER - (int) Math.round(fraction(d[i], _yAxis) * (a.height - 2 * BUFFER));
                if (_scatter) drawMarker(cg, x, y);
                else if (prev) cg.drawLine(lx, ly, x, y);
                lx = x;
                ly = y;
                prev = true;
            }
            if (_drawDataLabel) {
                String label = (String) series[1];
                g.setColor((Color) series[2]);
                g.drawString(label, a.width - BUFFER - g.getFontMetrics().stringWidth(label),
                                          BUFFER + (s + 1) * g.getFontMetrics().getHeight());
            }
        }
        cg.dispose();
    }

    /** Where v lies in the axis range, 0 at min and 1 at max; 0.5 for an empty range. */
    private static double fraction(double v, Axis ax) {
        double range = ax.getMax() - ax.getMin();
        return range == 0 ? 0.5 : (v - ax.getMin()) / range;
    }

    private void drawMarker(Graphics g, int x, int y) {
        if (_marker == PlotMarkerType.X.getValue() || _marker == PlotMarkerType.STAR.getValue()) {
            g.drawLine(x - 2, y - 2, x + 2, y + 2);
            g.drawLine(x - 2, y + 2, x + 2, y - 2);
        }
        if (_marker == PlotMarkerType.STAR.getValue()) {
            g.drawLine(x - 2, y, x + 2, y);
            g.drawLine(x, y - 2, x, y + 2);
        }
        else if (_marker == PlotMarkerType.CIRCLE.getValue()) g.drawOval(x - 2, y - 2, 4, 4);
        else if (_marker != PlotMarkerType.X.getValue()) g.fillRect(x - 1, y - 1, 3, 3);
    }
}

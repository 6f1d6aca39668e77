package quanevia.ui.cdv.plot;

import quanevia.util.Debugger;

import java.awt.Color;
import java.awt.Graphics;
import java.text.NumberFormat;

/**
 * Class for Cartesian coordinate axis
 * constructed by a minimum and maximum value and an orientation
 * Axis can be drawn given bounds and origin. Class XYplot does this
 * by calling Axis. User can set min and max, color, and control labels and
 * axis drawing (see below).
 */
public class Axis {

    /** x-axis of a float cartesian coordinate system*/
    public static final int X = 0;

    /** y-axis of a float cartesian coordinate system*/
    public static final int Y = 1;

    /** draw a horizontal axis */
    public static final int HOR = 2;

    /** draw a vertical axis */
    public static final int VER = 3;

    /**
     * Default color for every new Axis; setAxisColor replaces it per instance.
     */
    private final static Color AXISCOLOR = Color.black;
    
    private double _min;
    private double _max;
    private int _orient;

    /** if true, labels drawn at end points of axis else not drawn */
    private boolean _drawLabels;

    /** draw-axis flag, true by default */
    private boolean _drawAxis;

    private Color _axisColor;
    private NumberFormat _numberFormat;

    /**
     * Creates an Axis with a min and max value and an orientation of HOR or VER.
     * Default: draw axis, draw labels, color = black. Max and min plot values
     * will be drawn as labels.
     *
     *
     * @param min minimum value
     * @param max maximum value
     * @param orient orientation of this axis, either HOR or VER
     * @see #setDrawLabels(boolean)
     * @see #drawAxis()
     * @see #setAxisColor(java.awt.Color)
     * @see #setMin(double)
     * @see #setMax(double)
     * @see #getMin()
     * @see #getMax()
     * @see #drawIt(XYPlot, java.awt.Graphics)
     */

    public Axis(double min, double max, int orient) {
        Debugger.printDebug(this, 14, 1, "Constructor() Entering");

        _min = min;
        _max = max;
        _orient = orient;
        _drawLabels = true;
        _drawAxis = true;
        _axisColor = AXISCOLOR;
        // Both fraction-digit limits are 3, so labels always show three decimals: 2 prints as
        // "2.000" and 0.12345 as "0.123". Separators follow the default locale.
        _numberFormat = NumberFormat.getNumberInstance();
        _numberFormat.setMaximumFractionDigits(3);
        _numberFormat.setMinimumFractionDigits(3);
    }

    /**
     * sets the color of this axis. Initial value set to black
     *
     * @param c java.awt.Color object for axis
     */
    public void setAxisColor(Color c) {
        Debugger.printDebug(this, 14, 1, "setAxisColor() Entering");
        _axisColor = c;
    }

    /**
     * get the color of this axis.
     *
     * @return java.awt.Color
     */
    public Color getAxisColor() {
        Debugger.printDebug(this, 14, 1, "getAxisColor() Entering");
        return _axisColor;
    }

    /**
     * Set the minimum value for this Axis.
     *
     * @param min minimum value
     */
    public void setMin(double min) {
        Debugger.printDebug(this, 14, 1, "setMin() Entering");
        _min = min;
    }

    /**
    * If true (default) draw the labels of this Axis. The default labels
    * are the min and max values.
    *
    * @param b if true draw labels, otherwise not
    */
    public void setDrawLabels(boolean b) {
        Debugger.printDebug(this, 14, 1, "setDrawLabels() Entering");
        _drawLabels = b;
    }

    /**
     * Sets the draw-axis flag (true by default)
     *
     * @param b the new draw-axis flag
     */
    public void setDrawAxis(boolean b) {
        Debugger.printDebug(this, 14, 1, "setDrawAxis() Entering");
        _drawAxis = b;
    }

    /**
     * Get flag to draw axis
     *
     * @return the draw-axis flag
     */
    public boolean drawAxis() {
        Debugger.printDebug(this, 14, 1, "drawAxis() Entering _drawAxis= "+_drawAxis);
        return _drawAxis;
    }

    /**
     * set maximum value of this axis, used by graphing program
     *
     * @param max
     */
    public void setMax(double max) {
        Debugger.printDebug(this, 14, 1, "setMax() Entering");
        _max = max;
    }

    /**
     * return the minimum value of this Axis
     *
     * @return minimum value
     */
    public double getMin() {
        Debugger.printDebug(this, 14, 1, "getMin() Entering");
        return _min;
    }
    
    /**
     * return the maximum value of this Axis
     *
     * @return maximum value
     */
    public double getMax() {
        Debugger.printDebug(this, 14, 1, "getMax() Entering");
        return _max;
    }

    /**
     * actually does the drawing of this Axis. For proper drawing
     * point location, XYPlot must know it's width*height (pixels).
     *
     * @param xyp XYPlot using this axis
     * @param g java.awt.Graphics
     */
    public void drawIt(XYPlot xyp, Graphics g) {
        // Axis keeps no pixel state; every position comes from the XYPlot on each call.
        Debugger.printDebug(this, 14, 1, "drawIt() Entering");

	    if(g != null) {
		    g.setColor(_axisColor);
		
            // get some stuff from XYPlot
            int yorig = xyp.getYorig();
            int xorig = xyp.getXorig();
            int buffer = xyp.getBuffer();
            int type = xyp.getType();
            int panelW = xyp.getImageSize().width;
            int panelH = xyp.getImageSize().height;

            // The drawing area is made square so both axes span the same pixel length. For
            // example, a 400x300 image is treated as 300x300.
            if (type == 1 || xyp.keepAspect()) {
                panelW = panelH = Math.min(panelW, panelH);
            }
            // Only HOR and VER draw anything. X, Y or any other value leaves the axis undrawn.
            if (_orient == HOR) {
                    
                int start = buffer;
                // The axis is inset by the buffer at both ends. For example, panelW 300 and buffer
                // 20 give a line from x=20 to x=280 at row yorig.
                int end = panelW - buffer;
                Debugger.printDebug(this, 13, 0, "start= "+start+" end= "+end+" yorig= "+yorig);
                    
                g.drawLine(start, yorig, end, yorig);
                if(_drawLabels) {
                    // Labels sit 15 px below the line. The min label starts 3 px left of the
                    // start, and the max label starts 5 px left of the end.
                    g.drawString(_numberFormat.format(_min), start-3, yorig+15);
                    g.drawString(_numberFormat.format(_max), end-5, yorig+15);
                }
            }
            else if(_orient == VER) {
                int start = buffer;
                // Screen y grows downward, so start is the top end and end is the bottom end.
                int end = panelH - buffer;
                    
                g.drawLine(xorig, start, xorig, end);
                if (_drawLabels) {
                    // Max is labelled at the top end and min at the bottom end, each 10 px left of
                    // the axis line.
                    g.drawString(_numberFormat.format(_max), xorig-10, start-1);
                    g.drawString(_numberFormat.format(_min), xorig-10, end+10);
                }
            }
        }
	    else {
            // A null Graphics only prints this message; nothing is drawn and no exception is
            // thrown.
            System.err.println("Axis: drawIt: null Graphics g");
        }
    }

} // end Class Axis

// end of file

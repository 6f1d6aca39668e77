package quanevia.ui.cdv.plot;

import java.awt.Color;

/** 
 * The Bar class encapsulates the characteristics of a single bar
 * including width, space, and the bar color.
  */

public class Bar {

    private int _width;  //expressed in pixels
    private int _length;  //expressed in pixels
    private int _space;
    private int _origx;
    private int _origy;
    private Color _barcolor;

    /**
     * Constructs a Bar with a bar width, space between bars, and bar 
     * color.
     */
    public Bar(int width, int space, Color barcolor) {
        // Width and space are stored as given, in pixels. Zero or negative values are not rejected
        // here.
        _width = width;
        _space = space;
        _barcolor = barcolor;
    }

    /**
    * Constructs a bar with defaults of width 10, space 10, and 
    * the color green.
     */
    public Bar() {
        // The defaults are a 10 px width, a 10 px gap and green.
        this(10, 10, Color.green);
    }

    /** set the width of this bar, in pixels */
    public void setWidth(int width) {
        _width = width;
    }

    /** set the space between bars */    
    public void setSpace(int space) {
        _space = space;
    }

    /** set the color of this bar */
    public void setBarColor(Color bc) {
        _barcolor = bc;
    }

    /** get the width of this bar */    
    public int getWidth() {
        return _width;
    }

    /** get the space between bars */    
    public int getSpace() {
        return _space;
    }

    /** get the color of this bar */
    public Color getBarColor() {
        return _barcolor;
    }
}

// end of file

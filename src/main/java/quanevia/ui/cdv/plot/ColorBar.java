/*
 * Paints a horizontal color scale. The ColorMap's red, green and blue arrays are packed into a
 * one-pixel-high image, which is stretched across the bar, framed in grey and labeled underneath
 * with NUMTICKS+1 evenly spaced values from the minimum to the maximum, plus a centered caption. A
 * popup trigger on the bar opens a ColorBarPopup filled with the current range. Its Apply button
 * calls actionPerformed here, which adopts the edited minimum, maximum and outlier flag and, if
 * any of them changed, reports to the mediator and repaints. Tick labels are drawn fully
 * transparent until setMinMax supplies a range, and the vertical position and tick font are worked
 * out again on each paint.
 */
package quanevia.ui.cdv.plot;

import quanevia.ui.cdv.util.AbstractMediator;
import quanevia.ui.cdv.util.MediatorChild;
import quanevia.util.Debugger;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.MemoryImageSource;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * This is a ColorBar.
 * This ColorBar includes:
 * position of ColorBar (top or bottom)
 * color map cm (QUANEVIA color map)
 * height, width of colorbar
 * tick labels running from the min to the max value
 */

public class ColorBar extends JPanel implements MediatorChild,
                         ActionListener, MouseListener, SwingConstants {

    /** constants for location of this ColorBar */
    public static final int TOP = 0;

    /** constants for location of this ColorBar */
    public static final int BOTTOM = 1;
    
    public static final int COLORBARHEIGHT = 12;
    public static final int NUMTICKS = 4;
    public static final Color FGCOLOR = Color.orange;
    public static final Color BGCOLOR = Color.black;
    
    public static final int BORDERWIDTH = 10;
    public static final int MAXCHARHEIGHT = 17;

    public static final int MINFONTSIZE = 6;
    public static final int MAXFONTSIZE = 14;

    private static final int TICLENGTH = 10;
    private static final int FONTOFFSET = 20;
    private static final int LABELOFFSET = 20;
    
    FontMetrics _fontMetrics;

    /**
     * Starting font for pickFont, which steps the size down from here one point at a time.
     */
    Font _biggestFont = new Font("Times", Font.PLAIN, MAXFONTSIZE);

    private AbstractMediator _med;
    private ColorBarPopup _cbPopup;
    private NumberFormat _numberFormat;
    private DecimalFormat _prec2;
    private Image _img;
    private Box _box2;

    private JLabel _imglabel;
    private JLabel[] _label;
    private JLabel _label2;

    private Color _fgColor;
    private ColorMap _colorMap;

    private String _barLabel;  //Label displayed across ColorBar
    
    private double _maxval;
    private double _minval;
    private int _ntics = 10;
    
    private int _totalWidth;
    private int _totalHeight;
    
    private int _barWidth;
    private int _barHeight;

    private int _wbuffer;
    private int _hbuffer;

    private int _xorig;
    private int _yorig;
    private int _location;

    private boolean _outlier;
    /**
     * Only setMinMax sets this true; while false, setTicColor draws ticks, labels and caption in a
     * fully transparent grey.
     */
    private boolean _isForeground;
    /**
     * When true, _barWidth comes from setWidth and the bar is centered on each paint; when false,
     * the width is recomputed from the panel width.
     */
    private boolean _fixWidth;

    public ColorBar() {
        this(null, null);
    }

    public ColorBar(String theme) {
        this(null, theme);
    }

    public ColorBar(AbstractMediator med) {
        this(med, null);
    }

    public ColorBar(AbstractMediator med, String theme){
        Debugger.printDebug(this, 14, 1, "ColorBar: Constructor() Entering");

        _med = med;
        _cbPopup = new ColorBarPopup("");
        _cbPopup.setBackground(Color.blue);
        // Hooks this bar onto the popup's Apply button, so _cbPopup has to exist first; pressing
        // Apply then runs actionPerformed below.
        addActionListener(this);
        addMouseListener(this);
        _numberFormat = NumberFormat.getNumberInstance();
        _numberFormat.setMaximumFractionDigits(2);

        // createColorBar copies the map's current colors into _img, so later color changes only
        // show after colorMapChanged rebuilds the image.
        _colorMap = ColorMap.getInstance();
        createColorBar();

        _barHeight = COLORBARHEIGHT;
        _wbuffer = FONTOFFSET;
        _hbuffer = BORDERWIDTH;

        // Has to follow the _wbuffer assignment because setLocation copies _wbuffer into _xorig.
        setLocation(TOP);
        _fgColor = FGCOLOR;
        _isForeground = false;
        _barLabel = "";
    }


    /**
     * Rebuilds the bar image from the color map and repaints.
     */
    public void colorMapChanged() {
        createColorBar();
        this.repaint();
    }

    /**
     * Gets the popup window for resetting the min and max and whether
     * outliers should be transparent
     * @return ColorBarPopup object
     */
    public ColorBarPopup getPopup() {
        return _cbPopup;
    }

    /**
     * Set an Action Listener on the apply button of this ColorBar's popup.
     * @param al  ActionListener
     */
    public void addActionListener(ActionListener al) {
        _cbPopup.addActionListener(al);
    }

    /**
     * Set the location of this ColorBar, TOP or BOTTOM
     */
    public void setLocation(int loc) {

        _xorig = _wbuffer;

        if(loc == TOP){
                _location = loc;
                _yorig = 0;
        }
        else if(loc == BOTTOM) {
                _location = loc;
        }
        else {
            JOptionPane.showMessageDialog(null, "Unknown Location",
                "ColorBar", JOptionPane.ERROR_MESSAGE);
        }
        
        // _yorig for BOTTOM is computed when the plot is drawn

    }

    public void setText(String name) {
        _barLabel = name;
    }

    public Dimension getPreferredSize() {
        return getMinimumSize();
    }

    /**
     * new minimum size
     */
    public Dimension getMinimumSize() {
        // The width is just the two side buffers. The height stacks the bar, both border buffers,
        // the tick length and room for labels and caption, so with defaults it is 40 by
        // 12+20+10+20+20 = 82, and createThePlot uses this height to place a BOTTOM bar.
        Debugger.printDebug(this, 14, 1, "Colorbar: getMinimumSize() Entering");
        return new Dimension(2*_wbuffer, _barHeight+(2*_hbuffer)+TICLENGTH+FONTOFFSET+LABELOFFSET);
    }

    /**
     * Set the foreground color of the tics and tic labels of this object.
     */
    public void setForegroundC(Color fg) {
        _fgColor = fg;
    }

    /**
     * change the height of this Components ColorBar, in pixels.
     */
    public void setHeight(int height) {
        _barHeight = height;
    }

    /**
     * change the width of this Components ColorBar, in pixels.
     * Calling this will override the default behavior of the ColorBar
     * being the same width as the component it's drawn on; a width
     * of 0 restores the default.
     */
    public void setWidth(int width) {
        if(width == 0) {
            _fixWidth = false;
            _xorig = _wbuffer;
        }
        else {
            // The side buffers are subtracted and the result is held at no less than 2*_wbuffer:
            // setWidth(200) gives a 160-pixel bar, and setWidth(30) gives 40 rather than a
            // negative width.
            _barWidth = Math.max(width-2*_wbuffer, 2*_wbuffer);
            _fixWidth = true;
        }
        
        repaint();
    }

    /** picks the appropriate font for the displayed tick-values such
     * that anything labeled fits within the available space requested
     * by xSpace (the first tick-value string will not be clipped)
     */
    FontMetrics pickFont(Graphics g, String longString, int xSpace) {
        boolean fontFits = false;
        Font currentFont = _biggestFont;
        FontMetrics currentMetrics = getFontMetrics(currentFont);
        int size = currentFont.getSize();
        String name = currentFont.getName();
        int style = currentFont.getStyle();

        // Shrinks one point per pass until the text is at most MAXCHARHEIGHT tall and fits xSpace,
        // or the size reaches MINFONTSIZE. The size falls each pass, so the loop always ends, and
        // at the floor the font is used even if it still overflows.
        while(!fontFits) {
            if((currentMetrics.getHeight() <= MAXCHARHEIGHT) &&
               (currentMetrics.stringWidth(longString) <= xSpace)) {
                fontFits = true;
            }
            else if(size <= MINFONTSIZE) {
                fontFits = true;
            }
            else {
                currentFont = new Font(name, style, --size);
                currentMetrics = getFontMetrics(currentFont);
            }
        }

        // The chosen font is left set on the Graphics, and drawTics relies on this because it
        // never sets a font itself.
        g.setFont(currentFont);

        return currentMetrics;
    }


    private void createColorBar() {
       Debugger.printDebug(this, 14, 0, "ColorBar: createColorBar() Entering");
        int[] red = _colorMap.getRed();
        int[] green = _colorMap.getGreen();
        int[] blue = _colorMap.getBlue();
        int[] color = new int[red.length];

        for(int xdx=0; xdx < color.length; xdx++) {
             // Each entry becomes an opaque ARGB int, with alpha 0xff in the top byte and red,
             // green and blue in the next three bytes. The length comes from the red array, so the
             // green and blue arrays must be at least as long.
             color[xdx] = (0xff000000 | (red[xdx]<<16) |
                                        (green[xdx]<<8) |
                                        (blue[xdx]));
        }

        // The image is color.length pixels wide and one pixel high; createThePlot stretches it to
        // _barWidth by _barHeight when drawing.
        _img = createImage(new MemoryImageSource(color.length, 1,
                                                  color, 0, color.length));
    }

    
    /**
     * Runs on every paint, so the bar follows panel resizing; it also sets _fontMetrics, which
     * drawTics needs, before calling it.
     */
    private void createThePlot(Graphics g) {
        Dimension dim = getSize();

        _totalWidth = dim.width;
        _totalHeight = dim.height;

        // For an unfixed width, a 500-pixel panel gives 500-2*20 = 460 pixels of bar starting at
        // _xorig 20. A fixed 160-pixel bar in that panel is centered at (500-160)/2 = 170.
        if (!_fixWidth) {
            _barWidth = Math.max(dim.width-2*_wbuffer, 2*_wbuffer);
        }
        else {
            _xorig = (dim.width-_barWidth)/2;  //center the bar
        }
        
        // Each tick label gets one tick interval of room, e.g. 460/4 = 115 pixels, measured
        // against a sample label string.
        int gridWidth = _barWidth/NUMTICKS;
        _fontMetrics = pickFont(g, "123.33", gridWidth);

        if (_location == TOP) {
            _yorig = 0;
        }
        else {
            // BOTTOM pins the minimum-size block to the lower edge: a 200-pixel-high panel gives
            // _yorig 200-82 = 118 with default sizes.
            _yorig = _totalHeight-getMinimumSize().height;
        }
        
        Debugger.printDebug(this, 13, 0, 
                "ColorBar: createThePlot() _xorig= "+_xorig+" _yorig= "+_yorig);

        g.drawImage(_img, _xorig, (_yorig+_hbuffer),
                           _barWidth, _barHeight, null);

        g.setColor(new Color(128, 128, 128));
        g.drawRect(_xorig-1, (_yorig+_hbuffer)-1, _barWidth+1, _barHeight+1);
        g.drawRect(_xorig-2, (_yorig+_hbuffer)-2, _barWidth+3, _barHeight+3);
        drawTics(g);
    }


    public void paintComponent(Graphics g) {
        Debugger.printDebug(this, 14, 1, "ColorBar: paintComponent() Entering");
        super.paintComponent(g);
        createThePlot(g);
    }

    
    
    /**
     * Draws NUMTICKS+1 ticks so both ends get a label. With min 1 and max 10, the step is 2.25 and
     * the labels read 1, 3.25, 5.5, 7.75, 10, each a quarter of _barWidth further right.
     */
    private void drawTics(Graphics g) {
        Debugger.printDebug(this, 14, 0, "ColorBar: drawTics() Entering");
        double width = _barWidth;
        double spacing = 0;
        double valuestep = (_maxval-_minval)/NUMTICKS;
        double value = _minval;
        
        setTicColor(g);

        spacing = width/NUMTICKS;

        for(int idx=0; idx < NUMTICKS+1; idx++) {
            String valuestr = _numberFormat.format(value);
            double ticmark = spacing * idx;
            int offsetw = _fontMetrics.stringWidth(valuestr)/2;
            int offseth  = _fontMetrics.getHeight();

            // Each tick runs from two pixels under the bar down to TICLENGTH under it. Its label
            // is centered on it by half the text width, with the baseline one font height lower.
            g.drawLine(_xorig + (int)ticmark, _yorig + _hbuffer + _barHeight + 2,
                    _xorig + (int)ticmark, _yorig + _hbuffer + _barHeight + TICLENGTH);
            g.drawString(_numberFormat.format(value), _xorig + (int)ticmark - offsetw,
                    _yorig + _hbuffer + _barHeight + TICLENGTH + offseth);
            value += valuestep;
        }

        int offsetw = _fontMetrics.stringWidth(_barLabel)/2;
        int offseth  = _fontMetrics.getHeight();
        g.drawString(_barLabel, _xorig + _barWidth/2 - offsetw,
                _yorig + _hbuffer + _barHeight + TICLENGTH + LABELOFFSET + offseth);
    }

    private void setTicColor(Graphics g) {
        if(_isForeground) {
            g.setColor(_fgColor);
        }
        else {
            // Alpha 0 hides ticks, labels and caption, so a bar with no range set shows only its
            // colors.
            g.setColor(new Color(128, 128, 128, 0));
        }
    }

    /**
     * Reports to the mediator, if there is one, that this bar's range or outlier flag changed;
     * with a null mediator this does nothing.
     */
    public void changed() {
        Debugger.printDebug(this, 14, 1, "ColorBar: changed() Entering");
        if(_med != null) {
            _med.changed(this);
        }
    }

    /**
     * Unparsable popup fields come back as 0.0. The popup shows at most three decimals, so a
     * minimum of 1.23456 set by setMinMax reads back as 1.235 and counts as a change even if
     * nothing was edited.
     */
    public void actionPerformed(ActionEvent evt) {
        Debugger.printDebug(this, 14, 1, "ColorBar: actionPerformed() Entering");
        boolean newoutlier = false;

        double newmin = _cbPopup.getPopMin();
        double newmax = _cbPopup.getPopMax();
        newoutlier = _cbPopup.isOutlierSelected();

        if(newmin != _minval || newmax != _maxval || newoutlier != _outlier ) {

            _minval = newmin;
            _maxval = newmax;
            _outlier = newoutlier;
            changed();
            repaint();
        }
    }

    /**
     * Also fills the popup fields and turns on visible ticks; it repaints but does not call
     * changed(), so the mediator is not told of ranges set this way.
     */
    public void setMinMax(double min, double max) {
        Debugger.printDebug(this, 14, 1, "ColorBar: setMinMax() Entering");
        _minval = min;
        _maxval = max;
        _cbPopup.setPopMin(min);
        _cbPopup.setPopMax(max);
        _isForeground = true;
        notifyListeners();
    }

    private void setMax(double value) {
        _maxval=value;
        notifyListeners();
    }

    private void setMin(double value) {
        _minval=value;
        notifyListeners();
    }

    private void notifyListeners() {
        this.repaint();
    }

    public double getMax() {
        Debugger.printDebug(this, 14, 1, "ColorBar: getMax() Entering");
        return _maxval;
    }

    public double getMin() {
        Debugger.printDebug(this, 14, 1, "ColorBar: getMin() Entering");
        return _minval;
    }

    public boolean isOutlierSelected() {
        Debugger.printDebug(this, 14, 1, "ColorBar: isOutlierSelected() Entering");
        return _outlier;
    }
        
    /**
     * Only forwards to the mediator; min, max and the outlier flag keep their values.
     */
    public void reset() {
        Debugger.printDebug(this, 14, 1, "ColorBar: reset() Entering");
        changed();
    }

    public void mousePressed(MouseEvent evt) {
        Debugger.printDebug(this, 14, 1, "ColorBar: mousePressed() Entering");
            // The fields are refilled from the current range on every open, so values typed
            // earlier but not applied are dropped.
            if(evt.isPopupTrigger()) {
                _cbPopup.setPopMin(_minval);
                _cbPopup.setPopMax(_maxval);
                _cbPopup.setVisible(true);
            }
    }

    public void mouseReleased(MouseEvent evt) {}
    public void mouseClicked(MouseEvent evt) {}
    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}	
    public void mouseMoved(MouseEvent evt) {}

    /**
     * Demo that places a bar with range 1 to 10 and a caption at the bottom of a 500 by 200 frame.
     */
    public static void main(String[] args) throws IOException {
        
        JFrame jf = new JFrame();
        jf.setSize(500, 200);

        ColorBar cb = new ColorBar();
        cb.setBorder(new EtchedBorder());
        cb.setLocation(BOTTOM);
        cb.setBackground(Color.black);
        Box b1 = new Box(BoxLayout.Y_AXIS);
        b1.add(new JButton("Button1"));
        b1.add(new JButton("Button2"));
        b1.add(cb);
        cb.setMinMax(1, 10);
        cb.setText("BAR LABEL");
        
        jf.getContentPane().add(cb);
        jf.setVisible(true);
    }
}

/// end of file

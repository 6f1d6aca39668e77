package quanevia.ui.cdv.plot;

import quanevia.util.Debugger;

import java.awt.Color;

import javax.swing.JOptionPane;

/**
 * This class sets the color map for the 3D image for the
 * Antenna View 
 * ColorMap table consists of 256 rgb values. 
 */
public class ColorMap{
    //allowed types
    public static final int RAINBOW = 0;
    public static final int GRAY = 1;
    public static final int INVGRAY = 2;
    public static final int INVRAINBOW = 3;
    //allowed type array
    public static final String[] TYPES = { "Rainbow","Gray","InvGray","InvRainbow" };
    //size of table
    public static final int RGBMAX = 256;
    private int[] _red, _blue, _green;
    private int _cMapType;
    private Color[] _colors;
    private static ColorMap _instance = null;

    /**
     * Private constructor used by static getInstance() function            
     */
    private ColorMap(){
        Debugger.printDebug(this,14,1,"private Constructor() Entering");
        _red = new int[RGBMAX];
        _blue = new int[RGBMAX];
        _green = new int[RGBMAX];
        _colors = new Color[RGBMAX];
        _cMapType = RAINBOW;
        createIt();
    }

    /**
     * Set the non-default color map type
     *
     */
    public void setType(int type){
        // Out-of-range types show a warning dialog and fall back to RAINBOW. Either way the table
        // is rebuilt, so any change of type takes effect at once.
        if(type >= RAINBOW && type <=INVRAINBOW) _cMapType = type;
        else{
            JOptionPane.showMessageDialog(null,"Unknown ColorMap Type. Setting to RAINBOW","ColorMap",JOptionPane.WARNING_MESSAGE);
            _cMapType = RAINBOW;
        }
        createIt();
    }

    public int getType(){
        return _cMapType; 
    }

    /**
     * ColorMap table building - based on type, fills r,g, and b arrays.
     * Then fills Color Array
     *
     */
    private void createIt(){
     int i,j,den;
     int ix = 0;
        switch(_cMapType){
            case RAINBOW:
                // den is 127, so j = 255*i/127 runs from exactly 0 to 255 over each half. For
                // example, i=64 gives j=128. The first half fades blue to green and the second
                // half fades green to red.
                den = (RGBMAX/2)-1;
                for(i=0;i<(RGBMAX/2);i++){
                    j = (RGBMAX-1)*i/den;
                    _blue[ix]=255-j;
                    _green[ix]=j;
                    _red[ix++]=0;
                }
                for(i=0;i<(RGBMAX/2);i++){
                    j = (RGBMAX-1)*i/den;
                    _blue[ix]=0;
                    _green[ix]=255-j;
                    _red[ix++]=j;
                }
                break;
            case GRAY:
                for(i=0;i<RGBMAX;i++){
                    _blue[i]=i;
                    _green[i]=i;
                    _red[i]=i;
                }
                break;
            case INVGRAY:
                // Index 0 is white and index 255 is black, the reverse of GRAY.
                for(i=0;i<RGBMAX;i++){
                    _blue[i]=255-i;
                    _green[i]=255-i;
                    _red[i]=255-i;
                }
                break;
            case INVRAINBOW:
                den = (RGBMAX/2)-1;
                // Same ramps as RAINBOW with red and blue swapped, so this map runs red to green
                // to blue.
                for(i=0;i<(RGBMAX/2);i++){
                    j = (RGBMAX-1)*i/den;
                    _red[ix]=255-j;
                    _green[ix]=j;
                    _blue[ix++]=0;
                }
                for(i=0;i<(RGBMAX/2);i++){
                    j = (RGBMAX-1)*i/den;
                    _red[ix]=0;
                    _green[ix]=255-j;
                    _blue[ix++]=j;
                }
                break;
        }
        // The Color array is built from the channel arrays, so it must come after the switch fills
        // them.
        for(i=0;i<RGBMAX;i++) _colors[i] = new Color(_red[i],_green[i],_blue[i]);
        notifyListeners();
    }

    /**
     * Tell listeners the map is changed.
     * There are no listeners yet, so this does nothing.
     */
    private void notifyListeners(){
    }

    /**
     * These getters return the arrays held by this map, not copies. setType refills the same
     * arrays in place, so holders see the new map.
     */
    public Color[] getColors(){ return _colors;}
    public int[] getRed(){
        Debugger.printDebug(this,14,1,"getRed() Entering"); 
        return _red;
    }
    public int[] getGreen(){ 
        Debugger.printDebug(this,14,1,"getGreen() Entering"); 
        return _green;
    }
    public int[] getBlue(){   
        Debugger.printDebug(this,14,1,"getBlue() Entering"); 
        return _blue;
    }

    /**
     * Static getInstance method to always return exactly one ColorMap
     *
     * @return reference to the ColorMap class
     */
    public static ColorMap getInstance(){
        // Created on the first call. Later calls return the same instance, so setType affects
        // every user.
        if(_instance == null) _instance = new ColorMap();
        Debugger.printDebug(_instance,14,1,"getInstance() Entering"); 
        return _instance;
    }
}

package quanevia.ui.cdv.plot;

/**
 * <h3><i><b>No longer used</i></b></h3><br>
 * Took this out of PlotData class - perhaps will be used later
 * <br>
 * The idea was that you could have the lines of the plot be solid, dashed,
 * or no lines at all.
 */

public class PlotLineType {

    private static int _NONE = 0;
    /**
     * Each int must stay above its constant. Static fields initialise in source order, so a later
     * one would still be 0.
     */
    public static PlotLineType NONE = new PlotLineType(_NONE);

    private static int _SOLID = 1;
    public static PlotLineType SOLID = new PlotLineType(_SOLID);

    private static int _DASHED = 2;
    public static PlotLineType DASHED = new PlotLineType(_DASHED);

    private int _type; // private access - can only be NONE or SOLID or DASHED

    /**
     * private constructor - only gets instantiated as NONE or SOLID or DASHED.
     */
    private PlotLineType(int type) {
  _type = type;
    }

    /**
     * equals is true if both have the same type value
     */
    public boolean equals(PlotLineType pdd) {
  if(_type == pdd.getValue())  return true;
  else return false;
    }

    public int getValue(){ return _type; }

}

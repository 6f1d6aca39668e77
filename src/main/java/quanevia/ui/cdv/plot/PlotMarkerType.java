package quanevia.ui.cdv.plot;

/**
 * <h3><i><b>No longer used</i></b></h3><br>
 * Took this out of PlotData class - perhaps will be used later
 * <br>
 * The idea was that you could have the markers of the plot be stars, circles,
 * or Xs.  One would use, say, PlotMarkerType.STAR.
 */

public class PlotMarkerType {

    private static int _STAR = 0;
    /**
     * Each int must stay above its constant. Static fields initialise in source order, so a later
     * one would still be 0 here.
     */
    public static PlotMarkerType STAR = new PlotMarkerType(_STAR);

    private static int _X = 1;
    public static PlotMarkerType X = new PlotMarkerType(_X);

    private static int _CIRCLE = 2;
    public static PlotMarkerType CIRCLE = new PlotMarkerType(_CIRCLE);

    private int _marker; // private access - can only be STAR or X or CIRCLE

    /**
     * private constructor - only gets instantiated as STAR or X or CIRCLE.
     */
    private PlotMarkerType(int marker) {
  _marker = marker;
    }

    /**
     * equals is true if both have the same marker value
     */
    public boolean equals(PlotMarkerType pdd) {
  if(_marker == pdd.getValue())  return true;
  else return false;
    }

    public int getValue(){ return _marker;}

}

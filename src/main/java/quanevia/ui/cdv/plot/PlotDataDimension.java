package quanevia.ui.cdv.plot;

/**
 * <h3><i><b>No longer used</i></b></h3><br>
 * <b>Took this out of PlotData class - perhaps will be used later
 * The only checking going on is that the private constructor
 * prevents you from having anything other than D1, D2, or D3.
 * <br>
 * <br>
 * This is a class that was started as an attempt to be a more
 * object-oriented enum.
 * Use it as:
 *        plotDataDimension = PlotDataDimension.D1
 * instead of an int constant D1 defined within the PlotDataDimension
 * class, and plotDataDimension is the "instance" variable.
 */

public class PlotDataDimension {

    private static int _1D = 0;
    /**
     * Each int must stay above its constant. Static fields initialise in source order, so a value
     * declared later would still be 0 here.
     */
    public static PlotDataDimension D1 = new PlotDataDimension(_1D);

    private static int _2D = 1;
    public static PlotDataDimension D2 = new PlotDataDimension(_2D);

    private static int _3D = 2;
    public static PlotDataDimension D3 = new PlotDataDimension(_3D);

    // only D1, D2, or D3 ever instantiated.
    private int _dim;

    /**
     * private constructor - only gets instantiated as D1 or D2 or D3.
     */
    private PlotDataDimension(int dim) {
  _dim = dim;
    }

    /**
     * equals is true if both have the same dimension value
     */
    public boolean equals(PlotDataDimension pdd) {
  if(_dim == pdd.getValue())  return true;
  else return false;
    }

    public int getValue(){ return _dim;}

}

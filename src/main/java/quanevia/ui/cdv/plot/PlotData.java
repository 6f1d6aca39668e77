package quanevia.ui.cdv.plot;

import java.awt.Color;

/**
 * This was to be a class to hold the "work" data for the CARMAplot.
 * The idea was so that for big data sets, the drawing of the plot
 * would just require updating the work buffer, rather than the 
 * original and the work buffer.
 */

public class PlotData {

    /**
     * All fields are private and have no accessors, so nothing outside this class can read or set
     * them.
     */
    private PlotDataDimension _plotDataDimension;
    private PlotLineType _plotLineType[];
    private PlotMarkerType _plotMarkerType[];
    private Color _color[];
    private String _dataLabels[];
    private float  _dataLabelXOffset, _dataLabelYOffset;
    private int _ix[];
    private float _fx[];
    private double _dx[];
    private int _iy[];
    private float _fy[];
    private double _dy[];
}

package quanevia.ui.cdv.model;

import quanevia.ui.cdv.plot.XYPlot;
import quanevia.util.Debugger;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

/**
 * Plot table model is used as data model for <Code>JTable</Code> to display
 * plots((<Code>PlotTableCell</Code>)) on each cell.
 * Creates <Code>JTable</Code> that display
 * plots in a matrix-like format, where the first column holds the row names.
 *
 */


public class PlotTableModel extends AbstractTableModel {

/** 
 * This constant value indicates this table is "full" such as
 * <br>
 * <pre>
 * M A B C D
 * A A A B C D
 * B B A B C D
 * C C A B C D
 * D D A B C D
 * </pre>
 */
  public static final int FULL           =0;
/** 
 * This constant value indicates this table is "upper triangle" such as
 * <br>
 * <pre>
 * M A B C D
 * A * A B C D
 * B * * B C D
 * C * * * C D
 * D * * * * D
 * </pre>
 */
  public static final int UPPER_TRI      =1;
/** 
 * This constant value indicates this table is "upper triangle" without DIAG such as
 * <br>
 * <pre>
 * M A B C D
 * A * B C D
 * B * * C D
 * C * * * D
 * D * * * *
 * </pre>
 */
  public static final int UPPER_TRI_NO_DIAG =2;
/** 
 * This constant value indicates this table is "lower triangle" such as
 * <br>
 * <pre>
 * M A B C D
 * A A * * *
 * B B A * *
 * C C A B *
 * D D A B C
 * </pre>
 */

  public static final int LOWER_TRI      =3;
/** 
 * This constant value indicates this table is "lower triangle" without DIAG such as
 * <br>
 * <pre>
 * M A B C D
 * A * * * *
 * B A * * *
 * C A B * *
 * D A B C *
 * </pre>
 */

  public static final int LOWER_TRI_NO_DIAG =4;
/** 
 * This constant value indicates this table is given without diagonal element such as
 * <br>
 * <pre>
 * M A B C D
 * A * A B C
 * B B * B C
 * C C A * C
 * D D A B *
 * </pre>
 */

  public static final int NO_DIAG        =5;


// Table's column header (name)
  protected String[] _columnNames;
// Table's row header (name)
  protected String[] _rowNames;
// Plots along with relation (each member is Icon, but is used as XYPlot)
  protected Icon[][] _plots;
// Icon shown in cells that have no plot.
  protected Icon _blankIcon;

  /**
   * Starts as FULL; setTableType does not accept FULL, so the type cannot be set back to it.
   */
  private int _tableType=FULL;
  private int _rows;
  private int _cols;
  /**
   * Read only when the blank image is rebuilt, so a new colour appears after the next cell resize.
   */
  private Color _iconColor = Color.black;

  /**
   * Constructor.
   */
  public PlotTableModel() {

    // One blank icon is shared by every cell without a plot.
    _blankIcon = createBlankIcon();

    _cols = 0;
    _rows = 0;

  }

  private Icon createBlankIcon() {

    //create DefaultIcon here
    Icon blankIcon =  new ImageIcon(){
      private Image blankIconImage;
      private int _w = 0;
      private int _h = 0;
      private Color _color = Color.black;

      public void paintIcon(Component c, Graphics g, int x, int y) {

        // Fills the whole component at 0,0 and ignores the x and y passed in.
        int w = c.getSize().width;
        int h = c.getSize().height;

        // The image is cached and rebuilt only on first paint or a size change.
        if (blankIconImage == null || _w != w || _h != h) {
          _w = w;
          _h = h;
          // createImage needs a displayable component; otherwise it returns null.
          blankIconImage = c.createImage(w, h);
          Graphics img = blankIconImage.getGraphics();
          img.setColor(_iconColor);
          img.fillRect(0, 0, w, h);
        }
        g.drawImage(blankIconImage, 0, 0, null);
      }
    };

    return blankIcon;
  }


/**
 * Sets blank icon color to given color.
 *
 * @param c Blank icon color.
 *
 */

  public void setBlankIconColor(Color c) {
    _iconColor = c;
  }

  /** 
   * Create <Code>XYPlot</Code> for each cell of table.
   * This also apply setup method to each plots.
   *
   *
   * @param rows total number of rows of table.
   * @param cols total number of columns.
   */
  protected void createPlots(int rows, int cols){

    // Reallocates only when the size changes; the same size keeps the existing plots and their
    // data.
    if(_plots == null || _rows != rows || _cols != cols){
      _plots = new Icon[rows][cols];
      _rows = rows;
      _cols = cols;
      for(int i=0; i<rows ;i++)
	for(int j=0; j<cols; j++){
	  // Each cell gets its own plot with a 400x100 preferred size.
	  _plots[i][j] = new XYPlot(0,""){
	    public Dimension getPreferredSize(){return new Dimension(400,100);}
	  };
	  setupPlot((XYPlot)_plots[i][j]);
	}
    }
  }

  /** 
   * An updating method.
   * Appends some data to each <Code>XYPlot</Code>.
   *
   */
  protected void updatePlot(){
    // createPlots must run first; one random 100-point array is plotted in every cell, green on
    // the diagonal, cyan below and yellow above.
    float[] data = new float[100];
    for(int i=0; i<data.length; i++) data[i] = (float)Math.random();

    for(int i=0; i<_plots.length ;i++)
      for(int j=0; j< _plots[i].length; j++)
	if(i==j) ((XYPlot)_plots[i][j]).plotIt(data,"",Color.green);
	else if(i>j) ((XYPlot)_plots[i][j]).plotIt(data,"",Color.cyan);
	else ((XYPlot)_plots[i][j]).plotIt(data,"",Color.yellow);
  }

  /**
   * Setup method for XYPlot: scatter plot with fixed axis ranges.
   *
   *
   * @param p <Code>XYPlot</Code> that is made ot controlled.
   */
    protected void setupPlot(XYPlot p){

      p.setScatter(true);
      p.setMarker(18);
      p.setOriginLocation(6);
      
      // These ranges stay fixed because rescaling is turned off below.
      p.setXAxisMinMax(0.0,64.0);
      p.setYAxisMinMax(-180.0,180.0);

      p.setRescaleX(false);
      p.setRescaleY(false);
      
      p.getXAxis().setDrawAxis(true);
      p.getYAxis().setDrawLabels(true);
      
      p.setDrawDataLabel(false);
      
      p.setMaxNumOfPlots(100);
      
      p.setSize(200,100);
      
      p.setSelected(false);

    }


    /** 
     * This method specifies the number of columns the table must have.
     * Since it exist extra first column to show the type of plot in the
     * row ( amplitude / phase, etc), method reutns _columnNames.length+1.
     * 
     */
    public int getColumnCount(){
	// Column 0 holds the row names; with no names set this still gives one plot column.
	if (_columnNames != null) return _columnNames.length+1;
	else return 2;
    }

    /** 
     * This method specifies the number of rows the table must have.
     * 
     */
    public int getRowCount(){
	if (_rowNames != null) {
            return _rowNames.length;
	}
	else {
            // With no row names set, one row is still reported.
            return 1; 
	}
    }
    

    /** 
     * This method returns name of each column. Since the first column is not
     * the part of original plot table, method returns String.
     * In other colums, plots must labeled by name.
     *
     */
    public String getColumnName( int col) {
	// Plot columns are one ahead of the _columnNames index; with no names set, all are empty.
	if(col==0 || _columnNames == null) return "";
	else return _columnNames[col-1];
    }

    /** 
     *  Method sets _columnNames.
     */
    public void setColumnName(String [] colnames){
	_columnNames = colnames;
    }

    /** 
     *  Method sets _rowNames.
     */
    public void setRowName(String [] rownames){
	_rowNames = rownames;
    }

/**
 * Sets table type.
 *
 * This allow only constant of:
 * <br> UPPER_TRI
 * <br> UPPER_TRI_NO_DIAG
 * <br> LOWER_TRI
 * <br> LOWER_TRI_NO_DIAG
 * <br> NO_DIAG
 */
    public void setTableType(int tt){
	// FULL is not in this list; any other value is logged and leaves the type unchanged.
	if(tt == UPPER_TRI ||
	   tt == UPPER_TRI_NO_DIAG ||
	   tt == LOWER_TRI ||
	   tt == LOWER_TRI_NO_DIAG ||
	   tt == NO_DIAG) _tableType = tt;
	else Debugger.printDebug(this,11,3,
				 "Unknown TableType: "+tt);
    }

/**
 * Returns table type.
 * @return _tableType
 */

    public int getTableType(){ return _tableType;}


/**
 * Returns plot in specified postiion in form of object.
 *
 * @param row row number in GUI.
 * @param col column number in GUI
 */

    public Object getValueAt(int row, int col){
	// 0th column is String (row name)
	if(col == 0) {
            // Without names this is an empty String, so column 0 still reports String.
            if(_rowNames != null) return _rowNames[row];
            else  {
                return new String();
            }
        }

        // Until createPlots runs, every plot cell shows the blank icon.
        if(_plots == null){ return _blankIcon;}

	// col-1 is the plot column, compared with row to choose the triangle. Example: UPPER_TRI at
	// row 2 shows a plot for col 3 (2 >= 2) but not col 2 (1 < 2). _plots needs at least rows x
	// (columns-1) cells.
	if(_tableType == FULL) return _plots[row][col-1];
	else if(_tableType == UPPER_TRI && (col-1) >= row) return _plots[row][col-1];
	else if(_tableType == UPPER_TRI_NO_DIAG && (col-1) > row) return _plots[row][col-1];
    	else if(_tableType == LOWER_TRI && (col-1) <= row) return _plots[row][col-1];
        else if(_tableType == LOWER_TRI_NO_DIAG && (col-1) < row) return _plots[row][col-1];
        else if(_tableType == NO_DIAG && (col-1) != row) return _plots[row][col-1];

	else return _blankIcon;
	    
    }


    /** 
     * This method also returns class of object at specified column to JTable.
     * Since JTable doesn't ammend the object, for all columns except 0th,
     * method returns Class Icon.
     */
    public Class getColumnClass(int c) {
      // Column 0 takes its class from row 0's value, which is a String with or without names.
      if(c==0) return getValueAt(0, c).getClass();
      else return Icon.class;
    }


    /** 
     * There is no cell editable.
     */
    public boolean isCellEditable(int row, int col) { return false;}


    /**
     * This method updates all the cell of the table. This method
     * should be called when 1) some meta data(name, location) is changed.
     * Otherwise use updateAll() of each members.
     *
     */

    public void updateAll(){ fireTableDataChanged();}

}

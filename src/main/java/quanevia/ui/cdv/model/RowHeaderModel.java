/*
 * Filters the columns a table adds to this model, using _first to tell the first column from the
 * rest. In ROWHEADER mode only the first column is kept, fixed at the cell width. In any other
 * mode the first column is dropped and later ones get that minimum and preferred width. reset
 * makes the next added column count as first again.
 */
package quanevia.ui.cdv.model;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public class RowHeaderModel extends DefaultTableColumnModel {

  public static final int NONROWHEADER = 0;
  public static final int ROWHEADER = 1;

  boolean _first = true;
  int _rowHeaderType ;
  int _cellWidth;

  public RowHeaderModel(){
    this(ROWHEADER,100);
  }

  public RowHeaderModel(int rowHeaderType, int cellWidth){

    _rowHeaderType = rowHeaderType;
    _cellWidth = cellWidth;
    setColumnMargin(0);

  }

  public void reset(){
    _first = true;
  }

  public void addColumn(TableColumn c){

    if(_rowHeaderType == ROWHEADER){
      if(_first){
        _first = false;
        c.setMinWidth(_cellWidth);
        c.setMaxWidth(_cellWidth);
        c.setPreferredWidth(_cellWidth);
        super.addColumn(c);
      }
    }
    else{
    
      if(_first){
        _first = false;
        return;
      }
      c.setMinWidth(_cellWidth);
      c.setPreferredWidth(_cellWidth);
      super.addColumn(c);
    }
  }

}

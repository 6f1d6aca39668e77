/*
 * Renders table cells as icons; a non-Icon value throws ClassCastException.
 */
package quanevia.ui.cdv.model;

import javax.swing.Icon;
import javax.swing.table.DefaultTableCellRenderer;

public class PlotTableCell extends DefaultTableCellRenderer{

  protected void setValue(Object v){
    setIcon((Icon)v);
  }
}

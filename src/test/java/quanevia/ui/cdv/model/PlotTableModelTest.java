/*
 * Checks which cells of a 3x3 PlotTableModel hold XYPlot objects for each table type, with column
 * 0 holding row names and the data cells starting at column 1.
 */
package quanevia.ui.cdv.model;

import static org.junit.Assert.*;

import quanevia.ui.cdv.plot.XYPlot;

import org.junit.Test;

public class PlotTableModelTest {

  @Test
  public void tableTypeChoosesTheCellsThatShowPlots() {
    int[] types = {PlotTableModel.FULL, PlotTableModel.UPPER_TRI, PlotTableModel.UPPER_TRI_NO_DIAG,
                   PlotTableModel.LOWER_TRI, PlotTableModel.LOWER_TRI_NO_DIAG, PlotTableModel.NO_DIAG};
    // rows of plot (1) or blank icon (0) cells, for a 3x3 table
    String[] cells = {"111 111 111", "111 011 001", "011 001 000", "100 110 111", "000 100 110",
                      "011 101 110"};
    // E.g. UPPER_TRI gives "111 011 001": row 1 is blank in its first data column and holds plots
    // from the diagonal rightward.
    for (int t = 0; t < types.length; t++) {
      PlotTableModel m = new PlotTableModel();
      m.setTableType(types[t]);
      // Before createPlots, cells hold no plots and column names are empty.
      assertFalse(m.getValueAt(0, 1) instanceof XYPlot);
      assertEquals("", m.getColumnName(1));
      m.setRowName(new String[] {"a", "b", "c"});
      m.setColumnName(new String[] {"A", "B", "C"});
      m.createPlots(3, 3);
      assertEquals("b", m.getValueAt(1, 0));
      String s = "";
      for (int r = 0; r < 3; r++) {
        // Columns start at 1 because column 0 holds the row label, as the "b" check above shows.
        for (int c = 1; c <= 3; c++) s += m.getValueAt(r, c) instanceof XYPlot ? "1" : "0";
        s += " ";
      }
      assertEquals(cells[t], s.trim());
    }
  }
}

package quanevia.ui.cdv.view;

import quanevia.ui.cdv.model.Col;
import quanevia.ui.cdv.model.CorrelatorDataCorbaSource;
import quanevia.ui.cdv.model.DataModel;
import quanevia.ui.cdv.model.DataSource;
import quanevia.ui.cdv.model.MetricType;
import quanevia.ui.cdv.model.PlotTableCell;
import quanevia.ui.cdv.model.RowHeaderModel;
import quanevia.ui.cdv.model.SimpleCorDataCache;
import quanevia.ui.cdv.model.ValueDataModel;
import quanevia.ui.cdv.model.ViewType;
import quanevia.util.Debug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;

/**
 * Internal frame that shows one data source as a scrolling table. A second table in the row-header
 * viewport keeps the first column fixed while the rest scrolls sideways.
 */
public class JTableFrame extends JInternalFrame implements Printable, Runnable {
    private static int PAGEOFFSETX = 10;

    private String _sourceName;
    private JTable _table;
    private JTable _firstCol;

    private TableColumnModel _cm, _rhm;

    private JViewport _jv;
    private AbstractTableModel _dataModel;
    private JScrollPane _jsp;
    private Box _control, _view, _box;

    private ViewType _viewType;
    private AbstractAction _abstractAction;
    private DataSource _dataSource;

    public JTableFrame(DataSource ds, AbstractAction aa, String sourceName) {
        super("", true, // resizeable
                true, // closeable
                true); // maximizeable

        _dataSource = ds;
        _sourceName = sourceName;
        _abstractAction = aa;
        _viewType = null;
        // The action's "cols" value must be an ArrayList whose first Col has at least one metric
        // type, or this line throws before the frame is built.
        String metric = ((Col) ((ArrayList) aa.getValue("cols")).toArray()[0]).getMetricTypes()[0].getName();

        setTitle(_sourceName + ": " + aa.getValue("Name") + " (" + metric + ") ");

        // _box stacks the slider strip (_control) above the table area (_view).
        _control = new Box(BoxLayout.X_AXIS);
        _view = new Box(BoxLayout.X_AXIS);
        _box = new Box(BoxLayout.Y_AXIS);
        _box.add(_control);
        _box.add(_view);
        init();
    }

    private void init() {
        _jsp = null;
        setBounds(1, 1, 550, 350);
        getContentPane().setBackground(Color.gray);
        setOpaque(true);
        // The table is built in run() on the event thread, so the menus and printing, which run
        // there too, never see _table, _jsp or _dataModel before they exist.
        SwingUtilities.invokeLater(this);
    }

    private void init(NamingContextExt rootnc, NameComponent[] nc) {
        _jsp = null;
        setBounds(1, 1, 550, 350);
        getContentPane().setBackground(Color.gray);
        setOpaque(true);
        createSource(rootnc, nc);
        SwingUtilities.invokeLater(this);
    }

    public void run() {
        Debug.print(this, Debug.INFO, "run: entering...");
        // "tableType" must be set on the action. Any value other than "plot" builds the value
        // table.
        String tableType = (String) _abstractAction.getValue("tableType");
        if (tableType.equals("plot")) {
            createTable();
        } else {
            createValueTable();
        }
        _view.add(_jsp);
        getContentPane().add(_box);
        revalidate();
    }

    public void setMetricType(MetricType mt) {
        String tableType = (String) _abstractAction.getValue("tableType");
        // The cast relies on the model having been built for the same tableType. _dataModel is
        // created only once, so the action's kind of table must not change afterwards.
        if (tableType.equals("plot")) {
            ((DataModel) _dataModel).setMetricType(mt);
        } else {
            ((ValueDataModel) _dataModel).setMetricType(mt);
        }
        revalidate();
    }

    public AbstractAction getAbstractAction() {
        return _abstractAction;
    }

    public void setComparator(Comparator c) {
        String tableType = (String) _abstractAction.getValue("tableType");
        if (tableType.equals("plot")) {
            ((DataModel) _dataModel).setComparator(c);
        } else {
            ((ValueDataModel) _dataModel).setComparator(c);
        }
        revalidate();
    }

    /**
     * Needs _dataModel to exist, so run() must already have built the table. A new table is built
     * only if none exists yet (_jv is null).
     */
    public void setAbstractAction(AbstractAction aa) {
        _abstractAction = aa;
        String metric = ((Col) ((ArrayList) aa.getValue("cols")).toArray()[0]).getMetricTypes()[0].getName();

        setTitle(_sourceName + ": " + aa.getValue("Name") + " (" + metric + ") ");

        String tableType = (String) aa.getValue("tableType");
        if (tableType.equals("plot")) {
            ((DataModel) _dataModel).setAbstractAction(aa);
            if (_jv == null) {
                createTable();
            }
        } else {
            ((ValueDataModel) _dataModel).setAbstractAction(aa);
            if (_jv == null) {
                createValueTable();
            }
        }
    }

    private void createSource(NamingContextExt root, NameComponent[] nc) {
    }

    private void createTable() {

        // The model is created only once. Later calls keep the existing model and only rebuild the
        // tables around it.
        if (_dataModel == null && _abstractAction != null) {
            _dataModel = new DataModel(_dataSource, _abstractAction);
            ((DataModel) _dataModel).setTableType(DataModel.FULL);
        }

        if (_cm == null) {
            _cm = new RowHeaderModel(RowHeaderModel.NONROWHEADER, 200);
        }
        if (_rhm == null) {
            _rhm = new RowHeaderModel(RowHeaderModel.ROWHEADER, 35);
        }

        // A fresh viewport is made on every call, even when the column models are reused.
        _jv = new JViewport();

        // Plot rows start 100 pixels high, and the fixed first column is capped at 35 pixels wide.
        setup(100, 35);
        // Row height slider runs 50..500 starting at 100; column width slider runs 50..500
        // starting at 200.
        createHeightWidthAdj(50, 500, 100, 50, 500, 200);

        // Set up plotting table cell renderers for JTable
        TableCellRenderer tcr = new PlotTableCell();
        // PlotTableCell only renders columns whose model class is Icon.
        _table.setDefaultRenderer(Icon.class, tcr);

        _jsp = new JScrollPane(_table);
        // The first-column table sits in the row header, so it scrolls vertically with _table but
        // never horizontally.
        _jsp.setRowHeader(_jv);
    }

    private void createValueTable() {

        if (_dataModel == null && _abstractAction != null) {
            _dataModel = new ValueDataModel(_dataSource, _abstractAction);
        }
        // Unlike createTable, both column models are always replaced here.
        _cm = new RowHeaderModel(RowHeaderModel.NONROWHEADER, 40);
        _rhm = new RowHeaderModel(RowHeaderModel.ROWHEADER, 150);
        _jv = new JViewport();
        // Value rows start 15 pixels high, and the first column is capped at 150 pixels wide.
        setup(15, 150);
        _table.setShowHorizontalLines(true);
        // Row slider runs 5..100 starting at 15; column slider runs 5..100 starting at 40.
        createHeightWidthAdj(5, 100, 15, 5, 100, 40);
        _jsp = new JScrollPane(_table);
        _jsp.setRowHeader(_jv);
    }

    /**
     * Both tables share one data model, but each has its own column model. That is how the first
     * column and the rest are split between them.
     */
    private void setup(int rowHeight, int firstColWidth) {
        // Second argument specifies the columnModel
        _table = new JTable(_dataModel, _cm) { // custom table
                    // reset() runs before the usual handling, so the event is processed against
                    // the freshly reset column model.
                    public void tableChanged(TableModelEvent e) {
                        ((RowHeaderModel) getColumnModel()).reset();
                        super.tableChanged(e); // usual event send-off
                    }
                };

        // Now create a custom table with the fixed first column that will
        // be intended for the JViewport that will be scrolling rows
        _firstCol = new JTable(_dataModel, _rhm) {
            public void tableChanged(TableModelEvent e) {
                ((RowHeaderModel) getColumnModel()).reset();
                super.tableChanged(e); // usual event send-off
            }
        };

        // On structure changes, JTable rebuilds the columns from the model into the custom column
        // model.
        _table.setAutoCreateColumnsFromModel(true);
        _firstCol.setAutoCreateColumnsFromModel(true);

        // We sync the selection model between the two JTables
        _table.setSelectionModel(_firstCol.getSelectionModel());

        _table.getTableHeader().setBackground(Color.gray);
        _table.getTableHeader().setForeground(Color.yellow);
        // Without auto-resize the columns keep their set widths, and the scroll pane scrolls
        // horizontally instead.
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Both tables must use the same row height, or the fixed first column drifts out of line
        // with the rows.
        _table.setRowHeight(rowHeight);
        _firstCol.setMaximumSize(new Dimension(firstColWidth, 10000));
        _firstCol.setBackground(Color.gray);
        _firstCol.setForeground(Color.yellow);
        _firstCol.setColumnSelectionAllowed(false);
        _firstCol.setCellSelectionEnabled(false);
        _firstCol.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _firstCol.setRowHeight(rowHeight);
        // Put the first column JTable into the viewport
        _jv.setView(_firstCol);
        // The viewport takes the capped size, so the row header is exactly firstColWidth wide.
        _jv.setPreferredSize(_firstCol.getMaximumSize());
    }

    /**
     * Always reports non-opaque, whatever setOpaque was given.
     */
    public boolean isOpaque() {
        return false;
    }

    public void dispose() {

        System.err.println("<<<<<<- dispose being called ->>>>>>");
        // Only a CorrelatorDataCorbaSource reached through a SimpleCorDataCache is stopped; any
        // other data source is left untouched.
        if (_dataSource instanceof SimpleCorDataCache) {
            DataSource ds = ((SimpleCorDataCache) _dataSource).getDataSource();
            if (ds instanceof CorrelatorDataCorbaSource) {
                Debug.print(this, Debug.INFO, "setClosed(): stopping dataSource");
                ((CorrelatorDataCorbaSource) ds).stop();
            } else {
                Debug.print(this, Debug.INFO, "ds not a CorrelatorDataCorbaSource " + ds);
            }
        }

        /*
         * Next, we call the superclass (JInternalFrame) to do the regular close process.
         */
        super.dispose();
    }

    public void setClosed(boolean b) {
        // A veto is logged and swallowed, so callers never see PropertyVetoException.
        try {
            super.setClosed(b);
        } catch (PropertyVetoException e) {
            System.err.println("PropertyVetoException in setClosed");
            e.printStackTrace();
        }

    }

    /**
     * Prints the header, first column and table, scaled to fit the page width. The header is
     * repeated on every page.
     */
    public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException {
        Graphics2D g2 = (Graphics2D) g;
        // Paint in black color
        g2.setColor(Color.black);
        // Fetch size of page number text
        int fontHeight = g2.getFontMetrics().getHeight();
        int fontDescent = g2.getFontMetrics().getDescent();
        // Calculate the width of the title text, so that we can center it.
        int titleWidth = 0;

        if (_viewType != null) {
            titleWidth = g2.getFontMetrics().stringWidth(_sourceName + ": " + _viewType.getName());
        }
        if (_abstractAction != null) {
            // When an action is set, its title width replaces the one measured for the view type.
            titleWidth = g2.getFontMetrics().stringWidth(
                    _sourceName + ": " + _abstractAction.getValue("Name"));
        }
        // Size of the imageable area, leaving room for the title and page number.
        double pageHeight = pageFormat.getImageableHeight() - (2 * (fontHeight + fontDescent));
        double pageWidth = pageFormat.getImageableWidth() - PAGEOFFSETX;

        _table.setDoubleBuffered(false);
        _firstCol.setDoubleBuffered(false);
        double tableWidth = _table.getColumnModel().getTotalColumnWidth();
        double firstColWidth = _firstCol.getColumnModel().getTotalColumnWidth();
        double totWidth = tableWidth + firstColWidth;
        double scale = 1.0;
        // Check to see that the table + header size doesn't exceed the width of
        // the page which is pageWidth. If it does, adjust to scale the image down
        // so that it fits side-to-side on a page.
        if (totWidth >= pageWidth) {
            // Example: 900 + 35 = 935 wide on a 458-wide page gives scale ≈ 0.49. A table that
            // fits is printed at full size.
            scale = pageWidth / totWidth;
        }
        // We know the width of table on this page; all we need to know now is how
        // many rows can fit down the page.
        // Header will repeat itself on each page.
        double headerHeightOnPage = _table.getTableHeader().getHeight() * scale;
        double tableWidthOnPage = tableWidth * scale;
        double firstColWidthOnPage = firstColWidth * scale;
        double oneRowHeight = (_table.getRowHeight() * scale);
        // make sure first column and table have the same row height.
        _firstCol.setRowHeight(_table.getRowHeight());
        // Calculate the # of rows that can fit down the page, rounded down.
        int numRowsOnAPage = (int) ((pageHeight - headerHeightOnPage) / oneRowHeight);
        // The height in pixels for the table for all the rows on one page.
        double pageHeightForTable = oneRowHeight * numRowsOnAPage;

        // Number of pages needed: (table row count) / (rows on one page), rounded up
        int totalNumPages = (int) Math.ceil(((double) _table.getRowCount()) / numRowsOnAPage);
        // No more pages to print.
        if (pageIndex >= totalNumPages) {
            _table.setDoubleBuffered(true);
            _firstCol.setDoubleBuffered(true);
            return NO_SUCH_PAGE;
        }
        // Shift right by PAGEOFFSETX (10) inside the imageable area.
        g2.translate(pageFormat.getImageableX() + PAGEOFFSETX, pageFormat.getImageableY());

        if (_viewType != null) {
            g2.drawString(_sourceName + ": " + _viewType.getName(), ((int) pageWidth / 2) - titleWidth / 2, fontHeight);
        }
        if (_abstractAction != null) {
            g2.drawString(_sourceName + ": " + _abstractAction.getValue("Name"), ((int) pageWidth / 2) - titleWidth / 2,
                    fontHeight);
        }
        // The page number is 1-based. The 35 is a fixed offset, not a measured text width.
        g2.drawString("Page: " + (pageIndex + 1), ((int) pageWidth / 2) - 35, (int) (pageHeight + fontHeight
                - fontDescent));
        // Move below the title and the table header
        g2.translate(0f, headerHeightOnPage + fontHeight + fontDescent);
        // Shift so that the rows of this page line up with the top of the page.
        g2.translate(firstColWidthOnPage, -pageIndex * pageHeightForTable);

        // On the last page, clip to the rows that remain.
        if ((pageIndex + 1) == totalNumPages) {
            // Example: 30 rows at 13 per page: the last page (index 2) starts at row 26, so 4 rows
            // remain and the clip is 4 × 50 = 200 high.
            int lastRowPrinted = numRowsOnAPage * pageIndex;
            int numRowsLeft = _table.getRowCount() - lastRowPrinted;
            // Clip rectangles are in unscaled page units, so they are set before scaling and
            // undone after each paint.
            g2.setClip(0, (int) (pageHeightForTable * pageIndex), (int) Math.ceil(tableWidthOnPage),
                    (int) Math.ceil(oneRowHeight * numRowsLeft));
            g2.scale(scale, scale);
            _table.paint(g2);
            g2.scale(1 / scale, 1 / scale);
            // Step left by the scaled first-column width to paint the row header beside the table.
            g2.translate(-firstColWidthOnPage, 0f);
            g2.setClip(0, (int) (pageHeightForTable * pageIndex), (int) Math.ceil(firstColWidthOnPage), (int) Math
                    .ceil(oneRowHeight * numRowsLeft));
            g2.scale(scale, scale);
            _firstCol.paint(g2);
        } else {
            g2.setClip(0, (int) (pageHeightForTable * pageIndex), (int) Math.ceil(tableWidthOnPage), (int) Math
                    .ceil(pageHeightForTable));
            g2.scale(scale, scale);
            _table.paint(g2);
            g2.scale(1 / scale, 1 / scale);
            g2.translate(-firstColWidthOnPage, 0f);
            g2.setClip(0, (int) (pageHeightForTable * pageIndex), (int) Math.ceil(firstColWidthOnPage), (int) Math
                    .ceil(pageHeightForTable));
            g2.scale(scale, scale);
            _firstCol.paint(g2);
        }
        // Now that we have printed it, go back to normality
        g2.scale(1 / scale, 1 / scale);
        g2.translate(firstColWidthOnPage, 0f);
        // Undo the page shift, then move up into the header band so the header prints at the top
        // of every page.
        g2.translate(0f, pageIndex * pageHeightForTable);
        g2.translate(0f, -headerHeightOnPage);
        g2.setClip(0, 0, (int) Math.ceil(tableWidthOnPage), (int) Math.ceil(headerHeightOnPage));
        g2.scale(scale, scale);
        _table.getTableHeader().paint(g2);

        return Printable.PAGE_EXISTS;
    }

    // Creates row height and column width adjust sliders for the table.
    private void createHeightWidthAdj(int rowBegin, int rowEnd, int rowStart, int colBegin, int colEnd, int colStart) {
        // Row Height adjustment
        JSlider rowHeightSlider = new JSlider(JSlider.HORIZONTAL, rowBegin, rowEnd, rowStart);
        rowHeightSlider.setForeground(new Color(64, 168, 18));
        rowHeightSlider.setBackground(new Color(36, 117, 5));
        rowHeightSlider.getAccessibleContext().setAccessibleName("Row Height");
        // Applies the height to both tables so the rows stay aligned.
        rowHeightSlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                int height = ((JSlider) e.getSource()).getValue();
                _table.setRowHeight(height);
                _firstCol.setRowHeight(height);
                _table.repaint();
                _firstCol.repaint();
            }

        });
        JLabel rowHeightLabel = new JLabel("Row Height Adj.");
        rowHeightLabel.setForeground(Color.orange);
        rowHeightLabel.setLabelFor(rowHeightSlider);
        _control.add(rowHeightLabel);
        _control.add(rowHeightSlider);

        // Column Width adjustment
        JSlider colWidthSlider = new JSlider(JSlider.HORIZONTAL, colBegin, colEnd, colStart);
        colWidthSlider.setForeground(new Color(64, 168, 18));
        colWidthSlider.setBackground(new Color(36, 117, 5));
        colWidthSlider.getAccessibleContext().setAccessibleName("Col Width");
        colWidthSlider.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                int width = ((JSlider) e.getSource()).getValue();
                Enumeration en = _table.getColumnModel().getColumns();
                TableColumn c;
                while (en.hasMoreElements()) {
                    c = (TableColumn) en.nextElement();
                    // Min, max and preferred are pinned to one value, so every main-table column
                    // gets exactly this width. The row-header column is unaffected.
                    c.setMinWidth(width);
                    c.setMaxWidth(width);
                    c.setPreferredWidth(width);

                }
                _table.repaint();
            }
        });
        JLabel colWidthLabel = new JLabel("Col Width Adj.");
        colWidthLabel.setForeground(Color.orange);
        colWidthLabel.setLabelFor(colWidthSlider);
        _control.add(colWidthLabel);
        _control.add(colWidthSlider);

    }

}

/*
 * Runs the whole viewer against the test correlator. runValues builds a viewer, hands it a tree
 * selection of the test path and clicks the Views menu entry, push sends one record, and
 * waitForView polls the desktop until a JTableFrame table has the expected number of rows. The
 * dialog helpers come from QuaneviaDataViewerMenusTest and poll for showing option panes from
 * outside the event thread. Each test builds its own viewer, which is disposed after the test.
 */
package quanevia.ui.cdv.view;

import static org.junit.Assert.*;

import quanevia.ui.cdv.model.BindingNode;
import quanevia.util.CorbaTestServices;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CosNaming.NameComponent;

/**
 * The viewer with data: a view of the selected source, auto start, and closing a view.
 */
public class QuaneviaDataViewerDataTest {

  /**
   * The same path that the start XML names through its nameComponent elements.
   */
  static final NameComponent[] PATH = { new NameComponent("qdvTest", "ctx"), new NameComponent("Corr", "") };
  static CorbaTestServices.TestCorrelator _corr;

  @Rule
  public TemporaryFolder _tmp = new TemporaryFolder();

  QuaneviaDataViewer _viewer;

  @BeforeClass
  public static void setUp() throws Exception {
    CorbaTestServices.start();
    _corr = new CorbaTestServices.TestCorrelator(PATH, "qdvTestChannel");
  }

  @After
  public void close() throws Exception {
    // Disposes, on the event thread, the viewer the test built.
    SwingUtilities.invokeAndWait(_viewer::dispose);
  }

  /** A record of the pairs a-b for every 1 <= a <= b <= n, 2 channels. */
  static void push(int n) throws Exception {
    // n pairs per antenna counting a-a, so n = 2 gives 1-1, 1-2 and 2-2 (3 rows), and n = 3 gives
    // 6.
    CorbaTestServices.RecordWriter w = new CorbaTestServices.RecordWriter(60000, "src", 230, 2, n * (n + 1) / 2);
    for (int a = 1; a <= n; a++)
      for (int b = a; b <= n; b++)
        w.pair(a, b, a, b, 1, new float[] { 1, 3, 4 }, new float[] { 1, 0, 2 });
    _corr.push(w.bytes());
  }

  /** Waits for the one view frame of the viewer, then until its table has rows rows. */
  JInternalFrame waitForView(int rows) throws Exception {
    // Up to 400 polls 50 ms apart, about 20 seconds in all.
    for (int i = 0; i < 400; i++) {
      for (JInternalFrame f : ((JDesktopPane) _viewer.getContentPane().getComponent(0)).getAllFrames())
        if (f instanceof JTableFrame) {
          java.util.List<java.awt.Component> tables = JTableFrameTest.find(f, JTable.class);
          if (!tables.isEmpty() && ((JTable) tables.get(0)).getRowCount() == rows)
            return f;
        }
      Thread.sleep(50);
    }
    fail("no view with " + rows + " rows");
    return null;
  }

  /** Starts a viewer, selects the test source and runs its Values view the given times. */
  void runValues(int times) throws Exception {
    SwingUtilities.invokeAndWait(() -> _viewer = new QuaneviaDataViewer(new String[0], "t", false));
    // A one-node tree path carrying the test path, passed to valueChanged as if it were picked in
    // the locator tree.
    TreePath path = new TreePath(new DefaultMutableTreeNode(new BindingNode(PATH)));
    SwingUtilities.invokeAndWait(() -> {
      _viewer.valueChanged(new TreeSelectionEvent(this, path, true, null, path));
      // Menu 4 is Views, and its item 1 runs the Values view; each click runs it once more.
      JMenu views = _viewer.getJMenuBar().getMenu(4);
      for (int i = 0; i < times; i++)
        views.getItem(1).doClick();
    });
  }

  List<JTableFrame> views() {
    List<JTableFrame> views = new ArrayList<JTableFrame>();
    for (JInternalFrame f : ((JDesktopPane) _viewer.getContentPane().getComponent(0)).getAllFrames())
      if (f instanceof JTableFrame)
        views.add((JTableFrame) f);
    return views;
  }

  /** Selects the view, clicks item i of menu m and returns dialog(). */
  String click(JTableFrame view, int m, int i) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try { view.setSelected(true); } catch (java.beans.PropertyVetoException e) { fail(e.toString()); }
    });
    // Posted with invokeLater rather than invokeAndWait, since a modal dialog opened by the item
    // would block the wait.
    SwingUtilities.invokeLater(_viewer.getJMenuBar().getMenu(m).getItem(i)::doClick);
    return dialog();
  }

  /** The message of a dialog shown within a second, which it closes, or null. */
  static String dialog() throws Exception {
    // A dialog must appear within one second (10 tenths); otherwise null is returned and nothing
    // is closed.
    return QuaneviaDataViewerMenusTest.nextDialog(10) == null ? null : QuaneviaDataViewerMenusTest.closeNextDialog();
  }

  @Test
  public void aViewOfTheSelectedSourceFillsWithItsPairsUntilItIsClosed() throws Exception {
    runValues(1);
    push(2);
    JInternalFrame view = waitForView(3);
    assertEquals("Corr: Values (Amp) ", view.getTitle());
    push(3);
    waitForView(6);

    // After it is closed, the table keeps its six rows even though the same source sends another
    // record.
    SwingUtilities.invokeAndWait(view::doDefaultCloseAction);
    JTable table = (JTable) JTableFrameTest.find(view, JTable.class).get(0);
    push(2);
    // The pause and the empty event-thread task give any late update time to land before the rows
    // are counted.
    Thread.sleep(500);
    SwingUtilities.invokeAndWait(() -> {});
    assertEquals(6, table.getRowCount());
  }

  @Test
  public void theStartViewOpensByItself() throws Exception {
    File f = _tmp.newFile("start.xml");
    Files.writeString(f.toPath(), "<cdv lookAndFeel='javax.swing.plaf.metal.MetalLookAndFeel'>"
        + "<menu name='V'><view name='Vals' tableType='value'><col name='USB'><metric name='Amp'/></col></view></menu>"
        + "<start view='Vals'><nameComponent id='qdvTest' kind='ctx'/><nameComponent id='Corr' kind=''/></start></cdv>");
    // The start element names the view and the source path, so the view opens with no menu click.
    SwingUtilities.invokeAndWait(() -> _viewer = new QuaneviaDataViewer(new String[] { "-XMLFile", f.getPath() }, "t", false));
    push(1);
    assertEquals("Corr: Vals (Amp) ", waitForView(1).getTitle());
  }

  @Test
  public void runningAViewAgainReplacesItsFrame() throws Exception {
    runValues(2);
    assertEquals(1, views().size());
    // Menu 5 is Sort By. With the lone view selected, its first item shows no dialog, unlike the
    // case with nothing selected.
    assertNull(click(views().get(0), 5, 0));
  }

  @Test
  public void printPrintsNothingWhenItsDialogIsNotConfirmed() throws Exception {
    runValues(1);
    // With no printer installed, the print dialog is a notice that returns false.
    assertNotNull(click(views().get(0), 0, 1));
    // Once the notice is closed, no further dialog shows within a second.
    assertNull(dialog());
  }
}

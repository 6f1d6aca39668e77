/*
 * Tests the viewer's menus, startup arguments and dialogs with no data flowing. start builds a
 * viewer on the event thread, and the helpers look up menus, frames and components by text, index
 * or type. Dialogs are read and closed from the test thread by polling the open windows, which is
 * why the clicks that open them are posted with invokeLater. One test runs the viewer in a child
 * JVM through DialogCloser so that its exit status can be checked. close also sets the global
 * Debug.minType back to WARN, since some tests change it.
 */
package quanevia.ui.cdv.view;

import static org.junit.Assert.*;

import quanevia.ui.cdv.config.CDVPreferences;
import quanevia.ui.cdv.model.BindingNode;
import quanevia.ui.cdv.util.AmplitudeComparator;
import quanevia.ui.cdv.util.BaselineNumComparator;
import quanevia.ui.cdv.util.UVdistComparator;
import quanevia.util.Debug;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.omg.CosNaming.NameComponent;

public class QuaneviaDataViewerMenusTest {

  @Rule
  public TemporaryFolder _tmp = new TemporaryFolder();

  private QuaneviaDataViewer _viewer;

  /** Builds the viewer on the EDT. */
  private void start(String... args) throws Exception {
    // Disposes any viewer already running, so one test can start several viewers in turn.
    close();
    SwingUtilities.invokeAndWait(() -> _viewer = new QuaneviaDataViewer(args, "test", false));
  }

  @After
  public void close() throws Exception {
    if (_viewer != null)
      SwingUtilities.invokeAndWait(_viewer::dispose);
    _viewer = null;
    // Debug.minType is global and is changed by the debug level and preferences tests. Since start
    // calls close, every viewer a test starts also begins at WARN.
    Debug.minType = Debug.WARN;
  }

  private List<String> menuNames() {
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < _viewer.getJMenuBar().getMenuCount(); i++)
      if (_viewer.getJMenuBar().getMenu(i) != null) // the glue before Help
        names.add(_viewer.getJMenuBar().getMenu(i).getText());
    return names;
  }

  /**
   * Returns the first menu with exactly that text, or null.
   */
  private JMenu menu(String name) {
    for (int i = 0; i < _viewer.getJMenuBar().getMenuCount(); i++)
      if (_viewer.getJMenuBar().getMenu(i) != null && _viewer.getJMenuBar().getMenu(i).getText().equals(name))
        return _viewer.getJMenuBar().getMenu(i);
    return null;
  }

  /**
   * Appends every match below c, depth first, to found and returns that same list.
   */
  private <T> List<T> find(Container c, Class<T> type, List<T> found) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child))
        found.add(type.cast(child));
      if (child instanceof Container)
        find((Container) child, type, found);
    }
    return found;
  }

  private JInternalFrame[] frames() {
    // The desktop is the first component of the content pane.
    return ((JDesktopPane) _viewer.getContentPane().getComponent(0)).getAllFrames();
  }

  @Test
  public void startsWithAntennaSelectorAndMenus() throws Exception {
    start();
    assertEquals(Arrays.asList("File", "Edit", "L&F", "Data Sources", "Views", "Sort By", "Metric Type", "Help"),
        menuNames());
    List<JCheckBox> boxes = null;
    for (JInternalFrame f : frames())
      if (f instanceof AntennaSelector)
        boxes = find(f, JCheckBox.class, new ArrayList<JCheckBox>());
    // One check box per input, numbered from 1, all selected at start.
    assertEquals(15, boxes.size());
    for (int i = 0; i < 15; i++) {
      assertEquals("Input " + (i + 1), boxes.get(i).getText());
      assertTrue(boxes.get(i).isSelected());
    }
  }

  @Test
  public void xmlFileGivesItsMenusAndLookAndFeel() throws Exception {
    File f = _tmp.newFile("my.xml");
    Files.writeString(f.toPath(), "<cdv lookAndFeel='javax.swing.plaf.nimbus.NimbusLookAndFeel'>"
        + "<menu name='Mine'><menu name='Sub'><view name='V' tableType='value'>"
        + "<col name='USB'><metric name='Amp'/></col></view></menu></menu></cdv>");
    // The file is accepted both after -XMLFile and as a bare argument.
    for (String[] args : new String[][] { { "-XMLFile", f.getPath() }, { f.getPath() } }) {
      start(args);
      // The file's top menu takes index 4, where Views stands by default, and Sort By follows it.
      assertEquals("Mine", menuNames().get(4));
      assertEquals("Sort By", menuNames().get(5));
      JMenuItem leaf = ((JMenu) menu("Mine").getItem(0)).getItem(0);
      assertEquals("V", leaf.getText());
      // The leaf view item is handled by the viewer itself.
      assertTrue(Arrays.asList(leaf.getActionListeners()).contains(_viewer));
      assertEquals("javax.swing.plaf.nimbus.NimbusLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
    }
  }

  /** The next message dialog shown within the given tenths of a second, or null. */
  static JOptionPane nextDialog(int tenths) throws InterruptedException {
    // Polls every 100 ms. The first showing dialog found is taken, and the first component of its
    // content pane is cast to JOptionPane.
    for (int i = 0; i < tenths; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing())
          return (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
      Thread.sleep(100);
    }
    return null;
  }

  static String message(JOptionPane p) {
    Object m = p.getMessage();
    // A message given as an array is joined as "[a, b]"; any other message goes through
    // String.valueOf, so null gives "null".
    return m instanceof Object[] ? Arrays.toString((Object[]) m) : String.valueOf(m);
  }

  /** Presses OK on the next message dialog shown and returns its message (lines joined). */
  static String closeNextDialog() throws InterruptedException {
    // Waits up to 60 seconds for the dialog.
    JOptionPane p = nextDialog(600);
    String m = message(p);
    // Setting the value on the event thread makes the option pane close its dialog. The loop then
    // waits until it is gone, so the next dialog found is a new one.
    SwingUtilities.invokeLater(() -> p.setValue(JOptionPane.OK_OPTION));
    while (p.isShowing())
      Thread.sleep(20);
    return m;
  }

  /** Runs the viewer and presses OK on the first dialog it shows, printing the dialog's message. */
  public static class DialogCloser {
    public static void main(String[] args) {
      // Runs apart from main, which may block while its dialog is shown; as a daemon it cannot
      // keep the JVM alive.
      Thread t = new Thread(() -> {
        try {
          JOptionPane p = nextDialog(600);
          // The "DIALOG " prefix is what missingFileShowsDialogAndExitsWithStatus1 looks for in
          // the output.
          System.out.println("DIALOG " + message(p));
          SwingUtilities.invokeLater(() -> p.setValue(JOptionPane.OK_OPTION));
        } catch (InterruptedException e) {
        }
      });
      t.setDaemon(true);
      t.start();
      QuaneviaDataViewer.main(args);
    }
  }

  @Test
  public void withNothingSelectedTheMenusSayWhatIsMissing() throws Exception {
    start();
    // Each case gives the menu text, the item index and the text the dialog must contain.
    String[][] cases = {
      { "Sort By", "0", "Must select a frame before Sorting" },
      { "Metric Type", "1", "Must select a frame before selecting a MetricType" },
      { "Views", "0", "Must pick a Source from 'Data Sources' Menu" },
      { "Help", "0", "Quanevia Data Viewer" },
      { "File", "1", "Must select a frame to Print" } };
    for (String[] c : cases) {
      JMenuItem item = menu(c[0]).getItem(Integer.parseInt(c[1]));
      // Posted rather than waited for, because the dialog is modal.
      SwingUtilities.invokeLater(item::doClick);
      String message = closeNextDialog();
      assertTrue(c[0] + ": " + message, message.contains(c[2]));
    }
  }

  @Test
  public void missingFileShowsDialogAndExitsWithStatus1() throws Exception {
    File out = _tmp.newFile("out.txt");
    // Starts a fresh JVM with this classpath, so the viewer's exit leaves the test JVM running;
    // stdout and stderr go to one file.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
        System.getProperty("java.class.path"), DialogCloser.class.getName(),
        "-XMLFile", new File(_tmp.getRoot(), "none.xml").getPath())
        .redirectErrorStream(true).redirectOutput(out).start();
    // A child still running after 60 seconds is killed.
    if (!p.waitFor(60, TimeUnit.SECONDS))
      p.destroyForcibly();
    String text = Files.readString(out.toPath());
    assertTrue(text, text.contains("DIALOG Unable to open XML config file. Try using -XMLFile <filename>"));
    assertEquals(text, 1, p.exitValue());
  }

  /** What the viewer prints on stderr when a source is picked in the locator's tree. */
  private String selectSource(String... args) throws Exception {
    start(args);
    NameComponent[] nc = { new NameComponent("Quanevia", ""), new NameComponent("Correlator", "") };
    TreePath path = new TreePath(new DefaultMutableTreeNode(new BindingNode(nc)));
    ByteArrayOutputStream err = new ByteArrayOutputStream();
    PrintStream old = System.err;
    // stderr is swapped only around the event, with autoflush on, and is restored in finally even
    // when the call fails.
    System.setErr(new PrintStream(err, true));
    try {
      SwingUtilities.invokeAndWait(() -> _viewer.valueChanged(new TreeSelectionEvent(this, path, true, null, path)));
    } finally {
      System.setErr(old);
    }
    return err.toString();
  }

  @Test
  public void debugLevelInfoShowsDebugLinesAndDefaultHidesThem() throws Exception {
    String info = selectSource("-DebugLevel", "INFO");
    assertTrue(info, info.contains(": valueChanged(): Node name= Correlator"));
    // The second start resets the level to WARN through close, so the same event prints no
    // valueChanged line.
    assertFalse(selectSource().contains("valueChanged"));
  }

  private List<CDVPreferences> preferences() {
    List<CDVPreferences> prefs = new ArrayList<CDVPreferences>();
    for (JInternalFrame f : frames())
      if (f instanceof CDVPreferences)
        prefs.add((CDVPreferences) f);
    return prefs;
  }

  @Test
  public void preferencesShowOneFrameThatSetsTheDebugLevel() throws Exception {
    start();
    JMenuItem item = menu("Edit").getItem(0);
    // Edit item 0 opens the preferences frame.
    SwingUtilities.invokeAndWait(item::doClick);
    List<CDVPreferences> prefs = preferences();
    assertEquals(1, prefs.size());
    CDVPreferences pref = prefs.get(0);
    assertTrue(pref.isVisible());
    SwingUtilities.invokeAndWait(pref::doDefaultCloseAction);
    assertFalse(pref.isVisible());
    SwingUtilities.invokeAndWait(item::doClick);
    // Clicking again shows the same frame instead of adding a second one.
    assertEquals(prefs, preferences());
    assertTrue(pref.isVisible());

    List<String> labels = new ArrayList<String>();
    for (JLabel l : find(pref, JLabel.class, new ArrayList<JLabel>()))
      labels.add(l.getText());
    assertTrue(labels.toString(), labels.containsAll(Arrays.asList("default", "javax.swing.plaf.metal.MetalLookAndFeel")));

    JComboBox levels = find(pref, JComboBox.class, new ArrayList<JComboBox>()).get(0);
    // The level box starts at WARN, the value close restores. Choosing a level sets Debug.minType
    // at once.
    assertEquals("WARN", levels.getSelectedItem());
    SwingUtilities.invokeAndWait(() -> levels.setSelectedItem("ERROR"));
    assertEquals(Debug.ERROR, Debug.minType);
    SwingUtilities.invokeAndWait(() -> levels.setSelectedItem("INFO"));
    assertEquals(Debug.INFO, Debug.minType);
  }

  @Test
  public void sortItemsCarryTheirComparators() throws Exception {
    start();
    JMenu sort = menu("Sort By");
    Class[] expected = { BaselineNumComparator.class, UVdistComparator.class, AmplitudeComparator.class };
    for (int i = 0; i < expected.length; i++) {
      ActionListener[] ls = sort.getItem(i).getActionListeners();
      // Each sort item has exactly one listener, whose comparator sets the order: baseline number,
      // u distance, then amplitude.
      assertEquals(1, ls.length);
      assertEquals(expected[i], ((SortMenu.MyActionListener) ls[0])._comparator.getClass());
    }
  }

  @Test
  public void exitOfAnEmbeddedViewerClosesOnlyItsWindow() throws Exception {
    start();
    JMenuItem exit = menu("File").getItem(3);
    assertEquals("Exit", exit.getText());
    SwingUtilities.invokeAndWait(exit::doClick);
    // After Exit the viewer is disposed, while this JVM goes on running the test.
    assertFalse(_viewer.isDisplayable());
  }
}

/*
 * Drives the source-locator window of QuaneviaDataViewer against a naming service holding a small
 * tree of bindings under slvTest. setUp binds one object at three paths, opens the viewer and its
 * Find frame on the Swing thread, then locates the locator frame and its JTree by walking the
 * component tree and keeps the slvTest node. The static fields are shared by all tests, which
 * check the rendered tree, that Find reuses one frame, how selecting leaf and inner nodes reaches
 * the viewer and listeners, and printing of a single page.
 */
package quanevia.ui.cdv.model;

import static org.junit.Assert.*;

import quanevia.ui.cdv.view.QuaneviaDataViewer;
import quanevia.util.CorbaTestServices;
import quanevia.util.CorbaUtils;
import quanevia.util.Debug;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CosNaming.NameComponent;

public class SourceLocatorViewerTest {

  private static QuaneviaDataViewer _viewer;
  private static SourceLocatorViewer _slv;
  private static JTree _tree;
  private static DefaultMutableTreeNode _top;

  @BeforeClass
  public static void setUp() throws Exception {
    CorbaUtils c = CorbaTestServices.start();
    org.omg.CORBA.Object obj = c.getRootContext();
    // The root context serves as the bound object; only the paths matter to the tree.
    CorbaTestServices.bind(path("slvTest", "", "a", "ctx", "b", "", "deep", "corr"), obj);
    CorbaTestServices.bind(path("slvTest", "", "a", "ctx", "one", ""), obj);
    CorbaTestServices.bind(path("slvTest", "", "two", "x"), obj);
    SwingUtilities.invokeAndWait(() -> {
      _viewer = new QuaneviaDataViewer(new String[0], "t", false);
      _viewer.sourceMenuEvent("Find");
    });
    _slv = (SourceLocatorViewer) find(_viewer, SourceLocatorViewer.class);
    _tree = (JTree) find(_slv, JTree.class);
    DefaultMutableTreeNode root = (DefaultMutableTreeNode) _tree.getModel().getRoot();
    // _top stays null if the tree has no slvTest child.
    for(int i = 0; i < root.getChildCount(); i++)
      if(root.getChildAt(i).toString().equals("slvTest"))
        _top = (DefaultMutableTreeNode) root.getChildAt(i);
  }

  /**
   * Pairs up the strings as id and kind, e.g. ("a", "ctx") gives id a, kind ctx; an odd trailing
   * string is ignored.
   */
  private static NameComponent[] path(String... s) {
    NameComponent[] nc = new NameComponent[s.length / 2];
    for(int i = 0; i < nc.length; i++)
      nc[i] = new NameComponent(s[2 * i], s[2 * i + 1]);
    return nc;
  }

  /**
   * Depth-first search that returns the first component of class k; the recursive call repeats
   * once a subtree is known to hold a match.
   */
  private static Component find(Container c, Class k) {
    for(Component x : c.getComponents()) {
      if(k.isInstance(x))
        return x;
      if(x instanceof Container && find((Container) x, k) != null)
        return find((Container) x, k);
    }
    return null;
  }

  // Children sorted, as the naming service lists bindings in no fixed order.
  private static String render(DefaultMutableTreeNode n) {
    // A leaf renders as its label and an inner node as its label followed by its sorted children,
    // e.g. "b[deep.corr]".
    if(n.isLeaf())
      return n.toString();
    ArrayList l = new ArrayList();
    for(int i = 0; i < n.getChildCount(); i++)
      l.add(render((DefaultMutableTreeNode) n.getChildAt(i)));
    Collections.sort(l);
    return n + l.toString();
  }

  /**
   * Returns the first child with that label, or null when there is none.
   */
  private static DefaultMutableTreeNode child(DefaultMutableTreeNode n, String label) {
    for(int i = 0; i < n.getChildCount(); i++)
      if(n.getChildAt(i).toString().equals(label))
        return (DefaultMutableTreeNode) n.getChildAt(i);
    return null;
  }

  @Test
  public void findShowsBindingsAndReshowsSameFrame() throws Exception {
    assertEquals("Corba Data Source Locator", _slv.getTitle());
    assertTrue(_slv.isVisible());
    // Labels show id.kind, or the id alone when the kind is empty, as for "b" and "slvTest".
    assertEquals("slvTest[a.ctx[b[deep.corr], one], two.x]", render(_top));

    // Closing hides the frame; the next Find must show that same frame again.
    SwingUtilities.invokeAndWait(() -> _slv.doDefaultCloseAction());
    assertFalse(_slv.isVisible());
    SwingUtilities.invokeAndWait(() -> _viewer.sourceMenuEvent("Find"));
    assertSame(_slv, find(_viewer, SourceLocatorViewer.class));
    assertTrue(_slv.isVisible());
  }

  @Test
  public void selectingLeafSetsSourceButInnerNodeKeepsIt() throws Exception {
    final ArrayList events = new ArrayList();
    _tree.getSelectionModel().clearSelection();
    // The listener records each event's new lead path so the selected node can be checked
    // afterwards.
    _slv.addTreeSelectionListener(e -> events.add(e.getNewLeadSelectionPath()));
    DefaultMutableTreeNode ctxB = child(child(_top, "a.ctx"), "b");
    DefaultMutableTreeNode leaf = child(ctxB, "deep.corr");

    // System.err is captured and Debug.minType lowered so the viewer's debug output can be
    // searched; both are restored in finally.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream err = System.err;
    int level = Debug.minType;
    System.setErr(new PrintStream(out, true));
    Debug.minType = 0;
    try {
      SwingUtilities.invokeAndWait(() -> _tree.setSelectionPath(new TreePath(leaf.getPath())));
      SwingUtilities.invokeAndWait(() -> _tree.setSelectionPath(new TreePath(ctxB.getPath())));
    } finally {
      System.setErr(err);
      Debug.minType = level;
    }
    // The viewer's valueChanged took the leaf's full path as the current source, once.
    String log = out.toString();
    // The leaf selection logged its full four-component path.
    assertTrue(log, log.contains("nc.length= 4"));
    assertTrue(log, log.contains("nc[1].id= a") && log.contains("nc[1].kind= ctx"));
    assertTrue(log, log.contains("nc[3].id= deep") && log.contains("nc[3].kind= corr"));
    // A single "nc.length" line proves that selecting the inner node b did not set a source.
    assertEquals(log, log.indexOf("nc.length"), log.lastIndexOf("nc.length"));

    // Both selections reach the listener, even though only the leaf changes the source.
    assertEquals(2, events.size());
    BindingNode bn = (BindingNode)
      ((DefaultMutableTreeNode) ((TreePath) events.get(0)).getLastPathComponent()).getUserObject();
    NameComponent[] nc = bn.getNameComponent();
    assertEquals(4, nc.length);
    assertEquals("slvTest|a.ctx|b|deep.corr",
                 nc[0].id + "|" + nc[1].id + "." + nc[1].kind + "|" + nc[2].id + nc[2].kind
                 + "|" + nc[3].id + "." + nc[3].kind);
  }

  @Test
  public void printsOnePage() throws Exception {
    // The page starts white, so dark pixels count only what print drew; the & 0xff test reads the
    // blue channel.
    BufferedImage img = new BufferedImage(700, 900, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(java.awt.Color.white);
    g.fillRect(0, 0, 700, 900);
    PageFormat pf = new PageFormat();
    int[] r = new int[2];
    SwingUtilities.invokeAndWait(() -> {
      // Printing runs on the Swing thread; checked exceptions are wrapped to leave the lambda.
      try { r[0] = _slv.print(g, pf, 0); r[1] = _slv.print(g, pf, 1); }
      catch(Exception e) { throw new RuntimeException(e); }
    });
    assertEquals(Printable.PAGE_EXISTS, r[0]);
    // Page index 1 does not exist, so the content fits one page.
    assertEquals(Printable.NO_SUCH_PAGE, r[1]);
    int dark = 0;
    for(int x = 0; x < 700; x++)
      for(int y = 0; y < 900; y++)
        if((img.getRGB(x, y) & 0xff) < 128)
          dark++;
    assertTrue("nothing printed", dark > 50);
  }
}

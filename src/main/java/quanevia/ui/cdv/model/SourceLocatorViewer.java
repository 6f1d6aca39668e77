package quanevia.ui.cdv.model;

import quanevia.util.CorbaUtils;
import quanevia.util.Debug;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIteratorHolder;
import org.omg.CosNaming.BindingListHolder;
import org.omg.CosNaming.BindingType;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * Internal frame that shows the bindings of the naming service as a tree. The root is the root
 * context; contexts are inner nodes holding their bindings, objects are leaves. Each node below
 * the root has a BindingNode with its full path as user object. The tree can be printed.
 *
 * @see BindingNode
 */
public class SourceLocatorViewer extends JInternalFrame implements Printable {

  // Number of bindings asked for at a time from a context or its BindingIterator.
  private static final int CHUNK = 100;

  private JTree _tree;

  /***************************************************************************/

  public SourceLocatorViewer(String[] args, String title){
    // The flags make the frame resizable, closable, not maximizable and iconifiable.
    super(title, true, true, false, true);

    DefaultMutableTreeNode root = new DefaultMutableTreeNode("NameService");
    try {
      NamingContext rc =
        CorbaUtils.getCorbaUtils(args, System.getProperties()).getRootContext();
      addBindings(root, rc, new NameComponent[0]);
    } catch(Exception e) {
      // The tree stays empty; the frame still opens.
      Debug.print(this, Debug.ERROR, "Unable to read the naming service: " + e);
      JOptionPane.showMessageDialog(null,
                                    "Unable to read the naming service",
                                    title,
                                    JOptionPane.ERROR_MESSAGE);
    }

    _tree = new JTree(root);
    _tree.getSelectionModel().setSelectionMode(
      TreeSelectionModel.SINGLE_TREE_SELECTION);
    getContentPane().add(new JScrollPane(_tree));
    setBounds(10, 10, 300, 400);
  }

  /***************************************************************************/

  // Adds a node for each binding of nc under parent, and the bindings of each context below its
  // node. path is the full name of nc from the root context.
  private void addBindings(DefaultMutableTreeNode parent, NamingContext nc,
                           NameComponent[] path) throws Exception {
    BindingListHolder bl = new BindingListHolder();
    BindingIteratorHolder bi = new BindingIteratorHolder();
    nc.list(CHUNK, bl, bi);
    boolean more = true;
    while(more) {
      for(int i = 0; i < bl.value.length; i++) {
        Binding b = bl.value[i];
        NameComponent[] full = new NameComponent[path.length + 1];
        System.arraycopy(path, 0, full, 0, path.length);
        full[path.length] = b.binding_name[b.binding_name.length - 1];
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(new BindingNode(full));
        parent.add(node);
        if(b.binding_type == BindingType.ncontext)
          addBindings(node, NamingContextHelper.narrow(nc.resolve(b.binding_name)), full);
      }
      // Without an iterator the first list held every binding.
      more = bi.value != null && bi.value.next_n(CHUNK, bl);
    }
    if(bi.value != null)
      bi.value.destroy();
  }

  /***************************************************************************/

  public void addTreeSelectionListener(TreeSelectionListener l){
    _tree.addTreeSelectionListener(l);
  }

  /***************************************************************************/

  /**
   * Prints the tree as it is shown on one page, scaled down to fit the imageable area.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
    if(pageIndex > 0)
      return NO_SUCH_PAGE;

    Graphics2D g2 = (Graphics2D) g;
    g2.translate(pf.getImageableX(), pf.getImageableY());
    double scale = Math.min(1.0, Math.min(pf.getImageableWidth() / _tree.getWidth(),
                                          pf.getImageableHeight() / _tree.getHeight()));
    g2.scale(scale, scale);
    _tree.print(g2);
    return PAGE_EXISTS;
  }
}

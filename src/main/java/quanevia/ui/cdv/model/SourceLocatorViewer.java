package quanevia.ui.cdv.model;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;

import javax.swing.JInternalFrame;
import javax.swing.event.TreeSelectionListener;

// SKELETON: to be written
public class SourceLocatorViewer extends JInternalFrame implements Printable {
  public SourceLocatorViewer(String[] args, String title){ super(title); }
  public void addTreeSelectionListener(TreeSelectionListener l){}
  public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException { return NO_SUCH_PAGE; }
}

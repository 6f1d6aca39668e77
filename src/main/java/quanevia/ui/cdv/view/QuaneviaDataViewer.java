/*
 * Main application window: it parses command-line options, loads the configuration through
 * CDVxmlConfig, and builds a desktop holding the antenna selector, the menus and, when asked for,
 * a source locator, preference frames and table frames. The current source is the naming path _nc,
 * set from the configured name components at startup or by clicking a leaf in the source locator
 * tree. Configured menu items and the start action go through actionPerformed, which gets a
 * DataSource for _nc and opens one JTableFrame per source-and-action pair. The sort, metric and
 * print handlers act on whichever JTableFrame is selected.
 */
package quanevia.ui.cdv.view;

import quanevia.ui.cdv.config.CDVPreferences;
import quanevia.ui.cdv.config.CDVxmlConfig;
import quanevia.ui.cdv.config.QuaneviaConfig;
import quanevia.ui.cdv.model.AntennaSelection;
import quanevia.ui.cdv.model.BindingNode;
import quanevia.ui.cdv.model.CorrelatorDataCorbaSource;
import quanevia.ui.cdv.model.DataSource;
import quanevia.ui.cdv.model.MetricType;
import quanevia.ui.cdv.model.SimpleCorDataCache;
import quanevia.ui.cdv.model.SourceLocatorViewer;
import quanevia.util.CorbaUtils;
import quanevia.util.Debug;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.omg.CosNaming.NameComponent;

/**
 * The QuaneviaDataViewer class is the main application class.
 * It holds the Data Source Locator, the antenna selector and
 * the data frames in a desktop pane.
 *
 * The user may submit Views() as many times as they like.
 * The results are displayed in a JTableFrame, one view
 * per JTableFrame (window)
 *
 * This class handles actions from either the
 * SourceLocator or the configured menus.
 *
 *
 */
public class QuaneviaDataViewer extends JFrame
                              implements TreeSelectionListener,
                                         ActionListener {
  /**
   * Constructor
   */
  public QuaneviaDataViewer(String[] args, String name)
  {
    // This constructor runs in standalone mode, so closing the window or choosing Exit ends the
    // JVM.
    this(args, name, true);
  }

  public QuaneviaDataViewer(String[] args, String name, boolean standalone)
  {
    super(name);

    this.standalone = standalone;

    // Only standalone mode exits on close; otherwise the JFrame's default close operation stays in
    // place.
    if( standalone ) setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    QuaneviaConfig cdvConfig = null;
    // Look for command line argument starting with -XMLFile
    String configFileName = "";
    // A single argument ending in xml, such as "cdv.xml", is taken as the config file.
    if(args.length == 1 && args[0].endsWith("xml"))
      configFileName = args[0];

    boolean debugLevelSet = false;
    // The loop stops one short of the end because each option reads its value from args[i+1], so a
    // trailing -XMLFile or -DebugLevel with no value is ignored. A later -XMLFile replaces an
    // earlier one, and a value not ending in xml is ignored.
    for(int i = 0; i < args.length -1; i++)
    {
      if(args[i].equalsIgnoreCase("-XMLFile"))
        if(args[i+1].endsWith("xml"))
          configFileName = args[i+1];

      if(args[i].equalsIgnoreCase("-DebugLevel"))
      {
        // WARNING is another name for WARN. An unknown value leaves debugLevelSet false, so the
        // default of WARN applies.
        if(args[i+1].equalsIgnoreCase("INFO"))
        {
          Debug.minType = Debug.INFO;
          debugLevelSet = true;
        }
        else if(args[i+1].equalsIgnoreCase("STATUS"))
        {
          Debug.minType = Debug.STATUS;
          debugLevelSet = true;
        }
        else if(args[i+1].equalsIgnoreCase("WARNING") ||
                args[i+1].equalsIgnoreCase("WARN"))
        {
          Debug.minType = Debug.WARN;
          debugLevelSet = true;
        }
        else if(args[i+1].equalsIgnoreCase("ERROR"))
        {
          Debug.minType = Debug.ERROR;
          debugLevelSet = true;
        }
      }
    }
    if (!debugLevelSet)
      Debug.minType = Debug.WARN;
    try
    {
      // If the config cannot be read, a dialog appears and the process exits with status 1, since
      // the menus and auto start below all need cdvConfig.
      cdvConfig = CDVxmlConfig.getInstance(configFileName);
    }
    catch(IOException e)
    {
      JOptionPane.showMessageDialog(null,
                                    "Unable to open XML config file. Try " +
                                    "using -XMLFile <filename>",
                                    "Quanevia Data Viewer",
                                    JOptionPane.ERROR_MESSAGE);
      e.printStackTrace();
      System.exit(1);
    }
    _startAction = null;
    _jtableframes = new Hashtable();
    _sources = new Hashtable();
    _nc = null;
    _slf = null;
    _sourceType = -1;
    _args = args;


    setSize(1000, 800);

    // Create a desktop pane.
    _desktop = new JDesktopPane();
    _desktop.setBackground(Color.white);
    getContentPane().add(_desktop, BorderLayout.CENTER);

    // Add antenna selector pane
    addAntennaSelector("antennaSelector", 3);
 
    // Create a JMenuBar
    JMenuBar jmb = new JMenuBar();

    // Add LaF, Edit, Source and Help Menus to menu
    // All options from cdvConfig will have been read
    // in by now.
    LafMenu lafmenu       = new LafMenu(this);
    SourceMenu sourcemenu = new SourceMenu(this);
    FileMenu filemenu     = new FileMenu(this);
    EditMenu editmenu     = new EditMenu(this);
    SortMenu sortmenu     = new SortMenu(this);
    MetricMenu metricmenu = new MetricMenu(this);
    HelpMenu helpmenu     = new HelpMenu(this);

    jmb.add(filemenu);
    jmb.add(editmenu);
    jmb.add(lafmenu);
    jmb.add(sourcemenu);

    // Configured root menus sit between Source and Sort. Every leaf item in them, at any depth,
    // gets this frame as its listener, so clicks reach actionPerformed.
    Object[] rootMenus = cdvConfig.getRootJMenus();
    for(int i = 0; i < rootMenus.length; i++)
    {
      jmb.add((JMenu)rootMenus[i]);
      addListenerToJMenuItems((JMenu)rootMenus[i], this);
    }

    jmb.add(sortmenu);
    jmb.add(metricmenu);
    // The glue pushes the Help menu to the right end of the bar.
    jmb.add(Box.createHorizontalGlue());
    jmb.add(helpmenu);

    setJMenuBar(jmb);

    // This is null when the config lists are missing or differ in length; that disables auto
    // start, and actionPerformed then asks the user to pick a source.
    _nc = getStartNameComponent(cdvConfig);
    _startAction = cdvConfig.getStartAction();
    try
    {
      // A bad look-and-feel name only shows an error, and startup continues with the current look.
      UIManager.setLookAndFeel(cdvConfig.getLookAndFeel());
    }
    catch (Exception ex)
    {
      JOptionPane.showMessageDialog(null,
                                    "Invalid Look and Feel: " +
                                    cdvConfig.getLookAndFeel(),
                                    "Quanevia Data Viewer",
                                    JOptionPane.ERROR_MESSAGE);
      System.out.println(ex);
    }

    // Re-applies the look and feel to the components created before it was set.
    SwingUtilities.updateComponentTreeUI(this);

    setVisible(true);

    // Auto start needs both a start action and a configured source. Config properties are copied
    // into the system properties before CorbaUtils is set up, and the start action is then fired
    // as if chosen from a menu, opening its table frame at once.
    if(_startAction != null && _nc != null)
    {
      System.err.println("auto starting");
      Hashtable h = cdvConfig.getProperties();
      Properties p = System.getProperties();
      Enumeration e = h.keys();
      while(e.hasMoreElements())
      {
        String key = (String)e.nextElement();
        p.setProperty(key, (String)h.get(key));
      }
      CorbaUtils.getCorbaUtils(args, p);
      actionPerformed(new ActionEvent(_startAction,
                                      1,
                                      "startAction"));
    }
  }

  /**
   * Pairs ids and kinds by index into a naming path. It returns null if either list is absent or
   * their lengths differ, for example 2 ids and 3 kinds.
   */
  private NameComponent[] getStartNameComponent(QuaneviaConfig conf)
  {
    Object[] ids = conf.getNameComponentIDs();
    Object[] kinds = conf.getNameComponentKinds();

    if(ids == null || kinds == null || ids.length != kinds.length)
      return null;

    NameComponent[] nc = new NameComponent[ids.length];
    for(int i = 0; i < nc.length; i++)
    {
      nc[i] = new NameComponent();
      nc[i].id = (String)ids[i];
      nc[i].kind = (String)kinds[i];
    }
    return nc;
  }


  /** SortMenu driver function, Called from SortMenu Class
   **/
  public void sortMenuEvent(Comparator c) {

    // Only the selected table frame gets the comparator; with none selected the user is told and
    // nothing changes.
    JTableFrame activeframe = getActiveJTableFrame();

    if (activeframe != null)
    {
      activeframe.setComparator(c);
    }
    else
    {
      JOptionPane.showMessageDialog(null,
        "Must select a frame before Sorting",
        "Sort By Menu",
        JOptionPane.INFORMATION_MESSAGE);
      return;
    }
  }

  public void metricTypeMenuEvent(MetricType mt) {

    JTableFrame activeframe = getActiveJTableFrame();

    if (activeframe != null)
    {
      // The frame is also retitled to the action name plus the metric name: action "View" with
      // metric "M" gives "View (M) ".
      activeframe.setMetricType(mt);
      AbstractAction aa = activeframe.getAbstractAction();
      activeframe.setTitle(aa.getValue(AbstractAction.NAME)
         + " (" + mt.getName() + ") ");
      activeframe.repaint();
    }
    else
    {
      JOptionPane.showMessageDialog(null,
        "Must select a frame before selecting a MetricType",
        "MetricType Menu",
        JOptionPane.INFORMATION_MESSAGE);
      return;
    }

  }

  /** FileMenu driver function, Called from FileMenu Class
   **/
  public void fileMenuEvent(String menuname) {
    // The page format is made on first use and kept between calls, so Page Setup choices carry
    // over to later prints.
    PrinterJob pj = PrinterJob.getPrinterJob();

    if(_pageFormat == null)
      _pageFormat = pj.defaultPage();

    // Matching uses ==, which works for the literals FileMenu passes because Java interns string
    // literals; a name built at run time would not match.
    if(menuname == "Page Setup...")
      _pageFormat = pj.pageDialog(_pageFormat); //Put up Page Setup Dialog
    else if(menuname == "Print")
    {
      // If both a table frame and the source locator are selected, both are printed, each with its
      // own print dialog; the message appears only when neither was.
      boolean noframeselected = true;

      JTableFrame activeframe = getActiveJTableFrame();
      if (activeframe != null)
      {
        noframeselected = false;
        pj.setPrintable(activeframe, _pageFormat);
        try
        {
          if(pj.printDialog())
            pj.print();
        }
        catch(Exception pe)
        {
          pe.printStackTrace();
          JOptionPane.showMessageDialog(null, "Print failed: " + pe.getMessage(),
            "File Menu", JOptionPane.ERROR_MESSAGE);
        }
      }

      if(_slf != null && _slf.isSelected())
      {
        noframeselected = false;
        pj.setPrintable(_slf, _pageFormat);
        try
        {
          if(pj == null)
            System.err.println("PrinterJob is null");
          else if(pj.printDialog())
            pj.print();
        }
        catch(Exception pe)
        {
          pe.printStackTrace();
          JOptionPane.showMessageDialog(null, "Print failed: " + pe.getMessage(),
            "File Menu", JOptionPane.ERROR_MESSAGE);
        }
      }

      if(noframeselected) {
        JOptionPane.showMessageDialog(null,
          "Must select a frame to Print",
          "File Menu",
          JOptionPane.INFORMATION_MESSAGE);
      }
    }
    else if(menuname == "Exit" && standalone)
      System.exit(0);
    else if(menuname == "Exit")
      dispose();
  }

  /** EditMenu driver function, Called from EditMenu Class
   * @param menuname Name of the Menu selected (Preferences... etc)
   **/
  public void editMenuEvent(String menuname) {

    // A preferences frame is made once and kept in _jtableframes under the menu name. Later
    // choices show it again, since closing it only hides it.
    if (!_jtableframes.containsKey(menuname)) {
      System.err.println("Adding CDV Preferences with name= "+menuname);
      addCDVPreferences(menuname, 3);
    }
    else {
      CDVPreferences pref = (CDVPreferences)_jtableframes.get(menuname);
      pref.show();
    }//else

  }

  /** HelpMenu driver function, Called from HelpMenu Class
   * @param menuname Name of the Menus selected
   **/
  public void helpMenuEvent(String menuname) {

    // Only "About..." is handled; any other name does nothing.
    if(menuname.equals("About...") ) {

      String[] mess = new String[4];
      mess[0] = "Quanevia Data Viewer";
      mess[1] = "Version: Beta";
      mess[2] = "Documenation can be found at: www.docs.example/software";
      mess[3] = "Submit bugs at: http://bugs.example/bugzilla";
      JOptionPane.showMessageDialog(null,
        mess,
        "Help Menu",
        JOptionPane.INFORMATION_MESSAGE);

    }

  }

  private void addCDVPreferences(String name, int level)
  {
    CDVPreferences pref = new CDVPreferences(name);
    pref.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
    pref.setIconifiable(true);
    pref.setVisible(true);
    // Frames go on the given desktop layer; level 3 here sits above table frames, which are added
    // at level 2.
    _desktop.add(pref, new Integer(level));
    _jtableframes.put(name, pref);
  }
  
  private void addAntennaSelector(String name, int level)
  {
    AntennaSelector as = new AntennaSelector(name);
    // The selector's selection object is kept so that each data cache built later shares the same
    // input choice.
    antennaSelection_ = as.getAntennaSelection();
    as.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
    as.setIconifiable(true);
    as.setVisible(true);
    _desktop.add(as, new Integer(level));
    _jtableframes.put(name, as);
    as.show();
  }

  /** Shows the source locator. Called from SourceMenu Class
   * @param menuname Name of menu selected
   *
   **/
  public void sourceMenuEvent(String menuname) {
    // The locator is built on first use and reused after that; closing it only hides it.
    if(_slf == null)
    {
      _slf = new SourceLocatorViewer(_args, "Corba Data Source Locator");
      _slf.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
      _slf.addTreeSelectionListener(this);
      _desktop.add(_slf, new Integer(3));
    }
    _slf.show();
  }

  /** TreeSelectionEvent driver function
   * Called from SourceLocator
   */
  public void valueChanged(TreeSelectionEvent e) {
    if(e != null)
    {
      TreePath tp = e.getNewLeadSelectionPath();

      if(tp != null)
      {
        DefaultMutableTreeNode node =
          (DefaultMutableTreeNode)tp.getLastPathComponent();

        // Only a leaf selection changes the current source; selecting an inner node or clearing
        // the selection keeps the previous _nc.
        if(node.isLeaf())
        {
          BindingNode bn = (BindingNode)node.getUserObject();
          Debug.print(this, Debug.INFO, "valueChanged(): Node name= " + bn);
          _nc = bn.getNameComponent();
          Debug.print(this, Debug.INFO, "valueChanged(): nc.length= " + _nc.length);
          for(int i = 0; i < _nc.length; i++)
          {
            Debug.print(this, Debug.INFO, "valueChanged(): nc[" + i + "].id= " + _nc[i].id);
            Debug.print(this, Debug.INFO, "valueChanged(): nc[" + i + "].kind= " + _nc[i].kind);
          }
        }
      }
    }
  }

  /**
   * Returns uniqueKey for current source (DataSource and NameComponent)
   */
  private String getNCKey()
  {
    // Joins each component's id and kind with no separator: id "a" kind "b" followed by id "c"
    // kind "d" gives "abcd". _nc must be non-null here.
    String key = "";
    for(int i = 0; i < _nc.length; i++)
    {
      key = key + _nc[i].id.toString() + _nc[i].kind.toString();
    }
    return key;
  }

  private void addListenerToJMenuItems(JMenu jm, ActionListener l)
  {
    int num = jm.getItemCount();
    for(int i = 0; i < num; i++)
    {
      JMenuItem current = jm.getItem(i);
      if(current instanceof JMenu)
        addListenerToJMenuItems((JMenu)current, l);
      else
        current.addActionListener(l);
    }
  }

  /** ActionEvent driver.
   * Triggered by the configured menu items and the start action
   **/
  public void actionPerformed(ActionEvent ae)
  {
    // The source is either an AbstractAction (the start action) or a menu item whose Action
    // carries the view's properties, such as tableType and cols.
    Object src = ae.getSource();
    AbstractAction aa = null;
    if(src instanceof AbstractAction)
      aa = (AbstractAction)src;
    else if(src instanceof JMenuItem)
      aa = (AbstractAction)((JMenuItem)src).getAction();
    else
      Debug.print(this, Debug.ERROR, "actionPerformed: Unkown src");

    String tableType = (String)aa.getValue("tableType");

    Debug.print(this, Debug.INFO, "actionPerformed(): MenuEvent triggered");
    Debug.print(this, Debug.INFO, "actionPerformed(): action name= " + aa.getValue(AbstractAction.NAME));
    Debug.print(this, Debug.INFO, "actionPerformed(): tableType= " + tableType);

    ((ArrayList)aa.getValue("cols")).toArray();


    // Terminate processing if we are not running for a valid source
    if(_nc == null)
    {
      JOptionPane.showMessageDialog(null,
        "Must pick a Source from 'Data Sources' Menu",
        "Option Menu",
        JOptionPane.INFORMATION_MESSAGE);
      return;
    }

    // The last component's id names the frame's source. The frame key joins the source key and the
    // action text with %, so the same view on two sources gets two separate frames.
    String sourceName = _nc[_nc.length -1].id.toString();
    String dskey = getNCKey();
    String jtfkey = dskey + "%" + aa.toString();
    Debug.print(this, Debug.INFO, "actionPerformed(): getting DataSource with dskey= " + dskey);
    DataSource ds = getDataSource(dskey);

    if(ds == null)
    {
      Debug.print(this, Debug.ERROR, "viewTypeMenuEvent: ds is null");
      System.exit(1);
    }

    JTableFrame jtf = getJTableFrame(jtfkey,
                                     aa,
                                     ds,
                                     sourceName,
                                     2);

    jtf.revalidate();
    jtf.show();
  }

  /**
   * Returns the entry in _sources for the key if there is one; otherwise it wraps a new CORBA
   * source for the current _nc in a SimpleCorDataCache tied to the shared antenna selection.
   */
  private DataSource getDataSource(String key)
  {
    DataSource ds = null;
    if(!_sources.containsKey(key))
    {
      Debug.print(this, Debug.INFO, "getDataSource: create new data source");
      CorrelatorDataCorbaSource cs = new CorrelatorDataCorbaSource(null,_nc);
      if(cs == null)
      {
        Debug.print(this, Debug.ERROR, "getDataSource: cs is  null");
        System.exit(1);
      }
      ds = new SimpleCorDataCache(cs,antennaSelection_);
    }
    else
    {
      ds = (DataSource)_sources.get(key);
      Debug.print(this, Debug.INFO, "getDataSource: data source exist");
    }
    return ds;
  }

  private JTableFrame getJTableFrame(String key,
                                     AbstractAction aa,
                                     DataSource ds,
                                     String sourcename,
                                     int level)
  {
    // Re-running a view closes its old frame and puts a freshly built one in its place.
    if(_jtableframes.containsKey(key)) ((JTableFrame)_jtableframes.remove(key)).dispose();

    // A new frame is built on every call, added at the given layer and stored under the key, so
    // later reruns and getActiveJTableFrame can find it.
    JTableFrame jtf = new JTableFrame(ds, aa, sourcename);
    jtf.setIconifiable(true);
    _desktop.add(jtf, new Integer(level));
    _jtableframes.put(key, jtf);
    Debug.print(this, Debug.INFO, "getJTableFrame: create new JTableFrame");

    return jtf;
  }

  private JTableFrame getActiveJTableFrame()
  {
    // Returns the first selected JTableFrame it meets, or null. The antenna selector and
    // preference frames in the same table fail the cast and are passed over.
    Enumeration e = _jtableframes.elements();
    while(e.hasMoreElements())
    {
      Debug.print(this, Debug.INFO, "got a frame");
      try {// the table also holds frames that are not JTableFrames
        JTableFrame jtf = (JTableFrame)e.nextElement();
        if(jtf.isSelected())
          return jtf;
      }
      catch(ClassCastException cce)
      {
        Debug.print(this, Debug.INFO, "class cast exception");
      }
    }
    return null;
  }

  /**
   * Standalone entry point; the window builds and shows itself from the constructor.
   */
  static public void main(String args[])
  {
        new QuaneviaDataViewer(args, "QUANEVIA Data Viewer");
  }

  /*****************

  ** Class Data **

  *****************/

  private NameComponent[] _nc;
  private JLayeredPane _desktop;
  private JTableFrame _jtf;
  /**
   * Maps names or keys to the internal frames: the antenna selector, preference frames and table
   * frames.
   */
  private Hashtable _jtableframes;
  private Hashtable _sources;
  private SourceLocatorViewer _slf;
  private String[] _args;
  private int _sourceType;
  private PageFormat _pageFormat;
  private AbstractAction _startAction;
  /**
   * True when this viewer owns the process: it exits on close and on Exit. Otherwise Exit only
   * disposes the window.
   */
  private boolean standalone;

  /**
   * The antennaSelection_ object encapsulates the input indices queried by the
   * user regardless of the specific frame they (the user) are looking at.
   *  @see AntennaSelection
   */
  private AntennaSelection antennaSelection_;
}

package quanevia.ui.cdv.config;

import quanevia.ui.cdv.model.Col;
import quanevia.ui.cdv.model.MetricType;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The viewer's configuration, read from an XML file with the JDK's DOM parser. The name of the
 * root element is free; "" reads the default configuration shipped beside this class (cdv.xml).
 * <pre>
 * &lt;cdv lookAndFeel="javax.swing.plaf.metal.MetalLookAndFeel"&gt;
 *   &lt;property name="ORBInitRef.NameService" value="corbaloc::host:2809/NameService"/&gt;
 *   &lt;menu name="Views"&gt;                        root menu; menus nest
 *     &lt;view name="Spectra" tableType="plot"&gt;    a view action; tableType "plot" or e.g. "value"
 *       &lt;col name="USB"&gt;&lt;metric name="Amp"/&gt;&lt;metric name="Phase"/&gt;&lt;/col&gt;
 *       &lt;col name="LSB"&gt;&lt;metric name="Amp"/&gt;&lt;/col&gt;
 *     &lt;/view&gt;
 *   &lt;/menu&gt;
 *   &lt;start view="Spectra"&gt;                     optional auto start: a view's name and
 *     &lt;nameComponent id="Quanevia" kind=""/&gt;     the source's path from the root context
 *     &lt;nameComponent id="Correlator" kind=""/&gt;
 *   &lt;/start&gt;
 * &lt;/cdv&gt;
 * </pre>
 * Metric names are read with MetricType.getMetricType.
 */
public class CDVxmlConfig implements QuaneviaConfig
{
  private static final String DEFAULT_CONFIG = "cdv.xml";

  private static CDVxmlConfig _current = null;

  private String _fileName;
  private String _lookAndFeel;
  private Hashtable _properties;
  private Vector _rootMenus;
  private Hashtable _actions;
  private AbstractAction _startAction;
  private Object[] _ids;
  private Object[] _kinds;

  private CDVxmlConfig(String fileName, Document doc)
  {
    _fileName = fileName;
    _properties = new Hashtable();
    _rootMenus = new Vector();
    _actions = new Hashtable();
    _startAction = null;
    _ids = null;
    _kinds = null;

    Element root = doc.getDocumentElement();
    _lookAndFeel = root.getAttribute("lookAndFeel");
    Element start = null;
    NodeList nl = root.getChildNodes();
    for(int i = 0; i < nl.getLength(); i++)
    {
      if(!(nl.item(i) instanceof Element))
        continue;
      Element e = (Element)nl.item(i);
      if(e.getTagName().equals("property"))
        _properties.put(e.getAttribute("name"), e.getAttribute("value"));
      else if(e.getTagName().equals("menu"))
        _rootMenus.addElement(createMenu(e));
      else if(e.getTagName().equals("start"))
        start = e;
    }

    if(start != null)
    {
      _startAction = (AbstractAction)_actions.get(start.getAttribute("view"));
      // A start without nameComponents has no path: the lists stay null.
      NodeList ncs = start.getElementsByTagName("nameComponent");
      if(ncs.getLength() > 0)
      {
        _ids = new Object[ncs.getLength()];
        _kinds = new Object[ncs.getLength()];
        for(int i = 0; i < ncs.getLength(); i++)
        {
          _ids[i] = ((Element)ncs.item(i)).getAttribute("id");
          _kinds[i] = ((Element)ncs.item(i)).getAttribute("kind");
        }
      }
    }
  }

  /**
   * Reads the named file, or the default configuration for "". An unreadable or unparsable file
   * is an IOException.
   */
  public static QuaneviaConfig getInstance(String fileName) throws IOException
  {
    try
    {
      DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      Document doc;
      if(fileName.equals(""))
        doc = db.parse(CDVxmlConfig.class.getResourceAsStream(DEFAULT_CONFIG));
      else
        doc = db.parse(new File(fileName));
      _current = new CDVxmlConfig(fileName, doc);
      return _current;
    }
    catch(SAXException e)
    {
      throw new IOException(fileName + ": " + e.getMessage(), e);
    }
    catch(ParserConfigurationException e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  /**
   * The configuration read last, or null.
   */
  public static CDVxmlConfig getCurrent()
  {
    return _current;
  }

  /**
   * The file read, "" for the default configuration.
   */
  public String getFileName()
  {
    return _fileName;
  }

  private JMenu createMenu(Element menu)
  {
    JMenu jm = new JMenu(menu.getAttribute("name"));
    NodeList nl = menu.getChildNodes();
    for(int i = 0; i < nl.getLength(); i++)
    {
      if(!(nl.item(i) instanceof Element))
        continue;
      Element e = (Element)nl.item(i);
      if(e.getTagName().equals("menu"))
        jm.add(createMenu(e));
      else if(e.getTagName().equals("view"))
        jm.add(new JMenuItem(createAction(e)));
    }
    return jm;
  }

  /**
   * The action does nothing itself: the viewer listens to the menu items built from it.
   */
  private AbstractAction createAction(Element view)
  {
    AbstractAction aa = new AbstractAction(view.getAttribute("name"))
      {
        public void actionPerformed(ActionEvent ae)
        {
        }
      };
    aa.putValue("tableType", view.getAttribute("tableType"));

    ArrayList cols = new ArrayList();
    NodeList cl = view.getElementsByTagName("col");
    for(int i = 0; i < cl.getLength(); i++)
    {
      Element col = (Element)cl.item(i);
      NodeList ml = col.getElementsByTagName("metric");
      MetricType[] mts = new MetricType[ml.getLength()];
      for(int j = 0; j < mts.length; j++)
        mts[j] = MetricType.getMetricType(((Element)ml.item(j)).getAttribute("name"));
      cols.add(new Col(col.getAttribute("name"), mts));
    }
    aa.putValue("cols", cols);

    _actions.put(view.getAttribute("name"), aa);
    return aa;
  }

  public Object[] getRootJMenus()
  {
    return _rootMenus.toArray();
  }

  public AbstractAction getStartAction()
  {
    return _startAction;
  }

  public String getLookAndFeel()
  {
    return _lookAndFeel;
  }

  public Hashtable getProperties()
  {
    return _properties;
  }

  public Object[] getNameComponentIDs()
  {
    return _ids;
  }

  public Object[] getNameComponentKinds()
  {
    return _kinds;
  }
}

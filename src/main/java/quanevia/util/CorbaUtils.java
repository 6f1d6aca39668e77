package quanevia.util;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Holds the one ORB of the program, its root POA (activated, so servants such as push consumers
 * are served) and the root naming context. The first call creates them from the command line's
 * ORB arguments and the given properties (e.g. ORBInitRef.NameService, OAIAddr); later calls
 * return the same instance.
 */
public class CorbaUtils {

  private static CorbaUtils _instance = null;

  private ORB _orb;
  private POA _rootPOA;
  private NamingContextExt _rootContext;

  private CorbaUtils(String[] args, Properties p)
  {
    _orb = ORB.init(args, p);
    try
    {
      _rootPOA = POAHelper.narrow(_orb.resolve_initial_references("RootPOA"));
      _rootPOA.the_POAManager().activate();
      _rootContext = NamingContextExtHelper.narrow(
        _orb.resolve_initial_references("NameService"));
    }
    catch(Exception e)
    {
      throw new RuntimeException("CORBA initialisation failed: " + e, e);
    }
  }

  public static synchronized CorbaUtils getCorbaUtils(String[] args, Properties p)
  {
    if(_instance == null)
      _instance = new CorbaUtils(args == null ? new String[0] : args, p);
    return _instance;
  }

  public ORB getORB() { return _orb; }

  public POA getRootPOA() { return _rootPOA; }

  public NamingContextExt getRootContext() { return _rootContext; }
}

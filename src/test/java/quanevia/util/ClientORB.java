package quanevia.util;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;

/**
 * Test support: a second ORB in the test JVM. References resolved through it lead over IIOP to
 * the servants of CorbaTestServices' ORB, so calls pass stub, wire and skeleton (JacORB calls a
 * servant of the same ORB directly).
 */
public class ClientORB {

  private static ORB _orb;

  /**
   * The naming service of CorbaTestServices, seen from the client ORB.
   */
  public static synchronized NamingContextExt naming() throws Exception
  {
    CorbaUtils c = CorbaTestServices.start();
    if(_orb == null)
    {
      Properties p = new Properties();
      p.setProperty("OAIAddr", "127.0.0.1");
      _orb = ORB.init(new String[0], p);
    }
    return NamingContextExtHelper.narrow(
      _orb.string_to_object(c.getORB().object_to_string(c.getRootContext())));
  }
}

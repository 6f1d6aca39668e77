/*
 * Binds a tHelloServerPOATie and a tNotifyServerPOATie around lambdas that write to _said, under
 * two names sharing the first component tServersTest. It resolves each on the client side and
 * checks that hello() with no arguments and hello with two strings each reach their own servant.
 */
package quanevia.util.Test;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;

import quanevia.util.ClientORB;
import quanevia.util.CorbaTestServices;

/**
 * tHelloServer and tNotifyServer from a second ORB through their stubs, skeletons and Ties.
 */
public class tServersTest {

  private String _said;

  @Test
  public void testHelloThroughStubs() throws Exception
  {
    org.omg.CORBA.ORB orb = CorbaTestServices.start().getORB();
    NameComponent[] h = { new NameComponent("tServersTest", ""), new NameComponent("hello", "") };
    NameComponent[] n = { h[0], new NameComponent("notify", "") };
    CorbaTestServices.bind(h, new tHelloServerPOATie(() -> _said = "hello")._this(orb));
    // Joining with a slash shows that both string arguments arrive, and in order.
    CorbaTestServices.bind(n, new tNotifyServerPOATie((c, p) -> _said = c + "/" + p)._this(orb));
    NamingContextExt ctx = ClientORB.naming();
    tHelloServerHelper.narrow(ctx.resolve(h)).hello();
    assertEquals("hello", _said);
    tNotifyServerHelper.narrow(ctx.resolve(n)).hello("chan", "proxy");
    assertEquals("chan/proxy", _said);
    ObjectImpl o = (ObjectImpl) ctx.resolve(h);
    // A raw request for an unknown operation must fail with BAD_OPERATION; only the hello servant
    // is probed this way.
    try { o._invoke(o._request("bye", true)); fail(); } catch(BAD_OPERATION e) { }
  }
}

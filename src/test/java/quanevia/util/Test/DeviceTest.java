/*
 * Binds a DevicePOATie and a RefCountedPOATie, each around a lambda that counts its calls, under
 * two names sharing the first component DeviceTest. It then resolves both on the client side and
 * calls reset and dummy through the narrowed stubs. Counts of one each show that each call reached
 * its own servant exactly once.
 */
package quanevia.util.test;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContextExt;

import quanevia.util.ClientORB;
import quanevia.util.CorbaTestServices;

/**
 * Device and RefCounted from a second ORB through their stubs, skeletons and Ties.
 */
public class DeviceTest {

  private int _resets, _dummies;

  @Test
  public void testResetAndDummyThroughStubs() throws Exception
  {
    org.omg.CORBA.ORB orb = CorbaTestServices.start().getORB();
    NameComponent[] d = { new NameComponent("DeviceTest", ""), new NameComponent("device", "") };
    NameComponent[] r = { d[0], new NameComponent("refCounted", "") };
    CorbaTestServices.bind(d, new DevicePOATie(() -> _resets++)._this(orb));
    CorbaTestServices.bind(r, new RefCountedPOATie(() -> _dummies++)._this(orb));
    NamingContextExt ctx = ClientORB.naming();
    DeviceHelper.narrow(ctx.resolve(d)).reset();
    RefCountedHelper.narrow(ctx.resolve(r)).dummy();
    assertEquals("1 1", _resets + " " + _dummies);
    for(NameComponent[] path : new NameComponent[][] { d, r })
    {
      ObjectImpl o = (ObjectImpl) ctx.resolve(path);
      // Sends an operation name neither skeleton knows as a raw request; each servant must answer
      // with BAD_OPERATION.
      try { o._invoke(o._request("bye", true)); fail(); } catch(BAD_OPERATION e) { }
    }
  }
}

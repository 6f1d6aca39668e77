/*
 * Binds the test itself, wrapped in a PhaseSwitchingPOATie, in the naming service and calls it
 * through a stub resolved on the client side, so the arguments and a thrown UserException both
 * cross the ORB. The servant method stores what arrived in _loaded for the assertions.
 */
package quanevia.util;

import static org.junit.Assert.*;

import org.junit.Test;
import org.omg.CosNaming.NameComponent;

/**
 * PhaseSwitching from a second ORB through its stub, skeleton and Tie; the test is the delegate.
 */
public class PhaseSwitchingTest implements PhaseSwitchingOperations {

  private String _loaded;

  public void loadPhaseSwitchTable(short rows, short cols, byte[] table) throws UserException
  {
    if(table.length == 0) throw new UserException("empty", "ps.c", (short) 7);
    // Bytes stay signed on the way, so -1 arrives as -1 and gives the expected [1, 0, -1, ...].
    _loaded = rows + " " + cols + " " + java.util.Arrays.toString(table);
  }

  @Test
  public void testLoadPhaseSwitchTable() throws Exception
  {
    NameComponent[] path = { new NameComponent("PhaseSwitchingTest", "") };
    CorbaTestServices.bind(path, new PhaseSwitchingPOATie(this)._this(CorbaTestServices.start().getORB()));
    PhaseSwitching ps = PhaseSwitchingHelper.narrow(ClientORB.naming().resolve(path));
    ps.loadPhaseSwitchTable((short) 2, (short) 3, new byte[] { 1, 0, -1, 1, 0, -1 });
    assertEquals("2 3 [1, 0, -1, 1, 0, -1]", _loaded);
    try { ps.loadPhaseSwitchTable((short) 1, (short) 1, new byte[0]); fail(); }
    catch(UserException e) { assertEquals("empty ps.c 7", e.errorMsg + " " + e.fileName + " " + e.lineNo); }
  }
}

/*
 * Exercises the Correlator_I interface across a real ORB boundary. A TestCorrelator servant is
 * built with a two-part naming path and a notification channel name, then the test resolves that
 * path through a client ORB and narrows it to a stub. The servant's public fields record what each
 * call set, so assertions compare them with the arguments that were sent, and setting failWith
 * makes calls throw a UserException. The third test needs no servant and round-trips obsRecord2
 * values through one reused Any.
 */
package quanevia.correlator.obsRecord2;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CosNaming.NameComponent;

import quanevia.util.ClientORB;
import quanevia.util.CorbaTestServices;
import quanevia.util.UserException;

/**
 * Correlator_I from a second ORB through its stub and skeleton, and the obsRecord2 helpers in
 * Anys.
 */
public class Correlator_ITest {

  private static CorbaTestServices.TestCorrelator _servant;
  private static Correlator_I _corr;

  @BeforeClass
  public static void resolveCorrelator() throws Exception
  {
    CorbaTestServices.start();
    // Two components: id "Correlator_ITest" with an empty kind, then id "corr" with kind "I".
    NameComponent[] path = { new NameComponent("Correlator_ITest", ""), new NameComponent("corr", "I") };
    _servant = new CorbaTestServices.TestCorrelator(path, "Correlator_ITest.channel");
    _corr = Correlator_IHelper.narrow(ClientORB.naming().resolve(path));
  }

  /**
   * Flattens each triplet's seven fields into text, so two arrays can be compared by value with
   * assertEquals.
   */
  private static String str(DelayTriplet[] ts)
  {
    String s = "";
    for(DelayTriplet t : ts)
      s += t.inputNumber + " " + t.delay0 + " " + t.timestamp0 + " " + t.delay1 + " "
        + t.timestamp1 + " " + t.delay2 + " " + t.timestamp2 + ";";
    return s;
  }

  /**
   * Builds new objects on every call, so a comparison is never between an array and itself.
   */
  private static DelayTriplet[] triplets()
  {
    return new DelayTriplet[] { new DelayTriplet(3, .1, .2, .3, .4, .5, .6),
                                new DelayTriplet(9, 1.1, 1.2, 1.3, 1.4, 1.5, 1.6) };
  }

  @Test
  public void testOperationsReachServant() throws Exception
  {
    // The stub must not be local, which forces every call below through marshalling to the
    // servant.
    assertFalse(((_Correlator_IStub) _corr)._is_local());
    _corr.setBandwidth(BandWidthType.BAND_62MHZ, 17);
    _corr.setSim(true);
    _corr.setNoiseSourceState(true);
    _corr.doDiagnostics();
    _corr.flattenPhase();
    _corr.setMode(ModeType.MODE_NORMAL);
    _corr.setInputDelayTriplets(triplets());
    _corr.setWalshTable(42);
    _corr.setDownconverterSettings(230.5, SidebandType.LOWER_SB);
    assertEquals("Correlator_ITest.channel", _corr.getNotificationChannelName());
    assertSame(BandWidthType.BAND_62MHZ, _servant.bandwidth);
    assertSame(ModeType.MODE_NORMAL, _servant.mode);
    assertSame(SidebandType.LOWER_SB, _servant.sideband);
    // 17 is the second argument of setBandwidth; diagnostics and flattened read 1 after the single
    // doDiagnostics and flattenPhase calls.
    assertEquals("17 true true 1 1 42 230.5", _servant.seqNo + " " + _servant.sim + " " + _servant.noiseOn
      + " " + _servant.diagnostics + " " + _servant.flattened + " " + _servant.walshTable + " " + _servant.freqInGHz);
    assertEquals(str(triplets()), str(_servant.triplets));
  }

  @Test
  public void testUserExceptionReachesClient() throws Exception
  {
    // With failWith set, two different operations must each throw, and the message, file name and
    // line number must survive the trip to the client.
    _servant.failWith = new UserException("no source", "noise.c", (short) 12);
    for(int i = 0; i < 2; i++)
    {
      try
      {
        if(i == 0) _corr.setNoiseSourceState(false);
        else _corr.setInputDelayTriplets(triplets());
        fail();
      }
      catch(UserException e) { assertEquals("no source noise.c 12", e.errorMsg + " " + e.fileName + " " + e.lineNo); }
    }
    // Cleared because the servant is shared by all tests in this class.
    _servant.failWith = null;
  }

  @Test
  public void testAnyRoundTrips() throws Exception
  {
    // start() returns the running services, whose ORB supplies the Any reused for every value
    // below.
    Any a = CorbaTestServices.start().getORB().create_any();
    CorData_sHelper.insert(a, new CorData_s(new byte[] { 1, -2, 3 }));
    assertArrayEquals(new byte[] { 1, -2, 3 }, CorData_sHelper.extract(a).correlatorData);
    // The Any holds CorData_s here, so extracting it as a DelayInfo must raise BAD_OPERATION.
    try { DelayInfoHelper.extract(a); fail(); } catch(BAD_OPERATION e) { }
    DelayInfoSeqHelper.insert(a, new DelayInfo[] { new DelayInfo(5, 1.5, 2.5, true) });
    // Inserting replaces the Any's earlier sequence content with the single element taken from it.
    DelayInfoHelper.insert(a, DelayInfoSeqHelper.extract(a)[0]);
    DelayInfo i = DelayInfoHelper.extract(a);
    assertEquals("5 1.5 2.5 true", i.inputNumber + " " + i.delay + " " + i.timestamp + " " + i.discontinuity);
    DelayTripletSeqHelper.insert(a, triplets());
    try { DelayInfoSeqHelper.extract(a); fail(); } catch(BAD_OPERATION e) { }
    DelayTripletHelper.insert(a, DelayTripletSeqHelper.extract(a)[1]);
    assertEquals(str(new DelayTriplet[] { triplets()[1] }), str(new DelayTriplet[] { DelayTripletHelper.extract(a) }));
    SidebandTypeHelper.insert(a, SidebandType.LOWER_SB);
    assertSame(SidebandType.LOWER_SB, SidebandTypeHelper.extract(a));
    try { ModeTypeHelper.extract(a); fail(); } catch(BAD_OPERATION e) { }
    ModeTypeHelper.insert(a, ModeType.MODE_NORMAL);
    assertSame(ModeType.MODE_NORMAL, ModeTypeHelper.extract(a));
    BandWidthTypeHelper.insert(a, BandWidthType.BAND_8MHZ);
    assertSame(BandWidthType.BAND_8MHZ, BandWidthTypeHelper.extract(a));
    // An index outside the enum's range is rejected with BAD_PARAM.
    try { BandWidthType.from_int(-1); fail(); } catch(org.omg.CORBA.BAD_PARAM e) { }
  }
}

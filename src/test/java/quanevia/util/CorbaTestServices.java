/*
 * Runs JacORB's naming and notification services inside the test JVM and hands out a CorbaUtils
 * connected to them. start runs its setup only once, and it must come before bind or
 * TestCorrelator, which both use the shared _corba. TestCorrelator provides a servant that records
 * what clients set, plus a notification channel into which push sends records; RecordWriter builds
 * those records byte by byte. Data thus flows from RecordWriter through push into the channel and
 * on to any consumer connected to it.
 */
package quanevia.util;

import quanevia.correlator.obsRecord2.BandWidthType;
import quanevia.correlator.obsRecord2.CorData_s;
import quanevia.correlator.obsRecord2.CorData_sHelper;
import quanevia.correlator.obsRecord2.Correlator_IPOA;
import quanevia.correlator.obsRecord2.DelayTriplet;
import quanevia.correlator.obsRecord2.ModeType;
import quanevia.correlator.obsRecord2.SidebandType;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Properties;

import org.jacorb.naming.NameServer;
import org.jacorb.notification.AbstractChannelFactory;
import org.omg.CORBA.Any;
import org.omg.CORBA.IntHolder;
import org.omg.CosEventChannelAdmin.ProxyPushConsumer;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNotification.Property;
import org.omg.CosNotifyChannelAdmin.EventChannel;
import org.omg.CosNotifyChannelAdmin.EventChannelFactory;
import org.omg.CosNotifyChannelAdmin.EventChannelFactoryHelper;

/**
 * Test support: starts JacORB's naming service and notification channel factory inside the test
 * JVM on 127.0.0.1 (once per JVM) and initialises the program's CorbaUtils against them.
 */
public class CorbaTestServices {

  /**
   * Null until start has connected; start is synchronized and sets it only once.
   */
  private static CorbaUtils _corba;

  public static synchronized CorbaUtils start() throws Exception
  {
    if(_corba != null)
      return _corba;
    final int port;
    // A free port is found by binding port 0 and then closing the socket; the name server then
    // listens on that port.
    try(ServerSocket s = new ServerSocket(0)) { port = s.getLocalPort(); }
    // A fresh directory on each run for the name server's data.
    final String db = Files.createTempDirectory("nsdb").toString();
    // NameServer.main runs in its own daemon thread, so it does not hold the JVM open after the
    // tests.
    Thread ns = new Thread(() -> NameServer.main(new String[] {
      "-DOAIAddr=127.0.0.1", "-DOAPort=" + port, "-Djacorb.naming.db_dir=" + db }));
    ns.setDaemon(true);
    ns.start();

    Properties p = new Properties();
    p.setProperty("ORBInitRef.NameService", "corbaloc::127.0.0.1:" + port + "/NameService");
    p.setProperty("OAIAddr", "127.0.0.1");
    // The name server starts asynchronously, so connecting is retried every 100 ms. The failure of
    // the attempt with i = 101, about ten seconds in, is rethrown.
    for(int i = 0; _corba == null; i++)
    {
      try { _corba = CorbaUtils.getCorbaUtils(new String[0], p); }
      catch(RuntimeException e) { if(i > 100) throw e; Thread.sleep(100); }
    }

    Properties np = new Properties();
    np.putAll(p);
    // FIFO order keeps records in the order they were pushed. register_name.id binds the factory
    // in naming as NotifyEventChannelFactory, the name TestCorrelator resolves.
    np.setProperty("jacorb.notification.order_policy", "FifoOrder");
    np.setProperty("jacorb.notification.filter.thread_pool_size", "1");
    np.setProperty("jacorb.notification.register_name.id", "NotifyEventChannelFactory");
    AbstractChannelFactory.newFactory(np);
    return _corba;
  }

  /**
   * Binds obj under path, creating the contexts on the way; an existing binding is replaced.
   */
  public static void bind(NameComponent[] path, org.omg.CORBA.Object obj) throws Exception
  {
    NamingContext ctx = _corba.getRootContext();
    // Each component but the last names a context: a new one is created, or the one already bound
    // is resolved on AlreadyBound.
    for(int i = 0; i < path.length - 1; i++)
    {
      NameComponent[] n = new NameComponent[] { path[i] };
      try { ctx = ctx.bind_new_context(n); }
      catch(AlreadyBound e) { ctx = org.omg.CosNaming.NamingContextHelper.narrow(ctx.resolve(n)); }
    }
    // rebind replaces any object already under the last component; a one-component path binds at
    // the root.
    ctx.rebind(new NameComponent[] { path[path.length - 1] }, obj);
  }

  /**
   * A correlator servant bound under path, with a notification channel bound at the root under
   * channelName; push sends one record through the channel.
   */
  public static class TestCorrelator extends Correlator_IPOA
  {
    /**
     * The public fields keep the last values a client set, and diagnostics and flattened count
     * calls.
     */
    public String channelName;
    public ProxyPushConsumer pushConsumer;
    public BandWidthType bandwidth;
    public int seqNo;
    public boolean sim;
    public boolean noiseOn;
    public ModeType mode;
    public DelayTriplet[] triplets;
    public int walshTable;
    public double freqInGHz;
    public SidebandType sideband;
    public int diagnostics;
    public int flattened;
    /**
     * When set, setNoiseSourceState and setInputDelayTriplets throw it before storing anything.
     */
    public quanevia.util.UserException failWith;

    public TestCorrelator(NameComponent[] path, String channelName) throws Exception
    {
      this.channelName = channelName;
      NamingContextExt root = _corba.getRootContext();
      EventChannelFactory f =
        EventChannelFactoryHelper.narrow(root.resolve_str("NotifyEventChannelFactory"));
      // A new channel with empty QoS and admin property lists; the channel id returned in the
      // holder is discarded.
      EventChannel ch = f.create_channel(new Property[0], new Property[0], new IntHolder());
      bind(root.to_name(channelName), ch);
      pushConsumer = ch.for_suppliers().obtain_push_consumer();
      // Connects with no supplier object, so the channel has nothing to call back on disconnect.
      pushConsumer.connect_push_supplier(null);
      // Activates the servant on the shared ORB and binds its reference under path, replacing any
      // earlier binding.
      bind(path, _this(_corba.getORB()));
    }

    public void push(byte[] record) throws Exception
    {
      Any a = _corba.getORB().create_any();
      // The record travels as a CorData_s inside an Any, which is what consumers must extract.
      CorData_sHelper.insert(a, new CorData_s(record));
      pushConsumer.push(a);
    }

    public String getNotificationChannelName() { return channelName; }
    /**
     * seqNo is stored along with the bandwidth it came with.
     */
    public void setBandwidth(BandWidthType bw, int seqNo) { bandwidth = bw; this.seqNo = seqNo; }
    public void setSim(boolean isSimMode) { sim = isSimMode; }
    public void setNoiseSourceState(boolean isOn) throws quanevia.util.UserException
    {
      if(failWith != null) throw failWith;
      noiseOn = isOn;
    }
    public void doDiagnostics() { diagnostics++; }
    public void flattenPhase() { flattened++; }
    public void setMode(ModeType mode) { this.mode = mode; }
    public void setInputDelayTriplets(DelayTriplet[] t) throws quanevia.util.UserException
    {
      if(failWith != null) throw failWith;
      triplets = t;
    }
    public void setWalshTable(int table) { walshTable = table; }
    public void setDownconverterSettings(double freqInGHz, SidebandType sb)
    {
      this.freqInGHz = freqInGHz;
      sideband = sb;
    }
  }

  /**
   * Writes one record in the layout of CorData_s.correlatorData (see SimpleCorDataCache): the header, then
   * for each pair its values and both sidebands.
   */
  public static class RecordWriter
  {
    /**
     * DataOutputStream writes straight into the byte buffer, so bytes sees everything without a
     * flush.
     */
    private ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
    private DataOutputStream _out = new DataOutputStream(_bytes);
    private int _numChannels;

    /**
     * Header order: mjd as a double, source and a fixed "test" string in modified UTF-8, frequency
     * as a double, then channel and pair counts as ints. numPairs is written as given and is not
     * checked against the pair calls.
     */
    public RecordWriter(double mjd, String source, double freqGHz, int numChannels, int numPairs)
      throws IOException
    {
      _numChannels = numChannels;
      _out.writeDouble(mjd);
      _out.writeUTF(source);
      _out.writeUTF("test");
      _out.writeDouble(freqGHz);
      _out.writeInt(numChannels);
      _out.writeInt(numPairs);
    }

    /**
     * One pair; each sideband is given as noise then re, im of every channel, or as noise, re, im
     * for the same value in every channel.
     */
    public RecordWriter pair(int ant1, int ant2, float u, float v, float integTime,
                             float[] usb, float[] lsb) throws IOException
    {
      // Each pair starts with the antennas as ints, then u, v and integration time as floats.
      _out.writeInt(ant1);
      _out.writeInt(ant2);
      _out.writeFloat(u);
      _out.writeFloat(v);
      _out.writeFloat(integTime);
      float[][] sbs = { usb, lsb };
      for(int s = 0; s < 2; s++)
      {
        // The noise value comes first, then re and im for each channel.
        _out.writeFloat(sbs[s][0]);
        for(int c = 0; c < _numChannels; c++)
        {
          // A three-value array repeats indices 1 and 2 in every channel; otherwise channel c
          // reads indices 1+2c and 2+2c, so a 4-channel array needs 9 values.
          int at = sbs[s].length == 3 ? 1 : 1 + 2 * c;
          _out.writeFloat(sbs[s][at]);
          _out.writeFloat(sbs[s][at + 1]);
        }
      }
      // Returns this so that calls can be chained.
      return this;
    }

    public byte[] bytes() { return _bytes.toByteArray(); }
  }
}

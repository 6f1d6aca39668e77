package quanevia.correlator.sim;

import quanevia.correlator.obsRecord2.BandWidthType;
import quanevia.correlator.obsRecord2.CorData_s;
import quanevia.correlator.obsRecord2.CorData_sHelper;
import quanevia.correlator.obsRecord2.Correlator_IPOA;
import quanevia.correlator.obsRecord2.DelayTriplet;
import quanevia.correlator.obsRecord2.ModeType;
import quanevia.correlator.obsRecord2.SidebandType;
import quanevia.util.CorbaUtils;
import quanevia.util.UserException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import org.omg.CORBA.Any;
import org.omg.CORBA.IntHolder;
import org.omg.CosEventChannelAdmin.ProxyPushConsumer;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextHelper;
import org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import org.omg.CosNotification.Property;
import org.omg.CosNotifyChannelAdmin.EventChannel;
import org.omg.CosNotifyChannelAdmin.EventChannelFactoryHelper;

/**
 * STAND-IN for the correlator. The real correlator is a device with its own server and is not
 * rebuilt here; this program only lets the viewer run. It binds a Correlator_I servant under a
 * naming path, creates a notification channel bound under its channel name, and pushes one
 * CorData_s per period, computed from a simulated point source seen by a simulated array.
 * <p>
 * Usage: SimCorrelator [-path Quanevia/Correlator] [-channel CorrelatorData] [-period ms]
 * [-antennas 6] [-channels 64] plus the ORB settings (e.g. -ORBInitRef NameService=...,
 * -DOAIAddr=...). Records hold every pair of the antennas 1..n, autocorrelations included.
 */
public class SimCorrelator extends Correlator_IPOA {

  private static final double[] BW_MHZ = { 500, 250, 125, 62.5, 31.25, 8, 2 };
  private static final double LAT = Math.toRadians(35);
  private static final double DEC = Math.toRadians(20);
  // The correlator tracks the phase centre; the source sits this far (radians) from it.
  private static final double L = 60 / 206265.0, M = -30 / 206265.0;
  private static final double FLUX = 5, SEFD = 2000, NOISE_SOURCE = 100; // Jy

  private CorbaUtils _corba;
  private String _channelName;
  private ProxyPushConsumer _consumer;
  private long _period;
  private int _numChannels;
  private double[] _east, _north, _delay; // metres, metres, ns
  private long _t0 = System.currentTimeMillis();
  private Random _random = new Random();
  private ModeType _mode = ModeType.MODE_NORMAL;
  private boolean _noiseSourceOn = false;
  private double _freqGHz = 230;
  private SidebandType _sideband = SidebandType.UPPER_SB;
  private int _bandwidth = BandWidthType._BAND_500MHZ;

  public SimCorrelator(CorbaUtils corba, String path, String channelName, long period,
                       int numAntennas, int numChannels) throws Exception
  {
    _corba = corba;
    _channelName = channelName;
    _period = period;
    _numChannels = numChannels;
    _east = new double[numAntennas];
    _north = new double[numAntennas];
    _delay = new double[numAntennas];
    for(int i = 0; i < numAntennas; i++)
    {
      _east[i] = (15 + 20 * i) * Math.cos(2.4 * i);
      _north[i] = (15 + 20 * i) * Math.sin(2.4 * i);
      _delay[i] = 0.5 * _random.nextGaussian();
    }
    NamingContextExt root = _corba.getRootContext();
    EventChannel ch =
      EventChannelFactoryHelper.narrow(root.resolve_str("NotifyEventChannelFactory"))
      .create_channel(new Property[0], new Property[0], new IntHolder());
    bind(root, root.to_name(channelName), ch);
    _consumer = ch.for_suppliers().obtain_push_consumer();
    _consumer.connect_push_supplier(null);
    bind(root, root.to_name(path), _this(_corba.getORB()));
    System.out.println("SimCorrelator: bound " + path + ", channel " + channelName);
  }

  /** Binds obj under path, creating the contexts on the way; an old binding is replaced. */
  private static void bind(NamingContext ctx, NameComponent[] path, org.omg.CORBA.Object obj)
    throws Exception
  {
    for(int i = 0; i < path.length - 1; i++)
    {
      NameComponent[] n = { path[i] };
      try { ctx = ctx.bind_new_context(n); }
      catch(AlreadyBound e) { ctx = NamingContextHelper.narrow(ctx.resolve(n)); }
    }
    ctx.rebind(new NameComponent[] { path[path.length - 1] }, obj);
  }

  /** Pushes one record per period while the mode is normal. */
  public void run() throws Exception
  {
    while(true)
    {
      long next = System.currentTimeMillis() + _period;
      if(getMode() == ModeType.MODE_NORMAL)
      {
        Any a = _corba.getORB().create_any();
        CorData_sHelper.insert(a, new CorData_s(record()));
        _consumer.push(a);
      }
      Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
    }
  }

  private synchronized ModeType getMode() { return _mode; }

  /** One integration in the layout of CorData_s.correlatorData (see SimpleCorDataCache). */
  private synchronized byte[] record() throws IOException
  {
    long now = System.currentTimeMillis();
    double ha = -Math.PI / 12 + (now - _t0) / 1000.0 * 2 * Math.PI / 86164.09;
    double lambda = 0.299792458 / _freqGHz; // metres
    double chanGHz = BW_MHZ[_bandwidth] / 1000 / _numChannels;
    double integTime = _period / 1000.0;
    double ns = _noiseSourceOn ? NOISE_SOURCE : 0;
    double noise = (SEFD + ns) / Math.sqrt(2e9 * chanGHz * integTime);
    int n = _east.length;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    out.writeDouble(40587 + now / 86400000.0);
    out.writeUTF("SimPointSource");
    out.writeUTF("SimCorrelator");
    out.writeDouble(_freqGHz);
    out.writeInt(_numChannels);
    out.writeInt(n * (n + 1) / 2);
    for(int a1 = 0; a1 < n; a1++)
      for(int a2 = a1; a2 < n; a2++)
      {
        // baseline from east/north to equatorial x, y, z, then u, v in wavelengths
        double x = -Math.sin(LAT) * (_north[a2] - _north[a1]);
        double y = _east[a2] - _east[a1];
        double z = Math.cos(LAT) * (_north[a2] - _north[a1]);
        double u = (Math.sin(ha) * x + Math.cos(ha) * y) / lambda;
        double v = (-Math.sin(DEC) * Math.cos(ha) * x + Math.sin(DEC) * Math.sin(ha) * y
                    + Math.cos(DEC) * z) / lambda;
        double geo = u * L + v * M; // the source's geometric delay in wavelengths
        out.writeInt(a1 + 1);
        out.writeInt(a2 + 1);
        out.writeFloat((float)u);
        out.writeFloat((float)v);
        out.writeFloat((float)integTime);
        for(int s = 0; s < 2; s++) // USB, then LSB; only the tuned sideband holds the signal
        {
          double power = s == _sideband.value() ? 1 : 0;
          out.writeFloat((float)noise);
          for(int c = 0; c < _numChannels; c++)
          {
            double off = (c + 0.5 - _numChannels / 2.0) * chanGHz;
            double re, im;
            if(a1 == a2)
            {
              re = SEFD + power * (FLUX + ns);
              im = 0;
            }
            else
            {
              double g = -2 * Math.PI * geo * (1 + off / _freqGHz);
              double d = 2 * Math.PI * (_delay[a2] - _delay[a1]) * off;
              re = power * (FLUX * Math.cos(g + d) + ns * Math.cos(d));
              im = power * (FLUX * Math.sin(g + d) + ns * Math.sin(d))
                + noise * _random.nextGaussian();
            }
            out.writeFloat((float)(re + noise * _random.nextGaussian()));
            out.writeFloat((float)im);
          }
        }
      }
    return bytes.toByteArray();
  }

  private static UserException fail(String msg)
  {
    return new UserException(msg, "SimCorrelator.java",
                             (short)new Throwable().getStackTrace()[1].getLineNumber());
  }

  public String getNotificationChannelName() { return _channelName; }

  public synchronized void setBandwidth(BandWidthType bandwidth, int seqNo)
  {
    _bandwidth = bandwidth.value();
    System.out.println("SimCorrelator: bandwidth " + BW_MHZ[_bandwidth] + " MHz, seqNo " + seqNo);
  }

  public void setSim(boolean isSimMode)
  {
    System.out.println("SimCorrelator: setSim " + isSimMode + " (always simulating)");
  }

  public synchronized void setNoiseSourceState(boolean isOn) throws UserException
  {
    if(_mode == ModeType.MODE_IDLE)
      throw fail("correlator is idle");
    _noiseSourceOn = isOn;
  }

  public void doDiagnostics()
  {
    System.out.println("SimCorrelator: diagnostics: " + _east.length + " inputs, all fine");
  }

  public synchronized void flattenPhase()
  {
    for(int i = 0; i < _delay.length; i++)
      _delay[i] = 0;
  }

  public synchronized void setMode(ModeType mode) { _mode = mode; }

  /** Takes delay0 (ns) of each triplet as its input's delay. */
  public synchronized void setInputDelayTriplets(DelayTriplet[] inputTriplets) throws UserException
  {
    for(int i = 0; i < inputTriplets.length; i++)
    {
      int in = inputTriplets[i].inputNumber;
      if(in < 1 || in > _delay.length)
        throw fail("no input " + in);
      _delay[in - 1] = inputTriplets[i].delay0;
    }
  }

  public void setWalshTable(int table)
  {
    System.out.println("SimCorrelator: Walsh table " + table);
  }

  public synchronized void setDownconverterSettings(double freqInGHz, SidebandType sb)
  {
    _freqGHz = freqInGHz;
    _sideband = sb;
  }

  public static void main(String[] args) throws Exception
  {
    String path = "Quanevia/Correlator", channel = "CorrelatorData";
    long period = 1000;
    int antennas = 6, channels = 64;
    for(int i = 0; i + 1 < args.length; i++)
    {
      if(args[i].equals("-path")) path = args[++i];
      else if(args[i].equals("-channel")) channel = args[++i];
      else if(args[i].equals("-period")) period = Long.parseLong(args[++i]);
      else if(args[i].equals("-antennas")) antennas = Integer.parseInt(args[++i]);
      else if(args[i].equals("-channels")) channels = Integer.parseInt(args[++i]);
    }
    CorbaUtils c = CorbaUtils.getCorbaUtils(args, System.getProperties());
    new SimCorrelator(c, path, channel, period, antennas, channels).run();
  }
}

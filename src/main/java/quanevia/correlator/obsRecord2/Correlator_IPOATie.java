/*
 * Lets an object that implements only Correlator_IOperations act as a servant. Correlator_IPOA
 * dispatches each request to a method here, which forwards the call unchanged to the current
 * delegate, and the delegate's exceptions pass straight through.
 */
package quanevia.correlator.obsRecord2;

public class Correlator_IPOATie
	extends Correlator_IPOA
{
	private Correlator_IOperations _delegate;

	private org.omg.PortableServer.POA _poa;

	public Correlator_IPOATie (Correlator_IOperations delegate)
	{
		// With this constructor _poa stays null, so _default_POA falls back to the inherited
		// choice.
		_delegate = delegate;
	}

	public Correlator_IPOATie (Correlator_IOperations delegate,
							   org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public Correlator_IOperations _delegate ()
	{
		return _delegate;
	}

	public void _delegate (final Correlator_IOperations delegate)
	{
		// Replaces the target of all later forwarded calls. A null delegate makes each later call
		// throw NullPointerException.
		_delegate = delegate;
	}

	public org.omg.PortableServer.POA _default_POA ()
	{
		// A POA given to the constructor takes precedence over the inherited default.
		if (_poa != null)
			return _poa;
		else
			return super._default_POA ();
	}

	public String getNotificationChannelName ()
	{
		return _delegate.getNotificationChannelName ();
	}

	public void setBandwidth (
		final BandWidthType bandwidth,
		int __seqNo)
	{
		_delegate.setBandwidth (bandwidth, __seqNo);
	}

	public void setSim (boolean isSimMode)
	{
		_delegate.setSim (isSimMode);
	}

	public void setNoiseSourceState (boolean isOn)
		throws quanevia.util.UserException
	{
		_delegate.setNoiseSourceState (isOn);
	}

	public void doDiagnostics ()
	{
		_delegate.doDiagnostics ();
	}

	public void flattenPhase ()
	{
		_delegate.flattenPhase ();
	}

	public void setMode (quanevia.correlator.obsRecord2.ModeType mode)
	{
		_delegate.setMode (mode);
	}

	public void setInputDelayTriplets (
		final DelayTriplet[] inputTriplets)
		throws quanevia.util.UserException
	{
		_delegate.setInputDelayTriplets (inputTriplets);
	}

	public void setWalshTable (int table)
	{
		_delegate.setWalshTable (table);
	}

	public void setDownconverterSettings (
		double _freqInGHz,
		quanevia.correlator.obsRecord2.SidebandType sb)
	{
		_delegate.setDownconverterSettings (_freqInGHz, sb);
	}
}

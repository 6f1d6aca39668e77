/*
 * Server-side skeleton for Correlator_I. The ORB hands each incoming request to _invoke, which
 * finds the operation by name, decodes its arguments from the request stream, calls the matching
 * Correlator_IOperations method that a subclass implements, and builds the reply. Declared
 * UserExceptions become exception replies, and any other exception is thrown out of _invoke. _this
 * turns the servant into a typed Correlator_I reference.
 */
package quanevia.correlator.obsRecord2;

public abstract class Correlator_IPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,
			   quanevia.correlator.obsRecord2.Correlator_IOperations
{

	/**
	 * Repository ids of the supported interface, returned unchanged by _all_interfaces for any POA
	 * and object id.
	 */
	static final String[] _ob_ids_ =
	{
		"IDL:quanevia/correlator/obsRecord2/Correlator_I:1.0",
	};

	public Correlator_I _this ()
	{
		return Correlator_IHelper.narrow (super._this_object());
	}

	public Correlator_I _this (org.omg.CORBA.ORB orb)
	{
		return Correlator_IHelper.narrow (super._this_object(orb));
	}

	public String[] _all_interfaces (
		final org.omg.PortableServer.POA poa,
		final byte[] objectId)
	{
		return _ob_ids_;
	}

	public org.omg.CORBA.portable.OutputStream _invoke (
		String opName,
		final org.omg.CORBA.portable.InputStream istream,
		final org.omg.CORBA.portable.ResponseHandler rh)
	{
		org.omg.CORBA.portable.OutputStream ostream;
		// These names must stay in ascending String.compareTo order for the search below. Each
		// name's index is its case number in the switch, so a new operation must be inserted in
		// order and every case after it renumbered.
		String [] _ob_names = { "doDiagnostics",
								"flattenPhase",
								"getNotificationChannelName",
								"setBandwidth",
								"setDownconverterSettings",
								"setInputDelayTriplets",
								"setMode",
								"setNoiseSourceState",
								"setSim",
								"setWalshTable" };

		// binary search of the sorted operation names; -1 if not found
		int _ob_left;
		int _ob_right;
		int _ob_middle;
		int _ob_comparison;
		int _ob_opnum = -1;

		_ob_left = 0;
		// The range is half-open: _ob_right is one past the last candidate.
		_ob_right = _ob_names.length;

	L: while (_ob_left < _ob_right)
	   {
		   // Trace for "setMode": middle 5 (setInputDelayTriplets) is smaller, so left becomes 6.
		   // Middle 8 (setSim) is larger, so right becomes 8. Middle 7 (setNoiseSourceState) is
		   // larger, so right becomes 7. Middle 6 matches, giving operation 6.
		   _ob_middle = (_ob_left + _ob_right) / 2;
		   _ob_comparison = _ob_names[_ob_middle].compareTo (opName);
		   if (_ob_comparison == 0)
		   {
			   _ob_opnum = _ob_middle;
			   break L;
		   }
		   // A stored name greater than opName means any match lies to the left.
		   if (_ob_comparison > 0)
			   _ob_right = _ob_middle;
		   else
			   _ob_left = _ob_middle + 1;
	   }

		switch (_ob_opnum)
		{
		case 0: // op = doDiagnostics()
		{
			ostream = handleDoDiagnostics (istream, rh);
			break;
		} // doDiagnostics

		case 1: // op = flattenPhase()
		{
			ostream = handleFlattenPhase (istream, rh);
			break;
		} // flattenPhase

		case 2: // op = getNotificationChannelName()
		{
			ostream = handleGetNotificationChannelName (istream, rh);
			break;
		} // getNotificationChannelName

		case 3: // op = setBandwidth()
		{
			ostream = handleSetBandwidth (istream, rh);
			break;
		} // setBandwidth

		case 4: // op = setDownconverterSettings()
		{
			ostream = handleSetDownconverterSettings (istream, rh);
			break;
		} // setDownconverterSettings

		case 5: // op = setInputDelayTriplets()
		{
			ostream = handleSetInputDelayTriplets (istream, rh);
			break;
		} // setInputDelayTriplets

		case 6: // op = setMode()
		{
			ostream = handleSetMode (istream, rh);
			break;
		} // setMode

		case 7: // op = setNoiseSourceState()
		{
			ostream = handleSetNoiseSourceState (istream, rh);
			break;
		} // setNoiseSourceState

		case 8: // op = setSim()
		{
			ostream = handleSetSim (istream, rh);
			break;
		} // setSim

		case 9: // op = setWalshTable()
		{
			ostream = handleSetWalshTable (istream, rh);
			break;
		} // setWalshTable

		// A name that is not in the table is rejected here, before any argument is read.
		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		} // switch

		return ostream;
	} // _invoke

	private org.omg.CORBA.portable.OutputStream handleDoDiagnostics (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// The operation takes no arguments, so nothing is read from the stream. The reply is
		// created only after the call returns.
		doDiagnostics ();
		out = handler.createReply ();
		return out;
	} // handleDoDiagnostics

	private org.omg.CORBA.portable.OutputStream handleFlattenPhase (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		flattenPhase ();
		out = handler.createReply ();
		return out;
	} // handleFlattenPhase

	private org.omg.CORBA.portable.OutputStream handleGetNotificationChannelName (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		// The string result is the only data written into the normal reply.
		String result = getNotificationChannelName ();
		out = handler.createReply ();
		out.write_string (result);
		return out;
	} // handleGetNotificationChannelName

	private org.omg.CORBA.portable.OutputStream handleSetBandwidth (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		// Arguments are read in declaration order, bandwidth then seqNo, which must match the
		// order the client wrote them. An out-of-range bandwidth code raises BAD_PARAM before
		// setBandwidth is called.
		BandWidthType bandwidth = BandWidthTypeHelper.read (in);
		int __seqNo = in.read_long ();

		setBandwidth (bandwidth, __seqNo);
		out = handler.createReply ();
		return out;
	} // handleSetBandwidth

	private org.omg.CORBA.portable.OutputStream handleSetDownconverterSettings (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		// The double is read before the sideband, matching the parameter order of
		// setDownconverterSettings.
		double _freqInGHz = in.read_double ();
		quanevia.correlator.obsRecord2.SidebandType sb = quanevia.correlator.obsRecord2.SidebandTypeHelper.read (in);

		setDownconverterSettings (_freqInGHz, sb);
		out = handler.createReply ();
		return out;
	} // handleSetDownconverterSettings

	private org.omg.CORBA.portable.OutputStream handleSetInputDelayTriplets (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// A UserException thrown inside the try becomes an exception reply. out is then that
		// exception stream, carrying the encoded exception instead of a normal reply.
		try
		{
			DelayTriplet[] inputTriplets = DelayTripletSeqHelper.read (in);

			setInputDelayTriplets (inputTriplets);
			out = handler.createReply ();
		} // try
		catch (quanevia.util.UserException _userException)
		{
			out = handler.createExceptionReply ();
			quanevia.util.UserExceptionHelper.write (out, _userException);
		}
		return out;
	} // handleSetInputDelayTriplets

	private org.omg.CORBA.portable.OutputStream handleSetMode (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		ModeType mode = ModeTypeHelper.read (in);

		setMode (mode);
		out = handler.createReply ();
		return out;
	} // handleSetMode

	private org.omg.CORBA.portable.OutputStream handleSetNoiseSourceState (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// As with setInputDelayTriplets, a UserException is sent back as an exception reply and no
		// normal reply is created.
		try
		{
			boolean isOn = in.read_boolean ();

			setNoiseSourceState (isOn);
			out = handler.createReply ();
		} // try
		catch (quanevia.util.UserException _userException)
		{
			out = handler.createExceptionReply ();
			quanevia.util.UserExceptionHelper.write (out, _userException);
		}
		return out;
	} // handleSetNoiseSourceState

	private org.omg.CORBA.portable.OutputStream handleSetSim (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		boolean isSimMode = in.read_boolean ();

		setSim (isSimMode);
		out = handler.createReply ();
		return out;
	} // handleSetSim

	private org.omg.CORBA.portable.OutputStream handleSetWalshTable (
		final org.omg.CORBA.portable.InputStream in,
		final org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;

		// The table argument is decoded before setWalshTable runs, and the reply carries no data.
		int table = WalshTableSeqHelper.read (in);

		setWalshTable (table);
		out = handler.createReply ();
		return out;
	} // handleSetWalshTable
}

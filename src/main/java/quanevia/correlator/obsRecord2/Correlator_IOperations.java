package quanevia.correlator.obsRecord2;

/**
 * The Correlator_I interface is the one thru which
 * initialization and manipulation occurs.
 *
 */
public interface Correlator_IOperations
{
	/* operations  */
	/**
	 * Return the name under which the Correlator_I
	 * channel can be found.
	 */
	java.lang.String getNotificationChannelName ();

	/**
	 * Set the incoming bandwidths.
	 */
	void setBandwidth (BandWidthType bandwidth, int seqNo);

	/**
	 * Get into or out of simulation mode.
	 * @param isSimMode If true, use the simulator; if false, go live.
	 */
	void setSim (boolean isSimMode);

	/**
	 * Turn the noise source on or off.
	 * @param isOn If true, turn the noise source on; if false, turn it off.
	 */
	void setNoiseSourceState (boolean isOn)
		throws quanevia.util.UserException;

	/**
	 * No arguments and no result; the skeleton sends an empty reply once the call returns.
	 */
	void doDiagnostics ();

	void flattenPhase ();

	/**
	 * Set the correlator mode.
	 * @param mode The mode to set the correlator to.
	 */
	void setMode (ModeType mode);

	/**
	 * Set the delay triplets for the signal path inputs.
	 * @param inputTriplets A vector of triplets (input #, rate, time) where rate is row/ns and
	 *                      time is an MJD timestamp based on the most recent data processed by the
	 *                      correlator.  Note that time==0 is taken as an immediate request.
	 */
	void setInputDelayTriplets (DelayTriplet[] inputTriplets)
		throws quanevia.util.UserException;

	/**
	 * Set the Walsh Table to use.
	 * @param table The Walsh table.
	 */
	void setWalshTable (int table);

	/**
	 * Declares no UserException, so a failure here cannot reach the client as one.
	 */
	void setDownconverterSettings (double freqInGHz, quanevia.correlator.obsRecord2.SidebandType sb);
}

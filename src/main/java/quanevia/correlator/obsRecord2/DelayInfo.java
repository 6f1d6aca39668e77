/*
 * A plain struct for one delay record: an int input number, delay and timestamp doubles, and a
 * discontinuity flag. Its fields are public and are set directly or through the full constructor.
 */
package quanevia.correlator.obsRecord2;

public final class DelayInfo
	implements org.omg.CORBA.portable.IDLEntity
{
	private static final String _id = "IDL:quanevia/correlator/obsRecord2/DelayInfo:1.0";

	public int inputNumber;
	public double delay;
	public double timestamp;
	public boolean discontinuity;

	public DelayInfo ()
	{
	} // ctor

	public DelayInfo (int _inputNumber,
					  double _delay,
					  double _timestamp,
					  boolean _discontinuity)
	{
		inputNumber = _inputNumber;
		delay = _delay;
		timestamp = _timestamp;
		discontinuity = _discontinuity;
	} // ctor
} // class DelayInfo

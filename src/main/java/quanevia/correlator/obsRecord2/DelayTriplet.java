/*
 * Plain data carrier for the IDL struct: an input number plus three delay and timestamp pairs,
 * held in public fields with no checks, which DelayTripletHelper marshals field by field.
 */
package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL struct "DelayTriplet".
 */

public final class DelayTriplet
	implements org.omg.CORBA.portable.IDLEntity
{        private static final String _id = "IDL:quanevia/correlator/obsRecord2/DelayTriplet:1.0";
	/**
	 * Sent on the wire as a 32-bit IDL long, ahead of the six doubles.
	 */
	public int inputNumber;
	public double delay0;
	public double timestamp0;
	public double delay1;
	public double timestamp1;
	public double delay2;
	public double timestamp2;

	public DelayTriplet ()
	{
	}

	public DelayTriplet (
		int inputNumber,
		double delay0,
		double timestamp0,
		double delay1,
		double timestamp1,
		double delay2,
		double timestamp2)
	{
		this.inputNumber = inputNumber;
		this.delay0 = delay0;
		this.timestamp0 = timestamp0;
		this.delay1 = delay1;
		this.timestamp1 = timestamp1;
		this.delay2 = delay2;
		this.timestamp2 = timestamp2;
	}
}

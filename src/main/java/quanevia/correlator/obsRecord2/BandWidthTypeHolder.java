/*
 * Wraps one BandWidthType in a mutable public field so it can be handled as a CORBA Streamable.
 * _read replaces the field from a stream, _write sends the current value, and both go through
 * BandWidthTypeHelper.
 */
package quanevia.correlator.obsRecord2;

/**
 * BandWidthType IDL Holder Class
 */
public final class BandWidthTypeHolder
	implements org.omg.CORBA.portable.Streamable
{
	// internal value
	public quanevia.correlator.obsRecord2.BandWidthType value;

	// public no-arg constructor
	public BandWidthTypeHolder()
	{
	}

	// public initializing constructor
	public BandWidthTypeHolder(quanevia.correlator.obsRecord2.BandWidthType __arg)
	{
		value = __arg;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = quanevia.correlator.obsRecord2.BandWidthTypeHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		quanevia.correlator.obsRecord2.BandWidthTypeHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return quanevia.correlator.obsRecord2.BandWidthTypeHelper.type();
	}
}

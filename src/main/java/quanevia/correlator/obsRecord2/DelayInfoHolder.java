/*
 * Holds one DelayInfo in a public field as a CORBA Streamable. _read stores a new struct decoded
 * by DelayInfoHelper, _write encodes the current field, and _type reports the helper's struct
 * TypeCode.
 */
package quanevia.correlator.obsRecord2;

/**
 * DelayInfo IDL Holder Class
 */
public final class DelayInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	// internal value
	public quanevia.correlator.obsRecord2.DelayInfo value;

	// public no-arg constructor
	public DelayInfoHolder()
	{
	}

	// public initializing constructor
	public DelayInfoHolder(quanevia.correlator.obsRecord2.DelayInfo __arg)
	{
		value = __arg;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = quanevia.correlator.obsRecord2.DelayInfoHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		quanevia.correlator.obsRecord2.DelayInfoHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return quanevia.correlator.obsRecord2.DelayInfoHelper.type();
	}
}

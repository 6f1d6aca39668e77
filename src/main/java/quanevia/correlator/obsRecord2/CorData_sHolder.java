/*
 * Carries one CorData_s in a public field for use as a CORBA Streamable. _read replaces the field
 * with a struct decoded by CorData_sHelper, and _write encodes whatever the field holds at that
 * moment.
 */
package quanevia.correlator.obsRecord2;

/**
 * CorData_s IDL Holder Class
 */
public final class CorData_sHolder
	implements org.omg.CORBA.portable.Streamable
{
	// internal value
	public quanevia.correlator.obsRecord2.CorData_s value;

	// public no-arg constructor
	public CorData_sHolder()
	{
	}

	// public initializing constructor
	public CorData_sHolder(quanevia.correlator.obsRecord2.CorData_s __arg)
	{
		value = __arg;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = quanevia.correlator.obsRecord2.CorData_sHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		quanevia.correlator.obsRecord2.CorData_sHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return quanevia.correlator.obsRecord2.CorData_sHelper.type();
	}
}

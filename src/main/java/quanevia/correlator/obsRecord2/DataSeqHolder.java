/*
 * Holds a byte array in a public field as a CORBA Streamable. DataSeqHelper does the encoding, and
 * _read replaces the field with the array it decodes, so value is null until it is set or read.
 */
package quanevia.correlator.obsRecord2;

/**
 * DataSeq IDL Holder Class
 */
public final class DataSeqHolder
	implements org.omg.CORBA.portable.Streamable
{
	// internal value
	public byte value[];

	// public no-arg constructor
	public DataSeqHolder()
	{
	}

	// public initializing constructor
	public DataSeqHolder(byte[] __arg)
	{
		value = __arg;
	}

	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = quanevia.correlator.obsRecord2.DataSeqHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		quanevia.correlator.obsRecord2.DataSeqHelper.write(ostream, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return quanevia.correlator.obsRecord2.DataSeqHelper.type();
	}
}

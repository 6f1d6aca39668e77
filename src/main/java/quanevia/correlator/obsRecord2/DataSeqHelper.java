package quanevia.correlator.obsRecord2;

/**
 * Helper for the IDL typedef DataSeq, a sequence of octets (Java byte[]): the one member of
 * CorData_s.
 */
public final class DataSeqHelper
{
	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static void insert (org.omg.CORBA.Any a, byte[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static byte[] extract (
		final org.omg.CORBA.Any a)
	{
		if (a.type ().equivalent (type ()))
			return read (a.create_input_stream ());
		throw new org.omg.CORBA.BAD_OPERATION ();
	}

	/**
	 * An alias TypeCode named DataSeq over an unbounded sequence of octets.
	 */
	public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			org.omg.CORBA.TypeCode _tcOf_content = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
			__typeCode = orb.create_alias_tc (id (), "DataSeq", orb.create_sequence_tc (0, _tcOf_content));
		}
		return __typeCode;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/DataSeq:1.0";
	}

	public static byte[] read (
		final org.omg.CORBA.portable.InputStream istream)
	{
		// The length comes first, then the octets in one block.
		int _length = istream.read_ulong ();
		byte[] value = new byte [_length];
		istream.read_octet_array (value, 0, _length);
		return value;
	}

	public static void write (
		final org.omg.CORBA.portable.OutputStream ostream,
		final byte[] value)
	{
		ostream.write_ulong (value.length);
		ostream.write_octet_array (value, 0, value.length);
	}
}

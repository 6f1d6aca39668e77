/*
 * Converts BandWidthType values to and from CORBA streams and Any values, and supplies their enum
 * TypeCode and repository id. A member travels as an unsigned long holding its code, so read and
 * write depend on the code numbering in BandWidthType.
 */
package quanevia.correlator.obsRecord2;

public final class BandWidthTypeHelper
{
	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static void insert (org.omg.CORBA.Any a, quanevia.correlator.obsRecord2.BandWidthType that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		// Reads the bytes just written back into the Any together with the enum TypeCode, so the
		// Any carries both the value and its type.
		a.read_value (out.create_input_stream (), type ());
	}

	public static quanevia.correlator.obsRecord2.BandWidthType extract (
		final org.omg.CORBA.Any a)
	{
		if (a.type ().equivalent (type ()))
			return read (a.create_input_stream ());
		throw new org.omg.CORBA.BAD_OPERATION ();
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// The names must stay in code order: position 3 must name the member whose code is 3.
			int			_memberCount = 7;
			String			_members[] = new String [_memberCount];

			_members[0] = "BAND_500MHZ";
			_members[1] = "BAND_250MHZ";
			_members[2] = "BAND_125MHZ";
			_members[3] = "BAND_62MHZ";
			_members[4] = "BAND_31MHZ";
			_members[5] = "BAND_8MHZ";
			_members[6] = "BAND_2MHZ";

			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			__typeCode = orb.create_enum_tc (id (), "BandWidthType", _members);
		}
		return __typeCode;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/BandWidthType:1.0";
	}

	public static quanevia.correlator.obsRecord2.BandWidthType read (
		final org.omg.CORBA.portable.InputStream istream)
	{
		// For example, a received 3 yields the shared BAND_62MHZ instance.
		quanevia.correlator.obsRecord2.BandWidthType value = quanevia.correlator.obsRecord2.BandWidthType.from_int (istream.read_ulong ());
		return value;
	}

	public static void write (
		final org.omg.CORBA.portable.OutputStream ostream,
		final quanevia.correlator.obsRecord2.BandWidthType value)
	{
		ostream.write_ulong (value.value ());
	}
}

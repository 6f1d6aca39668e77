/*
 * Marshals SidebandType as an unsigned 32-bit index, wraps it in Any containers, and supplies the
 * enum type code, which is created lazily and then cached. read and write only move the index;
 * mapping it back to an instance is left to SidebandType.from_int, which rejects unknown numbers.
 */
package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL enum "SidebandType".
 */

public final class SidebandTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert (org.omg.CORBA.Any a, quanevia.correlator.obsRecord2.SidebandType that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static quanevia.correlator.obsRecord2.SidebandType extract (org.omg.CORBA.Any a)
	{
		if (a.type ().equivalent (type ()))
		{
			return read (a.create_input_stream ());
		}
		throw new org.omg.CORBA.BAD_OPERATION ();
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			// Names in index order, UPPER_SB at 0 and LOWER_SB at 1, matching the numbers
			// SidebandType assigns.
			_type = orb.create_enum_tc (id (), "SidebandType", new String[] 
					{"UPPER_SB","LOWER_SB"});
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/SidebandType:1.0";
	}

	public static quanevia.correlator.obsRecord2.SidebandType read (org.omg.CORBA.portable.InputStream istream)
	{
		quanevia.correlator.obsRecord2.SidebandType value = null;
		int _index = istream.read_ulong ();
		value = quanevia.correlator.obsRecord2.SidebandType.from_int (_index);
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, quanevia.correlator.obsRecord2.SidebandType value)
	{
		// UPPER_SB is sent as 0 and LOWER_SB as 1, and a null value fails here at value().
		ostream.write_ulong (value.value ());
	}
}

/*
 * Marshals ModeType as an unsigned 32-bit index, wraps it in Any containers, and supplies the enum
 * type code, which is built on first use and cached. The names passed to the type code must stay
 * in the same order as the numeric values ModeType assigns.
 */
package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL enum "ModeType".
 */

public final class ModeTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert (org.omg.CORBA.Any a, quanevia.correlator.obsRecord2.ModeType that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static quanevia.correlator.obsRecord2.ModeType extract (org.omg.CORBA.Any a)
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
			// Index order of the names: MODE_IDLE is 0 and MODE_NORMAL is 1.
			_type = orb.create_enum_tc (id (), "ModeType", new String[] 
					{"MODE_IDLE","MODE_NORMAL"});
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/ModeType:1.0";
	}

	public static quanevia.correlator.obsRecord2.ModeType read (org.omg.CORBA.portable.InputStream istream)
	{
		quanevia.correlator.obsRecord2.ModeType value = null;
		// A read_ulong result above Integer.MAX_VALUE arrives negative in this int, and from_int
		// rejects it like any other out-of-range index.
		int _index = istream.read_ulong ();
		value = quanevia.correlator.obsRecord2.ModeType.from_int (_index);
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, quanevia.correlator.obsRecord2.ModeType value)
	{
		ostream.write_ulong (value.value ());
	}
}

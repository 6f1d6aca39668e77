/*
 * Marshals DelayInfo structs and describes them with a four-member struct TypeCode. type, read and
 * write all use the same member order: inputNumber, delay, timestamp, discontinuity. The wire
 * format depends on that order, so a change to one of them must be made in all three.
 */
package quanevia.correlator.obsRecord2;

public final class DelayInfoHelper
{
	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static void insert (org.omg.CORBA.Any a, quanevia.correlator.obsRecord2.DelayInfo that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static quanevia.correlator.obsRecord2.DelayInfo extract (
		final org.omg.CORBA.Any a)
	{
		if (a.type ().equivalent (type ()))
			return read (a.create_input_stream ());
		throw new org.omg.CORBA.BAD_OPERATION ();
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		// The TypeCode is built on first use and then reused.
		if (__typeCode == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [4];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;

			// tk_long is a 32-bit signed integer, which matches the Java int field.
			_tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
			_members[0] = new org.omg.CORBA.StructMember (
				"inputNumber",
				_tcOf_members0,
				null);
			org.omg.CORBA.TypeCode _tcOf_members1 = null;
			_tcOf_members1 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
			_members[1] = new org.omg.CORBA.StructMember (
				"delay",
				_tcOf_members1,
				null);
			org.omg.CORBA.TypeCode _tcOf_members2 = null;
			_tcOf_members2 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
			_members[2] = new org.omg.CORBA.StructMember (
				"timestamp",
				_tcOf_members2,
				null);
			org.omg.CORBA.TypeCode _tcOf_members3 = null;
			_tcOf_members3 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
			_members[3] = new org.omg.CORBA.StructMember (
				"discontinuity",
				_tcOf_members3,
				null);
			__typeCode = orb.create_struct_tc (id (), "DelayInfo", _members);
		}
		return __typeCode;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/DelayInfo:1.0";
	}

	public static quanevia.correlator.obsRecord2.DelayInfo read (
		final org.omg.CORBA.portable.InputStream istream)
	{
		// Each call returns a new object, with fields filled from the stream in member order.
		quanevia.correlator.obsRecord2.DelayInfo new_one = new quanevia.correlator.obsRecord2.DelayInfo ();

		// One record takes 4 bytes for inputNumber, 8 each for delay and timestamp, and 1 byte for
		// discontinuity, plus any alignment padding.
		new_one.inputNumber = istream.read_long ();
		new_one.delay = istream.read_double ();
		new_one.timestamp = istream.read_double ();
		new_one.discontinuity = istream.read_boolean ();

		return new_one;
	}

	public static void write (
		final org.omg.CORBA.portable.OutputStream ostream,
		final quanevia.correlator.obsRecord2.DelayInfo value)
	{
		// A null value throws NullPointerException here, before anything is written.
		ostream.write_long (value.inputNumber);
		ostream.write_double (value.delay);
		ostream.write_double (value.timestamp);
		ostream.write_boolean (value.discontinuity);
	}
}

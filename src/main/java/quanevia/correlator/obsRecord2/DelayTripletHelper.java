/*
 * Converts DelayTriplet values to and from CORBA streams and Any containers, and supplies the
 * struct's type code and repository id. read and write handle the same seven fields in the same
 * order, and that shared order is what keeps both ends in step. insert and extract reuse them
 * through a temporary stream. type builds the struct type code on first use and caches it in a
 * static field.
 */
package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL struct "DelayTriplet".
 */

public final class DelayTripletHelper
{
	/**
	 * Null until the first type call, after which it holds the cached struct type code.
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert (org.omg.CORBA.Any a, quanevia.correlator.obsRecord2.DelayTriplet that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		// The Any supplies the stream; once write fills it, the bytes are read back into the Any
		// with the struct type code, so the Any holds its own typed copy.
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static quanevia.correlator.obsRecord2.DelayTriplet extract (org.omg.CORBA.Any a)
	{
		// Only an Any whose type code is equivalent to the struct's is decoded; any other content
		// raises BAD_OPERATION.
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
			// The no-argument ORB.init returns the singleton ORB, which serves here only as a
			// type-code factory.
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			_type = orb.create_struct_tc (id (), "DelayTriplet",new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember (
						"inputNumber",
						orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long),
						null),
				new org.omg.CORBA.StructMember (
						"delay0",
						orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double),
						null),
				new org.omg.CORBA.StructMember (
						"timestamp0",
						orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double),
						null),
				new org.omg.CORBA.StructMember (
						"delay1",
						orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double),
						null),
				new org.omg.CORBA.StructMember (
						"timestamp1",
						orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double),
						null),
				new org.omg.CORBA.StructMember (
						"delay2",
						orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double),
						null),
				new org.omg.CORBA.StructMember (
						"timestamp2",
						orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_double),
						null)
			});
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/DelayTriplet:1.0";
	}



	public static quanevia.correlator.obsRecord2.DelayTriplet read (org.omg.CORBA.portable.InputStream istream)
	{
		quanevia.correlator.obsRecord2.DelayTriplet value = new quanevia.correlator.obsRecord2.DelayTriplet ();
		// The order must match write exactly: the long first, then delay and timestamp for 0, 1
		// and 2.
		value.inputNumber = istream.read_long ();
		value.delay0 = istream.read_double ();
		value.timestamp0 = istream.read_double ();
		value.delay1 = istream.read_double ();
		value.timestamp1 = istream.read_double ();
		value.delay2 = istream.read_double ();
		value.timestamp2 = istream.read_double ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, quanevia.correlator.obsRecord2.DelayTriplet value)
	{
		ostream.write_long (value.inputNumber);
		ostream.write_double (value.delay0);
		ostream.write_double (value.timestamp0);
		ostream.write_double (value.delay1);
		ostream.write_double (value.timestamp1);
		ostream.write_double (value.delay2);
		ostream.write_double (value.timestamp2);
	}
}

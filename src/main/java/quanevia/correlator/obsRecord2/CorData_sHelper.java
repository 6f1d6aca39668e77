/*
 * Marshals CorData_s structs and describes them with a struct TypeCode. The struct has a single
 * member, correlatorData, whose encoding and TypeCode both come from DataSeqHelper, so read and
 * write only wrap or unwrap that one sequence.
 */
package quanevia.correlator.obsRecord2;

public final class CorData_sHelper
{
	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static void insert (org.omg.CORBA.Any a, quanevia.correlator.obsRecord2.CorData_s that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		// Reads the encoded struct back into the Any along with the struct TypeCode.
		a.read_value (out.create_input_stream (), type ());
	}

	public static quanevia.correlator.obsRecord2.CorData_s extract (
		final org.omg.CORBA.Any a)
	{
		if (a.type ().equivalent (type ()))
			return read (a.create_input_stream ());
		throw new org.omg.CORBA.BAD_OPERATION ();
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		// The TypeCode is built on the first call and reused afterwards.
		if (__typeCode == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [1];
			org.omg.CORBA.TypeCode _tcOf_members0 = null;

			_tcOf_members0 = quanevia.correlator.obsRecord2.DataSeqHelper.type ();
			_members[0] = new org.omg.CORBA.StructMember (
				"correlatorData",
				_tcOf_members0,
				null);
			__typeCode = orb.create_struct_tc (id (), "CorData_s", _members);
		}
		return __typeCode;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/CorData_s:1.0";
	}

	public static quanevia.correlator.obsRecord2.CorData_s read (
		final org.omg.CORBA.portable.InputStream istream)
	{
		// Every call returns a new object; correlatorData holds the sequence exactly as
		// DataSeqHelper returns it.
		quanevia.correlator.obsRecord2.CorData_s new_one = new quanevia.correlator.obsRecord2.CorData_s ();

		new_one.correlatorData = quanevia.correlator.obsRecord2.DataSeqHelper.read (istream);

		return new_one;
	}

	public static void write (
		final org.omg.CORBA.portable.OutputStream ostream,
		final quanevia.correlator.obsRecord2.CorData_s value)
	{
		quanevia.correlator.obsRecord2.DataSeqHelper.write (ostream, value.correlatorData);
	}
}

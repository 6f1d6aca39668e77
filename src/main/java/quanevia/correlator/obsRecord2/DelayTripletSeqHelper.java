/*
 * Marshals arrays of DelayTriplet as a CORBA sequence and moves them into and out of Any values.
 * write sends the element count as an unsigned long, then each element through DelayTripletHelper.
 * read reverses this, so both depend on DelayTripletHelper's layout. type() builds the alias
 * TypeCode on its first call, then reuses it for tagging and checking Anys.
 */
package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL typedef "DelayTripletSeq", a sequence of DelayTriplet (Java DelayTriplet[]).
 */

public final class DelayTripletSeqHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert (org.omg.CORBA.Any a, quanevia.correlator.obsRecord2.DelayTriplet[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static quanevia.correlator.obsRecord2.DelayTriplet[] extract (org.omg.CORBA.Any a)
	{
		// Only an Any whose TypeCode is equivalent to this alias is read; any other raises
		// BAD_OPERATION.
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
			// A bound of 0 makes the sequence unbounded.
			_type = orb.create_alias_tc (id (), "DelayTripletSeq",
					orb.create_sequence_tc (0, quanevia.correlator.obsRecord2.DelayTripletHelper.type ()));
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/DelayTripletSeq:1.0";
	}

	public static quanevia.correlator.obsRecord2.DelayTriplet[] read (org.omg.CORBA.portable.InputStream istream)
	{
		// The element count, then each struct as DelayTripletHelper marshals it.
		quanevia.correlator.obsRecord2.DelayTriplet[] value = new quanevia.correlator.obsRecord2.DelayTriplet[istream.read_ulong ()];
		for (int i = 0; i < value.length; i++)
		{
			value[i] = quanevia.correlator.obsRecord2.DelayTripletHelper.read (istream);
		}
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, quanevia.correlator.obsRecord2.DelayTriplet[] value)
	{
		// The count goes first so read can size the array before it reads any element.
		ostream.write_ulong (value.length);
		for (int i = 0; i < value.length; i++)
		{
			quanevia.correlator.obsRecord2.DelayTripletHelper.write (ostream, value[i]);
		}
	}
}

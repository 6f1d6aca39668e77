/*
 * Marshals arrays of DelayInfo as a CORBA sequence and moves them into and out of Any values.
 * write sends the element count as an unsigned long, then each element through DelayInfoHelper.
 * read takes them back in the same order, so both depend on DelayInfoHelper's own layout. The
 * alias TypeCode is built on the first call to type(), then kept, and it tags or checks every Any.
 */
package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL typedef "DelayInfoSeq", a sequence of DelayInfo (Java DelayInfo[]).
 */

public final class DelayInfoSeqHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert (org.omg.CORBA.Any a, quanevia.correlator.obsRecord2.DelayInfo[] that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static quanevia.correlator.obsRecord2.DelayInfo[] extract (org.omg.CORBA.Any a)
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
			_type = orb.create_alias_tc (id (), "DelayInfoSeq",
					orb.create_sequence_tc (0, quanevia.correlator.obsRecord2.DelayInfoHelper.type ()));
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/DelayInfoSeq:1.0";
	}

	public static quanevia.correlator.obsRecord2.DelayInfo[] read (org.omg.CORBA.portable.InputStream istream)
	{
		// The element count, then each struct as DelayInfoHelper marshals it.
		quanevia.correlator.obsRecord2.DelayInfo[] value = new quanevia.correlator.obsRecord2.DelayInfo[istream.read_ulong ()];
		for (int i = 0; i < value.length; i++)
		{
			value[i] = quanevia.correlator.obsRecord2.DelayInfoHelper.read (istream);
		}
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, quanevia.correlator.obsRecord2.DelayInfo[] value)
	{
		ostream.write_ulong (value.length);
		for (int i = 0; i < value.length; i++)
		{
			quanevia.correlator.obsRecord2.DelayInfoHelper.write (ostream, value[i]);
		}
	}
}

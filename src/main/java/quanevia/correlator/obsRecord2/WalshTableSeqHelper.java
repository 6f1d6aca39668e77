package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL typedef "WalshTableSeq". Despite its name it is a long (Java int), the table
 * that setWalshTable selects.
 */

public final class WalshTableSeqHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
			_type = orb.create_alias_tc (id (), "WalshTableSeq",
					orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_long));
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:quanevia/correlator/obsRecord2/WalshTableSeq:1.0";
	}

	public static int read (org.omg.CORBA.portable.InputStream istream)
	{
		return istream.read_long ();
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, int value)
	{
		ostream.write_long (value);
	}
}

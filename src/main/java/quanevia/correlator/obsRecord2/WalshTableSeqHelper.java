package quanevia.correlator.obsRecord2;

// SKELETON: to be written
public final class WalshTableSeqHelper
{
	public static org.omg.CORBA.TypeCode type () { return null; }
	public static int read (org.omg.CORBA.portable.InputStream in) { return 0; }
	public static void write (org.omg.CORBA.portable.OutputStream out, int value) { }
}

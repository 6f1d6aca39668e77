package quanevia.correlator.obsRecord2;

// SKELETON: to be written
public final class DataSeqHelper
{
	public static org.omg.CORBA.TypeCode type () { return null; }
	public static byte[] read (org.omg.CORBA.portable.InputStream in) { return null; }
	public static void write (org.omg.CORBA.portable.OutputStream out, byte[] value) { }
}

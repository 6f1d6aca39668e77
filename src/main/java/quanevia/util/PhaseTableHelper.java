package quanevia.util;

// SKELETON: to be written
public final class PhaseTableHelper
{
	public static org.omg.CORBA.TypeCode type () { return null; }
	public static byte[] read (org.omg.CORBA.portable.InputStream in) { return null; }
	public static void write (org.omg.CORBA.portable.OutputStream out, byte[] value) { }
}

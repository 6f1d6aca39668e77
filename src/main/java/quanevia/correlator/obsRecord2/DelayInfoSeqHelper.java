package quanevia.correlator.obsRecord2;

// SKELETON: to be written
public final class DelayInfoSeqHelper
{
	public static org.omg.CORBA.TypeCode type () { return null; }
	public static quanevia.correlator.obsRecord2.DelayInfo[] read (org.omg.CORBA.portable.InputStream in) { return null; }
	public static void write (org.omg.CORBA.portable.OutputStream out, quanevia.correlator.obsRecord2.DelayInfo[] value) { }
}

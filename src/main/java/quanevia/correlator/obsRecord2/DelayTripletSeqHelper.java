package quanevia.correlator.obsRecord2;

// SKELETON: to be written
public final class DelayTripletSeqHelper
{
	public static org.omg.CORBA.TypeCode type () { return null; }
	public static quanevia.correlator.obsRecord2.DelayTriplet[] read (org.omg.CORBA.portable.InputStream in) { return null; }
	public static void write (org.omg.CORBA.portable.OutputStream out, quanevia.correlator.obsRecord2.DelayTriplet[] value) { }
}

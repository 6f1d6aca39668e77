package quanevia.util.test;

// SKELETON: to be written
public abstract class DevicePOA extends org.omg.PortableServer.Servant implements org.omg.CORBA.portable.InvokeHandler
{
	public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] oid) { return null; }
	public org.omg.CORBA.portable.OutputStream _invoke (String op, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler h) { return null; }
}

/*
 * Server-side skeleton that turns an incoming request for the single operation "hello" into a call
 * on the servant's hello method, followed by an empty reply. _invoke finds the operation name by
 * binary search over a sorted name array, switches on the index it found, and throws BAD_OPERATION
 * for any other name. _this narrows the servant's object reference through tHelloServerHelper, and
 * _all_interfaces reports the repository id held in ids.
 */
package quanevia.util.Test;

/**  
 * Skeleton base class for tHelloServer servants.
 */
 
public abstract class tHelloServerPOA extends org.omg.PortableServer.Servant
			 implements org.omg.CORBA.portable.InvokeHandler, tHelloServerOperations
{
	public tHelloServer _this() {
		// Narrows the reference that the superclass builds for this servant, so callers get a
		// typed tHelloServer rather than a plain CORBA object.
		return tHelloServerHelper.narrow(super._this_object());
	}
	public tHelloServer _this(org.omg.CORBA.ORB orb) {
		return tHelloServerHelper.narrow(super._this_object(orb));
	}
	/**
	 * The same array is returned by every _all_interfaces call, whatever POA or object id is
	 * passed.
	 */
	static final String[] ids = {
		"IDL:quanevia/util/Test/tHelloServer:1.0"
	};
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return ids;
	}

    /**
	 * Dispatch.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
	{	
		// sorted operation names, looked up by binary search
		String[] names = { "hello" };
		int left = 0;
		int right = names.length;
		int opsIx = -1;
		// Half-open search over [left, right); with opName "hello": left 0, right 1, middle 0,
		// compareTo gives 0, so opsIx becomes 0, while any other name narrows the range to empty
		// and leaves opsIx at -1.
		while (left < right) {
			int middle = (left + right) / 2;
			int res = names[middle].compareTo(opName);
			if (res == 0) {
				opsIx = middle;
				break;
			}
			if (res > 0)
				right = middle;
			else
				left = middle + 1;
		}
		switch (opsIx) {
			case 0 : // hello
				return opHello(in, handler);
			default :
				throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

    /**
     * Dispatch helper
	 */
	private org.omg.CORBA.portable.OutputStream opHello(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// No arguments to read; the reply is created once hello returns.
		this.hello();
		// The reply is created only after hello returns normally; if hello throws, no reply stream
		// is made here.
		out = handler.createReply();
		return out;
	}

}

/*
 * Server-side skeleton for tNotifyServer. The ORB passes each incoming request to _invoke by
 * operation name, and _invoke finds the handler through a binary search over a sorted name table.
 * The handler reads the arguments in the order the stub wrote them, calls the subclass's hello,
 * and returns an empty reply. _this and _this(orb) give back a typed reference for the activated
 * servant.
 */
package quanevia.util.Test;

/**  
 * Skeleton base class for tNotifyServer servants.
 */
 
public abstract class tNotifyServerPOA extends org.omg.PortableServer.Servant
			 implements org.omg.CORBA.portable.InvokeHandler, tNotifyServerOperations
{
	/**
	 * Narrowing through the helper turns the generic object reference into a typed tNotifyServer.
	 */
	public tNotifyServer _this() {
		return tNotifyServerHelper.narrow(super._this_object());
	}
	public tNotifyServer _this(org.omg.CORBA.ORB orb) {
		return tNotifyServerHelper.narrow(super._this_object(orb));
	}
	static final String[] ids = {
		"IDL:quanevia/util/Test/tNotifyServer:1.0"
	};
	/**
	 * Reports the same single repository id whatever POA and object id are given.
	 */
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
		// Half-open search range [left, right); for example, opName "hello" gives middle 0 and
		// compareTo 0, so opsIx becomes 0.
		int left = 0;
		int right = names.length;
		int opsIx = -1;
		while (left < right) {
			int middle = (left + right) / 2;
			int res = names[middle].compareTo(opName);
			if (res == 0) {
				opsIx = middle;
				break;
			}
			// A table name greater than opName moves the upper bound down; for "bye",
			// "hello".compareTo("bye") > 0 sets right to 0, the loop ends, and opsIx stays -1.
			if (res > 0)
				right = middle;
			else
				left = middle + 1;
		}
		// The index is a position in names, so case labels must match the sorted order of that
		// array.
		switch (opsIx) {
			case 0 : // hello
				return opHello(in, handler);
			default :
				// Unknown operation names come back as BAD_OPERATION.
				throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

    /**
     * Dispatch helper
	 */
	private org.omg.CORBA.portable.OutputStream opHello(org.omg.CORBA.portable.InputStream in, org.omg.CORBA.portable.ResponseHandler handler)
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// Arguments are read in the stub's write order: channelName first, then proxyName.
		String channelName =  in.read_string();
		String proxyName =  in.read_string();
		this.hello(channelName, proxyName);
		// hello returns nothing, so the reply is created with no body; creating it after the call
		// means a thrown exception never produces a normal reply.
		out = handler.createReply();
		return out;
	}

}

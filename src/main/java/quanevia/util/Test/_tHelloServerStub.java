/*
 * Client-side proxy for tHelloServer that carries out hello() on a target reached through the
 * delegate inherited from ObjectImpl. If the target is remote, it sends an empty request and waits
 * for the reply. If the servant is in the same process, it calls that servant directly. The
 * enclosing loop runs again whenever either path cannot finish now.
 */
package quanevia.util.Test;

public class _tHelloServerStub extends org.omg.CORBA.portable.ObjectImpl implements quanevia.util.Test.tHelloServer
{
	private static final String ids[] = {
		"IDL:quanevia/util/Test/tHelloServer:1.0"
	};

	public String[] _ids() { return ids; }

	public static final Class _ob_opsClass = quanevia.util.Test.tHelloServerOperations.class;

	public void hello() {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.OutputStream os = null;
				org.omg.CORBA.portable.InputStream _is = null;
				try {
					os = _request("hello", true);
					_is = _invoke(os);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					// The ORB asked for the request to be rebuilt and sent again, so the loop
					// starts over with a fresh request.
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _id = _exception.getId();
					_is = _exception.getInputStream ();
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
				} finally {
					// Runs on success and on failure so that each reply stream goes back to the
					// ORB; _is may still be null here.
					_releaseReply(_is);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("hello", _ob_opsClass);
				// A null ServantObject means the local call cannot go ahead, so the loop tries
				// again, possibly taking the remote path.
				if (_so == null) continue;
				quanevia.util.Test.tHelloServerOperations _self = (quanevia.util.Test.tHelloServerOperations) _so.servant;
				try {
					_self.hello();
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}
	
}

/*
 * Client-side proxy for tNotifyServer that sends hello(channelName, proxyName) to the target
 * object. A remote call writes both strings into the request in order and waits for the reply. A
 * co-located call hands the same arguments straight to the local servant. The loop repeats the
 * attempt when the ORB asks for remarshalling or no local servant is available.
 */
package quanevia.util.Test;

public class _tNotifyServerStub extends org.omg.CORBA.portable.ObjectImpl implements quanevia.util.Test.tNotifyServer
{
	private static final String ids[] = {
		"IDL:quanevia/util/Test/tNotifyServer:1.0"
	};

	public String[] _ids() { return ids; }

	public static final Class _ob_opsClass = quanevia.util.Test.tNotifyServerOperations.class;

	public void hello(String channelName, String proxyName) {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.OutputStream os = null;
				org.omg.CORBA.portable.InputStream _is = null;
				try {
					os = _request("hello", true);
					// The order of these writes must match the order of the reads on the receiving
					// side; the skeleton reads channelName first, then proxyName.
					os.write_string(channelName);
					os.write_string(proxyName);
					_is = _invoke(os);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _id = _exception.getId();
					_is = _exception.getInputStream ();
					// No user exception is handled for this operation, so any user exception that
					// comes back is reported as the system exception UNKNOWN, with its repository
					// id in the message.
					throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
				} finally {
					_releaseReply(_is);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("hello", _ob_opsClass);
				if (_so == null) continue;
				quanevia.util.Test.tNotifyServerOperations _self = (quanevia.util.Test.tNotifyServerOperations) _so.servant;
				try {
					_self.hello(channelName, proxyName);
				} finally {
					// Paired with the preinvoke above; the finally block makes it run even when
					// the servant throws.
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}
	
}

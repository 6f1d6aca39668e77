/*
 * Client-side proxy for PhaseSwitching that sends loadPhaseSwitchTable with two shorts and a byte
 * table. Remotely, it marshals the arguments, invokes the request, and turns a returned user
 * exception either into quanevia.util.UserException or into UNKNOWN. Locally, it calls the
 * co-located servant between preinvoke and postinvoke. The loop retries after remarshal requests
 * or when no local servant is available.
 */
package quanevia.util;

public class _PhaseSwitchingStub extends org.omg.CORBA.portable.ObjectImpl implements quanevia.util.PhaseSwitching
{
	private static final String ids[] = {
		"IDL:mmarray.org/quanevia/util/PhaseSwitching:1.0"
	};

	public String[] _ids() { return ids; }

	public static final Class _ob_opsClass = quanevia.util.PhaseSwitchingOperations.class;

	public void loadPhaseSwitchTable(short index, short table, byte[] data) throws quanevia.util.UserException {
		while (true) {
			if (!_is_local()) {
				org.omg.CORBA.portable.OutputStream os = null;
				org.omg.CORBA.portable.InputStream _is = null;
				try {
					os = _request("loadPhaseSwitchTable", true);
					os.write_short(index);
					os.write_short(table);
					// The byte array is marshalled through PhaseTableHelper after the two shorts,
					// so the server must read index, table, then the table data.
					quanevia.util.PhaseTableHelper.write(os, data);
					_is = _invoke(os);
					return;
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _id = _exception.getId();
					_is = _exception.getInputStream ();
					// Only a reply whose repository id matches UserExceptionHelper's is
					// unmarshalled and rethrown as the declared checked exception; any other id
					// becomes UNKNOWN.
					if (_id.equals(quanevia.util.UserExceptionHelper.id()))
						throw quanevia.util.UserExceptionHelper.read(_is);
					else
						throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_id);
				} finally {
					_releaseReply(_is);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("loadPhaseSwitchTable", _ob_opsClass);
				// With no local servant available, the loop starts over instead of calling through
				// a null reference.
				if (_so == null) continue;
				quanevia.util.PhaseSwitchingOperations _self = (quanevia.util.PhaseSwitchingOperations) _so.servant;
				try {
					// A UserException thrown by the local servant passes straight to the caller
					// after postinvoke runs.
					_self.loadPhaseSwitchTable(index, table, data);
				} finally {
					_servant_postinvoke(_so);
				}
				return;
			}
		}
	}
	
}

/*
 * Client proxy for Device that sends reset either as a remote request or as a direct call on a
 * servant in the same process. It loops until the call returns or throws. A remarshal request or
 * an unavailable local servant just leads to another attempt.
 */
package quanevia.util.test;

public class _DeviceStub extends org.omg.CORBA.portable.ObjectImpl implements quanevia.util.test.Device
{

  private static final String [] ids = 
  {
    "IDL:quanevia/util/test/Device:1.0",
  };

  public String [] _ids ()
  {
    return ids;
  }
  /**
   * Passed to _servant_preinvoke so that a colocated servant must implement DeviceOperations.
   */
  public static final java.lang.Class _ob_opsClass = quanevia.util.test.DeviceOperations.class;
  public void reset ()
  {
    while (true)
      {
        if (!this._is_local ())
          {
            org.omg.CORBA.portable.OutputStream $out = null;
            org.omg.CORBA.portable.InputStream $in = null;
            try
              {
                // The true flag asks for a reply, so _invoke waits until the call completes.
                $out = _request ("reset", true);
                $in = _invoke ($out);
                return;
              }
            catch (org.omg.CORBA.portable.RemarshalException _rx) 
              {
                // Fall through and remarshal.
              }
            catch (org.omg.CORBA.portable.ApplicationException _ax) 
              {
                String _id = _ax.getId ();
                $in = _ax.getInputStream ();
                // reset declares no user exceptions, so any that arrives is reported as CORBA
                // UNKNOWN carrying its ID.
                throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception: " + _id);
              }
            finally
              {
                // The reply stream is released whether the call succeeded, threw or must be
                // retried.
                _releaseReply ($in);
              }
          }
        else
          {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("reset", _ob_opsClass);
            if (_so == null)
              {
                // Fall through and retry
              }
            else
              {
                quanevia.util.test.DeviceOperations _self = (quanevia.util.test.DeviceOperations)_so.servant;
                try
                  {
                    _self.reset ();
                    return;
                  }
                finally
                  {
                    _servant_postinvoke (_so);
                  }
              }
          }
      }
  } // reset


} // class _DeviceStub

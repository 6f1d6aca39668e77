/*
 * Client proxy for RefCounted that sends dummy either as a remote request or as a direct call on a
 * servant in the same process. It loops until the call returns or throws. A remarshal request or
 * an unavailable local servant just leads to another attempt.
 */
package quanevia.util.test;

public class _RefCountedStub extends org.omg.CORBA.portable.ObjectImpl implements quanevia.util.test.RefCounted
{

  private static final String [] ids = 
  {
    "IDL:quanevia/util/test/RefCounted:1.0",
  };

  public String [] _ids ()
  {
    return ids;
  }
  /**
   * Passed to _servant_preinvoke so that a colocated servant must implement RefCountedOperations.
   */
  public static final java.lang.Class _ob_opsClass = quanevia.util.test.RefCountedOperations.class;
  public void dummy ()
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
                $out = _request ("dummy", true);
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
                // dummy declares no user exceptions, so any that arrives is reported as CORBA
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
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke ("dummy", _ob_opsClass);
            if (_so == null)
              {
                // Fall through and retry
              }
            else
              {
                quanevia.util.test.RefCountedOperations _self = (quanevia.util.test.RefCountedOperations)_so.servant;
                try
                  {
                    _self.dummy ();
                    return;
                  }
                finally
                  {
                    _servant_postinvoke (_so);
                  }
              }
          }
      }
  } // dummy


} // class _RefCountedStub

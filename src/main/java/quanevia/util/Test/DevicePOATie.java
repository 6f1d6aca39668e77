/*
 * Servant that forwards each reset call to a separate DeviceOperations object, which can be
 * replaced at run time.
 */
package quanevia.util.test;

import org.omg.PortableServer.POA;

public class DevicePOATie extends DevicePOA
{

  // Constructors

  private DeviceOperations _delegate;

  private POA _poa;
  public DevicePOATie (DeviceOperations delegate)
  {
    this._delegate = delegate;
  }
  public DevicePOATie (DeviceOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public DeviceOperations _delegate ()
  {
    return this._delegate;
  }
  public void _delegate (DeviceOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA ()
  {
    // A POA given to the constructor takes precedence; otherwise the default inherited from
    // DevicePOA is returned.
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA ();
    }
  }

  // Methods

  public void reset ()
  {
    _delegate.reset ();
  } // reset

} // class DevicePOATie

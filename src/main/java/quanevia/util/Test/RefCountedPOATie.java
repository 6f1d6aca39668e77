/*
 * Servant that forwards each dummy call to a separate RefCountedOperations object, which can be
 * replaced at run time.
 */
package quanevia.util.test;

import org.omg.PortableServer.POA;

public class RefCountedPOATie extends RefCountedPOA
{

  // Constructors

  private RefCountedOperations _delegate;

  private POA _poa;
  public RefCountedPOATie (RefCountedOperations delegate)
  {
    this._delegate = delegate;
  }
  public RefCountedPOATie (RefCountedOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public RefCountedOperations _delegate ()
  {
    return this._delegate;
  }
  public void _delegate (RefCountedOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA ()
  {
    // A POA given to the constructor takes precedence; otherwise the default inherited from
    // RefCountedPOA is returned.
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA ();
    }
  }

  // Methods

  public void dummy ()
  {
    _delegate.dummy ();
  } // dummy

} // class RefCountedPOATie

/*
 * Tie servant that lets an object which does not inherit from the skeleton serve tHelloServer
 * requests: hello() calls are passed on to the stored delegate.
 */
package quanevia.util.Test;

import org.omg.PortableServer.POA;

public class tHelloServerPOATie extends tHelloServerPOA
{
	private tHelloServerOperations _delegate;

	private POA poa;
	/**
	 * With this constructor poa stays null, so _default_POA defers to the superclass.
	 */
	public tHelloServerPOATie(tHelloServerOperations delegate) {
		this._delegate = delegate;
	}
	public tHelloServerPOATie(tHelloServerOperations delegate, POA poa) {
		this._delegate = delegate;
		this.poa = poa;
	}
	public tHelloServerOperations _delegate() {
		return this._delegate;
	}
	public void _delegate(tHelloServerOperations delegate) {
		this._delegate = delegate;
	}
	/**
	 * A POA given to the constructor takes priority over the inherited default.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (poa != null)
			return poa;
		else
			return super._default_POA();
	}
	public void hello() {
		_delegate.hello();
	}
}

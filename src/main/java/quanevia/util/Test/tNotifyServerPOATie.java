/*
 * Tie servant for tNotifyServer: it inherits request dispatch from tNotifyServerPOA and passes
 * every hello call, with both strings unchanged, to a replaceable delegate.
 */
package quanevia.util.Test;

import org.omg.PortableServer.POA;

public class tNotifyServerPOATie extends tNotifyServerPOA
{
	/**
	 * The delegate can be swapped at runtime through _delegate(tNotifyServerOperations); later
	 * calls reach the new object.
	 */
	private tNotifyServerOperations _delegate;

	private POA poa;
	public tNotifyServerPOATie(tNotifyServerOperations delegate) {
		this._delegate = delegate;
	}
	public tNotifyServerPOATie(tNotifyServerOperations delegate, POA poa) {
		this._delegate = delegate;
		this.poa = poa;
	}
	public tNotifyServerOperations _delegate() {
		return this._delegate;
	}
	public void _delegate(tNotifyServerOperations delegate) {
		this._delegate = delegate;
	}
	/**
	 * Uses the POA given to the constructor if there is one; otherwise defers to the servant's
	 * inherited default.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (poa != null)
			return poa;
		else
			return super._default_POA();
	}
	public void hello(String channelName, String proxyName) {
		_delegate.hello(channelName, proxyName);
	}
}

package quanevia.util.Test;

/**
 * Declares hello with two string arguments, used by stubs, the skeleton and tie delegates.
 */
public interface tNotifyServerOperations
{
	void hello(String channelName, String proxyName);
}

/*
 * Declares the one operation, hello, which takes no arguments and returns nothing.
 */
package quanevia.util.Test;

public interface tHelloServerOperations
{
	void hello();
}

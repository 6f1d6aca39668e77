/*
 * Client-visible reference type that adds CORBA object behaviour to the hello operation.
 */
package quanevia.util.Test;

public interface tHelloServer extends tHelloServerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
};

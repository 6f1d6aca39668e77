/*
 * Client-visible reference type that combines the two-string hello operation with CORBA object
 * behaviour.
 */
package quanevia.util.Test;

public interface tNotifyServer extends tNotifyServerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
};

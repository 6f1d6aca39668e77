/*
 * Remote Device reference type: reset operations plus CORBA object and IDL entity.
 */
package quanevia.util.test;

import org.omg.CORBA.portable.IDLEntity;

public interface Device extends DeviceOperations, org.omg.CORBA.Object, IDLEntity 
{
} // interface Device

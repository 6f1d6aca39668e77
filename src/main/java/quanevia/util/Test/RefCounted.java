/*
 * Remote RefCounted reference type: dummy operation plus CORBA object and IDL entity.
 */
package quanevia.util.test;

import org.omg.CORBA.portable.IDLEntity;

public interface RefCounted extends RefCountedOperations, org.omg.CORBA.Object, IDLEntity 
{
} // interface RefCounted

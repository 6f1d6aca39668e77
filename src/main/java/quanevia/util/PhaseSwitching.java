/*
 * Remote object type combining the table-loading operation with CORBA object behavior.
 */
package quanevia.util;

import org.omg.CORBA.portable.IDLEntity;

public interface PhaseSwitching extends
   quanevia.util.PhaseSwitchingOperations,
   org.omg.CORBA.Object,
   IDLEntity
{
} // interface PhaseSwitching

package quanevia.util;

/**
 * Declares the single remote operation that loads a phase switching table, which may throw
 * UserException.
 */
public interface PhaseSwitchingOperations
{
   // Operation
   void loadPhaseSwitchTable (
      short numRows,
      short numColumns,
      byte[] phaseSwitchingTable)
         throws quanevia.util.UserException;
} // interface PhaseSwitchingOperations

/*
 * Declares the single reset operation shared by stubs, servants and ties.
 */
package quanevia.util.test;

public interface DeviceOperations 
{
  void reset ();
} // interface DeviceOperations

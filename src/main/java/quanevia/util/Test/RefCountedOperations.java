/*
 * Declares the single dummy operation shared by stubs, servants and ties.
 */
package quanevia.util.test;

public interface RefCountedOperations 
{
  void dummy ();
} // interface RefCountedOperations

/*
 * Holds a mutable RefCounted reference for out and inout parameters, handing marshalling and the
 * TypeCode to RefCountedHelper.
 */
package quanevia.util.test;

public final class RefCountedHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until set by the constructor or by _read.
   */
  public quanevia.util.test.RefCounted value = null;

  public RefCountedHolder ()
  {
  }

  public RefCountedHolder (quanevia.util.test.RefCounted initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = quanevia.util.test.RefCountedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    quanevia.util.test.RefCountedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return quanevia.util.test.RefCountedHelper.type ();
  }

}

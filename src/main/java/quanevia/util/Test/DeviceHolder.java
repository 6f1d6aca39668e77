/*
 * Holds a mutable Device reference for out and inout parameters, handing marshalling and the
 * TypeCode to DeviceHelper.
 */
package quanevia.util.test;

public final class DeviceHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until set by the constructor or by _read.
   */
  public quanevia.util.test.Device value = null;

  public DeviceHolder ()
  {
  }

  public DeviceHolder (quanevia.util.test.Device initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = quanevia.util.test.DeviceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    quanevia.util.test.DeviceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return quanevia.util.test.DeviceHelper.type ();
  }

}

/*
 * Wraps one SidebandType as a CORBA Streamable for out and inout arguments, with all marshaling
 * done by SidebandTypeHelper.
 */
package quanevia.correlator.obsRecord2;

public final class SidebandTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public quanevia.correlator.obsRecord2.SidebandType value = null;

  public SidebandTypeHolder ()
  {
  }

  public SidebandTypeHolder (quanevia.correlator.obsRecord2.SidebandType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = quanevia.correlator.obsRecord2.SidebandTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // The held value must be set before writing, since the helper reads its index.
    quanevia.correlator.obsRecord2.SidebandTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return quanevia.correlator.obsRecord2.SidebandTypeHelper.type ();
  }

}

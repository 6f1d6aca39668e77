/*
 * Wraps one ModeType as a CORBA Streamable for out and inout arguments, with all marshaling done
 * by ModeTypeHelper.
 */
package quanevia.correlator.obsRecord2;

public final class ModeTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public quanevia.correlator.obsRecord2.ModeType value = null;

  public ModeTypeHolder ()
  {
  }

  public ModeTypeHolder (quanevia.correlator.obsRecord2.ModeType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = quanevia.correlator.obsRecord2.ModeTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value fails inside the helper when it asks for the index.
    quanevia.correlator.obsRecord2.ModeTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return quanevia.correlator.obsRecord2.ModeTypeHelper.type ();
  }

}

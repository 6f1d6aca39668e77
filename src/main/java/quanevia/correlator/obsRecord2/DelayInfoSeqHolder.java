/*
 * Holds a DelayInfo array as a CORBA Streamable so it can be passed as an out or inout argument,
 * with reading, writing and the type code all handed to DelayInfoSeqHelper.
 */
package quanevia.correlator.obsRecord2;

public final class DelayInfoSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public quanevia.correlator.obsRecord2.DelayInfo value[] = null;

  public DelayInfoSeqHolder ()
  {
  }

  public DelayInfoSeqHolder (quanevia.correlator.obsRecord2.DelayInfo[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held reference with the array the helper returns instead of filling the old
    // array in place.
    value = quanevia.correlator.obsRecord2.DelayInfoSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    quanevia.correlator.obsRecord2.DelayInfoSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return quanevia.correlator.obsRecord2.DelayInfoSeqHelper.type ();
  }

}

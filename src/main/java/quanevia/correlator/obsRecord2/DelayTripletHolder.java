/*
 * Wraps one DelayTriplet as a CORBA Streamable for out and inout arguments, and hands all
 * marshaling and the type code to DelayTripletHelper.
 */
package quanevia.correlator.obsRecord2;

public final class DelayTripletHolder implements org.omg.CORBA.portable.Streamable
{
  public quanevia.correlator.obsRecord2.DelayTriplet value = null;

  public DelayTripletHolder ()
  {
  }

  public DelayTripletHolder (quanevia.correlator.obsRecord2.DelayTriplet initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Reading replaces the held object with a new one built by the helper.
    value = quanevia.correlator.obsRecord2.DelayTripletHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    quanevia.correlator.obsRecord2.DelayTripletHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return quanevia.correlator.obsRecord2.DelayTripletHelper.type ();
  }

}

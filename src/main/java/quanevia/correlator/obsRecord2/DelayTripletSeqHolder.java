/*
 * Holds a DelayTriplet array as a CORBA Streamable so a whole sequence can be passed as an out or
 * inout argument, with DelayTripletSeqHelper doing the marshaling.
 */
package quanevia.correlator.obsRecord2;

public final class DelayTripletSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public quanevia.correlator.obsRecord2.DelayTriplet value[] = null;

  public DelayTripletSeqHolder ()
  {
  }

  public DelayTripletSeqHolder (quanevia.correlator.obsRecord2.DelayTriplet[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Assigns the freshly read array, so any earlier reference held here is dropped.
    value = quanevia.correlator.obsRecord2.DelayTripletSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    quanevia.correlator.obsRecord2.DelayTripletSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return quanevia.correlator.obsRecord2.DelayTripletSeqHelper.type ();
  }

}

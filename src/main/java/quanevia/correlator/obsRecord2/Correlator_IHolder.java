/*
 * Holds one Correlator_I reference in a public field for use as a CORBA Streamable. _read stores a
 * reference decoded by Correlator_IHelper, which may be a new stub, and _write sends the current
 * field.
 */
package quanevia.correlator.obsRecord2;

public final class Correlator_IHolder implements org.omg.CORBA.portable.Streamable {
  public quanevia.correlator.obsRecord2.Correlator_I value;

  public Correlator_IHolder() {
  } // Correlator_IHolder

  public Correlator_IHolder(final quanevia.correlator.obsRecord2.Correlator_I initialValue) {
    this.value = initialValue;
  } // Correlator_IHolder

  public void _read(final org.omg.CORBA.portable.InputStream istream) {
    value = quanevia.correlator.obsRecord2.Correlator_IHelper.read(istream);
  } // _read

  public void _write(final org.omg.CORBA.portable.OutputStream ostream) {
    quanevia.correlator.obsRecord2.Correlator_IHelper.write(ostream, this.value);
  } // _write

  public org.omg.CORBA.TypeCode _type() {
    return quanevia.correlator.obsRecord2.Correlator_IHelper.type();
  } // _type
} // class Correlator_IHolder

/*
 * Converts between generic CORBA object references and Correlator_I, and marshals such references
 * in streams and Any values. A reference that is not already a Correlator_I object is wrapped in a
 * new _Correlator_IStub that shares the original reference's delegate. narrow confirms the
 * interface with the object before wrapping, and unchecked_narrow wraps without asking.
 */
package quanevia.correlator.obsRecord2;

public final class Correlator_IHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(final org.omg.CORBA.Any any, final quanevia.correlator.obsRecord2.Correlator_I val) {
    any.insert_Object(val, type());
  } // insert

  public static quanevia.correlator.obsRecord2.Correlator_I extract(final org.omg.CORBA.Any any) {
    if (any.type().equivalent(type())) return narrow(any.extract_Object());
    throw new org.omg.CORBA.BAD_OPERATION();
  } // extract

  public static org.omg.CORBA.TypeCode type() {
    // The interface TypeCode is built once and then cached.
    if (_type == null)
      _type = org.omg.CORBA.ORB.init().create_interface_tc(
        "IDL:quanevia/correlator/obsRecord2/Correlator_I:1.0","Correlator_I");
    return _type;
  } // type

  public static String id() {
    return "IDL:quanevia/correlator/obsRecord2/Correlator_I:1.0";
  } // id()

  public static quanevia.correlator.obsRecord2.Correlator_I read
    (final org.omg.CORBA.portable.InputStream istream) {
    org.omg.CORBA.Object obj = (org.omg.CORBA.Object)istream.read_Object();
    try {
      // A null reference also passes this cast and is returned as null.
      return (quanevia.correlator.obsRecord2.Correlator_I)obj;
    } catch (ClassCastException c) {
    // Otherwise the reference must be an ObjectImpl, and its delegate is shared with a new typed
    // stub.
    org.omg.CORBA.portable.ObjectImpl obj_impl = (org.omg.CORBA.portable.ObjectImpl)obj;
      quanevia.correlator.obsRecord2._Correlator_IStub stub;
      stub = new quanevia.correlator.obsRecord2._Correlator_IStub();
      stub._set_delegate(obj_impl._get_delegate());
      return (quanevia.correlator.obsRecord2.Correlator_I)stub;
    } // catch
  } // read

  public static void write
    (final org.omg.CORBA.portable.OutputStream ostream,
     final quanevia.correlator.obsRecord2.Correlator_I value) {
    ostream.write_Object((org.omg.CORBA.Object)value);
  } // write

  public static quanevia.correlator.obsRecord2.Correlator_I narrow
    (final org.omg.CORBA.Object value) {
    if (value != null) {
      try {
        return (quanevia.correlator.obsRecord2.Correlator_I)value;
      } catch (ClassCastException e) {}
      // _is_a asks the object itself, which for a remote reference may mean a call to the server.
      // A reference of any other interface ends in BAD_PARAM.
      if (value._is_a(id())) {
        quanevia.correlator.obsRecord2._Correlator_IStub stub;
        stub = new quanevia.correlator.obsRecord2._Correlator_IStub();
        org.omg.CORBA.portable.ObjectImpl obj_impl =
      (org.omg.CORBA.portable.ObjectImpl)value;
        stub._set_delegate(obj_impl._get_delegate());
        return stub;
      } // if
      throw new org.omg.CORBA.BAD_PARAM();
    } // if
    return null;
  } // narrow

  public static quanevia.correlator.obsRecord2.Correlator_I unchecked_narrow
    (final org.omg.CORBA.Object value) {
    if (value != null) {
      try {
        return (quanevia.correlator.obsRecord2.Correlator_I)value;
      } catch (ClassCastException e) {}
      // Wraps the reference without asking the object for its type, unlike narrow.
      quanevia.correlator.obsRecord2._Correlator_IStub stub;
      stub = new quanevia.correlator.obsRecord2._Correlator_IStub();
      org.omg.CORBA.portable.ObjectImpl obj_impl = (org.omg.CORBA.portable.ObjectImpl)value;
      stub._set_delegate(obj_impl._get_delegate());
      return stub;
    } // if
    return null;
  } // unchecked_narrow
} // class Correlator_IHelper

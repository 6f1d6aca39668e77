/*
 * Static helpers move Device references into and out of CORBA Any values and marshalling streams,
 * and narrow plain object references to Device. Narrowing returns the object itself if it already
 * implements Device. Otherwise it wraps the object's ORB delegate in a _DeviceStub. The checked
 * form first asks the target whether it supports this repository ID and throws BAD_PARAM if not.
 * The interface TypeCode is built on first use and reused afterwards.
 */
package quanevia.util.test;

public final class DeviceHelper
{
  private static String  _id = "IDL:quanevia/util/test/Device:1.0";

  public static void insert (org.omg.CORBA.Any a, quanevia.util.test.Device that)
  {
    a.insert_Object (that, type ());
  }

  public static quanevia.util.test.Device extract (org.omg.CORBA.Any a)
  {
    if (a.type ().equivalent (type ()))
      return narrow (a.extract_Object ());
    throw new org.omg.CORBA.BAD_OPERATION ();
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built with a default ORB on the first type() call, then cached for every later call.
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (quanevia.util.test.DeviceHelper.id (), "Device");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static quanevia.util.test.Device read (org.omg.CORBA.portable.InputStream istream)
  {
      return unchecked_narrow (istream.read_Object ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, quanevia.util.test.Device value)
  {
    ostream.write_Object (value);
  }

  public static quanevia.util.test.Device narrow (org.omg.CORBA.Object obj)
  {
      return narrow (obj, false);
  }

  public static quanevia.util.test.Device unchecked_narrow (org.omg.CORBA.Object obj)
  {
      return narrow (obj, true);
  }

  private static quanevia.util.test.Device narrow (org.omg.CORBA.Object obj, 
                                                boolean is_a_emulate)
  {
    if (obj == null)
      return null;
    else if (obj instanceof quanevia.util.test.Device)
      return (quanevia.util.test.Device)obj;
    else if (!is_a_emulate && !obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
        // The cast requires obj to be an ObjectImpl; sharing its delegate makes the stub call the
        // same target.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _DeviceStub stub = new _DeviceStub ();
        stub._set_delegate(delegate);
        return stub;
    }
  }

}

/*
 * Servant base for Device: _invoke looks the operation name up in a table built once at class
 * load, calls reset() for its one entry and answers with an empty reply. _all_interfaces and _this
 * give the repository id and the Device reference of the servant.
 */
package quanevia.util.test;

/**
 * Skeleton base class for Device servants: dispatches each request to reset().
 */
public abstract class DevicePOA extends org.omg.PortableServer.Servant
 implements quanevia.util.test.DeviceOperations, org.omg.CORBA.portable.InvokeHandler
{

  /**
   * Maps each operation name to the case number used by the switch in _invoke; a new operation
   * needs both an entry here and a matching case.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("reset", java.lang.Integer.valueOf (0));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An operation name not in the table is refused.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // quanevia/util/test/Device/reset
       {
         this.reset ();
         // reset() returns nothing, so the reply carries no values and only signals normal
         // completion.
         out = $rh.createReply();
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:quanevia/util/test/Device:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    // A copy, so a caller cannot alter the shared id array.
    return (String[])__ids.clone ();
  }

  public Device _this()
  {
    // The generic reference from the servant base is narrowed to the Device type.
    return DeviceHelper.narrow(
    super._this_object());
  }

  public Device _this(org.omg.CORBA.ORB orb)
  {
    return DeviceHelper.narrow(
    super._this_object(orb));
  }

} // class DevicePOA

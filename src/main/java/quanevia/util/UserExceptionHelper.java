/*
 * Marshals UserException to and from streams and Any values, and describes it with a cached
 * exception type code. write emits the repository ID followed by errorMsg, fileName and lineNo,
 * and read consumes them in the same order, so both methods and the type code's member list must
 * stay aligned.
 */
package quanevia.util;

final public class UserExceptionHelper
{
   private static org.omg.CORBA.TypeCode typeCode_;

   public UserExceptionHelper () {}

   // Java conversion operators
   public static void insert (
      org.omg.CORBA.Any any,
      quanevia.util.UserException val)
   {
      // Marshals the exception into a scratch stream, then loads those bytes into the Any under
      // this type code.
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
      write (out, val);
      any.read_value (out.create_input_stream (), type ());
   }

   public static quanevia.util.UserException extract (org.omg.CORBA.Any any)
   {
      if ( any.type ().equivalent (type ()) )
          return read (any.create_input_stream ());
      throw new org.omg.CORBA.BAD_OPERATION ();
   }

    // TypeCode operation
    public static org.omg.CORBA.TypeCode type ()
    {
        // Built once on the first call; the member order matches the field order used by read and
        // write.
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB     orb = org.omg.CORBA.ORB.init();
            org.omg.CORBA.StructMember[] members =
              new org.omg.CORBA.StructMember[3];

            members[0] = new org.omg.CORBA.StructMember ();
            members[0].name = "errorMsg";
            members[0].type = orb.get_primitive_tc( org.omg.CORBA.TCKind.tk_string);

            members[1] = new org.omg.CORBA.StructMember ();
            members[1].name = "fileName";
            members[1].type = orb.get_primitive_tc( org.omg.CORBA.TCKind.tk_string);

            members[2] = new org.omg.CORBA.StructMember ();
            members[2].name = "lineNo";
            members[2].type = orb.get_primitive_tc( org.omg.CORBA.TCKind.tk_short);

            typeCode_ = orb.create_exception_tc( id(), "UserException", members );
        }
        return typeCode_;
    }
          
  // Id operation
  public static String id()
  {
      return "IDL:quanevia/util/UserException:1.0";
  }

                                                       
  // Read operation
  public static quanevia.util.UserException read (
      org.omg.CORBA.portable.InputStream in)
  {
      String     __id = in.read_string ();
      // A stream whose leading ID differs is rejected with MARSHAL before any field is read.
      if ( !id ().equals (__id) )
          throw new org.omg.CORBA.MARSHAL ();
      // The no-argument constructor sets the base message to the repository ID only.
      quanevia.util.UserException _ob_v = new quanevia.util.UserException ();
       _ob_v.errorMsg = (String) in.read_string();
       _ob_v.fileName = (String) in.read_string();
       _ob_v.lineNo = (short) in.read_short();
      return _ob_v;
  }

  // Write operation
  public static void write (
      org.omg.CORBA.portable.OutputStream out,
      quanevia.util.UserException val)
  {
      out.write_string( id() );
      out.write_string( val.errorMsg );
      out.write_string( val.fileName );
      out.write_short( val.lineNo );
  }
}

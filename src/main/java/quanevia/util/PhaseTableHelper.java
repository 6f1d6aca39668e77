package quanevia.util;

/**
 * Helper for the IDL typedef PhaseTable, a sequence of octets (Java byte[]): the table that
 * PhaseSwitching.loadPhaseSwitchTable loads.
 */
final public class PhaseTableHelper
{
   private static org.omg.CORBA.TypeCode typeCode_;

   public PhaseTableHelper () {}

   // Java conversion operators
   public static void insert (
      org.omg.CORBA.Any any,
      byte[] val)
   {
      org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
      write (out, val);
      any.read_value (out.create_input_stream (), type ());
   }

   public static byte[] extract (org.omg.CORBA.Any any)
   {
      if ( any.type ().equivalent (type ()) )
          return read (any.create_input_stream ());
      throw new org.omg.CORBA.BAD_OPERATION ();
   }

    // TypeCode operation
    public static org.omg.CORBA.TypeCode type ()
    {
        // An alias named PhaseTable over an unbounded sequence of octets.
        if (typeCode_ == null)
        {
            org.omg.CORBA.ORB     orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_alias_tc( id(), "PhaseTable",
                orb.create_sequence_tc( 0, orb.get_primitive_tc( org.omg.CORBA.TCKind.tk_octet)));
        }
        return typeCode_;
    }
          
  // Id operation
  public static String id ()
  {
      return "IDL:mmarray.org/quanevia/util/PhaseTable:1.0";
  }

                                                       
  // Read operation
  public static byte[] read (
      org.omg.CORBA.portable.InputStream in)
  {
      // The length first, then the octets in one block.
      int     len0 = in.read_ulong();
      byte[]     _ob_v = new byte[len0];
      in.read_octet_array( _ob_v, 0, len0 );
      return _ob_v;
  }

  // Write operation
  public static void write (
      org.omg.CORBA.portable.OutputStream out,
      byte[] val)
  {
      int     len0 = val.length;
      out.write_ulong( len0 );
      out.write_octet_array( val, 0, len0 );
  }
}

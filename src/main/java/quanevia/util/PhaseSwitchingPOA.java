/*
 * Server-side base for PhaseSwitching servants: incoming requests reach _invoke, which maps the
 * operation name to a handler that unmarshals the arguments, calls the subclass's
 * loadPhaseSwitchTable and builds the reply. A UserException becomes an exception reply instead of
 * escaping.
 */
package quanevia.util;

abstract public class PhaseSwitchingPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler,
               quanevia.util.PhaseSwitchingOperations
{
  // Constructor
  public PhaseSwitchingPOA () 
  {
  }

  // Type-specific CORBA::Object operations
  static final String[] _ob_ids_ = {
    "IDL:mmarray.org/quanevia/util/PhaseSwitching:1.0"
   };

  public quanevia.util.PhaseSwitching _this ()
  {
      return quanevia.util.PhaseSwitchingHelper.narrow( super._this_object() );
  }

  public quanevia.util.PhaseSwitching _this (org.omg.CORBA.ORB orb)
  {
      return quanevia.util.PhaseSwitchingHelper.narrow( super._this_object( orb ) );
  }

  /**
   * Every servant reports the same single repository ID, regardless of the POA or object ID.
   */
  public String[] _all_interfaces( org.omg.PortableServer.POA poa, byte[] oid)
  {
      return _ob_ids_;
  }

                                                     
  public org.omg.CORBA.portable.OutputStream _invoke (
      String opName,
      org.omg.CORBA.portable.InputStream in,
      org.omg.CORBA.portable.ResponseHandler handler)
  {
      // binarySearch needs this array to be kept sorted if names are added.
      String[]          ___opNames =
      {
         "loadPhaseSwitchTable"
      };

      // Example: "loadPhaseSwitchTable" yields 0, while an unknown name such as "foo" yields a
      // negative insertion result (-1) and falls through to BAD_OPERATION.
      int     __method = java.util.Arrays.binarySearch( ___opNames, opName );
      switch ( __method )
      {
      case 0: // loadPhaseSwitchTable
      {
         return _OB_op_loadPhaseSwitchTable(in, handler);
      }

      default:
          throw new org.omg.CORBA.BAD_OPERATION();
      }
  }

  // Operation loadPhaseSwitchTable
  private org.omg.CORBA.portable.OutputStream _OB_op_loadPhaseSwitchTable(
      org.omg.CORBA.portable.InputStream in,
      org.omg.CORBA.portable.ResponseHandler handler)
  {
      org.omg.CORBA.portable.OutputStream     out = null;
      try
      {
          // Arguments are read in declaration order: rows, columns, then the table bytes; reading
          // them in any other order would misparse the request.
          short _ob_a0 = (short) in.read_short();
          short _ob_a1 = (short) in.read_short();
          byte[] _ob_a2 = quanevia.util.PhaseTableHelper.read(in);
          loadPhaseSwitchTable( _ob_a0, _ob_a1, _ob_a2 );
          out = handler.createReply();
      }
      catch ( quanevia.util.UserException _ob_ex )
      {
          out = handler.createExceptionReply();
          quanevia.util.UserExceptionHelper.write( out, _ob_ex);
      }
      return out;
  }
}

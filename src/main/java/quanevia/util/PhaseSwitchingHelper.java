/*
 * Converts PhaseSwitching references to and from CORBA Any values and streams, supplies a cached
 * type code and the repository ID, and narrows plain CORBA object references to the PhaseSwitching
 * type. A reference that is already a PhaseSwitching instance passes through a direct cast; any
 * other reference is wrapped in a _PhaseSwitchingStub that shares its delegate.
 */
package quanevia.util;

final public class PhaseSwitchingHelper
{
   /**
    * Built on the first type() call and reused afterwards.
    */
   private static org.omg.CORBA.TypeCode typeCode_;

   public PhaseSwitchingHelper () {}

   // Java conversion operators
   public static void insert (
      org.omg.CORBA.Any any,
      quanevia.util.PhaseSwitching val)
   {
            any.insert_Object( val, type());
   }

   public static quanevia.util.PhaseSwitching extract (org.omg.CORBA.Any any)
   {
            // Only an Any whose type code is equivalent to type() is accepted; anything else
            // raises BAD_OPERATION.
            if ( any.type().equivalent( type()) )
                return narrow( any.extract_Object());
            throw new org.omg.CORBA.BAD_OPERATION();
   }

    // TypeCode operation
    public static org.omg.CORBA.TypeCode type ()
    {
        if (typeCode_ == null)
        {
            // ORB.init() with no arguments gives the singleton ORB, which is enough to build type
            // codes.
            org.omg.CORBA.ORB     orb = org.omg.CORBA.ORB.init();
            typeCode_ = orb.create_interface_tc( id(), "PhaseSwitching" );
        }
        return typeCode_;
    }
          
  // Id operation
  public static String id ()
  {
      return "IDL:mmarray.org/quanevia/util/PhaseSwitching:1.0";
  }

                                                       
  // Read operation
  public static quanevia.util.PhaseSwitching read (
      org.omg.CORBA.portable.InputStream in)
  {
      org.omg.CORBA.Object     _ob_v = in.read_Object();
      try
      {
          return (quanevia.util.PhaseSwitching) _ob_v;
      }
      catch ( ClassCastException ex )
      {
          // The reference read from the stream is not a PhaseSwitching instance, so its delegate
          // is moved onto a fresh stub; this cast requires it to be an ObjectImpl.
          org.omg.CORBA.portable.ObjectImpl _ob_impl =
              ( org.omg.CORBA.portable.ObjectImpl ) _ob_v;
          quanevia.util._PhaseSwitchingStub   _ob_stub =
              new quanevia.util._PhaseSwitchingStub ();
          _ob_stub._set_delegate( _ob_impl._get_delegate() );
          return (quanevia.util.PhaseSwitching) _ob_stub;
       }
  }

  // Write operation
  public static void write (
      org.omg.CORBA.portable.OutputStream out,
      quanevia.util.PhaseSwitching val)
  {
      out.write_Object( val );
  }

  // Java narrow operation
  public static quanevia.util.PhaseSwitching narrow (
      org.omg.CORBA.Object val)
  {
      // A null reference narrows to null rather than failing.
      if ( val == null )
           return null;
      try
      {
          return (quanevia.util.PhaseSwitching) val;
      }
      catch ( ClassCastException ex ) {}
      // Asks the object whether it supports this repository ID; a reference that does not raises
      // BAD_PARAM.
      if ( val._is_a( id() ) )
      {
          quanevia.util._PhaseSwitchingStub   _ob_stub =
              new quanevia.util._PhaseSwitchingStub ();
          org.omg.CORBA.portable.ObjectImpl _ob_impl =
              ( org.omg.CORBA.portable.ObjectImpl ) val;
          _ob_stub._set_delegate( _ob_impl._get_delegate() );
          return (quanevia.util.PhaseSwitching) _ob_stub;
      }
      else
          throw new org.omg.CORBA.BAD_PARAM();
  }

  // Unchecked narrow operation
  public static quanevia.util.PhaseSwitching unchecked_narrow (
      org.omg.CORBA.Object val)
  {
      // Skips the _is_a check, so a reference of the wrong type is not detected here; a null input
      // passes the cast and comes back as null.
      try
      {
          return (quanevia.util.PhaseSwitching) val;
      }
      catch ( ClassCastException ex ) {}
      quanevia.util._PhaseSwitchingStub   _ob_stub =
          new quanevia.util._PhaseSwitchingStub ();
      org.omg.CORBA.portable.ObjectImpl _ob_impl =
          ( org.omg.CORBA.portable.ObjectImpl ) val;
      _ob_stub._set_delegate( _ob_impl._get_delegate() );
      return (quanevia.util.PhaseSwitching) _ob_stub;
  }
}

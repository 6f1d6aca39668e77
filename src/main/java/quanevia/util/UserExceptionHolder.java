package quanevia.util;

/**
 * Holds a UserException for out and inout parameters, using UserExceptionHelper for stream
 * reading, writing and the type code.
 */
final public class UserExceptionHolder
    implements org.omg.CORBA.portable.Streamable
{
    // Pseudo-field for inout and out parameters
    public quanevia.util.UserException value;


    // Constructors for holder class
    public UserExceptionHolder () 
    {
    }

    public UserExceptionHolder ( quanevia.util.UserException initial)
    {
        value = initial;
    }

    // Streamable operations
    public void _read ( org.omg.CORBA.portable.InputStream in )
    {
        // Each read builds a new exception object and replaces any previous value.
        value = quanevia.util.UserExceptionHelper.read( in);
    }

    public void _write ( org.omg.CORBA.portable.OutputStream out )
    {
        quanevia.util.UserExceptionHelper.write( out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return quanevia.util.UserExceptionHelper.type();
    }
}

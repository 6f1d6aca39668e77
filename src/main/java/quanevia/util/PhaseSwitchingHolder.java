package quanevia.util;

/**
 * Carries a PhaseSwitching reference for out and inout parameters, reading and writing it through
 * PhaseSwitchingHelper, so the value field is replaced on each _read.
 */
final public class PhaseSwitchingHolder
    implements org.omg.CORBA.portable.Streamable
{
    // Pseudo-field for inout and out parameters
    public quanevia.util.PhaseSwitching value;


    // Constructors for holder class
    public PhaseSwitchingHolder () 
    {
    }

    public PhaseSwitchingHolder ( quanevia.util.PhaseSwitching initial)
    {
        value = initial;
    }

    // Streamable operations
    public void _read ( org.omg.CORBA.portable.InputStream in )
    {
        // Overwrites any earlier value with the reference decoded from the stream.
        value = quanevia.util.PhaseSwitchingHelper.read( in);
    }

    public void _write ( org.omg.CORBA.portable.OutputStream out )
    {
        quanevia.util.PhaseSwitchingHelper.write( out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return quanevia.util.PhaseSwitchingHelper.type();
    }
}

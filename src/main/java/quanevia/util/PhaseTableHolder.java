package quanevia.util;

/**
 * Holds a byte array table for out and inout parameters, delegating stream reading, writing and
 * type lookup to PhaseTableHelper.
 */
final public class PhaseTableHolder
    implements org.omg.CORBA.portable.Streamable
{
    // Pseudo-field for inout and out parameters
    public byte[] value;


    // Constructors for holder class
    public PhaseTableHolder () 
    {
    }

    public PhaseTableHolder ( byte[] initial)
    {
        value = initial;
    }

    // Streamable operations
    public void _read ( org.omg.CORBA.portable.InputStream in )
    {
        // The decoded array replaces value rather than filling the existing array.
        value = quanevia.util.PhaseTableHelper.read( in);
    }

    public void _write ( org.omg.CORBA.portable.OutputStream out )
    {
        quanevia.util.PhaseTableHelper.write( out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return quanevia.util.PhaseTableHelper.type();
    }
}

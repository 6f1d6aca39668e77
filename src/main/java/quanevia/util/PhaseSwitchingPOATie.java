package quanevia.util;

/**
 * Lets an object that implements only PhaseSwitchingOperations serve requests: each call is
 * forwarded to the held delegate, which can be swapped at runtime.
 */
public class PhaseSwitchingPOATie
    extends quanevia.util.PhaseSwitchingPOA
{
    // Constructors
    public PhaseSwitchingPOATie (quanevia.util.PhaseSwitchingOperations delegate)
    {
        _ob_delegate_ = delegate;
    }

    public PhaseSwitchingPOATie (
        quanevia.util.PhaseSwitchingOperations delegate,
        org.omg.PortableServer.POA poa)
    {
        _ob_delegate_ = delegate;
        _ob_poa_ = poa;
    }

    // Accessors
    public quanevia.util.PhaseSwitchingOperations _delegate()
    {
        return _ob_delegate_;
    }

    public void _delegate (quanevia.util.PhaseSwitchingOperations delegate)
    {
        // Replacing the delegate affects all later requests on this servant.
        _ob_delegate_ = delegate;
    }

    public org.omg.PortableServer.POA _default_POA()
    {
        // A POA given to the constructor overrides the inherited default POA.
        if ( _ob_poa_ != null )
            return _ob_poa_;
        else
            return super._default_POA();
    }

    // Operations 
    public void loadPhaseSwitchTable (
        short numRows,
        short numColumns,
        byte[] phaseSwitchingTable)
         throws quanevia.util.UserException
    {
        // The delegate must be non-null here, or the call throws NullPointerException.
        _ob_delegate_.loadPhaseSwitchTable( numRows, numColumns, phaseSwitchingTable);
    }
    private quanevia.util.PhaseSwitchingOperations _ob_delegate_;
    private org.omg.PortableServer.POA _ob_poa_;
}

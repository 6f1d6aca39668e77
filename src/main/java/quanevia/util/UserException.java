package quanevia.util;

/**
 * Carries an error message, a file name and a line number across CORBA calls, with the repository
 * ID as the base exception message.
 */
public final class UserException extends org.omg.CORBA.UserException
{
    // Instance variables
    public String errorMsg;
    public String fileName;
    public short lineNo;

    // Static variables
    private static final String _ob_id = "IDL:quanevia/util/UserException:1.0";

    // Constructors
    public UserException () 
    {
        super( _ob_id );

    }

    public UserException (
        String errorMsg,
        String fileName,
        short lineNo)
    {
        super( _ob_id );

        this.errorMsg = errorMsg;
        this.fileName = fileName;
        this.lineNo = lineNo;
    }

    public UserException (
        String _reason,
        String errorMsg,
        String fileName,
        short lineNo)
    {
        // The reason is appended after a space, so a reason of "bad" gives the message
        // "IDL:quanevia/util/UserException:1.0 bad".
        super( _ob_id + " " + _reason );

        this.errorMsg = errorMsg;
        this.fileName = fileName;
        this.lineNo = lineNo;
    }
}

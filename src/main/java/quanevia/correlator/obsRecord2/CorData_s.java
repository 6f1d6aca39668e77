package quanevia.correlator.obsRecord2;

/**
 * The container for correlator data.
 *
 */
public final class CorData_s
	implements org.omg.CORBA.portable.IDLEntity
{
	private static final String _id = "IDL:quanevia/correlator/obsRecord2/CorData_s:1.0";

	/**
	 * The data values
	 */
	public byte correlatorData[] = null;

	/**
	 * Leaves correlatorData null; CorData_sHelper.read fills it.
	 */
	public CorData_s ()
	{
	} // ctor

	public CorData_s (byte[] _correlatorData)
	{
		// Keeps the caller's array itself, not a copy.
		correlatorData = _correlatorData;
	} // ctor
} // class CorData_s

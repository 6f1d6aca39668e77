/*
 * Defines seven bandwidth constants, each a single shared instance paired with an int code from 0
 * to 6. Each constructor stores its new instance in a static table at its code, and from_int reads
 * codes back from that table. A code received from the wire therefore maps back to the same
 * object, so == comparisons hold, and readResolve keeps this true after Java deserialization.
 */
package quanevia.correlator.obsRecord2;

/**
 * An enumeration of the various bandwidths that we currently support.
 *
 */
public class BandWidthType
	implements org.omg.CORBA.portable.IDLEntity
{

	/**
	 * The int code of this member; it is also its index in __array.
	 */
	private        int __value;
	private static int __size = 7;
	/**
	 * Static fields initialize in textual order, so this must be declared before the constants.
	 * Their constructors write into it, and a later declaration would leave it null when they run.
	 */
	private static quanevia.correlator.obsRecord2.BandWidthType __array[] = new quanevia.correlator.obsRecord2.BandWidthType [__size];

	public static final int _BAND_500MHZ = 0;
	public static final quanevia.correlator.obsRecord2.BandWidthType BAND_500MHZ = new quanevia.correlator.obsRecord2.BandWidthType(_BAND_500MHZ);
	public static final int _BAND_250MHZ = 1;
	public static final quanevia.correlator.obsRecord2.BandWidthType BAND_250MHZ = new quanevia.correlator.obsRecord2.BandWidthType(_BAND_250MHZ);
	public static final int _BAND_125MHZ = 2;
	public static final quanevia.correlator.obsRecord2.BandWidthType BAND_125MHZ = new quanevia.correlator.obsRecord2.BandWidthType(_BAND_125MHZ);
	public static final int _BAND_62MHZ = 3;
	public static final quanevia.correlator.obsRecord2.BandWidthType BAND_62MHZ = new quanevia.correlator.obsRecord2.BandWidthType(_BAND_62MHZ);
	public static final int _BAND_31MHZ = 4;
	public static final quanevia.correlator.obsRecord2.BandWidthType BAND_31MHZ = new quanevia.correlator.obsRecord2.BandWidthType(_BAND_31MHZ);
	public static final int _BAND_8MHZ = 5;
	public static final quanevia.correlator.obsRecord2.BandWidthType BAND_8MHZ = new quanevia.correlator.obsRecord2.BandWidthType(_BAND_8MHZ);
	public static final int _BAND_2MHZ = 6;
	public static final quanevia.correlator.obsRecord2.BandWidthType BAND_2MHZ = new quanevia.correlator.obsRecord2.BandWidthType(_BAND_2MHZ);


	public int value ()
	{
		return __value;
	}

	/**
	 * Returns the shared instance for a code, so members can be compared with ==. Negative codes
	 * and codes of 7 or more raise BAD_PARAM.
	 */
	public static BandWidthType from_int (int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ("Value (" + value + ") out of range", 25, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
	}

	protected BandWidthType (int value)
	{
		__value = value;
		// Registers this instance so that from_int(value) returns it. A second object built with
		// the same code would replace the table entry.
		__array[__value] = this;
	}

	private java.lang.Object readResolve ()
		throws java.io.ObjectStreamException
	{
		// Replaces a freshly deserialized copy with the shared instance that has the same code, so
		// deserialized values still compare equal with ==.
		return from_int (value());
	}
} // class BandWidthType

/*
 * Maps the IDL enum to a class with two shared instances, UPPER_SB at 0 and LOWER_SB at 1, each
 * recorded by its constructor in a static table that lookups by number go through.
 */
package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL enum "SidebandType".
 */

public class SidebandType
	implements org.omg.CORBA.portable.IDLEntity
{        private static SidebandType[] __array = new SidebandType [2];
        private int __value;
        public static final int _UPPER_SB = 0;
        public static final SidebandType UPPER_SB = new SidebandType(_UPPER_SB);
        public static final int _LOWER_SB = 1;
        public static final SidebandType LOWER_SB = new SidebandType(_LOWER_SB);
        public int value ()
        {
                return __value;
        }
        public static SidebandType from_int (int value)
        {
                // For example, from_int(1) returns LOWER_SB, while from_int(2) or from_int(-1)
                // throws BAD_PARAM with minor code 25 and COMPLETED_NO.
                if (value >= 0 && value < __array.length)
                        return __array[value];
                else
                        throw new org.omg.CORBA.BAD_PARAM ("Value (" + value + ") out of range", 25, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        protected SidebandType (int value)
        {
                __value = value;
                __array[__value] = this;
        }
        /**
         * Java deserialization passes through from_int here, so a deserialized copy is replaced by
         * the shared constant and identity comparisons keep working.
         */
        private Object readResolve()
                throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}

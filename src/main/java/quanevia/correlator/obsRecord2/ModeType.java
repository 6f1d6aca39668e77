/*
 * Maps the IDL enum to a class with two shared instances, MODE_IDLE at 0 and MODE_NORMAL at 1.
 * Each constructor call records its instance in a static table indexed by value, and from_int and
 * readResolve look instances up in that table so the same two objects are always returned.
 */
package quanevia.correlator.obsRecord2;

/**
 * Generated from IDL enum "ModeType".
 */

public class ModeType
	implements org.omg.CORBA.portable.IDLEntity
{        private static ModeType[] __array = new ModeType [2];
        private int __value;
        public static final int _MODE_IDLE = 0;
        public static final ModeType MODE_IDLE = new ModeType(_MODE_IDLE);
        public static final int _MODE_NORMAL = 1;
        public static final ModeType MODE_NORMAL = new ModeType(_MODE_NORMAL);
        public int value ()
        {
                return __value;
        }
        public static ModeType from_int (int value)
        {
                if (value >= 0 && value < __array.length)
                        return __array[value];
                else
                        throw new org.omg.CORBA.BAD_PARAM ("Value (" + value + ") out of range", 25, org.omg.CORBA.CompletionStatus.COMPLETED_NO);
        }
        protected ModeType (int value)
        {
                __value = value;
                __array[__value] = this;
        }
        private Object readResolve()
                throws java.io.ObjectStreamException
	{
		return from_int(value());
	}
}

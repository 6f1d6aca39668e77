package quanevia.correlator.obsRecord2;

/**
 * The Correlator_I interface is the one thru which
 * initialization and manipulation occurs.
 *
 */
public interface Correlator_I
	extends quanevia.correlator.obsRecord2.Correlator_IOperations,
			org.omg.CORBA.Object,
			org.omg.CORBA.portable.IDLEntity
{
} // interface Correlator_I

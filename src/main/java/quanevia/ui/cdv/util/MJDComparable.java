package quanevia.ui.cdv.util;

/**
 * Need an interface for classes 
 * to implement so that they can be sorted
 */

public interface MJDComparable {
    /**
     * The sort key for MJDComparator. Earlier values sort first.
     */
    public double getMJD();
}

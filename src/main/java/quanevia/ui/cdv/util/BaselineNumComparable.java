package quanevia.ui.cdv.util;

/**
 * Need an interface for classes to implement so that they can be sorted
 */

public interface BaselineNumComparable {
    /**
     * The two antenna numbers of a baseline. BaselineNumComparator orders by the first, then the
     * second.
     */
    public int getAnt1Number();
    public int getAnt2Number();
}

package quanevia.ui.cdv.util;

/**
 * Need an interface for classes to implement so that they can be sorted
 */

public interface FrequencyComparable {
    /**
     * The sort key for FrequencyComparator. Lower frequencies sort first.
     */
    public double getFrequency();
}

package quanevia.ui.cdv.util;

/**
 * Need an interface for classes to implement so that they can be sorted
 */

public interface AmplitudeComparable {
    /**
     * The sort key for AmplitudeComparator. Smaller amplitudes sort first.
     */
    public float getAmplitude();
}

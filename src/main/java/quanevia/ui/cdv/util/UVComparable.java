package quanevia.ui.cdv.util;

/**
 * Need an interface for classes to implement so that they can be sorted
 * by uvDist amplitude, uvLambda amplitude.
 */

public interface UVComparable {
    public float getU();
    public float getV();
    /**
     * UVdistComparator sorts only on getUVdist. It never reads getU and getV.
     */
    public float getUVdist();
}

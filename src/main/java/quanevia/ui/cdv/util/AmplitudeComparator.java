package quanevia.ui.cdv.util;

import java.util.Comparator;

/**
 * Comparator for use with something that implements AmplitudeComparable,
 * which is tree map and vector. 
 */
public class AmplitudeComparator implements Comparator{
    /**
     * Ascending by amplitude. Both arguments must implement AmplitudeComparable, or a
     * ClassCastException is thrown.
     */
    public int compare(Object o1, Object o2) {
        if((((AmplitudeComparable)o1).getAmplitude()) > (((AmplitudeComparable)o2).getAmplitude()))return 1;
        else if(((AmplitudeComparable)o1).getAmplitude() < ((AmplitudeComparable)o2).getAmplitude())return -1;
        else return 0;
    }

    /**
     * This overload takes two objects. Comparator.equals(Object) is still inherited from Object.
     */
    public boolean equals(Object o1, Object o2) {
        if((((AmplitudeComparable)o1).getAmplitude()) != (((AmplitudeComparable)o2).getAmplitude()))return false;
        else return true;
    }  
}

package quanevia.ui.cdv.util;

import java.util.Comparator;

/**
 * Comparator for use with something that implements FrequencyComparable,
 * which is tree map and vector. 
 */
public class FrequencyComparator implements Comparator{
    /**
     * Ascending by frequency. Both arguments must implement FrequencyComparable, or a
     * ClassCastException is thrown.
     */
    public int compare(Object o1, Object o2) {
        if((((FrequencyComparable)o1).getFrequency()) > (((FrequencyComparable)o2).getFrequency()))return 1;
        else if(((FrequencyComparable)o1).getFrequency() < ((FrequencyComparable)o2).getFrequency())return -1;
        else return 0;
    }

    /**
     * This overload takes two objects. Comparator.equals(Object) is still the one inherited from
     * Object.
     */
    public boolean equals(Object o1, Object o2) {
        if((((FrequencyComparable)o1).getFrequency()) != (((FrequencyComparable)o2).getFrequency()))return false;
        else return true;
    }  
}

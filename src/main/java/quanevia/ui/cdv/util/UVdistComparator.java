package quanevia.ui.cdv.util;

import java.util.Comparator;

/**
 * Comparator for use with something that implements UVComparable,
 * which is tree map and vector. 
 */
public class UVdistComparator implements Comparator{
    /**
     * Ascending by UV distance. Both arguments must implement UVComparable, or a
     * ClassCastException is thrown.
     */
    public int compare(Object o1, Object o2) {
        if((((UVComparable)o1).getUVdist()) > (((UVComparable)o2).getUVdist()))return 1;
        else if(((UVComparable)o1).getUVdist() < ((UVComparable)o2).getUVdist())return -1;
        else return 0;
    }

    public boolean equals(Object o1, Object o2) {
        if((((UVComparable)o1).getUVdist()) != (((UVComparable)o2).getUVdist()))return false;
        else return true;
    }  
}

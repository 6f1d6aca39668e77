/*
 * Orders MJDComparable objects by ascending getMJD value, for sorting or for sorted collections.
 */
package quanevia.ui.cdv.util;

import java.util.Comparator;

/**
 * Comparator for use with something that implements MJDComparable
 */
public class MJDComparator implements Comparator{
    public int compare(Object o1, Object o2) {
        if((((MJDComparable)o1).getMJD()) > (((MJDComparable)o2).getMJD()))return 1;
        else if(((MJDComparable)o1).getMJD() < ((MJDComparable)o2).getMJD())return -1;
        else return 0;
    }

    /**
     * True when both MJD values are numerically equal; this two-argument form does not override
     * Object.equals.
     */
    public boolean equals(Object o1, Object o2) {
        if((((MJDComparable)o1).getMJD()) != (((MJDComparable)o2).getMJD()))return false;
        else return true;
    }  
}

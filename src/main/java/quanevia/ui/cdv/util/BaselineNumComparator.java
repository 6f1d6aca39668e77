package quanevia.ui.cdv.util;

import java.util.Comparator;

/**
 * Comparator for use with something that implements 
 * BaselineNumComparable,
 * where comparison means baseline, not by power.
 * i.e. baseline(i,j) < baseline(k,l) if i<k | (i = k, j<l)
 * which is tree map and vector. 
 */
public class BaselineNumComparator implements Comparator{
    /**
     * Orders by antenna 1, then antenna 2, for example (1,5) < (2,3) < (2,4). It returns 0 only
     * when both numbers match, which agrees with the equals below.
     */
    public int compare(Object o1, Object o2) {
        if((((BaselineNumComparable)o1).getAnt1Number() >  ((BaselineNumComparable)o2).getAnt1Number())||
           ((((BaselineNumComparable)o1).getAnt1Number() == ((BaselineNumComparable)o2).getAnt1Number())&&
            (((BaselineNumComparable)o1).getAnt2Number() >  ((BaselineNumComparable)o2).getAnt2Number()))   )
        return 1;

        else if((((BaselineNumComparable)o1).getAnt1Number() <  ((BaselineNumComparable)o2).getAnt1Number())||
                ((((BaselineNumComparable)o1).getAnt1Number() == ((BaselineNumComparable)o2).getAnt1Number())&&
                 (((BaselineNumComparable)o1).getAnt2Number() <  ((BaselineNumComparable)o2).getAnt2Number()))   )
        return -1;

        else return 0;
    }

    /**
     * This overload takes two objects. Comparator.equals(Object) is still the one inherited from
     * Object.
     */
    public boolean equals(Object o1, Object o2) {
        if((((BaselineNumComparable)o1).getAnt1Number() != ((BaselineNumComparable)o2).getAnt1Number())||
           (((BaselineNumComparable)o1).getAnt2Number() != ((BaselineNumComparable)o2).getAnt2Number())   )
        return false;

        else return true;
    }  
}

package quanevia.ui.cdv.util;

import java.util.Comparator;

/**
 * This is needed since treeMap needs something that implements
 * Comparator and we use String as our key. It does baseline
 * antenna number comparison.
 */
public class AntKeyComparator implements Comparator<String>{
    /**
     * Keys are "a-b" antenna pairs compared numerically, so "2-10" sorts after "2-9". A key
     * without a dash or with non-numeric parts throws.
     */
    public int compare(String k1, String k2) {
        int key1a1, key1a2, key2a1, key2a2;
        String temp[];
        temp = k1.split("-");
        key1a1 = Integer.parseInt(temp[0]);
        key1a2 = Integer.parseInt(temp[1]);
        temp = k2.split("-");
        key2a1 = Integer.parseInt(temp[0]);
        key2a2 = Integer.parseInt(temp[1]);

        if((key1a1 > key2a1) || ((key1a1 == key2a1) && (key1a2 > key2a2)))return 1;
        else if((key1a1 < key2a1) || ((key1a1 == key2a1) && (key1a2 < key2a2)))return -1;
        else return 0;

    }

    public static void main(String args[]){
    }
}

/*
 * Sorts LoaderEntry2 objects by their loader's score, highest first. compare casts both arguments
 * and delegates to compareEntries, and each method times its own work.
 */
package unnamed;

import java.util.Comparator;

// Orders entries by descending score.
public class ScoreComparator implements Comparator {

    @Override
    public int compare(Object entry1, Object entry2) {
        long startTime = System.currentTimeMillis();
        // This is a raw Comparator, so an argument that is not a LoaderEntry2 throws
        // ClassCastException here.
        int result = compareEntries((LoaderEntry2) entry1, (LoaderEntry2) entry2);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1709745971069L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    public int compareEntries(LoaderEntry2 entry1, LoaderEntry2 entry2) {
        long startTime = System.currentTimeMillis();
        double firstScore = entry1.loader.getScore();
        // The arguments are swapped. For scores 2.0 and 5.0, Double.compare(5.0, 2.0) returns 1,
        // so the first entry sorts later.
        int result = Double.compare(entry2.loader.getScore(),firstScore);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1709745971069L)System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }
}

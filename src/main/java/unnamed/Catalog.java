/*
 * Holds a three-level data model: a Catalog keeps two lists of Group2, each Group2 keeps a list of
 * Section, and each Section keeps a list of Score plus string labels. Each type has getters and
 * setters that store and return references as given. Its equals, hashCode and toString walk down
 * the nesting, so comparing two Catalogs compares every group, section and score in list order.
 * Each method reads the clock before and after its work and prints the elapsed milliseconds only
 * when that gap exceeds a fixed long threshold; the value returned does not depend on that check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Top level of the model, owning two separate lists of Group2 called groups and sections, which
 * equals, hashCode and toString each visit in that order. The nested types are static, so they can
 * be created and compared without any Catalog instance.
 */
public class Catalog {
    /**
     * Public compile-time constants: Java inlines their values into any class that references
     * them, so changing one requires recompiling those classes too.
     */
    public static final int SMALL_SIZE = 2;
    public static final int LARGE_SIZE = 5;

    /**
     * Leaf value of the model: four numeric fields with setters and value equality. The class is
     * not final, which is why equals goes through canEqual. Instances are mutable, so changing a
     * field after a Score has been placed in a hash-based collection changes its hashCode and can
     * leave it unreachable there.
     */
    public static class Score {
        /**
         * All fields start at 0 or 0.0 until a setter runs. The setters accept any value without
         * range checks, and equals, hashCode and toString read the fields through the getters
         * rather than directly.
         */
        private int rank, count;
        private double weight;
        private int level;

        /**
         * Decides equality field by field, returning at the first mismatch: identity, then type,
         * then the other side's canEqual, then rank, count, weight and level. Example: rank 1 and
         * count 2 on both sides but weights 0.5 and 0.25 stops at the weight check and returns
         * false without reading level.
         */
        @Override
        public boolean equals(final Object o) {
            // Start time for the clock checks. Every return path below reads the clock again and
            // prints only if the gap exceeds the threshold, then returns the same answer either
            // way.
            long m_time = System.currentTimeMillis();
            if (o == this) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971085L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // A null argument fails instanceof and lands here, so equals(null) returns false
            // instead of throwing.
            if (!(o instanceof Score)) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971085L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Score other = (Score) o;
            // Asking the other object rather than this one lets a subclass that overrides canEqual
            // refuse equality with a plain Score, so a.equals(b) and b.equals(a) agree.
            if (!other.canEqual(this)) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971085L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getRank() != other.getRank()) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971085L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getCount() != other.getCount()) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971085L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Double.compare rather than != makes two NaN weights equal and makes 0.0 differ from
            // -0.0. This matches the doubleToLongBits step in hashCode, so Scores that are equal
            // here always hash alike.
            if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971085L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getLevel() != other.getLevel()) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971085L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Reached only when all four fields matched; this last clock check, like the earlier
            // ones, leaves the true result unchanged.
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Combines the same four fields that equals compares, multiplying the running result by 59
         * before adding each one; int overflow wraps silently. Example with rank 1, count 2,
         * weight 0.0 and level 3: 1*59+1=60, 60*59+2=3542, 3542*59+0=208978, 208978*59+3=12329705.
         */
        @Override
        public int hashCode() {
            long m_time = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getRank();
            result = result * PRIME + this.getCount();
            // Raw IEEE bits of the weight, with every NaN collapsed to one pattern, so the hash
            // follows the same notion of equality as Double.compare.
            final long $weight = Double.doubleToLongBits(this.getWeight());
            // The unsigned shift binds tighter than ^, so the high 32 bits are XORed onto the low
            // 32 before the cast keeps the low half. Example: weight 1.0 has bits
            // 0x3FF0000000000000, which folds to 0x3FF00000, or 1072693248.
            result = result * PRIME + (int) ($weight ^ $weight >>> 32);
            result = result * PRIME + this.getLevel();
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public double getWeight() {
            // Same clock bracket as in equals: the field is read once into value, and only that
            // copy is returned, whatever the timing check does.
            long m_time = System.currentTimeMillis();
            double value = this.weight;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public int getRank() {
            long m_time = System.currentTimeMillis();
            int value = this.rank;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Stores any int, including negatives. Nothing here keeps rank within a range, and a
         * change alters both equals and hashCode for this instance.
         */
        public void setRank(int rank) {
            long m_time = System.currentTimeMillis();
            this.rank = rank;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getLevel() {
            long m_time = System.currentTimeMillis();
            int value = this.level;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Accepts NaN and infinities as well as ordinary values; equals treats a NaN weight as
         * equal to another NaN weight.
         */
        public void setWeight(double weight) {
            long m_time = System.currentTimeMillis();
            this.weight = weight;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getCount() {
            long m_time = System.currentTimeMillis();
            int value = this.count;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setLevel(int level) {
            long m_time = System.currentTimeMillis();
            this.level = level;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * True for any Score, subclasses included, and false for null. Score.equals calls it on
         * the other object, so a subclass overriding it can decline equality in both directions.
         */
        public boolean canEqual(final Object other) {
            long m_time = System.currentTimeMillis();
            boolean result = other instanceof Score;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void setCount(int count) {
            long m_time = System.currentTimeMillis();
            this.count = count;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Joins decoded fragments with the field values in the fixed order rank, count, weight and
         * level. The double is appended by string concatenation, so NaN appears as NaN.
         */
        @Override
        public String toString() {
            long m_time = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRank()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    //Section Class
    public static final class Section {
        /**
         * Plain int fields whose relation to each other this class does not enforce; all start at
         * 0 and the setters take any int.
         */
        private int size, total, offset;
        /**
         * Declared as ArrayList, so setScores and getScores accept and return only that concrete
         * type. The reference is stored as given, so later changes by whoever holds it alter this
         * Section's equality and hash.
         */
        private ArrayList<Score> scores;
        /**
         * Typed as List, unlike scores, so any List implementation fits. List.equals compares
         * elements in order, so the same labels in a different order make two Sections unequal.
         */
        private List<String> labels;

        public void setOffset(int offset) {
            long m_time = System.currentTimeMillis();
            this.offset = offset;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Section is final, so plain instanceof is enough and no canEqual step is needed. The
         * three ints are compared first, then scores, then labels, so cheap checks can end the
         * call before any list is walked.
         */
        @Override
        public boolean equals(final Object o) {
            long m_time = System.currentTimeMillis();
            if (o == this) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Section)) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The cast cannot fail here, because the instanceof test above has already returned
            // false for every other type and for null.
            final Section other = (Section) o;
            if (this.getSize() != other.getSize()) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getTotal() != other.getTotal()) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getOffset() != other.getOffset()) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Two null lists count as equal, and a null on only one side makes the Sections
            // unequal. Non-null lists compare through ArrayList.equals, which fails on differing
            // lengths and otherwise calls Score.equals on each pair in position order.
            final ArrayList<Score> this$scores = this.getScores();
            final ArrayList<Score> other$scores = other.getScores();
            if (this$scores == null ? other$scores != null : !this$scores.equals(other$scores)) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final List<String> this$labels = this.getLabels();
            final List<String> other$labels = other.getLabels();
            if (this$labels == null ? other$labels != null : !this$labels.equals(other$labels)) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Mirrors equals over size, total, offset, scores and labels. A null list contributes 43,
         * while an empty list contributes 1, the List hash of no elements. Example with size 1,
         * total 0, offset 0 and both lists null: 60, then 3540, then 208860, then 12322783, then
         * 727044240.
         */
        @Override
        public int hashCode() {
            long m_time = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getSize();
            result = result * PRIME + this.getTotal();
            result = result * PRIME + this.getOffset();
            final ArrayList<Score> $scores = this.getScores();
            // Hashing the list calls Score.hashCode on every element, so the cost grows with the
            // number of scores.
            result = result * PRIME + ($scores == null ? 43 : $scores.hashCode());
            final List<String> $labels = this.getLabels();
            result = result * PRIME + ($labels == null ? 43 : $labels.hashCode());
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public int getOffset() {
            long m_time = System.currentTimeMillis();
            int value = this.offset;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Returns the stored reference itself; adding to the returned list changes this Section's
         * equals and hashCode results.
         */
        public List<String> getLabels() {
            long m_time = System.currentTimeMillis();
            List<String> value = this.labels;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setSize(int size) {
            long m_time = System.currentTimeMillis();
            this.size = size;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getTotal() {
            long m_time = System.currentTimeMillis();
            int value = this.total;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setTotal(int total) {
            long m_time = System.currentTimeMillis();
            this.total = total;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public ArrayList<Score> getScores() {
            long m_time = System.currentTimeMillis();
            ArrayList<Score> value = this.scores;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Keeps the caller's list object, not a copy. Null is allowed, and equals, hashCode and
         * toString each handle it.
         */
        public void setScores(ArrayList<Score> scores) {
            long m_time = System.currentTimeMillis();
            this.scores = scores;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getSize() {
            long m_time = System.currentTimeMillis();
            int value = this.size;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setLabels(List<String> labels) {
            long m_time = System.currentTimeMillis();
            this.labels = labels;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Appends size, total, offset, then the scores and labels lists. ArrayList's own toString
         * calls Score.toString for each element, and a null list is appended as the text null.
         */
        @Override
        public String toString() {
            long m_time = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSize()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTotal()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOffset()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getScores()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabels()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Replaces the Catalog's sections list, whose elements are Group2. The list is stored as
     * given, and a null matches only another null in equals.
     */
    public void setSections(ArrayList<Group2> sections) {
        long m_time = System.currentTimeMillis();
        this.sections = sections;
        long n_time = System.currentTimeMillis();
        if(n_time - m_time > 1709745971085L){
            System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Middle level of the model: an indexed holder of Sections with a name and a title. Being
     * final, it needs no canEqual step in equals.
     */
    public static final class Group2 {
        /**
         * List of Sections
         */
        private ArrayList<Section> sections;
        /**
         * Name and title may be null; equals and hashCode treat null as a distinct value instead
         * of failing on it.
         */
        private String name;
        private int index;
        private String title;

        /**
         * Checks index first as the cheapest test, then the sections list, then name and title.
         * The list comparison descends into Section.equals and from there into Score.equals, so
         * comparing two large groups can walk every score.
         */
        @Override
        public boolean equals(final Object o) {
            long m_time = System.currentTimeMillis();
            if (o == this) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Group2)) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Group2 other = (Group2) o;
            if (this.getIndex() != other.getIndex()) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final ArrayList<Section> this$sections = this.getSections();
            final ArrayList<Section> other$sections = other.getSections();
            // Same null rule as in Section: both null is a match, one null is a mismatch, and
            // otherwise ArrayList.equals compares each Section pair in order.
            if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final String this$name = this.getName();
            final String other$name = other.getName();
            // String.equals is case-sensitive, so names that differ only in letter case make two
            // groups unequal.
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final String this$title = this.getTitle();
            final String other$title = other.getTitle();
            if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
                long n_time = System.currentTimeMillis();
                if(n_time - m_time > 1709745971084L){
                    System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        /**
         * Uses index, sections, name and title, the same fields equals reads, with 43 for each
         * null reference. Example: index 2 with all references null gives 1*59+2=61, then
         * 61*59+43=3642, 3642*59+43=214921, 214921*59+43=12680382.
         */
        @Override
        public int hashCode() {
            long m_time = System.currentTimeMillis();
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getIndex();
            final ArrayList<Section> $sections = this.getSections();
            // Hashing the list calls Section.hashCode on each element, which in turn hashes every
            // Score, so the cost grows with the whole subtree.
            result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());
            final String $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final String $title = this.getTitle();
            result = result * PRIME + ($title == null ? 43 : $title.hashCode());
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stores the list reference as given, with no copy and no null check.
         */
        public void setSections(ArrayList<Section> sections) {
            long m_time = System.currentTimeMillis();
            this.sections = sections;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public int getIndex() {
            long m_time = System.currentTimeMillis();
            int value = this.index;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setIndex(int index) {
            long m_time = System.currentTimeMillis();
            this.index = index;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public String getTitle() {
            long m_time = System.currentTimeMillis();
            String value = this.title;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public String getName() {
            long m_time = System.currentTimeMillis();
            String value = this.name;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setTitle(String title) {
            long m_time = System.currentTimeMillis();
            this.title = title;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public ArrayList<Section> getSections() {
            long m_time = System.currentTimeMillis();
            ArrayList<Section> value = this.sections;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        public void setName(String name) {
            long m_time = System.currentTimeMillis();
            this.name = name;
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Prints sections, name, index and title in that order, which differs from the order
         * equals checks them. Nested Section and Score text comes from their own toString through
         * ArrayList.
         */
        @Override
        public String toString() {
            long m_time = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSections()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971084L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Holds Group2 elements, the same element type as groups. The two lists are separate fields
     * and may hold different contents.
     */
    private ArrayList<Group2> sections;
    /**
     * Read through getGroups, and compared before sections in both equals and hashCode.
     */
    private ArrayList<Group2> groups;

    /**
     * Asks the other object's canEqual so that a subclass can decline equality symmetrically. It
     * then compares groups and sections with null-tolerant checks, each going element by element
     * through Group2.equals in list order.
     */
    @Override
    public boolean equals(final Object o) {
        long m_time = System.currentTimeMillis();
        if (o == this) {
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof Catalog)) {
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Catalog other = (Catalog) o;
        // Catalog is not final, so a subclass overriding canEqual can reject a plain Catalog here
        // even after the instanceof test passed.
        if (!other.canEqual(this)) {
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final java.util.ArrayList<Group2> this$groups = this.getGroups();
        final java.util.ArrayList<Group2> other$groups = other.getGroups();
        if (this$groups == null ? other$groups != null : !this$groups.equals(other$groups)) {
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final java.util.ArrayList<Group2> this$sections = this.getSections();
        final java.util.ArrayList<Group2> other$sections = other.getSections();
        if (this$sections == null ? other$sections != null : !this$sections.equals(other$sections)) {
            long n_time = System.currentTimeMillis();
            if(n_time - m_time > 1709745971085L){
                System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long n_time = System.currentTimeMillis();
        if(n_time - m_time > 1709745971085L){
            System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Combines only the two lists, in the same order equals compares them. Example with both
     * fields null: 1*59+43=102, then 102*59+43=6061.
     */
    @Override
    public int hashCode() {
        long m_time = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final java.util.ArrayList<Group2> $groups = this.getGroups();
        result = result * PRIME + ($groups == null ? 43 : $groups.hashCode());
        final java.util.ArrayList<Group2> $sections = this.getSections();
        result = result * PRIME + ($sections == null ? 43 : $sections.hashCode());
        long n_time = System.currentTimeMillis();
        if(n_time - m_time > 1709745971085L){
            System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live list, so callers that add or remove groups change this Catalog's equality
     * and hash.
     */
    public ArrayList<Group2> getGroups() {
        long m_time = System.currentTimeMillis();
        ArrayList<Group2> value = this.groups;
        long n_time = System.currentTimeMillis();
        if(n_time - m_time > 1709745971085L){
            System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Accepts null; equals then matches only another Catalog whose groups field is also null.
     */
    public void setGroups(ArrayList<Group2> groups) {
        long m_time = System.currentTimeMillis();
        this.groups = groups;
        long n_time = System.currentTimeMillis();
        if(n_time - m_time > 1709745971085L){
            System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored Group2 list unchanged, the same reference that setSections stored.
     */
    public ArrayList<Group2> getSections() {
        long m_time = System.currentTimeMillis();
        ArrayList<Group2> value = this.sections;
        long n_time = System.currentTimeMillis();
        if(n_time - m_time > 1709745971085L){
            System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * True for any Catalog, including subclasses, and false for null. equals calls it on the other
     * side so that a subclass overriding it can keep equality symmetric.
     */
    public boolean canEqual(final Object other) {
        long m_time = System.currentTimeMillis();
        boolean result = other instanceof Catalog;
        long n_time = System.currentTimeMillis();
        if(n_time - m_time > 1709745971085L){
            System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prints groups before sections between decoded fragments. Each list's toString descends
     * through Group2, Section and Score, so a deep catalog produces a long string.
     */
    @Override
    public String toString() {
        long m_time = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGroups() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSections() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long n_time = System.currentTimeMillis();
        if(n_time - m_time > 1709745971085L){
            System.out.println((n_time - m_time) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}

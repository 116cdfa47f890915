/*
 * Holds a response deserialized by fastjson that carries two lists of records, each record with an
 * ecpm string; the JSONField names bind JSON keys to the public fields. Both record types
 * implement raw Comparable so the lists can be sorted. Records are ordered by their key fields,
 * and among records with equal keys the largest execTime comes first. The ecpm value never affects
 * the ordering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmResponse {

    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpms;

    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpms;

    /**
     * Ordering is by adType ascending, then by execTime descending. Two records with equal adType
     * and execTime compare as 0 even if their ecpm values differ.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "execTime")
        public long execTime;

        /**
         * Casts the argument to SeriesEcpm, so comparing against any other type throws
         * ClassCastException; compareWith does the actual comparison.
         */
        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            final int ret = this.compareWith((SeriesEcpm) o);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971083L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public int compareWith(SeriesEcpm o) {
            long startTime = System.currentTimeMillis();
            if (this == o) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971083L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            if (adType != o.adType) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971083L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(adType, o.adType);
            }

            // The arguments are swapped to sort newest first. With this.execTime 100 and
            // o.execTime 200, Long.compare(200, 100) returns 1, which places this older record
            // after o.
            final int ret = Long.compare(o.execTime, execTime);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971083L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * Ordering is by adPlatform, then by codeId, both using String.compareTo, then by execTime
     * descending, as in SeriesEcpm.
     */
    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform;

        @JSONField(name = "codeId")
        public String codeId;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            final int ret = this.compareWith((AdIdEcpm) o);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971082L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        public int compareWith(AdIdEcpm o) {
            long startTime = System.currentTimeMillis();
            if (this == o) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971082L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            // Both records need a non-null adPlatform and codeId, because equals and compareTo are
            // invoked on them and String.compareTo throws on a null argument.
            if (!adPlatform.equals(o.adPlatform)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971082L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adPlatform.compareTo(o.adPlatform);
            }

            if (!codeId.equals(o.codeId)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709745971082L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return codeId.compareTo(o.codeId);
            }

            final int ret = Long.compare(o.execTime, execTime);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709745971082L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }
}

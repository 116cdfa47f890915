/*
 * Holds the data for one ad slot: a slot id fixed at construction, plus a waterfall status and an
 * eCPM value that callers assign directly.
 */
package unnamed;

public class AdSlotData {
    public static final String SDK_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SDK_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String slotId;
    /**
     * Stays null until a caller assigns it, because the constructor sets only slotId.
     */
    public AdWaterfall status;
    public double ecpm;

    public AdSlotData(String slotId) {
        this.slotId = slotId;
    }
}

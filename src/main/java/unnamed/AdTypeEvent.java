package unnamed;

/**
 * Posted on the event bus with the type of the ad that is shown.
 */
public class AdTypeEvent {

    public final int adType;

    public AdTypeEvent(int adType) {
        this.adType = adType;
    }
}

package unnamed;

/**
 * Why an ad failed to load: a code and its message.
 */
public class AdError3 extends StatusInfo {

    public AdError3() {
    }

    public AdError3(int code, String label) {
        super(code, label);
    }
}

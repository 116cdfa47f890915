package unnamed;

/**
 * What an ad event carries: a code and a label (a reward's amount and name, for one).
 */
public class AdDataInfo extends StatusInfo {

    public AdDataInfo() {
    }

    public AdDataInfo(int code, String label) {
        super(code, label);
    }
}

package unnamed;

/**
 * Why an ad could not be shown: the code and message of an {@link ItemInfo}.
 */
public class AdErrorInfo extends ItemInfo {

    public AdErrorInfo(ItemInfo info) {
        super(info == null ? 0 : info.getCode(), info == null ? null : info.getName());
    }

    public String getMessage() {
        return getName();
    }
}

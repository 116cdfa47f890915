package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Hears whether a position's ad configuration came: the loader calls onSuccess or onFailure, and those hand
 * the result on to onConfigLoaded and onError, the names that listeners implement.
 */
public interface AdConfig3 {

    default void onSuccess(PositionConfigBean config) {
        onConfigLoaded(config);
    }

    default void onConfigLoaded(PositionConfigBean config) {
    }

    default void onBeanLoaded(PositionConfigBean config) {
    }

    default void onFailure(int code, String message) {
        onError(code, message);
    }

    default void onFailure(String message) {
        onFailure(-1, message);
    }

    default void onError(int code, String message) {
    }
}

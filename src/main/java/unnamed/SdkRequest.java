package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/**
 * Hears whether the user's information came.
 */
public interface SdkRequest {

    void onSuccess(UserInfo userInfo);

    void onFailure(String message);
}

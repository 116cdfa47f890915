/*
 * Tells whether a fragment should be treated as gone: true when it is null, not added or detached,
 * has no activity, or its activity is finishing.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class FragmentCheckUtil {

    // 页面已离开或所在界面正在结束
    public static boolean isInvalid(Fragment fragment) {
        if (fragment == null || !fragment.isAdded() || fragment.isDetached()) {
            return true;
        }
        FragmentActivity activity = fragment.getActivity();
        return activity == null || activity.isFinishing();
    }
}

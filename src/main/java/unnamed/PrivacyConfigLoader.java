/*
 * Turns a privacy category into a formatted text and stores it in an MMKV store. The call is
 * skipped when the user has refused privacy consent or the category is empty. Otherwise a
 * background task reads a JSON asset, parses it into PrivacyConfigBean objects, takes the first
 * bean whose categoryIn matches, and stores categoryOut and content formatted into one string. The
 * caller returns at once, so the cached value appears only after the task finishes.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigLoader {

    public static void cacheCategoryText(final String categoryIn) {
        long startTime = System.currentTimeMillis();
        try {
            // Nothing is read or written once consent has been refused.
            if (PrivacyManager.getInstance().isRefused()) {
                return;
            }
            if (TextUtils.isEmpty(categoryIn)) {
                return;
            }
            // The asset read and JSON parse run on TaskExecutor instead of the calling thread.
            TaskExecutor.post(() -> {
                long taskStartTime = System.currentTimeMillis();
                try {
                    String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing asset ends the task quietly and leaves any earlier cached value in
                    // place.
                    if (json == null) {
                        return;
                    }
                    try {
                        // A parse failure is printed and swallowed, leaving the store untouched.
                        List<PrivacyConfigBean> list = JSON.parseArray(json, PrivacyConfigBean.class);
                        for (PrivacyConfigBean bean : list) {
                            // Null beans are skipped. Only the first match is stored because of
                            // the break, and it overwrites whatever value that key held before.
                            if (bean != null && categoryIn.equals(bean.categoryIn)) {
                                String value = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        bean.categoryOut, bean.content);
                                MmkvProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } finally {
                    long taskElapsed = System.currentTimeMillis() - taskStartTime;
                    if (1709745971395L < taskElapsed) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1709745971395L < elapsed) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Declares a scene module that is started with an Activity and a SceneConfig, and is given a
 * ContentListener and a JuXiangWanLabel. It also holds the DefaultModule fallback. That fallback
 * performs none of these actions: each of its three methods only records the same error message
 * through Logger.logErrorRecorded.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.AppEnvironment;
import unnamed.ContentListener;
import unnamed.Logger;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends AppEnvironment {
    void startSdk(Activity activity, SceneConfig config);

    void setListener(ContentListener listener);

    void setShowModule(JuXiangWanLabel juXiangWanLabel);

    @Keep
    final class DefaultModule extends BuildInfo implements IJuXiangWanSceneModule {
        /**
         * Decoded once when the class loads and shared by all three methods, so every call records
         * an identical message.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.logErrorRecorded(ERROR_MSG);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709745976688L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setListener(ContentListener listener) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.logErrorRecorded(ERROR_MSG);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709745976688L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel juXiangWanLabel) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.logErrorRecorded(ERROR_MSG);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709745976688L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

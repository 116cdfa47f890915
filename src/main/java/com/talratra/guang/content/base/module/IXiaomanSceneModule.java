/*
 * Declares a scene module that loads an entrance by key and loads a fragment for a scene inside an
 * Activity. DefaultModule is the fallback implementation. Each of its methods records one shared
 * error message and then returns a newly created placeholder object, so callers still get a
 * non-null entrance or fragment to work with.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.AppEnvironment;
import unnamed.Logger;
import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends AppEnvironment {
    /**
     * 加载入口
     */
    XiaomanEntrance loadEntrance(String entranceKey);

    /**
     * 加载内容
     */
    XiaomanFragment loadFragment(Activity activity, String sceneId, String innerSceneId,
                                         String rootFrameLayoutViewTag);

    @Keep
    final class DefaultModule extends BuildInfo implements IXiaomanSceneModule {
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String sceneId) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.logErrorRecorded(ERROR_MSG);
            XiaomanEntrance xiaomanEntrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709745976689L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return xiaomanEntrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String sceneId, String innerSceneId, String rootFrameLayoutViewTag) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger.logErrorRecorded(ERROR_MSG);
            XiaomanFragment xiaomanFragment = new XiaomanFragment.SimpleXiaomanFragment();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709745976689L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return xiaomanFragment;
        }
    }
}

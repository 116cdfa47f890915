/*
 * Describes a fragment-backed view that its host can ask to consume back presses, release itself
 * and hand over its androidx Fragment, with setLoading inherited from AdViewHost.
 * SimpleXiaomanFragment is an inert fallback that never claims a back press.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.AdViewHost;
import unnamed.ExtraFunction;
import unnamed.LoadingStateListener;

public interface XiaomanFragment extends AdViewHost {


    /**
     * 返回true，说明已经处理掉返回按钮的事件，否则按照正常的路径去处理返回事件
     */
    boolean backPressed();

    void destroy();

    Fragment getNativeFragment();


    void setExtraFunction(ExtraFunction extraFunction);

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        @Override
        public void setLoading(LoadingStateListener listener) {

        }

        @Override
        public boolean backPressed() {
            return false;
        }

        @Override
        public void destroy() {

        }

        @Override
        public Fragment getNativeFragment() {
            // Creates a fresh empty Fragment on every call, so two calls never return the same
            // instance.
            return new Fragment();
        }

        @Override
        public void setExtraFunction(ExtraFunction extraFunction) {

        }

    }
}

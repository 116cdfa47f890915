/*
 * Removes itself on ON_DESTROY, from the lifecycle given to setLifecycle or, when none was given,
 * from the event source's lifecycle, so a destroyed host stops holding it.
 */
package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期观察者：宿主销毁时把自己从所注册的生命周期中移除
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {

    /**
     * Null until setLifecycle; once set, this lifecycle rather than the source's is the one it is
     * removed from.
     */
    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            (lifecycle != null ? lifecycle : source.getLifecycle()).removeObserver(this);
        }
    }
}

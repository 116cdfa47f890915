/*
 * Runs under Jetpack App Startup, filling one AdConfig2 with the adapter's key and classes and
 * handing it to SourceManager; it needs no other initializer to run first.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdSdkInitializer;
import unnamed.BiddingAdLoaderFactory;
import unnamed.SourceManager;

/**
 * 适配层初始化：百度的适配层（AdSdkInitializer）与加载器工厂（BiddingAdLoaderFactory）交给 {@link SourceManager}，
 * 以适配层自己的 key 为名，如 KuaishouSourceInitializer 之于快手。
 */
public class BaiduSourceInitializer implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdConfig2 adConfig2 = new AdConfig2();
        // The registration name comes from a throwaway AdSdkInitializer instance's own key rather
        // than a literal.
        adConfig2.name = new AdSdkInitializer().getSdkKey();
        adConfig2.adapterClass = AdSdkInitializer.class;
        adConfig2.factoryClass = BiddingAdLoaderFactory.class;
        SourceManager.registerConfig(adConfig2);
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // An empty list puts no ordering constraint on when App Startup runs this initializer.
        return Collections.emptyList();
    }
}

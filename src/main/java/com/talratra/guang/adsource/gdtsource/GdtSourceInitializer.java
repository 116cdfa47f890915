/*
 * Registers the GDT ad source with SourceManager during androidx.startup. create() fills an
 * AdConfig2 with the adapter class, the loader factory class and the adapter's own SDK key, then
 * hands it over.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.GdtAdapter;
import unnamed.FirstAdLoaderFactory;
import unnamed.SourceManager;

/**
 * 适配层初始化：广点通的适配层（GdtAdapter）与加载器工厂（FirstAdLoaderFactory）交给 {@link SourceManager}，
 * 以适配层自己的 key 为名，如 KuaishouSourceInitializer 之于快手。
 */
public class GdtSourceInitializer implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        AdConfig2 adConfig2 = new AdConfig2();
        // The key comes from a throwaway GdtAdapter instance, so that class's constructor runs
        // here at startup.
        adConfig2.name = new GdtAdapter().getSdkKey();
        adConfig2.adapterClass = GdtAdapter.class;
        adConfig2.factoryClass = FirstAdLoaderFactory.class;
        SourceManager.registerConfig(adConfig2);
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No dependencies, so androidx.startup puts no other initializer before this one.
        return Collections.emptyList();
    }
}

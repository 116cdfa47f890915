/*
 * Builds one ad-source description (AdConfig2) and registers it with SourceManager when
 * androidx.startup calls create on this initializer. create hands off to createInternal, which
 * builds the description through newAdSourceInfo, registers it and then returns true. dependencies
 * returns an empty list, so no other initializer is declared as having to run first.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.KsAdapter;
import unnamed.SecondAdLoaderFactory;
import unnamed.SourceManager;
import unnamed.StringDecoder;

/**
 * 适配层初始化
 */
public class KuaishouSourceInitializer implements Initializer<Boolean> {

    /**
     * Each call builds a fresh AdConfig2. name and alias come from StringDecoder.decode, and the
     * adapter and loader factory are stored as Class objects rather than instances, together with
     * the fixed code 30002.
     */
    private AdConfig2 newAdSourceInfo() {
        long startTime=System.currentTimeMillis();

        // 创建一个适配层管理的实体信息
        AdConfig2 adConfig2 = new AdConfig2();
        adConfig2.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        adConfig2.adapterClass = KsAdapter.class;
        adConfig2.factoryClass = SecondAdLoaderFactory.class;
        adConfig2.code = 30002;
        adConfig2.alias = StringDecoder.decode(new byte[]{}, new byte[]{});

        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745971638L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));


        return adConfig2;
    }

    /**
     * Entry point for androidx.startup; it only wraps createInternal, which is public and can also
     * be called directly without going through the startup library.
     */
    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        long startTime=System.currentTimeMillis();

        Boolean result= createInternal(context);
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745971638L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Every call passes a newly built AdConfig2 to SourceManager.registerConfig. The returned true
     * does not depend on registration, since nothing from registerConfig is checked.
     */
    @NonNull
    public Boolean createInternal(@NonNull Context context) {

        long startTime=System.currentTimeMillis();

        // 注册适配层管理的实体信息
        SourceManager.registerConfig(newAdSourceInfo());

        Boolean result=true;
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745971638L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // 设置组件依赖接口，默认返回空集合
    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {

        long startTime=System.currentTimeMillis();

        // The raw List type lets Collections.emptyList() be returned as the declared wildcard list
        // type without a cast, through unchecked conversion.
        List result=Collections.emptyList();
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745971638L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}

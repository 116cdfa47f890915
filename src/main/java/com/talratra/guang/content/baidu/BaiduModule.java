/*
 * Content-source module that initializes the Baidu content SDK support and hands out
 * BaiduInfoProvider loaders. nativeInit registers an activity lifecycle tracker once, then builds
 * and loads a ResourceLoader and reports whether it is ready. loadInfo serves placements: it
 * checks initialization, needs a placement listener, fills in a default channel list, and hands a
 * new provider plus the channel ids to that listener. createLoader builds a provider directly,
 * without these checks.
 */
package com.talratra.guang.content.baidu;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfig5;
import unnamed.AppInitializer;
import unnamed.ActivityLifecycleTracker3;
import unnamed.BaiduInfoProvider;
import unnamed.ContentLoadListener;
import unnamed.ContentLoader;
import unnamed.ContentLoaderFactory;
import unnamed.ModelFactory;
import unnamed.Options;
import unnamed.ResourceLoader;
import unnamed.StringDecoder;

/**
 * 百度信息流sdk
 *
 */
public final class BaiduModule extends AppInitializer implements ContentLoaderFactory {

    /**
     * Decoded once, when the class is initialized, and shared by all instances.
     */
    public static final String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Makes sure the lifecycle tracker is registered at most once per module instance, however
     * often nativeInit runs.
     */
    private boolean firstInit = true;

    @Override
    public String codeName() {
        long startTime=System.currentTimeMillis();

        String result=StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976715L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Unlike loadInfo, this runs no initialization or listener check and always returns a new
     * provider.
     */
    @Override
    public ContentLoader createLoader(Context appContext, AdConfig5 info, ContentConfig config) {

        long startTime=System.currentTimeMillis();

        ContentLoader result=new BaiduInfoProvider(appContext, info, config);

        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976715L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getCode() {

        long startTime=System.currentTimeMillis();

        int result=3001;

        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976715L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void loadInfo(Context appContext, AdConfig5 info, ContentConfig config) {


        long startTime=System.currentTimeMillis();

        // 检查是否初始化
        if (!checkInit()) {
            long endTime=System.currentTimeMillis();
            if (true && (endTime - startTime) > 1709745976715L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 加载监听为null则不加载
        ContentLoadListener instance = info.getPlacementInstance();
        if (instance == null) {
            long endTime=System.currentTimeMillis();
            if (true && (endTime - startTime) > 1709745976715L)
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 准备数据
        List<String> ids = config.channelIds;

        // 如果为空，则默认使用1090
        if (ids == null) {
            ids = new ArrayList<>();
            ids.add(String.valueOf(1090));
        }

        // 回调加载结果
        instance.onLoaded(new BaiduInfoProvider(appContext, info, config), ids);
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976715L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean nativeInit(Application app, Options options) {

        long startTime=System.currentTimeMillis();

        // 首次初始化时注册Activity生命周期回调
        if (firstInit) {
            // The flag is cleared before registering, so a second call skips the registration
            // block.
            firstInit = false;
            app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker3());
        }

        // 创建加载器
        ResourceLoader loader = ModelFactory.create(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMinVersion(30000)
                .setScene(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 开始加载
        loader.load(app);

        // 是否ready
        boolean result=loader.isReady();
        long endTime=System.currentTimeMillis();
        if (true && (endTime - startTime) > 1709745976715L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}

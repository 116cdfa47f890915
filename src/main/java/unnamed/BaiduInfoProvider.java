/*
 * Supplies Baidu information-feed content through the ContentLoader interface: it reports its
 * content type, starts a load for an article id, builds the fragment that shows the feed, and
 * releases its state on destroy. The context, settings and content config given to the constructor
 * are shared by loadContent and createFragment. onDestroy sets the context to null, so it belongs
 * after the other calls. Each method times itself and prints the elapsed milliseconds only when
 * they exceed 1709745976713.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.Map;

/**
 * 百度信息流
 */
public final class BaiduInfoProvider implements ContentLoader {
    /**
     * Not final because onDestroy sets it to null.
     */
    private Context context;
    private final ContentConfig config;
    private final AdConfig5 settings;
    /**
     * onDestroy checks this map for null before clearing it and then sets it to null.
     */
    private Map<String, NativeAdLoader2> tasks;

    public BaiduInfoProvider(Context context, AdConfig5 settings, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        ContentType contentType = ContentType.INFO_BAIDU;
        // The elapsed time covers a single assignment, so getType always returns INFO_BAIDU. The
        // print below fires only past 1709745976713 ms, the same threshold every method in this
        // class uses.
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976713L){
            //运行时统计的getType的代码耗时，超过 1709745976713, 就打印出来
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentType;
    }

    @Override
    public void loadContent(String articleId, final ContentLoadListener2 onLoadListener) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + articleId);
        // TextUtils.isEmpty is true for both null and "". Either case logs an error and returns
        // without creating a loader or invoking onLoadListener.
        if (TextUtils.isEmpty(articleId)) {
            Logger.logErrorTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long taskTotalTime = System.currentTimeMillis() - currentTimeMillis;
            if (taskTotalTime > 1709745976713L){
                //loadContent此函数运行时统计的代码耗时，超过 1709745976713, 就打印出来
                System.out.println(taskTotalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The request factory is bound to this article id, so each call builds a new loader. The
        // listener is passed to the loader rather than invoked here.
        NativeAdLoader2 task = new NativeAdLoader2(context, new CpuAdRequestFactory(settings, config, articleId), onLoadListener);
        task.loadAndScheduleRefresh();
        // The tracking event carries the content config and is sent only on the non-empty path,
        // after the load has started.
        EventTracker.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config).send();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976713L){
            //loadContent此函数运行时统计的代码耗时，超过 1709745976713, 就打印出来
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle args = new Bundle();
        // The config goes in as a Serializable and the request id as a string. The arguments are
        // attached before loadInfo is called with the settings.
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), requestId);
        fragment.setArguments(args);
        fragment.loadInfo(settings);
        EventTracker.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config).send();
        // The Baidu SDK's canLpShowWhenLocked receives true only when the settings report enabled.
        // Otherwise that SDK setting is not touched here.
        if (settings.isEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976713L){
            //createFragment此函数运行时统计的代码耗时，超过 1709745976713, 就打印出来
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (tasks != null) {
            tasks.clear();
            tasks = null;
        }
        // loadContent passes this context to each new loader, so onDestroy has to be the last call
        // on the provider.
        context = null;
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976713L){
            //onDestroy此函数运行时统计的代码耗时，超过 1709745976713, 就打印出来
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

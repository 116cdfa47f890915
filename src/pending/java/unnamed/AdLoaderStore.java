package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderStore extends LoaderStore {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void putLoader(String slotId, AdLoader adLoader);

    void removeLoader(String slotId);

    AdLoader findLoader(String slotId);

    AdLoader[] findLoaders(String slotId, @Nullable AdLoader adLoader, boolean enableBS);

    AdLoader getLoader(String slotId);

    void setLoader(String slotId, AdLoader adLoader);

    int getLoaderPriority(String slotId, boolean isDevDebug);

    boolean isLoaderEnabled(String sdkKey, boolean enableBS);

    AdLoader getOrCreateLoader(String sdkKey, @Nullable AdLoader originLoader, boolean enableBS);
}

package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * The initializer of the sdk.
 */
public final class SdkInitializer {
    private static boolean initialized;

    private static AdListener5 cachedConfig;

    private SdkInitializer() {
        throw new RuntimeException(SdkInitializer.class.getSimpleName() + lll11li.li1llI1ll(new byte[]{},
                new byte[]{}));
    }

    /**
     * Initialize the sdk.
     *
     * @param application application.
     * @param options     {@link Options}.
     */
    public static void init(Application application, Options options) {
        long current = System.currentTimeMillis();
        if (initialized) {
            Logger.logErrorMessage(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            long once = System.currentTimeMillis() - current;
            if(once > 1709745971758L){
                System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!AppSdk.isMainProcess(application)) {
            Logger.logErrorMessage(lll11li.li1llI1ll(new byte[]{},
                    new byte[]{}));
            long once = System.currentTimeMillis() - current;
            if(once > 1709745971758L){
                System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        initialized = true;

        checkEnvironment();

        ModuleRegistry2.initAll(application, options);

        Logger.setEnabled(null != options && options.isEnabled());

        cachedConfig = new AdPresenter();

        ContentNetworkController.update(application);
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971758L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private static void checkEnvironment() {
        long current = System.currentTimeMillis();
        if (!Logger.isEnabled()) {
            long once = System.currentTimeMillis() - current;
            if(once > 1709745971758L){
                System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!AppSdk.isInitializing() && !AppSdk.isSdkInitialized()) {
            RuntimeException e = new RuntimeException(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            long once = System.currentTimeMillis() - current;
            if(once > 1709745971758L){
                System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        if (ModuleRegistry
                .getModule(SdkConfig2.class)
                .getSDKVersionCode() < 30001) {
            Logger
                    .logErrorRecorded(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            RuntimeException e = new RuntimeException(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            long once = System.currentTimeMillis() - current;
            if(once > 1709745971758L){
                System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971758L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static String getSdkText() {
        long current = System.currentTimeMillis();
        String e = lll11li.li1llI1ll(new byte[]{},
                new byte[]{});
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971758L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    /**
     * Obtain the version code of the sdk.
     *
     * @return version code.
     */
    public static int getSdkVersionCode() {
        long current = System.currentTimeMillis();
        int e = 3001;
        long once = System.currentTimeMillis() - current;
        if(once > 1709745971758L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return e;
    }

    /**
     * Obtain configuration, or a no-op instance when not yet initialized.
     *
     * @return {@link AdListener5}.
     */
    @NonNull
    public static AdListener5 getConfig() {
        long current = System.currentTimeMillis();
        if (null == cachedConfig) {
            Logger
                    .logErrorMessage(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            AdListener5 e = new AdListener5.NoOpAdListener();
            long once = System.currentTimeMillis() - current;
            if(once > 1709745971758L){
                System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return e;
        }

        long once = System.currentTimeMillis() - current;
        if(once > 1709745971758L){
            System.out.println(once + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return cachedConfig;
    }

    private static Builder startBuilder;

    /**
     * Start the sdk for the application of the last built {@link Builder}, its app key in the options' config
     * (read by {@link ApiRequest2#fetchAppKey()}).
     */
    public static void start() {
        if (startBuilder != null) {
            init(startBuilder.application, Options.newBuilder().withConfig(ApiRequest2.newBuilder().withRegion(startBuilder.appKey).build()).build());
        }
    }

    /**
     * What {@link #start()} starts the sdk with: the application and its app key.
     */
    public static final class Builder {
        private final Application application;
        private String appKey;

        public Builder(Application application) {
            this.application = application;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder build() {
            startBuilder = this;
            return this;
        }
    }
}

/*
 * Turns the result of a position-config load into a single ad id for an AbstractAdCallback. On a
 * config with entries it takes the first entry's ad id; on an empty config or an error it falls
 * back to the id set earlier through setAdId, or reports the error when none is set. Both outcomes
 * are posted to the main thread via HandlerUtils. slotKey and logPrefix tag log lines, and
 * logPrefix also goes into the stats report on error.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class PositionAdLoader2 implements AdConfig3 {

    /**
     * Base for receivers of the resolved id: onConfigLoaded is final and ignores the config, so
     * subclasses learn results only through onAdIdReady and, if overridden, onError, which by
     * default does nothing.
     */
    public static abstract class AbstractAdCallback implements AdConfig3 {

        @Deprecated
        @Override
        public final void onConfigLoaded(PositionConfigBean config) {
            long l = System.currentTimeMillis();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971196L) {
                System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
            }
        }

        public abstract void onAdIdReady(String adId);

        @Override
        public void onError(int code, String message) {
            long l = System.currentTimeMillis();
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971196L) {
                System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    private final AbstractAdCallback callback;
    /**
     * Fallback id read by loadAdInternal; onConfigLoaded never writes it, because its local adId
     * shadows this field.
     */
    private String adId;
    private String slotKey;
    private final String logPrefix;

    public PositionAdLoader2(String logPrefix, AbstractAdCallback callback) {
        this.logPrefix = logPrefix;
        this.callback = callback;

    }
    public void setSlotKey(String slotKey) {
        long l = System.currentTimeMillis();
        this.slotKey = slotKey;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971196L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Call before the config result arrives for the id to serve as fallback; loadAdInternal reads
     * the field inside its Runnable, so the value present when that runs is used.
     */
    public void setAdId(String adId) {
        long l = System.currentTimeMillis();
        this.adId = adId;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971196L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void onConfigLoaded(PositionConfigBean config) {
        long l = System.currentTimeMillis();
        String adId;
        // A null config, a null ad-config list and an empty list all take the fallback path with
        // code -1.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            Logger2.error(slotKey, logPrefix + BuildConfig.decode(new byte[]{}, new byte[]{}));
            loadAdInternal(-1, BuildConfig.decode(new byte[]{}, new byte[]{}));
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971196L) {
                System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger2.debug(slotKey, logPrefix + BuildConfig.decode(new byte[]{}, new byte[]{}));
        // Only the first entry is used and later entries are ignored; its id is passed on even if
        // null or empty.
        adId = config.getAdConfig().get(0).getAdId();

        // With no callback the resolved id is dropped without a log.
        if (this.callback != null) {
            final String finalAdId = adId;
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    long l = System.currentTimeMillis();
                    PositionAdLoader2.this.callback.onAdIdReady(finalAdId);
                    long l1 = System.currentTimeMillis() - l;
                    if (l1 > 1709745971196L) {
                        System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971196L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int code, String message) {
        long l = System.currentTimeMillis();
        Logger2.error(slotKey, logPrefix +message);

        // Status 3 is reported with logPrefix and the message, with empty strings for the two
        // middle arguments.
        StatsReporter2.getInstance(AppSdk.getApplication()).reportAdStatus(3, logPrefix, "", "", message);

        loadAdInternal(code, message);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971196L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadAdInternal(final int errorCode, final String errorMessage) {
        long l = System.currentTimeMillis();
        if (this.callback == null) {
            long l1 = System.currentTimeMillis() - l;
            if (l1 > 1709745971196L) {
                System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        HandlerUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long l = System.currentTimeMillis();
                // TextUtils.isEmpty treats null and "" alike, so with no preset id the error
                // reaches the callback, e.g. code -1 from an empty config; after setAdId("x"),
                // onAdIdReady("x") is called instead and the error is not passed on.
                if (TextUtils.isEmpty(adId)) {
                    PositionAdLoader2.this.callback.onError(errorCode, errorMessage);
                } else {
                    PositionAdLoader2.this.callback.onAdIdReady(adId);
                }
                long l1 = System.currentTimeMillis() - l;
                if (l1 > 1709745971196L) {
                    System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1709745971196L) {
            System.out.println(l1 + BuildConfig.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Static helpers that write ad SDK diagnostics to AppLogger2 as info or error entries, but only
 * while AppSdk.isTestEnvironment() returns true; otherwise each method returns before logging
 * anything. Every method follows the same shape: it records a start time, checks the environment,
 * builds a message by joining lll11li.li1llI1ll results with argument values, logs it, and at each
 * exit prints the elapsed time to standard output when it exceeds a fixed threshold. reportStatus
 * also schedules two delayed checks on the main thread through HandlerUtils. reportOnce is the
 * only method with shared state: the static reportedKeys set, which suppresses repeat entries for
 * the same loader name.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * All members are static, so callers use the class without creating an instance.
 */
public class AdReporter {

    // loaders that have already been logged once
    public static HashSet<String> reportedKeys;

    /**
     * Logs a snapshot of the given config: ad type, emptiness, source, device identifier,
     * validity, and whether the device UUID matches the Android ID, then schedules two follow-up
     * checks. A null store returns after the environment check with nothing logged and nothing
     * scheduled.
     */
    public static void reportStatus(final AdConfig4 store) {
        // Start of the elapsed-time measurement that every exit path of this method compares
        // against the threshold.
        long startTime = System.currentTimeMillis();
        // Outside the test environment nothing is logged and no delayed task is posted.
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            // Elapsed time is printed only when it is larger than this fixed threshold; the same
            // comparison is repeated at every return in this class.
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (store == null) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // The summary grows in two steps: the first appended part depends on the ad type, the
        // second on whether the store is empty.
        String summary = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        // Only ad type 1 selects the first string; any other value, including 0 or negative
        // numbers, selects the second.
        summary = summary + (store.getAdType() == 1 ? lll11li.li1llI1ll(new byte[]{}, new byte[]{}) : lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        summary = summary + (store.isEmpty() ? lll11li.li1llI1ll(new byte[]{}, new byte[]{}) : lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        // The summary goes to info only when the type is 1 and the store is not empty; any other
        // combination goes to error with an extra suffix. For example, type 2 with data, or type 1
        // with an empty store, both log an error.
        if (store.getAdType() == 1 && !store.isEmpty()) {
            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), summary);
        } else {
            AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), summary + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        String identifier = AppSdk.getDeviceIdentifier();
        // The identifier is compared with one li1llI1ll result; when they are equal an empty
        // string is appended, otherwise a further string is added after the identifier.
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + store.getSource()
                + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + identifier
                + (lll11li.li1llI1ll(new byte[]{}, new byte[]{}).equals(identifier) ? "" : lll11li.li1llI1ll(new byte[]{}, new byte[]{})));
        // A single entry whose ending depends on store.isValid().
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + (store.isValid() ? lll11li.li1llI1ll(new byte[]{}, new byte[]{}) : lll11li.li1llI1ll(new byte[]{}, new byte[]{})));

        String uuid = AppSdk.getDeviceUuid(AppSdk.getApplication());
        String androidId = DeviceInfo4.getAndroidId(AppSdk.getApplication());
        // equals is called on uuid, so getDeviceUuid must return a non-null value here; a mismatch
        // with the Android ID is logged as an error that shows both values, and a match is logged
        // as info with the UUID alone.
        if (!uuid.equals(androidId)) {
            AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + uuid + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + androidId + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + uuid);
        }

        // Runs on the main thread 5000 ms after this call, when reportStatus has already returned;
        // the lambda does not recheck the test environment or the store, and logs an error only
        // when StandardChecker.isItemPassed(0) is false.
        HandlerUtils.postToMainDelayed(()->{
                // The lambda times itself separately from the outer method.
                long start = System.currentTimeMillis();
                if (!StandardChecker.isItemPassed(0)) {
                        AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                long end = System.currentTimeMillis();
                if (end - start > 1709745971322L) {
                        System.out.println(end - start + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
            }, 5000);

        // Posted after 60 seconds; an error is logged only if PreloadManager reports it is not
        // preloading at that moment, and nothing is logged when preloading is under way.
        HandlerUtils.postToMainDelayed(()->{
                long start = System.currentTimeMillis();
                if (!PreloadManager.getInstance().isPreloading()) {
                        AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                long end = System.currentTimeMillis();
                if (end - start > 1709745971322L) {
                        System.out.println(end - start + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
            }, 60_000);
        // This measures only the synchronous part; the two delayed tasks are not included.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code and message; two specific codes add an explanatory detail. For example,
     * code 500 leaves detail empty, so the entry is prefix, 500, separator and message.
     */
    public static void reportErrorCode(int code, String message) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String detail = "";
        // For 183002 the detail embeds an ad kind that depends on whether
        // AppSdk.getConfig().getAdType() is 1, the same type test reportStatus uses.
        if (code == 183002) {
            String adKind = AppSdk.getConfig().getAdType() == 1 ? lll11li.li1llI1ll(new byte[]{}, new byte[]{}) : lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            detail = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adKind + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (code == 183004) {
            detail = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        // Always logged at info level, whatever the code.
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + code + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + message + detail);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the text between two strings in one info entry; a null text is concatenated as the
     * word null by Java string rules.
     */
    public static void reportMessage(String text) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + text + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs info when accepted is true or PrivacyManager reports a refusal; only when the user has
     * neither accepted nor refused does it log an error.
     */
    public static void reportPrivacyState(boolean accepted) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (accepted || PrivacyManager.getInstance().isRefused()) {
            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the key and, when available, the SDK key of the loader's source.
     */
    public static void reportLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String text = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + key + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        // Both the loader and its source must be non-null for the SDK key to be added; otherwise
        // only the key text is logged.
        if (loader != null && loader.getSource() != null) {
            // Appending the empty string makes the result a String whatever type getSdkKey
            // returns.
            text = text + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + loader.getSource().getSdkKey() + "";
        }
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a loader the first time its name is seen and silently skips later calls with the same
     * name while the set still holds it.
     */
    public static void reportOnce(BaseAdLoader2 adLoader) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Lazy creation, so the set exists only once a test-environment call reaches this point,
        // even when adLoader is null.
        if (reportedKeys == null) {
            reportedKeys = new HashSet();
        }
        // A null loader produces no entry but still goes through the final timing check.
        if (adLoader != null) {
            // Duplicate names return early; name comparison uses String.equals through HashSet.
            if (reportedKeys.contains(adLoader.getName())) {
                long now = System.currentTimeMillis();
                if (now - startTime > 1709745971322L) {
                    System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The name is recorded before logging, so a later call with the same name is skipped
            // even if the lookup or logging below throws.
            reportedKeys.add(adLoader.getName());
            // getOrCreateInfo is called with the loader name; if it returns null the entry falls
            // back to the loader's slot id in place of the target name.
            AdVersionRegistry.VersionInfo info = AdVersionRegistry.getOrCreateInfo(adLoader.getName());
            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + adLoader.getName() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + (info != null ? info.getTargetName() : adLoader.getSlotId()));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the text and, when statusInfo is non-null, its code and label appended to the same
     * entry.
     */
    public static void reportWithInfo(String text, StatusInfo statusInfo) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String result = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + text + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        if (statusInfo != null) {
            result = result + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + statusInfo.getCode() + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + statusInfo.getLabel();
        }
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), result);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same message shape as reportMessage: the text wrapped between two strings in one info entry.
     */
    public static void reportText(String text) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + text + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses the level from shown: true gives an info entry, false an error entry, each with the
     * name embedded.
     */
    public static void reportResult(String name, boolean shown) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (shown) {
            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + name + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + name + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When enabled, the entry includes AppSdk.getStore().getState(); when disabled, an error entry
     * carries no state value.
     */
    public static void reportSwitch(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (enabled) {
            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + AppSdk.getStore().getState() + "");
        } else {
            AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a single entry that depends on no arguments.
     */
    public static void reportStart() {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one entry from code, an optional type name and message; the level depends on the two
     * flags.
     */
    public static void reportCodeMessage(int code, String message, boolean isError, boolean isInfo) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The type name stays empty for every code except 5, 6, 7, 10, 10029 and 10030.
        String typeName = "";
        if (5 == code) {
            typeName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            typeName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            typeName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            typeName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            typeName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (code == 10030) {
            typeName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        // isError takes precedence over isInfo, and when both flags are false the entry is still
        // an error, so info is used only for isError false and isInfo true. For example, code 10
        // with false, true logs info including the type name for 10.
        if (isError) {
            AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + code + typeName + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + message + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else if (isInfo) {
            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + code + typeName + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + message + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.error(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + code + typeName + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + message + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs a position id, its strategy id when a config is found, the result text, and a suffix
     * picked by substring tests on the result.
     */
    public static void reportPosition(String positionId, String result) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String text = lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + positionId + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        // A missing config just leaves out the strategy id; nothing else changes.
        PositionConfigBean positionConfig = AdConfigStore.getPositionConfig(positionId);
        if (positionConfig != null) {
            text = text + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + positionConfig.getStgId() + "";
        }
        // result is used with contains below, so it must be non-null.
        text = text + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + result;
        // The first substring test wins; if it matches, no other test is made.
        if (result.contains(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
            text = text + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        } else if (!result.contains(lll11li.li1llI1ll(new byte[]{}, new byte[]{})) && !result.contains(lll11li.li1llI1ll(new byte[]{}, new byte[]{})) && !result.contains(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
            // Inside that branch, either of two substrings selects one suffix, a third selects
            // another, and if none matches no suffix is added.
            if (result.contains(lll11li.li1llI1ll(new byte[]{}, new byte[]{})) || result.contains(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                text = text + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            } else if (result.contains(lll11li.li1llI1ll(new byte[]{}, new byte[]{}))) {
                text = text + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
            }
        } else {
            text = text + lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        }
        AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May write two separate info entries: one for the text and one for the response fields.
     */
    public static void reportDetail(AdResponse response, String text) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isTestEnvironment()) {
            long now = System.currentTimeMillis();
            if (now - startTime > 1709745971322L) {
                System.out.println(now - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty is true for both null and an empty string, so either skips the text
        // entry.
        if (!TextUtils.isEmpty(text)) {
            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + text);
        }
        // The response fields code, state, count and flag are joined into one entry only for a
        // non-null response.
        if (response != null) {
            AppLogger2.info(lll11li.li1llI1ll(new byte[]{}, new byte[]{}), lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + response.code + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + response.state + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + response.count + lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + response.flag);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709745971322L) {
            System.out.println(endTime - startTime + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }
}

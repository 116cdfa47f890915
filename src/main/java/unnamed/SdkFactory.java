/*
 * Starts a device-ID library, obtains a query ID through it and uses that ID to switch the app's
 * stored account. init checks the config title, keeps the context, restores a saved token,
 * initializes Main and calls requestQueryId. Main's callback reaches onQueryIdReceived, which
 * either asks again once or hands the ID to switchAccount. switchAccount stores the token and then
 * either fetches the account or parks the ID in pendingUserId until retryPendingAccount runs. A
 * successful fetch persists the ID, and each final outcome goes to the plan callback and
 * AdReporter.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class SdkFactory {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile SdkFactory instance;
    /**
     * Set by switchAccount when no user info exists yet; cleared by retryPendingAccount right
     * after handing it to fetchAccount.
     */
    private String pendingUserId;
    /**
     * Set only in init after the title check passes; requestQueryId, storeResponse and the toast
     * all read it, so they need init to have run first.
     */
    private Context context;
    /**
     * Counts empty or all-zero query IDs; nothing here resets it, so only the first such result in
     * the instance's life triggers a retry.
     */
    private int retryCount = 0;

    /**
     * 自动切换子账号
     */
    private void switchAccount(String userId) {
        long startTime = System.currentTimeMillis();
        // Requires a non-null userId; onQueryIdReceived only calls this with a non-empty one. An
        // ID equal to the stored one only logs a warning.
        if (!userId.equals(AppSdk.getStore().getUserId())) {
            // The token is stored before the user-info check, so the pending path also keeps the
            // new ID.
            AppSdk.storeToken(userId);
            // Without user info the fetch is deferred; the ID waits in pendingUserId for
            // retryPendingAccount.
            if (ModuleRegistry.getModule(UserService.class).getUserInfo() == null) {
                // 拉取不到用户信息时缓存userId，等待之后再拉取
                pendingUserId = userId;
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709745971397L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            fetchAccount(userId);
        } else {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971397L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拉取子账号信息
     * @param userId user id
     */
    private void fetchAccount(String userId) {
        long startTime = System.currentTimeMillis();
        UserService userService = ModuleRegistry.getModule(UserService.class);
        // Asynchronous: success goes to storeResponse, while failure only logs the network
        // response, with no retry and no pending ID kept.
        userService.fetchAccountInfo(userId,
                response -> storeResponse(userId, response)
                ,
                error -> {
                    long startTime1 = System.currentTimeMillis();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
                    long endTime1 = System.currentTimeMillis();
                    long duration1 = endTime1 - startTime1;
                    if (duration1 > 1709745971398L) {
                        System.out.println(duration1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971397L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * query id回调
     * @param queryId query id
     */
    private void onQueryIdReceived(String queryId) {
        long startTime = System.currentTimeMillis();
        // True only if some character other than '0' remains after trimming; "000" and "  " give
        // false, "0a0" gives true, and null or "" give false.
        boolean isQueryIdNonZero = !TextUtils.isEmpty(queryId) && queryId.trim().chars()
                .anyMatch(ch -> ch != '0');
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
        if (!isQueryIdNonZero) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);

            // The toast appears only in the test environment and only when the network is
            // connected.
            if (AppSdk.isTestEnvironment()) {
                if (DeviceInfo4.isNetworkConnected(context)) {
                    Toaster.showToastWithDuration(context, errorMessage, true);
                }
            }
            // 重试
            if (++retryCount <= 1) {
                // The first failure makes retryCount 1 and asks again, returning before anyone is
                // told. A second failure makes it 2, skips this branch and reports false below.
                requestQueryId();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709745971398L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            switchAccount(queryId);
        }
        // Reached on success or on the final failure. The callback gets the flag and whatever user
        // ID the store holds after switchAccount.
        final InitCallback initCallback = AppSdk.getConfig().getPlan();
        if (initCallback != null) {
            initCallback.onResult(isQueryIdNonZero, AppSdk.getStore().getUserId());
        }
        AdReporter.reportSwitch(isQueryIdNonZero);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971398L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each creating one; any Throwable from construction is rethrown.
     */
    public static SdkFactory getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SdkFactory.class) {
                try {
                    if (instance == null) {
                        instance = new SdkFactory();
                    }
                } catch (Throwable e) {
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1709745971397L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        SdkFactory result = instance;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971397L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求query id
     */
    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        // The ID arrives through the lambda, so the single retry in onQueryIdReceived loops back
        // through this call.
        Main.getQueryID(context, AppSdk.getAccountId(), null, 1,
                queryId -> onQueryIdReceived(queryId));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971397L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存userId
     * @param userId            user id
     * @param createAccountInfo create account info
     */
    private void storeResponse(String userId, JSONObject createAccountInfo) {
        long startTime = System.currentTimeMillis();
        // Persists userId to shared preferences once the account fetch has succeeded.
        final SharedPrefsHelper mockSwitch = new SharedPrefsHelper(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        mockSwitch.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971398L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point. Everything else depends on the context and the Main setup done here, and it
     * ends by asking for the query ID.
     */
    public void init(Application context, AdConfig4 config) {
        long startTime = System.currentTimeMillis();
        String title = config.getTitleOrDefault();
        // With no title the plan callback gets false and a null ID. It returns before context is
        // set, so no query ID is requested.
        if (TextUtils.isEmpty(title)) {
            final InitCallback initCallback = config.getPlan();
            if (initCallback != null) {
                initCallback.onResult(false, null);
            }
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709745971397L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.context = context;
        String token = new SharedPrefsHelper(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores a previously saved token into the store before the new query ID arrives.
        if (!TextUtils.isEmpty(token)) {
            AppSdk.storeToken(token);
        }
        // Main is initialized with the title and configured before requestQueryId, which needs it
        // ready.
        Main.init(context, title);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestQueryId();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971397L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 补偿机制, 拉取之前缓存的待更新userId
     */
    public void retryPendingAccount() {
        long startTime = System.currentTimeMillis();
        // Only a non-empty cached ID is fetched. It is cleared right after, so a fetch that then
        // fails is not retried by a later call.
        if (!TextUtils.isEmpty(pendingUserId)) {
            fetchAccount(pendingUserId);
            pendingUserId = null;  // 将缓存置空
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709745971398L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

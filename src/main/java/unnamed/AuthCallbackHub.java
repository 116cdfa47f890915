/*
 * Fans authentication results out to registered AuthListener2 listeners through one of two
 * dispatchers, picked by a channel number. Each dispatcher is itself an AuthListener2. Its
 * onResult inspects the incoming Route2: when the level is zero but the route is not enabled, it
 * first asks the UserService module for user info and forwards the route only when that request
 * ends, or a route built from the error if it fails. Forwarded results go to each non-null
 * listener, after which the list is emptied, while onResp forwards without clearing. The chain
 * variant also notifies a primary listener ahead of the list.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * Builds both dispatchers once and hands out one of them per channel. The caller's lists are
 * stored by reference, so listeners added to them later still receive results.
 */
public class AuthCallbackHub {

    /**
     * Dispatcher with no primary listener, returned for channel 1 and for any unrecognised
     * channel.
     */
    private final AuthListener2 callbackList;
    /**
     * Dispatcher that calls authCallback ahead of chainCallbacks, returned only for channel 2.
     */
    private final AuthListener2 chainCallback;

    /**
     * Both dispatchers exist from construction on, so getCallback never allocates. A null
     * authCallback is tolerated because the chain checks primary for null before each call.
     */
    public AuthCallbackHub(List<AuthListener2> chainCallbacks, List<AuthListener2> callbacks, AuthListener2 authCallback) {
        this.callbackList = new AuthCallbackList(callbacks);
        this.chainCallback = new AuthCallbackChain(authCallback, chainCallbacks);
    }

    // 1 selects the plain list, 2 the chain with a primary listener; anything else falls back to the list
    public AuthListener2 getCallback(int channelType) {
        long startTime = System.currentTimeMillis();
        AuthListener2 callback;
        // For example, channelType 0 or 3 reaches default and gets the same callbackList instance
        // as channel 1.
        switch (channelType) {
            case 1:
                callback = this.callbackList;
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1709745971768L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return callback;
            case 2:
                callback = this.chainCallback;
                elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1709745971768L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return callback;
            default:
                callback = this.callbackList;
                elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1709745971768L) {
                System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return callback;
        }
    }

    /**
     * Forwards results only to the listeners in callbacks and keeps no other state.
     */
    public static final class AuthCallbackList implements AuthListener2 {
        private final List<AuthListener2> callbacks;

        public AuthCallbackList(List<AuthListener2> callbacks) {
            this.callbacks = callbacks;
        }

        /**
         * Turns a failed user-info request into a Route2 and dispatches it like any other result.
         * A YGServerError supplies its own error code as the level, any other VolleyError becomes
         * level -1, and the error message becomes the title.
         */
        private void onError(VolleyError e) {
            long startTime = System.currentTimeMillis();
            Route2 route = new Route2();
            if (e instanceof YGServerError) {
                YGServerError error = (YGServerError) e;
                route.setLevel(error.getErrorCode());
            } else {
                route.setLevel(-1);
            }
            route.setTitle(e.getMessage());
            dispatch(route);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Logs the fetched user info and forwards the route captured before the request; userInfo
         * itself is not attached to the route.
         */
        private void onUserInfoReady(Route2 route, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            AppLogger2.info(null, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + userInfo);
            dispatch(route);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Calls onResult on each non-null listener in list order, then clears the list, so a
         * listener that wants a second result must register again. The list must support clear, so
         * an unmodifiable list would throw here.
         */
        private void dispatch(Route2 route) {
            long startTime = System.currentTimeMillis();
                for (AuthListener2 callback : callbacks) {
                    if (callback != null) {
                        callback.onResult(route);
                    }
                }
            // Clearing runs after the loop, so every listener still in the list is notified before
            // any is removed.
            callbacks.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(Route2 route) {
            long startTime = System.currentTimeMillis();
            // There are three cases: level zero and enabled goes out at once, level zero but not
            // enabled waits for user info, and any other level or null goes out directly.
            if (route != null && route.isLevelZero()) {
                if (route.isEnabled()) {
                    dispatch(route);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1709745971768L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Listeners are notified only once the user info request has finished
                Route2 finalRoute = route;
                // Listeners are reached through onUserInfoReady or onError, so onResult can return
                // before anyone is notified. finalRoute is needed because route is reassigned
                // further down, and a lambda can only capture an effectively final variable.
                ModuleRegistry.getModule(UserService.class).fetchUserInfo(route,
                        userInfo -> onUserInfoReady(finalRoute, userInfo),
                        error -> onError(error)
                );
            } else {
                // A null route is replaced with a level -1 route, so listeners never receive null.
                if (route == null) {
                    route = new Route2();
                    route.setLevel(-1);
                    route.setTitle(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                dispatch(route);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Left empty; in this class user info arrives only through the fetch started in onResult.
         */
        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Passes the raw BaseResp to each non-null listener without clearing the list, so
         * listeners stay registered for the later onResult.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();
                for (AuthListener2 callback : callbacks) {
                    if (callback != null) {
                        callback.onResp(resp);
                    }
                }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same flow as AuthCallbackList, except that primary is notified first on every onResult and
     * onResp.
     */
    public static final class AuthCallbackChain implements AuthListener2 {
        private final List<AuthListener2> callbacks;
        /**
         * Not final, but assigned only in the constructor; it may be null.
         */
        private AuthListener2 primary;

        public AuthCallbackChain(AuthListener2 primary, List<AuthListener2> callbacks) {
            this.callbacks = callbacks;
            this.primary = primary;
        }

        /**
         * Maps the error to a Route2 the same way AuthCallbackList does: the YGServerError code or
         * -1 becomes the level, and the message becomes the title.
         */
        private void onError(VolleyError e) {
            long startTime = System.currentTimeMillis();
            Route2 route = new Route2();
            if (e instanceof YGServerError) {
                YGServerError error = (YGServerError) e;
                route.setLevel(error.getErrorCode());
            } else {
                route.setLevel(-1);
            }
            route.setTitle(e.getMessage());
            dispatch(route);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        private void onUserInfoReady(Route2 route, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            AppLogger2.info(null, lll11li.li1llI1ll(new byte[]{}, new byte[]{}) + userInfo);
            dispatch(route);
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * primary goes first, then the list in order. Only the list is cleared, so primary keeps
         * receiving every later result.
         */
        private void dispatch(Route2 route) {
            long startTime = System.currentTimeMillis();
            if (primary != null) {
                primary.onResult(route);
            }
                for (AuthListener2 callback : callbacks) {
                    if (callback != null) {
                        callback.onResult(route);
                    }
                }
                callbacks.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(Route2 route) {
            long startTime = System.currentTimeMillis();
            // Same three-way split as AuthCallbackList.onResult, with primary included in each
            // dispatch.
            if (route != null && route.isLevelZero()) {
                if (route.isEnabled()) {
                    dispatch(route);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1709745971768L) {
                    System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Listeners are notified only once the user info request has finished
                Route2 finalRoute = route;
                // finalRoute exists because route is reassigned in the else branch and so is not
                // effectively final.
                ModuleRegistry.getModule(UserService.class).fetchUserInfo(route,
                        userInfo -> onUserInfoReady(finalRoute, userInfo),
                        error -> onError(error)
                );

            } else {
                // Null becomes a level -1 route before dispatch, so neither primary nor the
                // listeners get null.
                if (route == null) {
                    route = new Route2();
                    route.setLevel(-1);
                    route.setTitle(lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                dispatch(route);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * primary gets the response before the list, and nothing is cleared.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();
            if (primary != null) {
                primary.onResp(resp);
            }
                for (AuthListener2 callback : callbacks) {
                    if (callback != null) {
                        callback.onResp(resp);
                    }
                }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1709745971768L) {
            System.out.println(elapsed + lll11li.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }
}

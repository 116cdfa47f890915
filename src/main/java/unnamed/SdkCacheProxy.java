/*
 * Implements AccountService by forwarding each of its five calls to the AdTokenManager singleton.
 * isEnabled reports whether a token is held, getTimeout returns its remaining time and getKey
 * returns the token itself. register refreshes the token and registerWithKey requests one for a
 * channel and key, and both hand the caller's AccountCallback straight on.
 */
package unnamed;

public class SdkCacheProxy extends ApplicationHolder implements AccountService {
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean hasToken = AdTokenManager.getInstance().hasToken();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971364L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasToken;
    }

    @Override
    public long getTimeout() {
        long startTime = System.currentTimeMillis();
        // Returned exactly as AdTokenManager reports it, with no unit conversion or clamping here.
        long remainingTime = AdTokenManager.getInstance().getRemainingTime();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971364L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remainingTime;
    }

    @Override
    public void register(String str, AccountService.AccountCallback accountCallback) {
        long startTime = System.currentTimeMillis();
        AdTokenManager.getInstance().refreshToken(str, accountCallback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971364L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerWithKey(String channel, String key, AccountService.AccountCallback callback) {
        long startTime = System.currentTimeMillis();
        AdTokenManager.getInstance().requestToken(channel, key, callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971364L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String token = AdTokenManager.getInstance().getToken();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709745971364L) {
            System.out.println("" + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}

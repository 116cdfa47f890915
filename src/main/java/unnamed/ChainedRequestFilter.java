/*
 * Decides whether a URL and its JSON response count as a match under per-URL rules and a
 * configured whitelist, as one link in a chain of JsonHandler objects. Three fixed URLs each have
 * their own test. Any other URL matches only if the whitelist contains it. On no match, the
 * decision passes to the next handler, or is false at the end of the chain.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 按接口地址与白名单判断响应是否命中，未命中时交给下一个处理器
 */
public class ChainedRequestFilter implements JsonHandler {
    /**
     * May be null, which marks the end of the chain.
     */
    private final JsonHandler next;

    public ChainedRequestFilter(JsonHandler next) {
        this.next = next;
    }

    @Override
    public boolean accept(String url, JSONObject json) {
        long __funcStart = System.currentTimeMillis();
        List<String> whites = ModuleRegistry.getModule(SdkConfig2.class).getWhitelist();
        // org.json optInt returns 0 for a missing or non-numeric field, so an absent field counts
        // as empty here.
        int retMsg = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean msgEmpty = retMsg == 0;
        // A null or empty whitelist never matches, so notSuccess is then false too.
        boolean needSuccess = whites != null && whites.size() > 0 && whites.contains(url);
        // Set only for a whitelisted URL whose decoded status field is anything other than 200,
        // including 0 when the field is missing.
        boolean notSuccess = needSuccess && json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        boolean checkWhitelistOnly = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean checkEmptyCode = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);
        boolean checkStatusCode = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(url);

        boolean succeed = false;
        // 特定接口各自使用对应的判断条件，其余接口只看白名单
        if (checkEmptyCode || checkStatusCode || checkWhitelistOnly) {
            // Each special URL is judged only by its own test. For example, a whitelisted URL that
            // equals the empty-code constant still fails here if the field is non-zero.
            if ((checkEmptyCode && msgEmpty) || (checkStatusCode && notSuccess) || (checkWhitelistOnly && needSuccess)) {
                succeed = true;
            }
        } else {
            if (needSuccess) {
                succeed = true;
            }
        }
        if (succeed) {
            long __funcEnd = System.currentTimeMillis();
            long __costTime = __funcEnd - __funcStart;
            if (__costTime > 1709745971600L) {
                System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // A match here returns true without asking later handlers. Otherwise the next handler's
        // answer is returned unchanged.
        boolean next = this.next != null ? this.next.accept(url, json) : false;
        long __funcEnd = System.currentTimeMillis();
        long __costTime = __funcEnd - __funcStart;
        if (__costTime > 1709745971600L) {
            System.out.println(__costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }
}

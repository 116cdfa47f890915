/*
 * Merges a map of query parameters into a URL. Keys that already have a non-empty value are
 * rewritten in place by a regex replace on the string. Keys that are absent, or present with an
 * empty value, are collected and then appended through Uri.Builder on the rewritten URL.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamAppender {

    /**
     * The key is wrapped in Pattern.quote so regex metacharacters match literally, and both key
     * and value pass through Matcher.quoteReplacement so $ and \ are not read as group references.
     * An empty url or key returns url unchanged, and a null value becomes the text "null" through
     * String.valueOf.
     */
    private static String replaceQueryValue(String url, String key, String value){
        long now = System.currentTimeMillis();
        if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)){
            // 使用正则表达式匹配特定的查询参数
            String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(key)
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            // 替换查询参数的值
            url = url.replaceAll(regex, Matcher.quoteReplacement(key)
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Matcher.quoteReplacement(String.valueOf(value)));
        }
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String appendMissingParams(String url, Map<String,String> map){
        long now = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String,String> newMap = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            final String key = entry.getKey();
            String str = uri.getQueryParameter(key);
            // An empty existing value counts as missing, so the key is appended rather than
            // replaced: for example ?a=&b=1 merged with a→x becomes ?a=&b=1&a=x.
            if(TextUtils.isEmpty(str)){
                newMap.put(key, entry.getValue());
            } else {
                url = replaceQueryValue(url, key, entry.getValue());
            }
        }
        // Parsing url again here picks up the replacements made in the loop; because newMap is a
        // HashMap, the appended parameters come in no fixed order.
        if(newMap.size() > 0){
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            // 添加查询参数
            for (Map.Entry<String, String> entry : newMap.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = uriBuilder.toString();
        }
        long cost = System.currentTimeMillis() - now;
        if (cost > 1709745971313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}

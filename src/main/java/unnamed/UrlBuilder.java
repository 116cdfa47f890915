/*
 * Builds the link strings used for in-app navigation. Most methods take an environment-dependent
 * host prefix from DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()), add a path
 * constant and any caller values, URL-encode the result and put a fixed leading string in front.
 * Some variants also append a parameter holding an encoded copy of the full link, and a few branch
 * on DeviceInfoCollector.isOaidSupported() instead of using the prefix. The launch and navigate
 * methods pass their result to RouteLauncher or ARouter rather than returning it. Every field is a
 * static final string, so there is no mutable state and calls may come in any order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Used only through its static members; it has no instance state.
 */
public class UrlBuilder {

    /**
     * Path pieces are computed once by StringDecoder.decode when the class initializes. After that
     * they are constants that every builder below reuses, and the public ones can also be read by
     * other classes.
     */
    public static final String schemePrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hostSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String baseSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String counterSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String detailSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String indexSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Public so other code can use the same piece that buildCounterUrl puts before its number.
     */
    public static final String listSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String infoSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String searchSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String shareSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String priceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String profileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String walletSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String couponSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String rechargeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String settingsSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String loginSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String registerSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cartSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String bannerSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String categorySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String messageSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String modeSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderListSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String addressSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String favoriteSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reviewSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String helpSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String aboutSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String checkSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String feedbackSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sourceSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String downloadSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uploadSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String shareLinkSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used only by buildCategoryPath, where it is inserted without any encoding.
     */
    private static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String nameSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The encoded link follows the leading string, so ':' and '/' in the prefix become %3A and %2F
     * and the whole link travels as a single parameter value. The one-argument URLEncoder.encode
     * uses the platform default charset.
     */
    public static String buildShareUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    /**
     * Builds an unencoded link from the environment prefix and opens it right away through
     * RouteLauncher with null arguments; nothing is returned.
     */
    public static void launchShareUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        RouteLauncher.openRouteWithArgs(url, null);
    }

    /**
     * Unlike most builders, this one passes an explicit charset name to URLEncoder.encode, which
     * is why it has to handle UnsupportedEncodingException.
     */
    public static String buildSearchUrl() {
        String searchUrl = null;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            searchUrl = URLEncoder.encode(DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + searchSuffix, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, searchUrl stays null and the concatenation below yields the
            // leading string followed by the four characters "null".
            e.printStackTrace();
        }
        return prefix + searchUrl;
    }

    /**
     * Same leading-string-plus-encoded-link shape as buildShareUrl, but with userSuffix as the
     * path.
     */
    public static String buildIndexUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + userSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    /**
     * Neither encoded nor prefixed with a leading string: json is placed verbatim after the
     * separator, so characters such as '&', '#' or spaces stay raw in the result.
     */
    public static String buildCategoryPath(String json) {
        return DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + pathSeparator + json;
    }

    /**
     * Builds an ARouter postcard for a fixed path, attaches both ints under fixed keys and starts
     * navigation. ARouter must be initialized before this is called.
     */
    public static void navigateWithIds(int i, int middle) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), i)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), middle).navigation();
    }

    public static String buildHelpUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + feedbackSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    /**
     * The three boolean extras are always true, false and true; only the string extra varies with
     * the argument, and a null value is passed along as-is.
     */
    public static void navigateWithFlags(String value) {
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), value).navigation();
    }

    public static String buildRechargeUrl(String title) {
        // The title goes after a fixed key and is encoded together with the link, so a title "a b"
        // appears as "a+b".
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + categorySuffix;
        String session = StringDecoder.decode(new byte[]{}, new byte[]{}) + title;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + session);
    }

    /**
     * Chooses between two fixed strings by checking whether the environment prefix exactly equals
     * a fixed value. The prefix must be non-null because equals is called on it.
     */
    public static String resolveMode() {
        String urlPrefix = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        String mode;
        if (urlPrefix.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            mode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return mode;
    }

    /**
     * The title is appended directly after favoriteSuffix with no separator, and the whole string
     * is encoded at once.
     */
    public static String buildFavoriteUrl(String title) {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + favoriteSuffix + title);
    }

    // Link followed by a parameter carrying the encoded full link
    public static String buildCartUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + sourceSuffix;
        // The parameter value encodes the leading string plus the link. In the returned string,
        // the leading string stays unencoded in front while this copy carries it encoded.
        String session = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + suffix);
        return prefix + URLEncoder.encode(suffix) + session;
    }

    /**
     * Logs the finished link at error level on every call and then returns it. The initial null is
     * always overwritten before use.
     */
    public static String buildAndLogUrl() {
        String promoteBindingCodeUrl = null;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + logSuffix;
        promoteBindingCodeUrl = prefix + URLEncoder.encode(url);
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + promoteBindingCodeUrl);
        return promoteBindingCodeUrl;
    }

    /**
     * Plain substring test against checkSuffix, so a match anywhere counts. A null argument throws
     * NullPointerException.
     */
    public static boolean isCheckToken(String s) {
        return s.contains(checkSuffix);
    }

    public static String buildDownloadUrl(int editorInt) {
        String downloadUrlAndSession = null;
        String downloadUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The int is appended in decimal after a fixed separator. For example, 42 gives "...42",
        // and a negative number keeps its '-'.
        String downloadEditorUrl = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + indexSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + editorInt;
        String sessionUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(downloadUrl + downloadEditorUrl);
        // Same two-part result as buildCartUrl: the leading string, then the encoded link, then a
        // parameter holding the encoded leading string plus link.
        downloadUrlAndSession = downloadUrl + URLEncoder.encode(downloadEditorUrl) + sessionUrl;
        return downloadUrlAndSession;
    }

    /**
     * The path uses loginSuffix. The leading string comes first and the encoded link after it.
     */
    public static String buildShareLinkUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + loginSuffix);
    }

    /**
     * Encodes the environment prefix joined with detailSuffix behind a fixed leading string.
     */
    public static String buildFeedbackUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + detailSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    /**
     * Encodes the environment prefix joined with tokenSuffix behind a fixed leading string.
     */
    public static String buildListUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + tokenSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    /**
     * The argument is appended right after reviewSuffix with no separator. A null argument becomes
     * the text "null" before encoding.
     */
    public static String buildReviewUrl(String like) {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + reviewSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + like);
    }

    /**
     * Ignores the environment prefix. It encodes one of two fixed targets depending on whether
     * DeviceInfoCollector.isOaidSupported() returns true.
     */
    public static String buildModeAwareUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url;
        if (DeviceInfoCollector.isOaidSupported()) {
            url = prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public static String buildBaseUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + baseSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    /**
     * The result depends only on DeviceInfoCollector.isOaidSupported(), not on
     * DebugConfig.getEnvironment(); each branch returns a fixed string.
     */
    public static String resolveEnvironmentName() {
        String supportOaidSuffix;
        if (DeviceInfoCollector.isOaidSupported()) {
            supportOaidSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            supportOaidSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return supportOaidSuffix;
    }

    /**
     * Same structure as buildDownloadUrl, including the indexSuffix path and the trailing int.
     * Only the fixed strings that StringDecoder.decode produces can make the two results differ.
     */
    public static String buildCheckUrl(int editorInt) {
        String checkUrlAndSession = null;
        String checkUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String checkEditorUrl = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + indexSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + editorInt;
        String sessionUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(checkUrl + checkEditorUrl);
        checkUrlAndSession = checkUrl + URLEncoder.encode(checkEditorUrl) + sessionUrl;
        return checkUrlAndSession;
    }

    public static String buildSettingsUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + settingsSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    /**
     * checkSuffix is the same piece that isCheckToken looks for, here placed after the environment
     * prefix before encoding.
     */
    public static String buildVerifyUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + checkSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    /**
     * Encodes the environment prefix joined with profileSuffix behind a fixed leading string.
     */
    public static String buildUploadUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + profileSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    /**
     * Encodes the environment prefix joined with bannerSuffix behind a fixed leading string.
     */
    public static String buildOrderListUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + bannerSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    public static String buildBannerUrl(String body, String url, long likes) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The format template receives five arguments in this order: prefix, nameSuffix, body,
        // url, likes. The template decides where each one lands. Uri.encode escapes a space as
        // %20, where URLEncoder gives '+', and leaves letters, digits and _-!.~'()* as they are.
        String safeBannerUrl = Uri.encode(String.format(format, DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()), nameSuffix, body, url, likes));
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + safeBannerUrl;
    }

    public static String buildRegisterUrl(String description, String session) {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        // The session value comes before the description in the link, although the parameters are
        // declared the other way round; each follows its own fixed key.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + uploadSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + session + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
    }

    public static String buildLoginUrl(String uid) {
        String jumpSchemaSuffix = null;
        // A null or empty uid leaves out the uid part entirely; any other uid is appended after a
        // fixed key before encoding.
        if (TextUtils.isEmpty(uid)) {
            jumpSchemaSuffix = URLEncoder.encode(DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + aboutSuffix);
        } else {
            jumpSchemaSuffix = URLEncoder.encode(DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + aboutSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + uid);
        }
        // The template receives the already-encoded link. The result is then followed by a fixed
        // key and a second, encoded copy of the whole schema, so the link's encoding is applied
        // twice in that copy.
        String schema = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), jumpSchemaSuffix);
        return schema + StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(schema);
    }

    public static String buildPriceUrl(double number) {
        // The double is turned into text by string concatenation. For example, 9.5 gives "9.5", 10
        // gives "10.0", and 1e7 or more gives exponent form such as "1.0E7".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + priceSuffix + number);
    }

    public static String buildTokenUrl(String sessionId) {
        // Shares settingsSuffix with buildSettingsUrl and adds the session id after a fixed key,
        // so the two links differ only by that parameter and their leading strings.
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + settingsSuffix;
        String session = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + session);
    }

    public static String buildSessionUrl() {
        // Encodes the raw link from buildSessionBase, so the two methods always agree on the path.
        String sessionBase = buildSessionBase();
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(sessionBase);
    }

    public static String buildRegisterPlainUrl() {
        // Encodes the environment prefix joined with registerSuffix behind a fixed leading string.
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + registerSuffix);
    }

    /**
     * Returns the unencoded link, for callers that need it raw; buildSessionUrl is the encoded
     * form.
     */
    public static String buildSessionBase() {
        return DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + infoSuffix;
    }

    public static String buildAddressUrl(int userId) {
        // The user id follows addressSuffix directly with no separator; for example, 15 gives
        // "...15".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + addressSuffix + userId);
    }

    public static String buildUserUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        // Encodes the environment prefix joined with shareLinkSuffix behind a fixed leading
        // string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + shareLinkSuffix);
    }

    public static String buildOrderUrl() {
        String urlPrefix = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        // Encodes the environment prefix joined with orderSuffix behind a fixed leading string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(urlPrefix + orderSuffix);
    }

    public static void launchLogin() {
        // Opens a fixed path under the environment prefix through RouteLauncher with null
        // arguments.
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        RouteLauncher.openRouteWithArgs(url, null);
    }

    public static String buildHostUrl() {
        // Built around AppConstants.configString rather than the environment prefix, and reads
        // that value on every call.
        String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.configString + StringDecoder.decode(new byte[]{}, new byte[]{});
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    public static String buildQueryString(String editorType, int editorInt, int limit, boolean flag) {
        // All four values are joined with fixed separators, then encoded as one string. For
        // example, "x", 5, 20, true gives "x<sep>5<sep>20<sep>true". Here the boolean is written
        // as "true" or "false", not as 1 or 0.
        String buildProfileQuery = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()))
                        .append(queryPath)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(editorType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(editorInt)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(limit)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(flag).toString())).toString();
        return buildProfileQuery;
    }

    public static String buildRangeQuery(String editorType, double firstValue, double secondValue, boolean flag) {
        // Same layout as buildQueryString but with two doubles, written as String.valueOf gives
        // them: 1 becomes "1.0" and 0.25 stays "0.25".
        String orderUrl = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(new StringBuffer(DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()))
                        .append(queryPath)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(editorType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(firstValue)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(secondValue)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(flag).toString())).toString();
        return orderUrl;
    }

    public static String buildSettingsDefault() {
        // Passing null takes the empty-uid branch of buildLoginUrl, so the link carries no uid
        // part.
        return buildLoginUrl(null);
    }

    public static String buildInfoUrl(String url, int editorInt) {
        // The caller's url is inserted raw between the leading string and two fixed pieces. Only
        // the trailing link, the environment prefix plus counterSuffix plus the int, is encoded.
        String infoUrl = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(url)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + counterSuffix + editorInt)).toString();
        return infoUrl;
    }

    public static String buildCouponUrl() {
        // Uses the same categorySuffix as buildRechargeUrl but adds no title parameter.
        String urlPrefix = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(urlPrefix + categorySuffix);
    }

    public static String buildDetailUrl() {
        // Same path as buildBaseUrl, the prefix plus baseSuffix; only the leading string can
        // differ between the two.
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + baseSuffix);
    }

    public static String buildShareOrderUrl() {
        String urlPrefix = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        // AppConstants.configString is appended after shareSuffix with no separator and is read on
        // every call.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(urlPrefix + shareSuffix + AppConstants.configString);
    }

    public static String buildLogUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        // Encodes the environment prefix joined with cartSuffix behind a fixed leading string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + cartSuffix);
    }

    public static String buildCounterUrl(int editorInt) {
        // A fixed separator comes between listSuffix and the int; for example, 3 gives "...<sep>3"
        // before encoding.
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + listSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + editorInt;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    public static void launchHome() {
        // Opens another fixed path under the environment prefix through RouteLauncher, again with
        // null arguments.
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + StringDecoder.decode(new byte[]{}, new byte[]{});
        RouteLauncher.openRouteWithArgs(url, null);
    }

    public static String buildSourceUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        // Encodes the environment prefix joined with modeSuffix behind a fixed leading string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + modeSuffix);
    }

    // The boolean is sent as 1 or 0
    public static String buildPagedUrl(int page, boolean enabled) {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + messageSuffix;
        // Page and flag each follow a fixed key. For example, page 3 with enabled false gives
        // "<key>3<key>0", which is encoded together with the link.
        String session = StringDecoder.decode(new byte[]{}, new byte[]{}) + page + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? 1 : 0);
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + session);
    }

    public static String buildNameUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        // Encodes the environment prefix joined with orderListSuffix behind a fixed leading
        // string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + orderListSuffix);
    }

    public static String buildProfileQuery() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + downloadSuffix;
        // Same two-part shape as buildCartUrl, with downloadSuffix as the path: an encoded link
        // followed by a parameter holding the encoded leading string plus link.
        String session = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + url);
        return prefix + URLEncoder.encode(url) + session;
    }

    public static String buildAboutUrl() {
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        // Encodes the environment prefix joined with couponSuffix behind a fixed leading string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url + couponSuffix);
    }

    public static String buildAccountUrl() {
        // Encodes the environment prefix joined with walletSuffix behind a fixed leading string.
        String url = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment()) + walletSuffix;
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url);
    }

    public static String buildWalletUrl() {
        String urlPrefix = DeviceInfoCollector.getOaidPrefix(DebugConfig.getEnvironment());
        // Encodes the environment prefix joined with rechargeSuffix behind a fixed leading string.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(urlPrefix + rechargeSuffix);
    }
}

/*
 * Callbacks for content and ad clicks, impressions carrying a load app id, and load errors.
 */
package unnamed;

public interface ContentAdListener {
    void onContentImpression(String loadAppId);

    void onContentClick();

    void onAdClick();

    void onAdImpression(String loadAppId);

    void loadDataError(String adString);
}

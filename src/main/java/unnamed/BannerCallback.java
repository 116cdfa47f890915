package unnamed;

/**
 * Hears a banner's page count down to the next picture.
 */
public interface BannerCallback {

    void onCountdown(int position);
}

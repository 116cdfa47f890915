package unnamed;

/**
 * A content page that shows its loading state through a listener that its host hands it.
 */
public interface AdViewHost {

    void setLoading(LoadingStateListener listener);
}

package unnamed;

/** Shown the loading progress and the error state of a content page. */
public interface LoadingStateListener {
    void changeLoading(int value);

    void changeError(int value);
}

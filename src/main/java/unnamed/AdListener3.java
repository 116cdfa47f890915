package unnamed;

/**
 * Hears how the privacy and notice checks ended: whether to show, finished, or the dialog's state.
 */
public interface AdListener3 {

    void onResult(boolean show);

    default void onFinish() {
        onResult(true);
    }

    default void onStatus(int status) {
    }
}

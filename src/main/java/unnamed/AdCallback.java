package unnamed;

/** Told whether the notice is to be shown, or that the notice state could not be had. */
public interface AdCallback {
    void onResult(boolean shown);

    void onFailure();

    /** A caller held while a forced notice showed: the notice is gone, so it goes on as when none is shown. */
    default void proceed() {
        onResult(false);
    }
}

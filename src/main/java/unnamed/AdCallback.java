package unnamed;

/** Told whether the notice is to be shown, or that the notice state could not be had. */
public interface AdCallback {
    void onResult(boolean shown);

    void onFailure();
}

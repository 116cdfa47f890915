package unnamed;

/**
 * Hears the count that an ad task keeps.
 */
public interface AdTaskListener {

    void onCountResult(String count);
}

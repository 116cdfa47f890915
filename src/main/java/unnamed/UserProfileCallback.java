/*
 * Reports a profile load: the profile on success, a message on failure.
 */
package unnamed;

public interface UserProfileCallback {

    void onSuccess(UserProfile profile);

    void onError(String errorMessage);
}

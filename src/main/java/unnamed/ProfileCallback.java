/*
 * Subtype of UserProfileCallback that adds no methods of its own.
 */
package unnamed;

public interface ProfileCallback extends UserProfileCallback {
}

/*
 * Adds no members to AppEnvironment; it only gives it this name.
 */
package unnamed;

public interface AppInfo extends AppEnvironment {
}

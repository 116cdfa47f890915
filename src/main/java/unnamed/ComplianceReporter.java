/*
 * Stores a user's compliance degree as a single property on the analytics profile, quietly
 * dropping any failure so the caller is never interrupted.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceReporter {

    private static final String complianceKey = StringObfuscator.decode(new byte[]{}, new byte[]{});

    public static void reportComplianceDegree(String userComplianceDegree) {
        try {
            JSONObject props = new JSONObject();
            // The degree string is written as-is under one fixed key, so each call replaces the
            // previous value rather than adding a second entry.
            props.put(complianceKey, userComplianceDegree);
            AnalyticsTracker.setProfile(props, false);
        } catch (Exception ignored) {
        }
    }
}

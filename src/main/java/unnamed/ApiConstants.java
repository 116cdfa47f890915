/*
 * Groups shared constants for the request layer in nested interfaces: numeric result codes and
 * sets of string keys for paths, request fields and headers. Every string value is computed by
 * lll11li.li1llI1ll when its nested interface is initialized. Because of that, the strings are not
 * compile-time constants and cannot be used in switch labels.
 */
package unnamed;

public interface ApiConstants {

    /**
     * The four codes run from 1 to 4 and are distinct; compare results against these names rather
     * than the literals.
     */
    interface ResultCodes {
        int success = 1;
        int failed = 2;
        int retry = 3;
        int timeout = 4;
    }

    interface PathStrings {
        String basePath = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String apiPath = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String cachePath = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    }

    /**
     * Field names used by the request builders; each is computed separately, so two names may not
     * be assumed equal or different without checking.
     */
    interface RequestFields {
        String baseUrl = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String appId = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String appKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String methodName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String shouldCache = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String responseListener = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String errorListener = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String requestUrl = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String buildMarker = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String retryPolicy = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String paramSet = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String hostName = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String headerSet = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String requestBody = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String reserved = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    }

    interface HeaderKeys {
        String primaryKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String secondaryKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
        String tertiaryKey = lll11li.li1llI1ll(new byte[]{}, new byte[]{});
    }
}

// Stand-in for the Kuaishou ad SDK's KsScene (not served): the request of one ad position.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    final long posId;
    int adNum = 1;
    String bidResponse;

    private KsScene(long posId) {
        this.posId = posId;
    }

    /**
     * width and rewardCallbackExtraData are dropped here, while the SDK's builder keeps both for
     * the request.
     */
    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            scene.bidResponse = bidResponse;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extra) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}

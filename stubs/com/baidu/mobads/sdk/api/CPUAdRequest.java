// Stand-in for the Baidu content SDK's CPUAdRequest (not served): the settings of a content feed request.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    String customUserId;
    CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
    boolean darkMode;
    String city;
    String subChannelId;

    public static class Builder {
        private final CPUAdRequest request = new CPUAdRequest();

        public Builder setCustomUserId(String userId) {
            request.customUserId = userId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            request.fontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            request.darkMode = dark;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            request.city = city;
            return this;
        }

        /**
         * The list scene is dropped, unlike the other settings, which the request keeps.
         */
        public Builder setListScene(int scene) {
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            request.subChannelId = subChannelId;
            return this;
        }

        public CPUAdRequest build() {
            return request;
        }
    }
}

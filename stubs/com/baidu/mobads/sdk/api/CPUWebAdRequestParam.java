// Stand-in for the Baidu content SDK's CPUWebAdRequestParam (not served): the settings of a content web page.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    String customUserId;
    String city;
    String subChannelId;
    CpuLpFontSize fontSize = CpuLpFontSize.REGULAR;
    boolean darkMode;

    public static class Builder {
        private final CPUWebAdRequestParam param = new CPUWebAdRequestParam();

        public Builder setCustomUserId(String userId) {
            param.customUserId = userId;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            param.fontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            param.darkMode = dark;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            param.city = city;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            param.subChannelId = subChannelId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return param;
        }
    }
}

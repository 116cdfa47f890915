// Stand-in for the CSJ content SDK's IDPNativeData (not served): a news item handed to the news listener.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}

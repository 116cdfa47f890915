// Stand-in for the device-risk SDK (cn.zenbedex.mobrisk), which Maven Central does not serve: receives
// the device's risk token ("black box").
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}

// Stand-in for the CSJ ad SDK's TTAdConstant (not served): the constants that the app passes.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}

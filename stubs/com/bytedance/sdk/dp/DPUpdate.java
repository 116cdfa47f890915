// Stand-in for the CSJ short-drama content SDK's DPUpdate (not served): the personal-recommendation switch.
package com.bytedance.sdk.dp;

public class DPUpdate {
    private static boolean personalRec = true;

    public static boolean getPersonRec() {
        return personalRec;
    }

    public static void setPersonalRec(boolean on) {
        personalRec = on;
    }
}

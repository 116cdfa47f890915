// Stand-in for Umeng's crash SDK (com.umeng.umsdk:apm): supplies extra text for a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}

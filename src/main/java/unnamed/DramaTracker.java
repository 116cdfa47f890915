package unnamed;

import android.os.SystemClock;

/**
 * The drama pages' tracking calls, sent as module events through DramaTrackReporter: shows, clicks,
 * pop-ups, plays, red-packet prices, and the time spent on a page between enter and leave.
 */
public class DramaTracker {
    private static long pageEnterTime;
    private static boolean ready;

    public static void reset() {
        pageEnterTime = 0L;
        ready = false;
    }

    /** The home list is shown: the page counts as entered from now on. */
    public static void onReady() {
        if (!ready) {
            ready = true;
            trackPageEnter();
        }
    }

    public static void trackPageEnter() {
        pageEnterTime = SystemClock.elapsedRealtime();
    }

    public static void trackPageLeave() {
        if (pageEnterTime > 0L) {
            long viewTime = SystemClock.elapsedRealtime() - pageEnterTime;
            pageEnterTime = 0L;
            DramaTrackReporter.trackModuleViewTime(null, "", 0, null, viewTime);
        }
    }

    public static void trackShow(String moduleName, DramaInfo drama) {
        DramaTrackReporter.trackModuleSimple(drama, moduleName, 0);
    }

    public static void trackClick(String moduleName, String keywords, DramaInfo drama) {
        DramaTrackReporter.trackModuleEntry(drama, moduleName, 0, keywords);
    }

    public static void trackPopShow(String popName, DramaInfo drama) {
        DramaTrackReporter.trackModulePopup(drama, "", 0, null, popName);
    }

    public static void trackPopClick(String popName, String popButton, DramaInfo drama) {
        DramaTrackReporter.trackModulePopup(drama, "", 0, null, popName, popButton);
    }

    public static void trackDramaPlay(DramaInfo drama) {
        DramaTrackReporter.trackModuleOpen(drama, "", 0);
    }

    public static void trackDramaShow(DramaInfo drama) {
        DramaTrackReporter.trackModuleVisit(drama, "", 0, null);
    }

    public static void trackRedpacketPrice(Object price) {
        DramaTrackReporter.trackRedpacketFloating(null, "", 0, null, "", String.valueOf(price));
    }
}

/*
 * Implements the TTAppDownloadListener callbacks for app-download ads and reacts to only one
 * event: when an install completes, onInstalled writes both of its string arguments to Logger2 at
 * error level. The active, failed, finished, paused and idle callbacks take no action on their
 * arguments, so progress, failure and pause notices from the SDK stop here. The methods share no
 * state, so the SDK may call them in any order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AdDownloadListener implements TTAppDownloadListener {
    @Override
    public void onInstalled(String str, String str2) {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        // The two arguments are joined around a decoded separator into one message, so a null
        // argument prints as the text null rather than throwing.
        Logger2.error(StringDecoder.decode(new byte[0], new byte[0]), str + StringDecoder.decode(new byte[0], new byte[0]) + str2);
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971678L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Receives two long values and two strings but uses none of them, so any progress reporting
     * would have to be added here.
     */
    @Override
    public void onDownloadActive(long j, long j2, String str, String str2) {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971678L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Failure notices are swallowed: no listener is told and nothing is logged, so a failed
     * download leaves no trace from this class.
     */
    @Override
    public void onDownloadFailed(long j, long j2, String str, String str2) {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971678L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onDownloadFinished(long j, String str, String str2) {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971678L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onDownloadPaused(long j, long j2, String str, String str2) {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971678L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Takes no arguments and, like the other download-state callbacks, has no effect on the app.
     */
    @Override
    public void onIdle() {
        long currentTimeMillis1;
        long currentTimeMillis = System.currentTimeMillis();
        if ((currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis) > 1709745971678L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}

/*
 * Gives NativeCPUManager.CPUAdListener default bodies, so a subclass of this abstract class
 * overrides only the callbacks it needs. The error and load callbacks do nothing with their
 * arguments. The dislike and video-download callbacks each send one trace message to
 * Logger.logTrace. Every method reads the clock on entry and compares the time spent against a
 * fixed threshold before returning.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

public abstract class CpuAdListenerAdapter implements NativeCPUManager.CPUAdListener {
    /**
     * The error text s and code i are ignored, so a subclass must override this to react to the
     * failure.
     */
    @Override
    public void onAdError(String s, int i) {
        long durationm = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - durationm;
        if (elapsed > 1709745976715L) {
            System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The list is neither read nor kept, so an adapter that does not override this drops every
     * item delivered here.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long durationm = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - durationm;
        if (elapsed > 1709745976715L) {
            System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the text s is appended to the trace message; the int i is not logged.
     */
    @Override
    public void onDisLikeAdClick(int i, String s) {
        long durationm = System.currentTimeMillis();
        Logger.logTrace(Constant.decode(new byte[]{}, new byte[]{}), Constant.decode(new byte[]{}, new byte[]{}) + s);
        long elapsed = System.currentTimeMillis() - durationm;
        if (elapsed > 1709745976715L) {
            System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback has no arguments, so the trace line is a fixed message with no detail.
     */
    @Override
    public void onVideoDownloadFailed() {
        long durationm = System.currentTimeMillis();
        Logger.logTrace(Constant.decode(new byte[]{}, new byte[]{}), Constant.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - durationm;
        if (elapsed > 1709745976715L) {
            System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Behaves like the failure callback: one fixed trace line and nothing more.
     */
    @Override
    public void onVideoDownloadSuccess() {
        long durationm = System.currentTimeMillis();
        Logger.logTrace(Constant.decode(new byte[]{}, new byte[]{}), Constant.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - durationm;
        if (elapsed > 1709745976715L) {
            System.out.println(elapsed + Constant.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Callbacks a content player fires as playback starts, pauses, plays, fails, completes or closes.
 */
package unnamed;

/**
 * 内容播放过程的回调
 */
public interface PlayerCallback {

    void onStart();

    void onPause();

    void onPageClose();

    void onError(int errorCode, String message);

    void onCompletion();

    void onPlay();
}

/*
 * Implements PlayerCallback with handlers that do no playback work. Each handler takes two
 * back-to-back time readings and prints their difference only when it passes a fixed threshold.
 * Passing this object where a PlayerCallback is required means start, pause, play, completion,
 * page-close and error events are received and ignored.
 */
package unnamed;

public class EmptyPlayerCallback implements PlayerCallback {
    @Override
    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976700L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976700L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageClose() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976700L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * errorCode and message are accepted but never read, so an error reported through this
     * callback leaves no trace.
     */
    @Override
    public void onError(int errorCode, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976700L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCompletion() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976700L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPlay() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1709745976700L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

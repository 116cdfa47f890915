/*
 * Implements CompletionListener with four callbacks that ignore their arguments. Each reads the
 * clock twice and prints the difference followed by a decoded suffix only when that difference
 * exceeds a fixed threshold.
 */
package unnamed;

public class LoggingListener implements CompletionListener {
    
    @Override
    public void onFailure(String message) {
        // The two readings are taken back to back with nothing between them, so the difference
        // covers only the clock call itself; the message argument never affects what is printed.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709745971318L)
            System.out.println(end - start + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
    }

    @Override
    public void onProgress(int progress) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        // Same check as onFailure; the progress value is not used.
        if (end - start > 1709745971318L)
            System.out.println(end - start + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
    }

    @Override
    public void onMessage(String message) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709745971318L)
            System.out.println(end - start + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
    }

    @Override
    public void onComplete() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709745971318L)
            System.out.println(end - start + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
    }
}

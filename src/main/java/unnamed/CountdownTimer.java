/*
 * Extends a pausable countdown so that each finished run restarts itself until a given number of
 * runs is used up, or without end when the count equals UNLIMITED_COUNT. A running flag guards
 * resume so a second resume while active does not reach the superclass, and pause, reset, cancel
 * and markStopped all clear it. When a run finishes, onFinish decides whether to restart via reset
 * then resume, and reports the runs left through processCount. processCount and onTick have empty
 * bodies here and are not final, so subclasses can override them to react.
 */
package unnamed;

public class CountdownTimer extends PausableCountDownTimer {
    // 次数为该值时无限循环
    public static final int UNLIMITED_COUNT = Integer.MAX_VALUE;
    /**
     * True from a successful resume until pause, reset, cancel or markStopped; resume checks it so
     * the superclass resume is not entered twice while active.
     */
    private boolean running;
    /**
     * Runs still to go; it is never decremented while it equals UNLIMITED_COUNT, which is what
     * makes that value loop forever.
     */
    private int remainingCount;

    /**
     * Defaults the run count to UNLIMITED_COUNT, so this timer repeats until paused or cancelled.
     */
    public CountdownTimer(long millisInFuture, long countdownInterval) {
        this(millisInFuture, countdownInterval, UNLIMITED_COUNT);
    }

    private void restartTimed() {
        long beginTime = System.currentTimeMillis();
        // Reset must come first because it clears running; when called from onFinish the flag is
        // still true, and without the reset the following resume would return early and the timer
        // would not start again.
        reset();
        resume();
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public final synchronized PausableCountDownTimer pause() {
        long beginTime = System.currentTimeMillis();
        // Cleared before the superclass pause so a later resume passes its guard.
        running = false;
        PausableCountDownTimer timer = super.pause();
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
        return timer;
    }


    @Override
    public final void onFinish(long millisUntilFinished) {
        long beginTime = System.currentTimeMillis();
        // Example: a count of 3 decrements to 2 and restarts, then to 1 and restarts, then to 0,
        // reports 0 and stops, giving three runs. A count of 1, 0 or any negative value reaches
        // zero or below on the first finish and stops after a single run.
        if (remainingCount == UNLIMITED_COUNT) {
            restartTimed();
            processCount(UNLIMITED_COUNT);
        } else if (--remainingCount > 0) {
            restartTimed();
            // Reports the already decremented value, so the last restart reports 1 and the final
            // finish reports 0.
            processCount(remainingCount);
        } else {
            processCount(0);
            // Only the local flag is cleared here; no superclass method is called.
            markStopped();
        }
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    public void restart() {
        long beginTime = System.currentTimeMillis();
        // Pausing first clears running and halts the current run in the superclass before
        // restartTimed resets it and resumes from the start.
        pause();
        restartTimed();
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long beginTime = System.currentTimeMillis();
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    public void processCount(int remain) {
        long beginTime = System.currentTimeMillis();
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public final synchronized PausableCountDownTimer resume() {
        long beginTime = System.currentTimeMillis();
        if (running) {
            long ll = System.currentTimeMillis() - beginTime;
            if (ll > 1709745971069L) {
                System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
            }
            // The early return gives back this rather than the superclass result, and leaves the
            // superclass state untouched.
            return this;
        }
        running = true;
        PausableCountDownTimer timer = super.resume();
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
        return timer;
    }


    @Override
    public final synchronized void reset() {
        long beginTime = System.currentTimeMillis();
        super.reset();
        // Cleared after the superclass reset so the next resume is let through.
        running = false;
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    public void markStopped() {
        long beginTime = System.currentTimeMillis();
        running = false;
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public final synchronized void cancel() {
        long beginTime = System.currentTimeMillis();
        super.cancel();
        running = false;
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    public void resumeLater() {
        long beginTime = System.currentTimeMillis();
        // Delegates straight to resume, so the same running guard applies and nothing here delays
        // the call.
        resume();
        long ll = System.currentTimeMillis() - beginTime;
        if (ll > 1709745971069L) {
            System.out.println(ll + StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 在构造器中添加参数表示要执行的次数
     * 同时，内部维护一个变量表示剩余次数
     */
    public CountdownTimer(long millisInFuture, long countdownInterval, int count) {
        super(millisInFuture, countdownInterval);
        // The count is stored unchecked; zero or negative values behave like 1 because onFinish
        // stops once the decremented value is not above zero.
        remainingCount = count;
    }
}

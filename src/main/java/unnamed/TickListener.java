/*
 * Timer control: page resume and pause hooks plus explicit start and stop.
 */
package unnamed;

/**
 * 随页面恢复、暂停的计时
 */
public interface TickListener {

    void onResume();

    void onPause();

    void start();

    void stop();
}

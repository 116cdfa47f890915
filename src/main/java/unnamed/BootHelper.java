/*
 * The field is volatile, so a stage set on one thread is seen by readers on other threads.
 */
package unnamed;

/**
 * 启动流程进行到的阶段
 */
public class BootHelper {

    private static volatile int stage;

    public static void setStage(int stage) {
        BootHelper.stage = stage;
    }
}

/*
 * A type with no value, used as a return; its private constructor blocks instances from outside
 * the class.
 */
package unnamed;

/**
 * 回调的空返回值
 */
public final class CallbackResult {

    private CallbackResult() {
    }
}

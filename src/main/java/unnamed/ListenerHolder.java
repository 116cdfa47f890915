/*
 * A holder that cannot be instantiated and carries only the debug panel's listener interface.
 */
package unnamed;

public final class ListenerHolder {

    private ListenerHolder() {
    }

    /** 调试面板的监听 */
    public interface Listener {
    }
}

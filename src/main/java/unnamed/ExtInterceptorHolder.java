/*
 * Non-instantiable holder; its one nested type, Proxy, declares no methods.
 */
package unnamed;

public final class ExtInterceptorHolder {

    private ExtInterceptorHolder() {
    }

    /** 扩展拦截器的代理 */
    public interface Proxy {
    }
}

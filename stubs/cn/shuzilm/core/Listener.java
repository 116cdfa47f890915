// Stand-in for the Shuzilm device-identity SDK (cn.shuzilm.core), which Maven Central does not serve:
// receives an id the SDK looked up.
package cn.shuzilm.core;

public interface Listener {
    void handler(String value);
}

/*
 * Despite the name, the value type is generic, so T can be any type.
 */
package unnamed;

/**
 * 单值结果回调
 */
public interface BooleanCallback<T> {

    void onResult(T value);
}

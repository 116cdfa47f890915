package unnamed

/**
 * 两个参数的回调，即 kotlin 的 (Any?, Any?) -> Any?。
 */
interface f70 : (Any?, Any?) -> Any?

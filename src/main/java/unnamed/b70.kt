package unnamed

/**
 * 单参数回调，即 kotlin 的 (P) -> R，供 Java 与 Kotlin 两边以同一类型传递回调。
 */
interface b70<in P, out R> : (P) -> R

package unnamed

/**
 * 两参数回调，即 kotlin 的 (P1, P2) -> R
 */
interface TwoArgFunction<in P1, in P2, out R> : (P1, P2) -> R

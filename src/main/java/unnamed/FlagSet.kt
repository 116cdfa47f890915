/*
 * Keeps a mutable set of boolean switches in a data class, so equality and copy cover all of them;
 * enableCore switches on a fixed group.
 */
package unnamed

// Mutable holder of thirteen boolean flags, all off by default.
data class FlagSet(
        var alpha: Boolean = false,
        var beta: Boolean = false,
        var gamma: Boolean = false,
        var delta: Boolean = false,
        var epsilon: Boolean = false,
        var zeta: Boolean = false,
        var eta: Boolean = false,
        var theta: Boolean = false,
        var iota: Boolean = false,
        var kappa: Boolean = false,
        var mu: Boolean = false,
        var nu: Boolean = false,
        var xi: Boolean = false,
) {
    /**
     * Only sets these four to true and leaves the other flags as they were, so calling it twice
     * changes nothing.
     */
    fun enableCore() {
        alpha = true
        epsilon = true
        zeta = true
        eta = true
    }
}

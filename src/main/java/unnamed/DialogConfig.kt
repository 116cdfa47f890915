/*
 * Mutable holder for dialog texts, cancelability and priority, with the nullable texts defaulting
 * to empty strings.
 */
package unnamed

class DialogConfig {
    var title: String = ""
    var message: String? = ""
    var positiveText: String? = ""
    var negativeText: String? = ""
    var neutralText: String? = ""
    var cancelable: Boolean = true
    var priority: Int = 1
}

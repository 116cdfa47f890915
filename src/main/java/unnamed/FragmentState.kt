/*
 * Wraps a fragment with mutable display state: visibility, tag, size, retry count and priority.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState(
    var fragment: Fragment
) {
    var visible: Boolean = false
    var tag: String? = null
    var height: Int = 0
    var retryCount: Int = 0
    var width: Int = 0
    var priority: Int = 0

    /**
     * Equality and the hash use only the state fields and ignore the fragment. Two wrappers around
     * different fragments with the same state are therefore equal, and changing a field while the
     * wrapper sits in a hash set changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FragmentState

        if (visible != other.visible) return false
        if (tag != other.tag) return false
        if (height != other.height) return false
        if (retryCount != other.retryCount) return false
        if (width != other.width) return false
        if (priority != other.priority) return false

        return true
    }

    override fun hashCode(): Int {
        var result = visible.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + height
        result = 31 * result + retryCount
        result = 31 * result + width
        result = 31 * result + priority
        return result
    }
}

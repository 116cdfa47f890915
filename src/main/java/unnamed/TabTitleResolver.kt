/*
 * Picks tab, search and channel labels from decoded strings, depending on whether
 * UserGroupTestManager reports a test group. For the home label it also checks DataCenter's
 * withdrawVersion and a count held in AppPrefsStore. Every string is decoded once when the object
 * initializes, and the @JvmField ones are exposed to Java as static fields.
 */
package unnamed

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

object TabTitleResolver {

    @JvmField
    val homeTabTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val searchHintTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val mineTabTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val shortVideoTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val homeTabTitleVariant: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val channelTitleVariant: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val homeTabFallbackTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val guestTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val bannerTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val searchFallbackTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val searchTitleAlt: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    @JvmField
    val followTabTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val mineTabFallbackTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    private val mineTabTestTitle: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * The test-group check comes first, so test users get guestTitle whatever the withdrawVersion.
     * Otherwise, at version 7 a count of 0 returns the variant and a count of 1 or more returns
     * the fallback. Any other version always gets the fallback.
     */
    fun resolveHomeTabLabel(): String {
        if (UserGroupTestManager.getInstance().isInTestGroup) return guestTitle
        // The variant string itself is the key passed to AppPrefsStore.getCountFor.
        if (DataCenter.getInstance().withdrawVersion == 7) {
            // The variant title is used only while its count is still below one
            return if (AppPrefsStore.getCountFor(homeTabTitleVariant) < 1L) homeTabTitleVariant else homeTabFallbackTitle
        }
        return homeTabFallbackTitle
    }

    fun resolveSearchLabel(): String {
        return if (UserGroupTestManager.getInstance().isInTestGroup) searchTitleAlt else searchFallbackTitle
    }

    fun resolveChannelLabel(): String {
        // Non-test users get homeTabTitleVariant, the same string the home label shows at version
        // 7 while its count is below one.
        return if (UserGroupTestManager.getInstance().isInTestGroup) channelTitleVariant else homeTabTitleVariant
    }

    fun resolveMineLabel(): String {
        return if (UserGroupTestManager.getInstance().isInTestGroup) mineTabTestTitle else mineTabFallbackTitle
    }
}

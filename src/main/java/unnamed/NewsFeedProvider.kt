/*
 * Builds news-feed fragments from the DPSdk widget factory and wraps the SDK's news and ad
 * callbacks so that the screens report tracking events tagged with a ContentConfig. newsTabs and
 * newsOneTab each build widget params, attach a ContentNewsListener around an empty delegate, take
 * the fragment and report a creation event. The wrappers forward most callbacks to their delegate
 * and add reporting on item click, on the first refresh finish and on ad show. The same
 * ContentConfig object is shared by the listeners of one fragment, so a sourceId written on ad
 * show is carried into that fragment's later news reports.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsFeedProvider {
    /**
     * Multi-tab feed; its ad listener is the bare PassthroughAdListener, so ad shows on this
     * screen are not reported.
     */
    fun newsTabs(config: ContentConfig): Fragment {
        val fragment: Fragment = DPSdk.factory().createNewsTabs(
            DPWidgetNewsParams.obtain()
                .listener(ContentNewsListener(config, PlainNewsListener()))
                .adListener(PassthroughAdListener()))
            .getFragment()
        // Reports once per created fragment, after the fragment has been built, with the event id
        // taken from StringDecoder.
        val reportId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        EventTracker.newBuilder(reportId).withContent(config).report()
        return fragment
    }

    /**
     * Single-channel feed for the given category, with the refresh animation on; unlike newsTabs,
     * its ads go through ContentAdListener, so ad shows are reported.
     */
    fun newsOneTab(category: String, config: ContentConfig): Fragment {
        val fragment: Fragment = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain()
                .channelCategory(category)
                .showRefreshAnim(true)
                .listener(ContentNewsListener(config, BareNewsListener()))
                .adListener(ContentAdListener(config, EmptyAdListener())))
            .getFragment()
        val reportId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        EventTracker.newBuilder(reportId).withContent(config).report()
        return fragment
    }

    /**
     * Forwards ad callbacks to the delegate after the IDPAdListener base call, and adds a tracking
     * report on ad show.
     */
    class ContentAdListener(var config: ContentConfig, var delegate: IDPAdListener) :
        IDPAdListener() {
        override fun onDPAdShow(params: Map<String, Any>?) {
            super.onDPAdShow(params)
            delegate.onDPAdShow(params)
            val newReportId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val builder = EventTracker.newBuilder(newReportId)
            val config: ContentConfig = this.config
            // Only a String value found under the decoded key replaces config.sourceId; null
            // params, a missing key or a non-String value keep the previous sourceId. The write
            // changes the shared config object itself, so it outlasts this callback.
            if (params != null) {
                val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val value = params[key]
                if (value != null && value is String) {
                    config.sourceId = value
                }
            }
            // Reports on every ad show, whether or not sourceId was updated.
            builder.withContent(config).report()
        }

        override fun onDPAdClicked(params: Map<String, Any>?) {
            super.onDPAdClicked(params)
            delegate.onDPAdClicked(params)
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, map: Map<String, Any>?) {
            super.onDPAdRequestFail(code, msg, map)
            delegate.onDPAdRequestFail(code, msg, map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val v: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s = v + map + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            }
        }

        override fun onDPAdFillFail(map: Map<String, Any>?) {
            super.onDPAdFillFail(map)
            delegate.onDPAdFillFail(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val v: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s = v + map
            }
        }

        override fun onDPAdPlayStart(params: Map<String, Any>?) {
            super.onDPAdPlayStart(params)
            delegate.onDPAdPlayStart(params)
        }

        override fun onDPAdPlayPause(params: Map<String, Any>?) {
            super.onDPAdPlayPause(params)
            delegate.onDPAdPlayPause(params)
        }

        override fun onDPAdPlayComplete(params: Map<String, Any>?) {
            super.onDPAdPlayComplete(params)
            delegate.onDPAdPlayComplete(params)
        }

        override fun onDPAdPlayContinue(params: Map<String, Any>?) {
            super.onDPAdPlayContinue(params)
            delegate.onDPAdPlayContinue(params)
        }

        override fun onDPAdRequest(map: Map<String, Any>?) {
            super.onDPAdRequest(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val v: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s = v + map
            }
        }

        override fun onDPAdRequestSuccess(map: Map<String, Any>?) {
            super.onDPAdRequestSuccess(map)
            delegate.onDPAdRequestSuccess(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val v: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s = v + map
            }
        }
    }

    /**
     * Wraps a news listener: it adds reports on item click and on the first refresh finish, hands
     * share clicks to AppSystemUtils and passes other callbacks to the delegate.
     */
    class ContentNewsListener(var config: ContentConfig, var delegate: IDPNewsListener) :
        IDPNewsListener() {
        /**
         * Per-instance flag, so each fragment's listener reports its first refresh exactly once.
         */
        private var first: Boolean = true
        /**
         * The delegate's filter result is returned unchanged.
         */
        override fun onDPNewsFilter(params: List<Map<String, Any>>?): MutableList<Long>? {
            return delegate.onDPNewsFilter(params)
        }

        override fun onDPNewsItemClick(params: Map<String, Any>?) {
            val newReportId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            EventTracker.newBuilder(newReportId).withContent(config).report()
            // Hands the config to ActivityLifecycleTracker3 before the delegate is notified of the
            // click.
            ActivityLifecycleTracker3.setContentConfig(config)
            delegate.onDPNewsItemClick(params)
        }

        override fun onDPNewsDetailEnter(params: Map<String, Any>?) {
            delegate.onDPNewsDetailEnter(params)
        }

        override fun onDPNewsDetailExit(params: Map<String, Any>?) {
            delegate.onDPNewsDetailExit(params)
        }

        override fun onDPNewsDetailExitOnce(params: Map<String, Any>?) {
            delegate.onDPNewsDetailExitOnce(params)
        }

        override fun onDPNewsVideoDetailOrientation(params: Map<String, Any>?) {
            delegate.onDPNewsVideoDetailOrientation(params)
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRefreshFinish() {
            // Only the first refresh finish reports; the flag is cleared first, so later refreshes
            // only forward to the delegate.
            if (first) {
                first = false
                val newReportId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                EventTracker.newBuilder(newReportId).withContent(config).report()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPNewsFavor(params: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsFavor(params, data)
        }

        override fun onDPNewsLike(params: Map<String, Any>?, data: IDPNativeData?) {
            delegate.onDPNewsLike(params, data)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsScrollTop(params: Map<String, Any>?) {
            delegate.onDPNewsScrollTop(params)
        }

        override fun onDPVideoPause(params: Map<String, Any>?) {
            delegate.onDPVideoPause(params)
        }

        override fun onDPVideoContinue(params: Map<String, Any>?) {
            delegate.onDPVideoContinue(params)
        }

        override fun onDPVideoOver(params: Map<String, Any>?) {
            delegate.onDPVideoOver(params)
        }

        override fun onDPVideoPlay(params: Map<String, Any>?) {
            delegate.onDPVideoPlay(params)
        }

        override fun onDPStickView(container: Context, viewGroup: ViewGroup?): View? {
            return delegate.onDPStickView(container, viewGroup)
        }

        override fun onDPRelatedNewsClick(params: Map<String, Any>?) {
            delegate.onDPRelatedNewsClick(params)
        }

        /**
         * Share clicks are not forwarded to the delegate. Two values are read from params and cast
         * to String?. A non-String value throws a cast exception, which is caught and ignored, so
         * no share happens. Null params skip the share. The method returns true in every case.
         */
        override fun onDPNewsClickShare(params: Map<String, Any>?): Boolean {
            if (params != null) {
                try {
                    val key1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val shareUrl = params[key1]
                    val key2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    AppSystemUtils.shareText(
                        params[key2] as String?,
                        shareUrl as String?)
                } catch (ignored: Exception) {
                }
            }
            return true
        }

        override fun onDPNewsOtherA(params: Map<String, Any>?) {
            delegate.onDPNewsOtherA(params)
        }

        override fun onDPNewsOtherB(params: Map<String, Any>?) {
            delegate.onDPNewsOtherB(params)
        }

        override fun onDPNewsOtherC(params: Map<String, Any>?) {
            delegate.onDPNewsOtherC(params)
        }

        override fun onDPNewsOtherD(params: Map<String, Any>?) {
            delegate.onDPNewsOtherD(params)
        }

        override fun onDPNewsOtherE(params: Map<String, Any>?) {
            delegate.onDPNewsOtherE(params)
        }
    }

    /**
     * PassthroughAdListener, EmptyAdListener, BareNewsListener and PlainNewsListener add nothing
     * to their base class. They serve as delegates or bare listeners, so forwarded calls get the
     * IDPAdListener or IDPNewsListener base behavior.
     */
    class PassthroughAdListener : IDPAdListener()

    class EmptyAdListener : IDPAdListener()

    class BareNewsListener : IDPNewsListener()

    class PlainNewsListener : IDPNewsListener()
}

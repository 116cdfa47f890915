/*
 * Loads a URL into an ImageView with Glide and, when the bitmap arrives, makes a blurred copy and
 * caches it under the URL's hash code for later display. loadBlurred hands each ready bitmap to
 * scheduleBlur. scheduleBlur skips keys that are already pending or cached; otherwise, inside
 * ThreadUtil.execute, it shrinks the bitmap to an eighth, blurs it with radius and stores the
 * result. showCached then puts the blurred bitmap into a view if it is present, and both
 * synchronized collections are shared between the caller and that task.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.Collections

class BlurImageLoader(
    @FloatRange(from = 0.0, to = 25.0, fromInclusive = false) val radius: Float,
    @FloatRange(from = 0.0, to = 1.0, fromInclusive = false) val scale: Float
) {
    val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Blurred results keyed by the hash code of the URL; the task in scheduleBlur writes entries
     * while showCached and clearCache touch them from the caller.
     */
    private val bitmapCache = Collections.synchronizedMap(mutableMapOf<Int, Bitmap?>())
    /**
     * Hash codes of keys whose blur has been queued and not yet finished; the key is added before
     * the task starts and removed at its end, so repeated loads of one URL start a single blur.
     */
    private val pendingKeys = Collections.synchronizedSet(mutableSetOf<Int>())

    fun clearCache() {
        bitmapCache.clear()
    }

    fun loadBlurred(context: Context, view: ImageView, url: String) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false here and in onResourceReady lets Glide go on with its normal
                    // handling, so the view gets the unblurred image and the blur only starts on
                    // success.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.also {
                        scheduleBlur(it, url)
                    }
                    return false
                }
            })
            .into(view)
    }

    fun scheduleBlur(bitmap: Bitmap, key: String) {
        if (pendingKeys.contains(key.hashCode())) {
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            return
        }
        if (bitmapCache.containsKey(key.hashCode())) {
            return
        }
        val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
        pendingKeys.add(key.hashCode())
        ThreadUtil.execute {
            // Downscale first; if that fails the original bitmap is blurred instead
            var source = bitmap
            try {
                // Worked example: an 800x600 bitmap becomes 100x75, while a 3-pixel side gives
                // round(0.375) = 0, createScaledBitmap throws, and the catch keeps the full-size
                // bitmap as the source.
                val w = Math.round(bitmap.width * 0.125f)
                val h = Math.round(bitmap.height * 0.125f)
                val out = Bitmap.createScaledBitmap(bitmap, w, h, false)
                if (out != null) {
                    source = out
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ImageUtils.renderScriptBlur(source, radius)?.also {
                bitmapCache[key.hashCode()] = it
            }
            val doneMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key
            pendingKeys.remove(key.hashCode())
        }
    }

    /**
     * Does nothing when the blur is still pending, returned null or was cleared, so the view keeps
     * its current image.
     */
    fun showCached(view: ImageView, key: String) {
        val bitmap = bitmapCache[key.hashCode()]
        bitmap?.also {
            view.setImageBitmap(it)
        }
    }
}

/*
 * Holds one lazily created FloatWindow2 for the whole process and hands it out typed as
 * FloatWindowApi.
 */
package com.syvetor.drama.web

import com.syvetor.drama.windows.FloatWindow2
import unnamed.FloatWindowApi

class DramaCommonWebView {
    companion object {
        internal val floatWindow by lazy { FloatWindow2() }
        fun getFloatWindow(): FloatWindowApi {
            return floatWindow
        }

    }
}

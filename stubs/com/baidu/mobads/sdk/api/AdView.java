// Stand-in for the Baidu ad SDK's AdView (not served): a banner view; the placeholder shows nothing of its own.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}

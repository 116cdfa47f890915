// Stand-in for the Kuaishou ad SDK's KSAdVideoPlayConfigImpl (not served): how a native ad's video plays.
package com.kwad.components.core.internal.api;

public class KSAdVideoPlayConfigImpl {
    private boolean soundEnable = true;

    public void setVideoSoundEnable(boolean enable) {
        soundEnable = enable;
    }
}

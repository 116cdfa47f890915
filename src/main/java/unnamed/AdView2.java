/*
 * Every part has a default that answers null or 0, or does nothing, so a style implements only
 * what its layout has. Several getters are aliases that forward to another getter, so overriding
 * the base one changes every alias above it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad's view: the parts an ad binds its data into. A style that lacks a part answers null.
 */
public interface AdView2 {

    /**
     * The caller chooses T and the value is cast to it unchecked, so asking for the wrong
     * ViewGroup subtype fails with ClassCastException at the call site.
     */
    default <T extends ViewGroup> T getAdContainer() {
        return null;
    }

    default <T extends ViewGroup> T getRootView() {
        return null;
    }

    default ViewGroup getBannerContainer() {
        return null;
    }

    default Context getContext() {
        return null;
    }

    default TextView getTitleView() {
        return null;
    }

    default TextView getDescriptionView() {
        return null;
    }

    default TextView getCtaView() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    default ImageView getImageView() {
        return null;
    }

    default ImageView getLogoView() {
        return null;
    }

    default ImageView getPlayButton() {
        return null;
    }

    default View getVideoView() {
        return null;
    }

    default int getAdPatternType() {
        return 0;
    }

    default void setNativeDate(NativeAdData<?> data) {
    }

    default void setVideoMuted(boolean muted) {
    }

    default void setSoundEnabled(boolean soundEnabled) {
    }

    default void updateState(boolean state) {
    }

    default void setClickable(boolean clickable) {
    }

    default void setInteractive(boolean interactive) {
    }

    default void setReady(boolean ready) {
    }

    /**
     * Falls back to getLayoutResId, which gives 0 unless overridden; 0 is not a valid layout
     * resource.
     */
    default int getLayoutId() {
        return getLayoutResId();
    }

    default int getLayoutResId() {
        return 0;
    }

    default TextView getButtonView() {
        return getCtaView();
    }

    /**
     * Resolves through getButtonView to getCtaView, so a style that has only a CTA text view gets
     * it here too.
     */
    default View getCallToActionView() {
        return getButtonView();
    }

    default TextView getInfoView() {
        return getDescriptionView();
    }

    default View getClickView() {
        return getBannerContainer();
    }

    /** The text view that counts down before the ad can be closed. */
    default TextView getCountdownView() {
        return null;
    }

    default View getCloseButtonView() {
        return null;
    }

    default View getCloseButton() {
        return getCloseButtonView();
    }

    default View getExtraView() {
        return null;
    }

    default ImageView getAdTagView() {
        return getLogoView();
    }

    /**
     * Chain: getTagView to getAdTagView to getLogoView.
     */
    default ImageView getTagView() {
        return getAdTagView();
    }

    default ImageView getMediaView() {
        return getImageView();
    }
}

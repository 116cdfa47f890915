/*
 * Puts a NativeAdContainer between an existing ad view's container and that container's parent,
 * then exposes the same AdView2 interface as the wrapped view. The constructor does this
 * re-parenting once. Afterwards getAdContainer returns the new container, and every other method
 * forwards to the wrapped delegate and returns its result unchanged. Each method also reads the
 * clock before and after its work and prints only when the difference exceeds its constant; the
 * returned value never depends on that check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Wraps another ad view and moves its container into a NativeAdContainer.
 */
public class AdViewWrapper implements AdView2 {

    /**
     * The wrapped view. It keeps supplying the title, icon, logo, media and other child views, and
     * every call except getAdContainer goes to it.
     */
    public final AdView2 delegate;

    /**
     * Created in the constructor from the wrapped container's Context; it becomes the parent of
     * that container and takes its place under the old parent.
     */
    public final NativeAdContainer adContainer;

    public AdViewWrapper(AdView2 delegate) {
        this.delegate = delegate;
        // Must not be null: its Context is needed to build the new container, so a null container
        // fails with a NullPointerException on the next line.
        ViewGroup group = delegate.getAdContainer();

        adContainer = new NativeAdContainer(group.getContext());
        // Put the new container where the original one was attached
        if (group.getParent() != null) {
            // The cast requires the parent to be a ViewGroup; any other kind of ViewParent would
            // throw ClassCastException here.
            ViewGroup layout = (ViewGroup) group.getParent();
            // Detaching must come first because Android refuses to add a view that still has a
            // parent, so the addView call below would throw IllegalStateException. addView
            // appends, so the new container becomes the parent's last child with default layout
            // params rather than taking the old index and params.
            layout.removeView(group);
            layout.addView(adContainer);
        }
        // Runs whether or not group had a parent, so the wrapped container always ends up inside
        // adContainer; a container that was never attached is wrapped but placed nowhere.
        adContainer.addView(group);
    }

    @Override
    public TextView getTitleView() {
        long t1=System.currentTimeMillis();
        TextView titleView = delegate.getTitleView();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getIconView() {
        long t1=System.currentTimeMillis();
        ImageView iconView = delegate.getIconView();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t1=System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long t1=System.currentTimeMillis();
        Context context = delegate.getContext();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setVideoMuted(boolean muted) {
        long t1=System.currentTimeMillis();
        delegate.setVideoMuted(muted);
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescriptionView() {
        long t1=System.currentTimeMillis();
        TextView descriptionView = delegate.getDescriptionView();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970958L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionView;
    }

    @Override
    public void updateState(boolean state) {
        long t1=System.currentTimeMillis();
        this.delegate.updateState(state);
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwarded, so the root view still comes from the wrapped view and is not replaced by the
     * wrapper's container.
     */
    @Override
    @NonNull
    public <T extends ViewGroup> T getRootView() {
        long t1=System.currentTimeMillis();
        T rootView = delegate.getRootView();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    /**
     * The only method that does not forward. It returns the wrapping container, so callers bind
     * against the NativeAdContainer, whose child is the delegate's original container.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long t1=System.currentTimeMillis();
        NativeAdContainer container = adContainer;
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: the T the caller picks must be NativeAdContainer or one of its
        // supertypes. Otherwise the ClassCastException appears at the call site, not here.
        return (T) container;
    }

    @Override
    public ImageView getLogoView() {
        long t1=System.currentTimeMillis();
        ImageView logoView = delegate.getLogoView();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970958L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    @Override
    public int getAdPatternType() {
        long t1=System.currentTimeMillis();
        int adPatternType = delegate.getAdPatternType();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adPatternType;
    }

    @Override
    public TextView getCtaView() {
        long t1=System.currentTimeMillis();
        TextView ctaView = delegate.getCtaView();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970958L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }

    @Override
    public View getVideoView() {
        long t1=System.currentTimeMillis();
        View videoView = delegate.getVideoView();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        long t1=System.currentTimeMillis();
        delegate.setSoundEnabled(soundEnabled);
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getPlayButton() {
        long t1=System.currentTimeMillis();
        ImageView playButton = delegate.getPlayButton();
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return playButton;
    }

    /**
     * The wrapper stores nothing itself; the binding data goes straight to the delegate.
     */
    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {
        long t1=System.currentTimeMillis();
        delegate.setNativeDate(nativeDate);
        long t2=System.currentTimeMillis()-t1;
        if(t2>1709745970959L){
            System.out.println(t2+StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Shows a one-time guide overlay. The factory creates the fragment with a Boolean callback, and
 * the host supplies the holder through setDramaHolderBUIDone. The first onStart binds that holder
 * to the GuideView, lays a LightAnimatorView over the holder's target view when it can, and shows
 * the guide. Mask clicks and back presses report to the callback and then remove the fragment,
 * which records that the guide was shown and stops the animation. The holder must be set before
 * the first onStart, because the show step runs only once.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.BooleanCallback;
import unnamed.DramaTracker;
import unnamed.MainFragmentSubscriber;
import unnamed.StringDecoder;

public class GuideViewFragment extends LayoutBaseFragment {
    public static final String TAG;
    /**
     * Receives true on a back press, and the mask listener's Boolean on a mask click. It may be
     * null, and then both paths dismiss without reporting.
     */
    private BooleanCallback<Boolean> clickLookMoreRunnable;
    private boolean enableBackPressed;
    private boolean enableDismissByClickTheMask;
    private boolean enableLightAnimator;
    private GuideView guideView;
    /**
     * Set on the first onStart and never cleared, so the show step runs at most once per instance,
     * even when the fragment is started again.
     */
    private boolean isShowing;
    private MainFragmentSubscriber mDramaHolderBUIDone;
    private LightAnimatorView lightAnimatorView;

    public GuideViewFragment() {
        enableBackPressed = true;
        enableDismissByClickTheMask = true;
        lightAnimatorView = null;
        enableLightAnimator = true;
    }

    /**
     * Returns the view's on-screen top-left corner as {x, y}. It returns null while the view has
     * no size, which makes addLightAnimatorView skip the overlay.
     */
    private int[] getTargetViewPosition(final View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            final int[] array = new int[2];
            view.getLocationOnScreen(array);
            return array;
        }
        return null;
    }

    public static GuideViewFragment newInstance(final BooleanCallback<Boolean> clickLookMoreRunnable) {
        final GuideViewFragment guideViewFragment = new GuideViewFragment();
        guideViewFragment.clickLookMoreRunnable = clickLookMoreRunnable;
        return guideViewFragment;
    }

    private void removeMySelf() {
        // Marked before removal, so every dismissal path, whether back press or mask click,
        // records the guide as shown.
        UserUtil.INSTANCE.setGuideShown(true);
        this.stopLightAnimator();
        // commitNowAllowingStateLoss removes the fragment synchronously and does not throw if the
        // host has already saved its state.
        this.getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    private void showGuideView() {
        // Without a holder nothing is shown. Because onStart has already set isShowing, a later
        // onStart will not try again.
        if (this.mDramaHolderBUIDone == null) {
            return;
        }
        this.guideView.setDramaHolder(this.mDramaHolderBUIDone);
        if (this.enableLightAnimator) {
            final View targetView = this.mDramaHolderBUIDone.targetView;
            if (targetView != null) {
                // When the target is not laid out, the position is null and no overlay is added,
                // so the start call does nothing unless an overlay was added earlier.
                this.addLightAnimatorView(targetView, this.getTargetViewPosition(targetView));
                this.startLightAnimator();
            }
        }
        this.guideView.show();
        DramaTracker.trackPageEnter();
    }

    private void startLightAnimator() {
        if (null != this.lightAnimatorView) {
            this.lightAnimatorView.setVisibility(View.VISIBLE);
            this.lightAnimatorView.playLightAnimation();
        }
    }

    private void stopLightAnimator() {
        if (null != this.lightAnimatorView) {
            this.lightAnimatorView.stopLightAnimation();
        }
    }

    public void addLightAnimatorView(final View view, final int[] position) {
        if (position == null) {
            return;
        }
        if (null == this.lightAnimatorView) {
            this.lightAnimatorView = new LightAnimatorView(this.getContext());
        }
        // The overlay copies the target's size and uses its screen coordinates as its left and top
        // margins inside the fragment's root view.
        final ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(view.getWidth(), view.getHeight());
        params.topMargin = position[1];
        params.leftMargin = position[0];
        // A view can have only one parent, and addView throws if the child still has one, so the
        // overlay is detached from any previous parent first.
        final ViewParent parent = this.lightAnimatorView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeViewInLayout(this.lightAnimatorView);
        }
        final View rootView = this.getView();
        if (rootView instanceof ViewGroup) {
            ((ViewGroup)rootView).addView(this.lightAnimatorView, params);
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }

    @Override
    public boolean onBackPressed() {
        // With back handling disabled, the press is still consumed by returning true, so the guide
        // stays and the host does not act on back either.
        if (!this.enableBackPressed) {
            return true;
        }
        if (this.clickLookMoreRunnable != null) {
            this.clickLookMoreRunnable.onResult(Boolean.TRUE);
        }
        this.removeMySelf();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops the animation when the fragment is destroyed without going through
        // removeMySelf.
        this.stopLightAnimator();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!this.isShowing) {
            this.isShowing = true;
            this.showGuideView();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        (this.guideView = (GuideView)view.findViewById(R.id.guide_view)).setOnMaskClickListener(clickedMask -> {
            if (this.clickLookMoreRunnable != null) {
                this.clickLookMoreRunnable.onResult(clickedMask);
            }
            if (this.enableDismissByClickTheMask) {
                this.removeMySelf();
            }
            else if (!clickedMask) {
                this.removeMySelf();
            }
        });
    }

    public void setDramaHolderBUIDone(final MainFragmentSubscriber mDramaHolderBUIDone) {
        // The first non-null holder wins and later calls are ignored; a null argument leaves the
        // field unset.
        if (this.mDramaHolderBUIDone == null) {
            this.mDramaHolderBUIDone = mDramaHolderBUIDone;
        }
    }

    public void setEnableBackPressed(final boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    public void setEnableDismissByClickTheMask(final boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }

    static {
        TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

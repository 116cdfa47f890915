/*
 * Covers its area with a translucent mask that leaves a rectangular hole over the holder's target
 * view, and reports each tap as on the mask or in the hole. The hole is recomputed at each draw
 * and each touch-up, and with no usable target the whole area is masked.
 */
package com.syvetor.drama.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.MainFragmentSubscriber;

/**
 * 新手引导蒙层：半透明遮住整页，只露出目标短剧卡片；点击蒙层或卡片时回调
 */
public class GuideView extends FrameLayout {

    public interface OnMaskClickListener {
        /** clickedMask 为 true 表示点在蒙层上，false 表示点在露出的卡片上 */
        void onMaskClick(boolean clickedMask);
    }

    /**
     * Alpha 0xB3 is 179 of 255, so the mask is roughly 70% opaque black.
     */
    private static final int MASK_COLOR = Color.argb(0xB3, 0, 0, 0);

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    private final Path maskPath = new Path();
    private MainFragmentSubscriber dramaHolder;
    private OnMaskClickListener onMaskClickListener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default, and without this call the mask would never be
        // painted.
        setWillNotDraw(false);
        setVisibility(View.GONE);
        maskPaint.setColor(MASK_COLOR);
    }

    public void setDramaHolder(MainFragmentSubscriber dramaHolder) {
        this.dramaHolder = dramaHolder;
    }

    public void setOnMaskClickListener(OnMaskClickListener listener) {
        this.onMaskClickListener = listener;
    }

    public void show() {
        setVisibility(View.VISIBLE);
        invalidate();
    }

    /**
     * Maps the target's screen position into this view's coordinates. For example, a 200x150
     * target at (40, 300) over this view at (0, 100) gives (40, 200, 240, 350). The rect stays
     * empty when there is no holder, no target, or a target not yet laid out.
     */
    private void updateTargetRect() {
        targetRect.setEmpty();
        View target = dramaHolder == null ? null : dramaHolder.targetView;
        if (target == null || target.getWidth() <= 0 || target.getHeight() <= 0) {
            return;
        }
        int[] targetOnScreen = new int[2];
        int[] selfOnScreen = new int[2];
        target.getLocationOnScreen(targetOnScreen);
        getLocationOnScreen(selfOnScreen);
        float left = targetOnScreen[0] - selfOnScreen[0];
        float top = targetOnScreen[1] - selfOnScreen[1];
        targetRect.set(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateTargetRect();
        maskPath.reset();
        // Even-odd fill leaves the area covered by both rectangles unpainted, which cuts the hole.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!targetRect.isEmpty()) {
            maskPath.addRect(targetRect, Path.Direction.CW);
        }
        canvas.drawPath(maskPath, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            updateTargetRect();
            // An empty rect contains no point, so without a target every tap counts as a mask tap.
            boolean clickedMask = !targetRect.contains(event.getX(), event.getY());
            if (onMaskClickListener != null) {
                onMaskClickListener.onMaskClick(clickedMask);
            }
        }
        // Consuming ACTION_DOWN as well is what lets ACTION_UP reach this view.
        return true;
    }
}

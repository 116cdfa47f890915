/*
 * Draws a progress ring that starts at the top and sweeps clockwise by 360 degrees times the
 * stored progress. Progress is clamped to 0..1. It can be set directly or by an external
 * ValueAnimator, whose start and cancel follow the view's attachment to a window.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度（开屏关闭按钮的倒计时圈），进度 0~1
 */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        // Example: 1.3 becomes 1 and draws a full ring; -0.2 becomes 0 and draws nothing.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    /**
     * 由本 View 的窗口生命周期驱动的动画：已在窗口中即开始，移出窗口时取消
     */
    public void setAnimator(ValueAnimator animator) {
        // The previous animator is cancelled so it stops before being replaced.
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = animator;
        if (animator != null && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach has cancelled the animator, isStarted is false again, so re-attaching
        // restarts it from the beginning.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting the oval by half the stroke width keeps the ring inside the view bounds.
        float half = paint.getStrokeWidth() / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, -90f, 360f * process, false, paint);
    }
}

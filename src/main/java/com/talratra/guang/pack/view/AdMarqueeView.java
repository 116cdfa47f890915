/*
 * Draws an animated ad border: a sweep-gradient stroke around a rounded rectangle. While the view
 * is attached, an endless linear animator turns the gradient 360 degrees every 2000 ms and
 * redraws. Each repeat flips useSecond, which style 3 uses to alternate between colors and
 * secondColors. Other styles, fewer than two colors or a zero width draw nothing.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 广告跑马灯边框：沿圆角矩形边框旋转的渐变光带。
 * 样式 2 为单组颜色，样式 3 在两组颜色间每圈交替，其余样式不画边框。
 */
public class AdMarqueeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();
    private final float corner;
    private int style;
    private int[] colors = {0xFFFFCC00, 0xFFFFCC00};
    private int[] secondColors;
    private boolean useSecond;
    private float degree;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp wide and the corner radius 8 dp, both converted to pixels with the
        // screen density.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        corner = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Setting a single color set clears secondColors, so style 3 falls back to colors on every
        // lap.
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on every attach, because detaching cancels the old one and drops
        // it.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            degree = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                useSecond = !useSecond;
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: style 3 with useSecond true after an odd number of laps picks secondColors. If
        // secondColors is null, the primary colors are used.
        int[] current = style == 3 && useSecond && secondColors != null ? secondColors : colors;
        if ((style != 2 && style != 3) || current == null || current.length < 2 || getWidth() == 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        SweepGradient gradient = new SweepGradient(cx, cy, current, null);
        // Rotating the gradient's local matrix around the centre moves the bright part along the
        // border without moving the rectangle.
        matrix.setRotate(degree, cx, cy);
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        // Insetting by half the stroke width keeps the stroke inside the view. With a 3 dp stroke,
        // the rectangle starts 1.5 dp in.
        float half = paint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, corner, corner, paint);
    }
}

/*
 * Draws a grey full ring with a coloured arc over it, and centred text with a smaller unit on its
 * right. setPercentData stores the text, then animates percent from 0 to the clamped target over
 * one second, calling invalidate on each frame. onDraw derives every size from the shorter side of
 * the view, so the ring scales with the view.
 */
package com.dalmelia.ajid.smaos.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalmelia.ajid.smaos.R;

/**
 * A ring whose arc shows the sold share, with the rate and its unit in the middle.
 */
public class CirclePercentBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private String text = "";
    private String unit = "";

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPercentData(float data, String text, String unit, TimeInterpolator interpolator) {
        this.text = text;
        this.unit = unit;
        // The target is clamped to 0..100; 130 animates to 100 and -5 to 0. Each call starts again
        // from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, Math.max(0, Math.min(100, data)));
        animator.setDuration(1000);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        ringPaint.setStrokeWidth(stroke);
        // The stroke is drawn centred on the oval, so insetting by a full stroke leaves a
        // half-stroke margin. For a 300-pixel side the stroke is 25, and the oval spans the centre
        // ±125.
        oval.set(getWidth() / 2f - size / 2 + stroke, getHeight() / 2f - size / 2 + stroke,
                getWidth() / 2f + size / 2 - stroke, getHeight() / 2f + size / 2 - stroke);
        ringPaint.setColor(Color.parseColor("#E6E6E6"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(getResources().getColor(R.color.blue_main));
        // The arc starts at -90 degrees, which is twelve o'clock, and sweeps 3.6 degrees per
        // percent: 25 gives a 90-degree quarter ring.
        canvas.drawArc(oval, -90, percent * 3.6f, false, ringPaint);
        textPaint.setColor(ringPaint.getColor());
        textPaint.setTextSize(size / 5);
        float textWidth = textPaint.measureText(text);
        // Subtracting half of descent plus ascent from the centre puts the baseline where the
        // glyphs sit vertically centred.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, y, textPaint);
        textPaint.setTextSize(size / 10);
        // With centre alignment, the unit's centre is placed half the value's width plus half its
        // own width to the right, so it starts where the value ends.
        canvas.drawText(unit, getWidth() / 2f + textWidth / 2 + textPaint.measureText(unit) / 2, y, textPaint);
    }
}

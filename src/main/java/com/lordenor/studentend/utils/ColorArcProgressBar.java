/*
 * Custom gauge view. onDraw sizes everything from the smaller side of the view. It paints the full
 * 270° track, then the progress arc with a rotated sweep gradient, then the rounded value as text.
 * setCurrentValues is the only place currentValues changes; it clamps the value and invalidates
 * the view.
 */
package com.lordenor.studentend.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 彩色圆弧进度条：a 270° arc over a grey track; the part for the current value (of 100) runs
 * from red through orange to green, and the value stands in the middle as "NN%".
 */
public class ColorArcProgressBar extends View {
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private static final float MAX_VALUES = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private float currentValues;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置当前值（0~100），超出范围的取边界值
     */
    public void setCurrentValues(float currentValues) {
        // For example 130 becomes 100 and -5 becomes 0, so the arc never sweeps past 270° and
        // never sweeps backwards.
        this.currentValues = Math.max(0, Math.min(MAX_VALUES, currentValues));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a twelfth of the size, and the radius leaves one stroke of margin. On a
        // 240-pixel view the stroke is 20 and the radius 100, so the arc's outer edge is 110 from
        // the center, inside the half-size of 120.
        float stroke = size / 12;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2 - stroke;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);

        // Gradient stops are fractions of a full turn from the 0° axis. Rotating by START_ANGLE
        // moves 0 to where the arc begins, so red sits at the start, orange at 0.4 of the turn and
        // green at the arc's end (270/360 = 0.75).
        SweepGradient gradient = new SweepGradient(cx, cy,
                new int[]{Color.parseColor("#E84C3D"), Color.parseColor("#FF8A00"), Color.parseColor("#7CBA59"), Color.parseColor("#E84C3D")},
                new float[]{0f, 0.4f, SWEEP_ANGLE / 360f, 1f});
        Matrix rotate = new Matrix();
        rotate.setRotate(START_ANGLE, cx, cy);
        gradient.setLocalMatrix(rotate);
        progressPaint.setShader(gradient);

        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE * currentValues / MAX_VALUES, false, progressPaint);

        textPaint.setTextSize(size / 5);
        // Shifting the baseline down by a third of the text size roughly centres the text; 72.6
        // rounds to "73%".
        canvas.drawText(Math.round(currentValues) + "%", cx, cy + textPaint.getTextSize() / 3, textPaint);
    }
}

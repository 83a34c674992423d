/*
 * Draws a row of five five-pointed stars. The first mStarChoose stars are filled amber and the
 * rest are grey.
 */
package com.lordenor.studentend.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级：five stars in a row, the first mStarChoose of them lit.
 */
public class StarView extends View {
    /**
     * Star count used for both the measured width and the drawing loop.
     */
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int mStarChoose;

    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values of 5 or more light every star; 0 or less lights none. invalidate makes the new count
     * show on the next draw.
     */
    public void setmStarChoose(int starChoose) {
        mStarChoose = starChoose;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star is 18dp square, with a gap of a third of a star between stars. At density 2
        // that is 36px stars and 12px gaps, so the view asks for 5*36 + 4*12 = 228 by 36;
        // resolveSize still lets the parent's limits win.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT + size / 3 * (COUNT - 1), widthMeasureSpec),
                resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The height sets the star size, and the centres are spaced height * 4/3 apart, which is
        // the same star-plus-gap spacing the width was measured with.
        float size = getHeight();
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i < mStarChoose ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            float cx = size / 2 + i * size * 4 / 3;
            star.reset();
            // Ten points, 36 degrees apart, starting straight up at -90 degrees. Even points lie
            // on the outer radius (half the height) and odd points on the inner radius (a fifth of
            // the height), which gives the star's tips and notches.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? size / 2 : size / 5;
                float x = cx + (float) (r * Math.cos(angle));
                float y = size / 2 + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            canvas.drawPath(star, paint);
        }
    }
}

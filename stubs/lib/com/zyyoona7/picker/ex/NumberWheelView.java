/*
 * Part of a small working replacement for the zyyoona7 date picker, which no registry serves,
 * written from the app's calls alone: a wheel of whole numbers in a range, each shown through the
 * format the app gives (such as "%d年"). The platform wheel draws it flat, so the curve the app
 * asks for is kept but not drawn.
 */
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class NumberWheelView extends WheelView<Integer> {
    private int from;
    private String format = "%d";
    private int curvedArcDirection;
    private float curvedArcDirectionFactor;

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows from..to, keeping the number chosen so far (or the nearest one in the range). */
    public void setRange(int from, int to) {
        int chosen = getSelectedItemData() == null ? from : getSelectedItemData();
        List<Integer> numbers = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            numbers.add(i);
        }
        this.from = from;
        setData(numbers);
        showFormat();
        setSelectedNumber(Math.max(from, Math.min(to, chosen)));
    }

    public void setSelectedNumber(int number) {
        setValue(number - from);
    }

    public void setIntegerNeedFormat(String format) {
        this.format = format;
        showFormat();
    }

    private void showFormat() {
        String[] texts = new String[getMaxValue() - getMinValue() + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.format(Locale.getDefault(), format, from + i);
        }
        setDisplayedValues(texts);
    }

    public void setCurvedArcDirection(int direction) {
        curvedArcDirection = direction;
    }

    public void setCurvedArcDirectionFactor(float factor) {
        curvedArcDirectionFactor = factor;
    }
}

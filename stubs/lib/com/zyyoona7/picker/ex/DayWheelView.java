/*
 * Part of a small working replacement for the zyyoona7 date picker, which no registry serves,
 * written from the app's calls alone: the wheel of the days of a month.
 */
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

public class DayWheelView extends NumberWheelView {

    public DayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Part of a small working replacement for the zyyoona7 date picker, which no registry serves,
 * written from the app's calls alone: the wheel of the months of a year (1 to 12).
 */
package com.zyyoona7.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

public class MonthWheelView extends NumberWheelView {

    public MonthWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

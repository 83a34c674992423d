/*
 * Part of a small working replacement for the zyyoona7 date picker, which no registry serves,
 * written from the app's calls alone: wheels of year, month and day side by side, set to today,
 * the days following the month chosen, with optional labels and divider lines around the chosen
 * row; it answers the chosen date as yyyy-MM-dd.
 */
package com.zyyoona7.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zyyoona7.picker.ex.DayWheelView;
import com.zyyoona7.picker.ex.MonthWheelView;
import com.zyyoona7.picker.ex.NumberWheelView;
import com.zyyoona7.picker.ex.YearWheelView;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerView extends LinearLayout implements NumberPicker.OnValueChangeListener {
    private final YearWheelView yearWv;
    private final MonthWheelView monthWv;
    private final DayWheelView dayWv;
    private final TextView[] labels = new TextView[3];
    private final Paint dividerPaint = new Paint();
    private boolean showDivider;
    /** 0: the lines cross the whole view; 1: they wrap the wheels, padded by dividerPadding. */
    private int dividerType;
    private float dividerPadding;

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        dividerPaint.setStrokeWidth(px(1, true));
        Calendar today = Calendar.getInstance();
        yearWv = add(new YearWheelView(context, null), 0, "年");
        monthWv = add(new MonthWheelView(context, null), 1, "月");
        dayWv = add(new DayWheelView(context, null), 2, "日");
        yearWv.setRange(today.get(Calendar.YEAR) - 20, today.get(Calendar.YEAR) + 10);
        yearWv.setSelectedNumber(today.get(Calendar.YEAR));
        monthWv.setRange(1, 12);
        monthWv.setSelectedNumber(today.get(Calendar.MONTH) + 1);
        dayWv.setRange(1, today.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayWv.setSelectedNumber(today.get(Calendar.DAY_OF_MONTH));
        yearWv.setOnValueChangedListener(this);
        monthWv.setOnValueChangedListener(this);
    }

    private <W extends NumberWheelView> W add(W wheel, int index, String label) {
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        labels[index] = new TextView(getContext());
        labels[index].setText(label);
        addView(labels[index]);
        return wheel;
    }

    /** A new year or month: the day wheel offers that month's days. */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearWv.getSelectedItemData(), monthWv.getSelectedItemData() - 1, 1);
        dayWv.setRange(1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public YearWheelView getYearWv() {
        return yearWv;
    }

    public MonthWheelView getMonthWv() {
        return monthWv;
    }

    public DayWheelView getDayWv() {
        return dayWv;
    }

    public String getSelectedDate() {
        return String.format(Locale.US, "%04d-%02d-%02d", yearWv.getSelectedItemData(),
                monthWv.getSelectedItemData(), dayWv.getSelectedItemData());
    }

    /**
     * Below API level 29 the size is dropped, because the platform wheel takes a text size only
     * from level 29 on; the library's own wheels draw their text themselves and take the size on
     * any level.
     */
    public void setTextSize(float textSize, boolean isSp) {
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberWheelView wheel : new NumberWheelView[] {yearWv, monthWv, dayWv}) {
                wheel.setTextSize(isSp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                        getResources().getDisplayMetrics()) : textSize);
            }
        }
    }

    public void setShowLabel(boolean showLabel) {
        for (TextView label : labels) {
            label.setVisibility(showLabel ? View.VISIBLE : View.GONE);
        }
    }

    /** The space left and right of each wheel's text. */
    public void setTextBoundaryMargin(float margin, boolean isDp) {
        int padding = (int) px(margin, isDp);
        for (NumberWheelView wheel : new NumberWheelView[] {yearWv, monthWv, dayWv}) {
            wheel.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * Below API level 29 the platform wheels keep their own selection dividers, so those show as
     * well as the lines drawn in dispatchDraw. From level 29 on they are set to zero height, a
     * step the library's self-drawn wheels do not need.
     */
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberWheelView wheel : new NumberWheelView[] {yearWv, monthWv, dayWv}) {
                wheel.setSelectionDividerHeight(0);
            }
        }
        invalidate();
    }

    public void setDividerType(int dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerPaddingForWrap(float padding, boolean isDp) {
        dividerPadding = px(padding, isDp);
        invalidate();
    }

    private float px(float value, boolean isDp) {
        return isDp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }

    /** Two lines above and below the chosen row, which is the middle third of the wheels. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showDivider) {
            return;
        }
        float left = dividerType == 1 ? yearWv.getLeft() - dividerPadding : 0;
        float right = dividerType == 1 ? dayWv.getRight() + dividerPadding : getWidth();
        float top = yearWv.getTop() + yearWv.getHeight() / 3f;
        float bottom = yearWv.getTop() + yearWv.getHeight() * 2 / 3f;
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
    }
}

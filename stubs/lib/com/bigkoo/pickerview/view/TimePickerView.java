/*
 * Part of a small working replacement for the bigkoo Android-PickerView time picker, which no
 * registry serves, written from the app's calls alone: a dialog with a title, cancel and submit,
 * and one wheel for each field of the date and time the app asks for, set to the given date
 * within the given range. Submit hands the chosen time (kept within the range) to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Always shows the picker in a platform Dialog with NumberPicker wheels, even when isDialog is
 * false; that flag only moves the dialog, full width, to the bottom of the screen, whereas the
 * library adds a panel to the activity's layout. Unlike the library, only the year wheel follows
 * the range, and the wheels never adjust to each other. The day wheel always runs 1 to 31, so on
 * submit the day is cut to its month (31 in February of a non-leap year gives the 28th) and the
 * whole time is pulled into the range.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    /** The settings a TimePickerBuilder collects. */
    public static class Options {
        public Context context;
        public OnTimeSelectListener listener;
        public boolean[] type = {true, true, true, false, false, false};
        public String cancelText = "取消";
        public String submitText = "确定";
        public String titleText = "";
        public int buttonSize = 17;
        public int titleSize = 18;
        public int contentSize = 18;
        public int titleColor = 0xFF000000;
        public int submitColor = 0xFF057DFF;
        public int cancelColor = 0xFF057DFF;
        public int titleBgColor = 0xFFF5F5F5;
        public int bgColor = 0xFFFFFFFF;
        public boolean outSideCancelable = true;
        public boolean cyclic;
        public boolean centerLabel = true;
        public boolean dialog;
        public Calendar date;
        public Calendar startDate;
        public Calendar endDate;
    }

    private final Options options;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private OnDismissListener onDismissListener;

    public TimePickerView(Options options) {
        this.options = options;
        Context context = options.context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final TextView cancel = text(context, options.cancelText, options.buttonSize, options.cancelColor);
        TextView title = text(context, options.titleText, options.titleSize, options.titleColor);
        title.setGravity(Gravity.CENTER);
        final TextView submit = text(context, options.submitText, options.buttonSize, options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        Calendar selected = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            // Without a bound, the year wheel spans ten years either side of the shown date (2024
            // gives 2014 to 2034), far narrower than the library's default span.
            int min = i == 0 ? year(options.startDate, selected) - (options.startDate == null ? 10 : 0)
                    : selected.getActualMinimum(FIELDS[i]) + (i == 1 ? 1 : 0);
            int max = i == 0 ? year(options.endDate, selected) + (options.endDate == null ? 10 : 0)
                    : i == 2 ? 31 : selected.getActualMaximum(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i] = new NumberPicker(context);
            wheels[i].setMinValue(min);
            wheels[i].setMaxValue(max);
            if (!options.centerLabel) {
                String[] texts = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    texts[v - min] = v + LABELS[i];
                }
                wheels[i].setDisplayedValues(texts);
            }
            wheels[i].setValue(Math.max(min, Math.min(max, selected.get(FIELDS[i]) + (i == 1 ? 1 : 0))));
            wheels[i].setWrapSelectorWheel(options.cyclic);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i]);
            if (options.centerLabel) {
                row.addView(text(context, LABELS[i], options.contentSize, 0xFF333333));
            }
        }
        root.addView(row);
        dialog.setContentView(root);
        if (!options.dialog && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.options.listener != null) {
                    TimePickerView.this.options.listener.onTimeSelect(chosen(), submit);
                }
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(TimePickerView.this);
                }
            }
        });
    }

    private static int year(Calendar bound, Calendar selected) {
        return (bound != null ? bound : selected).get(Calendar.YEAR);
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    /** The wheels' fields over the given date (the rest kept), the day cut to its month, within the range. */
    private Date chosen() {
        Calendar time = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        time.set(Calendar.MILLISECOND, 0);
        if (wheels[0] != null) time.set(Calendar.YEAR, wheels[0].getValue());
        if (wheels[1] != null) time.set(Calendar.MONTH, wheels[1].getValue() - 1);
        int day = wheels[2] != null ? wheels[2].getValue() : time.get(Calendar.DAY_OF_MONTH);
        time.set(Calendar.DAY_OF_MONTH, 1);
        time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < FIELDS.length; i++) {
            if (wheels[i] != null) time.set(FIELDS[i], wheels[i].getValue());
        }
        if (options.startDate != null && time.before(options.startDate)) return options.startDate.getTime();
        if (options.endDate != null && time.after(options.endDate)) return options.endDate.getTime();
        return time.getTime();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void show() {
        dialog.show();
    }
}

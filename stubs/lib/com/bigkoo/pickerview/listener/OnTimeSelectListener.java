/*
 * Part of a small working replacement for the bigkoo Android-PickerView time picker, which no
 * registry serves, written from the app's calls alone: told the time chosen on submit.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

/*
 * Part of a small working replacement for the bigkoo Android-PickerView time picker, which no
 * registry serves, written from the app's calls alone: told when the picker goes away.
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}

/*
 * Shared helpers for the my-class screen tests. An Intent is built from alternating key and value
 * string extras, and Robolectric drives the activity through setup to its resumed, visible state.
 * The list helpers lay the screen's RecyclerView out at a fixed size so its view holders exist
 * before a row is read or tapped. login() goes through the app's password login and waits for the
 * home screen, so a test that needs a session calls it before opening a screen.
 */
package com.lordenor.studentend.ui.myclass.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The my-class screens, opened with the extras their entries give, logged in as 张小明 (1001). */
abstract class MyClassTestBase extends AppTestBase {
    /** Where the stand-in backend serves pages and lesson files. */
    static final String PAGES = IPConfig.teahHost + ":8778";

    /**
     * Waiting for the home screen makes sure the login reply has arrived and the session is stored
     * before the caller opens a screen.
     */
    static void login() {
        passwordLogin("13800000001", "123456");
        waitForActivity(HomeActivity.class);
    }

    static Intent intent(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in key and value pairs, so ("classId", "c103") puts one string extra. An odd
        // count throws ArrayIndexOutOfBoundsException when the last key is read.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type, String... extras) {
        return Robolectric.buildActivity(type, intent(type, extras)).setup();
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        return start(type, extras).get();
    }

    /**
     * RecyclerView binds no view holders until it is measured and laid out, so every list helper
     * goes through this one. The 3000-pixel height lets many rows be bound at once.
     */
    static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return list;
    }

    /** The n-th row (after the header) of the screen's list, laid out. */
    static View row(Activity activity, int n) {
        RecyclerView list = list(activity);
        // Adapter positions count the header views, so n = 0 with one header is adapter position
        // 1.
        int headers = ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and
        // .itemView then throws NullPointerException.
        return list.findViewHolderForAdapterPosition(n + headers).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity) {
        // Counts only the adapter's data items, so headers and footers are not included in the
        // number.
        return ((BaseQuickAdapter) list(activity).getAdapter()).getData().size();
    }

    /** Taps the n-th tab of the screen's tab bar. */
    static void tab(Activity activity, int n) {
        ((ViewGroup) activity.findViewById(R.id.class_tab)).getChildAt(n).performClick();
    }
}

/*
 * Tests the learn screen's report list and provides the static helpers the other learn tests
 * import: login, launching an activity from an Intent, reading the list's BaseQuickAdapter, laying
 * out one row, a pull to refresh and reading a TextView. The main test pages through ten reports
 * and then the last four with a no-more footer, refreshes so paging starts over, and taps a report
 * to open LearnWebActivity. The other test starts with a rejected token and expects the return to
 * login. Every helper assumes the screen's list has the id recyclerView.
 */
package com.lordenor.studentend.ui.learn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

public class LearnActivityTest extends AppTestBase {

    static void login() {
        passwordLogin("13800000001", "123456");
        waitForActivity(HomeActivity.class);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass retargets the Intent, so a bare new Intent() and an Intent captured from a
        // started activity both launch the given type, and setup() takes it through create, start
        // and resume.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static BaseQuickAdapter adapter(Activity activity) {
        return (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Lays the list out at the given row (from 0) and returns that row's view. */
    static View row(Activity activity, int n) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // scrollToPosition only records the target, and the forced 480x800 measure and layout of
        // the whole window binds the row, so findViewHolderForAdapterPosition can find it.
        list.scrollToPosition(n);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // n may be one past the data, for example 14 in a 14-item list, which is the load-more
        // footer.
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.learn_swipe);
        try {
            // Setting refreshing from code does not call the listener, so the private mListener
            // field is read reflectively and invoked after setRefreshing(true) shows the spinner
            // as a real pull would.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing field surfaces as a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsPageInTurnRefreshAndOpenTheReport() {
        login();
        LearnActivity learn = open(LearnActivity.class, new Intent());
        assertEquals("我的学情", ((TextView) learn.findViewById(R.id.title)).getText().toString());
        waitFor(() -> adapter(learn).getData().size() == 10);
        View newest = row(learn, 0);
        assertEquals("初二数学提高班", text(newest, R.id.tv_name));
        assertEquals("一次函数的应用课中测学情报告", text(newest, R.id.tv_detail));
        assertEquals("2026-12-17 19:45:00", text(newest, R.id.tv_time));

        row(learn, 10); // the list's end asks for the next page, the last one
        // The second page adds four reports, 14 in all, which is short of a full page, so position
        // 14 then holds the no-more-data footer.
        waitFor(() -> adapter(learn).getData().size() == 14);
        assertEquals("有理数课前测学情报告", text(row(learn, 13), R.id.tv_detail));
        assertEquals("没有更多数据", ((TextView) row(learn, 14)).getText().toString());

        // Back at the top first, where a real pull starts.
        row(learn, 0);
        pullToRefresh(learn);
        // The refresh replaces the fourteen rows with the first page's ten instead of appending,
        // and the next scroll reaches 14 again, not 18.
        waitFor(() -> adapter(learn).getData().size() == 10);
        row(learn, 10); // paging starts over
        waitFor(() -> adapter(learn).getData().size() == 14);

        // The extras carry the row's ids and paper type, and className holds the lesson name from
        // the report line, not the class name shown in the row.
        row(learn, 0).performClick();
        Intent report = waitForActivity(LearnWebActivity.class);
        assertEquals("c101", report.getStringExtra("classId"));
        assertEquals("l1012", report.getStringExtra("lessonId"));
        assertEquals("1001", report.getStringExtra("studentId"));
        assertEquals("2", report.getStringExtra("paperTypeId"));
        assertEquals("一次函数的应用", report.getStringExtra("className"));
    }

    @Test
    public void anExpiredLoginGoesBackToTheLoginScreen() {
        // The token is set directly instead of logging in, so the list's first request goes out
        // with a token the backend rejects.
        SPUtils.getSPUtils().setToken("expired");
        LearnActivity learn = open(LearnActivity.class, new Intent());
        waitForActivity(LoginActivity.class);
        assertEquals("登录失效，请重新登录", toast());
        // The screen must both start login and finish itself.
        assertTrue(learn.isFinishing());
    }
}

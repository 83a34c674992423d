/*
 * Tests a class's lesson list, opened with a classId. The first tab holds upcoming lessons, which
 * open ClassVideoActivity; the second holds finished lessons, which open ClassDetailActivity with
 * the lessonId also passed as courseId. The second test covers an empty tab, the backend's message
 * for an unknown class, and an expired token that sends the user to login when a tab reloads.
 */
package com.lordenor.studentend.ui.myclass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;

public class ClassListActivityTest extends MyClassTestBase {

    @Test
    public void upcomingLessonsOpenTheirVideoAndFinishedOnesTheirDetail() {
        login();
        ClassListActivity list = open(ClassListActivity.class, "classId", "c101");
        // Class c101 has one upcoming lesson, l1013.
        waitFor(() -> rows(list) == 1);
        View row = row(list, 0);
        assertEquals("第3讲 全等三角形", text(row, R.id.class_title));
        assertEquals("主讲：王老师", text(row, R.id.class_name));
        assertEquals("2026-12-24", text(row, R.id.class_date));
        assertEquals("周四 18:30-20:00", text(row, R.id.class_time));
        row.performClick();
        Intent video = waitForActivity(ClassVideoActivity.class);
        assertEquals("第3讲 全等三角形", video.getStringExtra("title"));
        assertEquals("l1013", video.getStringExtra("lessonId"));
        assertEquals("c101", video.getStringExtra("classId"));

        tab(list, 1);
        waitFor(() -> rows(list) == 2);
        assertEquals("第1讲 一次函数的图像", text(row(list, 0), R.id.class_title));
        row(list, 1).performClick();
        Intent detail = waitForActivity(ClassDetailActivity.class);
        assertEquals("第2讲 一次函数的应用", detail.getStringExtra("title"));
        assertEquals("l1012", detail.getStringExtra("lessonId"));
        // The detail screen receives the lessonId again as its courseId.
        assertEquals("l1012", detail.getStringExtra("courseId"));
    }

    @Test
    public void anEmptyTabShowsItsEmptyViewAFailureItsMessageAndAnExpiredLoginTheLogin() {
        login();
        ClassListActivity ended = open(ClassListActivity.class, "classId", "c103");
        // Class c103 has no upcoming lessons, so the adapter's only item is the empty view.
        waitFor(() -> list(ended).getAdapter().getItemCount() == 1);
        assertEquals(0, rows(ended));
        // The text is the first child of the empty view.
        TextView empty = (TextView) ((ViewGroup) list(ended).getChildAt(0)).getChildAt(0);
        assertEquals("暂无数据", empty.getText().toString());

        // Class c999 does not exist, and the backend's message is shown as a toast.
        open(ClassListActivity.class, "classId", "c999");
        waitForToast("班级不存在");

        // Switching tabs loads the other tab with the expired token, which finishes ended and
        // opens login.
        SPUtils.getSPUtils().setToken("expired");
        tab(ended, 1);
        waitForToast("登录失效，请重新登录");
        waitForActivity(LoginActivity.class);
        assertTrue(ended.isFinishing());
    }
}

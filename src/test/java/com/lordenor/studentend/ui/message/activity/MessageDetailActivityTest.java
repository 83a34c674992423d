/*
 * Tests the per-type message list. type builds MessageDetailActivity for a messageType and waits
 * for a non-empty adapter. row lays out the window so a RecyclerView holder exists, and tap clicks
 * a row and returns the intent it started after checking its target class. Each message type
 * routes its rows, by their fields, to a different screen; some tests then replay the captured
 * intent with MessageActivityTest.open to see that screen load. Other tests check that reading
 * lowers the unread count only for unread rows, and that a backend error leaves an empty list.
 */
package com.lordenor.studentend.ui.message.activity;

import static com.lordenor.studentend.ui.message.activity.MessageActivityTest.login;
import static com.lordenor.studentend.ui.message.activity.MessageActivityTest.open;
import static com.lordenor.studentend.ui.message.activity.MessageActivityTest.text;
import static com.lordenor.studentend.ui.message.activity.MessageActivityTest.unread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.correct.activity.CorrectActivity;
import com.lordenor.studentend.ui.correct.activity.CorrectDetailActivity;
import com.lordenor.studentend.ui.learn.activity.LearnWebActivity;
import com.lordenor.studentend.ui.live.activity.LiveDetailActivity;
import com.lordenor.studentend.ui.myclass.activity.ClassDetailActivity;
import com.lordenor.studentend.ui.myclass.activity.ClassVideoActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;

import stubbackend.StubBackend;

public class MessageDetailActivityTest extends AppTestBase {

    /** The messages of a type, as the centre opens them, once the list is in. */
    static MessageDetailActivity type(String messageType) {
        MessageDetailActivity detail = open(MessageDetailActivity.class, new Intent().putExtra("messageType", messageType)).get();
        // A null adapter or zero items means the reply has not been applied yet; waiting on both
        // keeps an early empty list from being read as the result.
        waitFor(() -> list(detail).getAdapter() != null && list(detail).getAdapter().getItemCount() > 0);
        return detail;
    }

    static RecyclerView list(MessageDetailActivity detail) {
        return detail.findViewById(R.id.detail_rv);
    }

    /** The row at this position, laid out on screen. */
    static View row(MessageDetailActivity detail, int position) {
        RecyclerView list = list(detail);
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null. An exact 480 by 800 pixel pass lays
        // out the rows these tests reach.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row; returns the screen it opens. */
    private static Intent tap(MessageDetailActivity detail, int position, Class<?> opens) {
        row(detail, position).performClick();
        // getNextStartedActivity removes the start it returns, so each tap reads the intent its
        // own click produced, not one left over from an earlier tap.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(opens.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void lessonMessagesAreMarkedReadAndOpenTheLessonVideoOrItsDetail() {
        login();
        MessageDetailActivity lessons = type("1");
        assertEquals("课程提醒", text(lessons, R.id.title));
        assertEquals(3, list(lessons).getAdapter().getItemCount());
        View newest = row(lessons, 0);
        assertEquals("2026-12-22 10:00:00", ((TextView) newest.findViewById(R.id.message_time)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.message_point).getVisibility());

        // Row 0 is the newest, unread lesson message. Tapping it opens the lesson video, and once
        // the backend marks it read the reloaded row's dot becomes INVISIBLE.
        Intent video = tap(lessons, 0, ClassVideoActivity.class);
        assertEquals("第3讲  全等三角形", video.getStringExtra("title"));
        assertEquals("l1013", video.getStringExtra("lessonId"));
        assertEquals("c101", video.getStringExtra("classId"));
        waitFor(() -> row(lessons, 0).findViewById(R.id.message_point).getVisibility() == View.INVISIBLE);

        // Row 1 opens the lesson detail instead, passing the same lesson id as both courseId and
        // lessonId.
        Intent scores = tap(lessons, 1, ClassDetailActivity.class);
        assertEquals("第2讲  一次函数的应用", scores.getStringExtra("title"));
        assertEquals("l1012", scores.getStringExtra("courseId"));
        assertEquals("l1012", scores.getStringExtra("lessonId"));
        ClassDetailActivity lesson = open(ClassDetailActivity.class, scores).get(); // its recorded video
        // One item in the detail's adapter shows that the captured extras are enough for that
        // screen to load its data.
        waitFor(() -> ((BaseQuickAdapter) ((RecyclerView) lesson.findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 1);
    }

    @Test
    public void correctionMessagesOpenTheCorrectionOrTheLessonsErrorBook() {
        login();
        MessageDetailActivity corrections = type("2");
        assertEquals("错题订正提醒", text(corrections, R.id.title));
        // The newest correction opens the correction itself with its correction and question ids;
        // row 1 opens the error book for its lesson and class instead.
        Intent correction = tap(corrections, 0, CorrectDetailActivity.class);
        assertEquals("k2", correction.getStringExtra("correctId"));
        assertEquals("q2", correction.getStringExtra("questionId"));
        CorrectDetailActivity attempts = open(CorrectDetailActivity.class, correction).get(); // its one attempt
        waitFor(() -> ((RecyclerView) attempts.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        Intent errors = tap(corrections, 1, CorrectActivity.class);
        assertEquals("l1011", errors.getStringExtra("lessonId"));
        assertEquals("c101", errors.getStringExtra("classId"));
    }

    @Test
    public void liveMessagesOpenTheLiveDetail() {
        login();
        MessageDetailActivity live = type("3");
        assertEquals("直播提醒", text(live, R.id.title));
        Intent room = tap(live, 1, LiveDetailActivity.class);
        // Row 1 carries the room and student code, and liveTime arrives as an empty string rather
        // than null.
        assertEquals("71010007", room.getStringExtra("roomId"));
        assertEquals("826434", room.getStringExtra("studentCode"));
        assertEquals("", room.getStringExtra("liveTime"));
    }

    @Test
    public void reportMessagesOpenTheReportOfTheirPaperType() {
        login();
        // Adds a type-4 message for student 1001 straight into the stub data before the list is
        // built, so it is part of this list's reply.
        StubBackend.data().getAsJsonArray("messages").add(JsonParser.parseString("{\"messageId\":\"m499\",\"userId\":\"1001\","
                + "\"messageType\":\"4\",\"title\":\"学情周报\",\"createTime\":\"2025-01-01 09:00:00\",\"isRead\":\"0\",\"params\":{\"type\":\"5\"}}"));
        MessageDetailActivity reports = type("4");
        assertEquals("学情提醒", text(reports, R.id.title));

        Intent homework = tap(reports, 0, LearnWebActivity.class);
        // Row 0 maps to paper type 2 with student and lesson ids; replaying the intent shows a
        // report title and loads some URL in the page's WebView.
        assertEquals("2", homework.getStringExtra("paperTypeId"));
        assertEquals("1001", homework.getStringExtra("studentId"));
        assertEquals("l1012", homework.getStringExtra("lessonId"));
        LearnWebActivity page = open(LearnWebActivity.class, homework).get();
        assertEquals("一次函数的应用课中测学情报告", text(page, R.id.title));
        assertNotNull(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // Row 1 maps to paper type 4 and carries a class id in place of a lesson id.
        Intent classEnd = tap(reports, 1, LearnWebActivity.class);
        assertEquals("4", classEnd.getStringExtra("paperTypeId"));
        assertEquals("c103", classEnd.getStringExtra("classId"));
        assertEquals("1001", classEnd.getStringExtra("studentId"));

        Intent other = tap(reports, 2, LearnWebActivity.class); // params without a paper type
        assertNull(other.getStringExtra("paperTypeId"));
        // Without a paper type the report page still opens with a title and does not finish
        // itself.
        LearnWebActivity none = open(LearnWebActivity.class, other).get();
        assertEquals("班级结课报告", text(none, R.id.title));
        assertFalse(none.isFinishing());
    }

    /** Taps a row and waits for the list to reload after the backend marked it read. */
    private static void read(MessageDetailActivity detail, int position) {
        // A reload installs a new adapter object, so a changed adapter identity shows the list was
        // refreshed after the click.
        RecyclerView.Adapter<?> before = list(detail).getAdapter();
        row(detail, position).performClick();
        waitFor(() -> list(detail).getAdapter() != before);
    }

    @Test
    public void readingAMessageLowersTheUnreadCountOnce() {
        login();
        // The account starts with 5 unread messages in all. Reading the unread row 2 lowers this
        // to 4, and tapping the already-read row 1 leaves it at 4.
        assertEquals(5, unread());
        MessageDetailActivity lessons = type("1");
        read(lessons, 2); // unread
        assertEquals(4, unread());
        read(lessons, 1); // read already
        assertEquals(4, unread());
    }

    @Test
    public void anErrorReplyLeavesAnEmptyList() {
        login();
        // The backend answers this token with an error. The test waits only for the adapter, since
        // type() would wait forever for items that never come, and expects zero rows with the
        // screen still open.
        SPUtils.getSPUtils().setToken("expired");
        MessageDetailActivity detail = open(MessageDetailActivity.class, new Intent().putExtra("messageType", "1")).get();
        waitFor(() -> list(detail).getAdapter() != null);
        assertEquals(0, list(detail).getAdapter().getItemCount());
        assertFalse(detail.isFinishing());
    }
}

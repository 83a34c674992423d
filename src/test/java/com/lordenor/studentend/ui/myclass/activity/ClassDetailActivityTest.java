/*
 * Tests the lesson detail screen, which is opened with a title, lessonId and courseId. It lists
 * the lesson's videos, materials and papers in three tabs. By file type, a video row opens
 * VideoActivity, a document row opens DocActivity and a paper row opens PaperWebActivity; an
 * unsupported file shows a toast and starts nothing. Login, opening, row access and tab switching
 * come from MyClassTestBase.
 */
package com.lordenor.studentend.ui.myclass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.utils.MyJzvdStd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ClassDetailActivityTest extends MyClassTestBase {

    /**
     * Reading the next started activity takes it off the queue, so null means nothing was started
     * since the last read.
     */
    private static void assertNothingOpens() {
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void videosMaterialsAndPapersOpenTheirScreensAndUnsupportedFilesAreRefused() {
        login();
        ClassDetailActivity detail = open(ClassDetailActivity.class,
                "title", "第1讲 一次函数的图像", "lessonId", "l1011", "courseId", "l1011");
        assertEquals("第1讲 一次函数的图像", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        waitFor(() -> rows(detail) == 2);
        MyJzvdStd player = detail.findViewById(R.id.video);
        // The inline player is loaded with the lesson's first video as soon as the list arrives.
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(PAGES + "/lessonfile/lesson.mp4", player.jzDataSource.getCurrentUrl());
        row(detail, 0).performClick();
        Intent video = waitForActivity(VideoActivity.class);
        assertEquals(PAGES + "/lessonfile/lesson.mp4", video.getStringExtra("url"));
        assertEquals("一次函数的图像 课堂实录.mp4", video.getStringExtra("title"));
        row(detail, 1).performClick();
        // The refusal happens while the click is handled, so the toast is read without waiting.
        assertEquals("暂不支持该格式", toast());
        assertNothingOpens();

        tab(detail, 1);
        // The wait also requires a .pdf first row, so it cannot pass on the video tab's two rows
        // still being shown.
        waitFor(() -> rows(detail) == 2 && text(row(detail, 0), R.id.name).endsWith(".pdf"));
        TextView swf = row(detail, 1).findViewById(R.id.name);
        // The unsupported swf row's name is drawn in the score_item_text colour.
        assertEquals(detail.getResources().getColor(R.color.score_item_text), swf.getCurrentTextColor());
        row(detail, 0).performClick();
        Intent doc = waitForActivity(DocActivity.class);
        assertEquals(PAGES + "/lessonfile/material.pdf", doc.getStringExtra("file"));
        assertEquals("一次函数的图像 讲义.pdf", doc.getStringExtra("fileName"));
        row(detail, 1).performClick();
        assertEquals("暂不支持该格式", toast());
        assertNothingOpens();

        tab(detail, 2);
        // The wait checks the second row's name, so it cannot pass on the material tab's rows
        // still being shown.
        waitFor(() -> rows(detail) == 2 && text(row(detail, 1), R.id.name).equals("一次函数的图像 课后作业"));
        row(detail, 1).performClick();
        Intent paper = waitForActivity(PaperWebActivity.class);
        assertEquals("p10112", paper.getStringExtra("paperId"));
        assertEquals("l1011", paper.getStringExtra("lessonId"));
        assertEquals("试题详情", paper.getStringExtra("title"));
    }
}

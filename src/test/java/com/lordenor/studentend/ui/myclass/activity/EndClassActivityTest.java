/*
 * Checks the ended-classes screen after a password login: opening it for class c103 lists that
 * class's two lessons, and tapping the first lesson opens the lesson-detail screen with the
 * lesson's title and id.
 */
package com.lordenor.studentend.ui.myclass.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lordenor.studentend.R;

import org.junit.Test;

public class EndClassActivityTest extends MyClassTestBase {

    @Test
    public void anEndedClassListsItsLessonsAndALessonOpensItsDetail() {
        login();
        EndClassActivity ended = open(EndClassActivity.class, "classId", "c103");
        assertEquals("已结课次", ((TextView) ended.findViewById(R.id.title)).getText().toString());
        // The rows come from a network reply, so the test waits until the adapter holds both
        // before it reads any row.
        waitFor(() -> rows(ended) == 2);
        assertEquals("第2讲 整式的加减", text(row(ended, 1), R.id.class_title));
        row(ended, 0).performClick();
        Intent detail = waitForActivity(ClassDetailActivity.class);
        assertEquals("第1讲 有理数", detail.getStringExtra("title"));
        assertEquals("l1031", detail.getStringExtra("lessonId"));
        // The same lesson id is expected under both lessonId and courseId.
        assertEquals("l1031", detail.getStringExtra("courseId"));
    }
}

/*
 * Checks that the teacher list shows the student's three teachers. Tapping the second, t2, opens
 * the chat with that teacher's id and name and group c102, the class of that row.
 */
package com.lordenor.studentend.ui.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.im.activity.ChatActivity;
import com.lordenor.studentend.ui.im.activity.TeacherActivity;

import org.junit.Test;

public class TeacherActivityTest extends ImTestBase {

    @Test
    public void theStudentsTeachersAreListedAndOneOpensTheChat() {
        login();
        TeacherActivity teachers = open(TeacherActivity.class, new Intent());
        RecyclerView list = teachers.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("刘老师", ((TextView) row(list, 1).findViewById(R.id.tv_name)).getText().toString());
        row(list, 1).performClick();
        Intent chat = waitForActivity(ChatActivity.class);
        assertEquals("t2", chat.getStringExtra("teacherId"));
        assertEquals("刘老师", chat.getStringExtra("teacherName"));
        assertEquals("c102", chat.getStringExtra("groupId"));
    }
}

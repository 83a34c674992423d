/*
 * Drives the history-class flow under Robolectric. After login, the learn screen's history entry
 * opens HistoryClassActivity, whose rows show a class's title, lecturer and period, and tapping a
 * row reopens LearnActivity with classId and isHistoryIn extras. It reuses LearnActivityTest's
 * static helpers to log in, launch an activity from an Intent, read the list adapter and lay out
 * rows. The second test launches the history report list directly for a class without reports and
 * checks the single empty-view row.
 */
package com.lordenor.studentend.ui.learn.activity;

import static com.lordenor.studentend.ui.learn.activity.LearnActivityTest.adapter;
import static com.lordenor.studentend.ui.learn.activity.LearnActivityTest.login;
import static com.lordenor.studentend.ui.learn.activity.LearnActivityTest.open;
import static com.lordenor.studentend.ui.learn.activity.LearnActivityTest.row;
import static com.lordenor.studentend.ui.learn.activity.LearnActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.learn.entity.LearnBean;

import org.junit.Test;

public class HistoryClassActivityTest extends AppTestBase {

    @Test
    public void aFinishedClassOpensItsReports() {
        login();
        LearnActivity learn = open(LearnActivity.class, new Intent());
        click(learn, R.id.tv_history);
        // waitForActivity yields the Intent the learn screen started, and open() builds
        // HistoryClassActivity from it so its list can be inspected.
        HistoryClassActivity history = open(HistoryClassActivity.class, waitForActivity(HistoryClassActivity.class));
        // The list loads asynchronously, and waiting for exactly two rows also pins how many
        // finished classes this student has.
        waitFor(() -> adapter(history).getData().size() == 2);
        View latest = row(history, 0);
        assertEquals("初一物理启蒙班", text(latest, R.id.title));
        assertEquals("主讲：陈老师", text(latest, R.id.name));
        assertEquals("2026-02-20~2026-07-10", text(latest, R.id.time));

        // Row 1 is tapped, not row 0, so the extras checked below belong to the second class,
        // c103, not the one asserted above.
        row(history, 1).performClick();
        Intent reports = waitForActivity(LearnActivity.class);
        assertEquals("c103", reports.getStringExtra("classId"));
        assertTrue(reports.getBooleanExtra("isHistoryIn", false));
        // With isHistoryIn set, LearnActivity shows the history title and hides its own history
        // entry.
        LearnActivity past = open(LearnActivity.class, reports);
        assertEquals("历史学情", ((TextView) past.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, past.findViewById(R.id.tv_history).getVisibility());
        // Every report must carry the chosen classId, which shows the list is filtered by the
        // extra and not filled with the student's current reports.
        waitFor(() -> adapter(past).getData().size() == 5);
        for (Object report : adapter(past).getData()) {
            assertEquals("c103", ((LearnBean) report).getClassId());
        }
        assertEquals("班级结课报告", text(row(past, 0), R.id.tv_detail));
    }

    @Test
    public void aClassWithoutReportsShowsTheHistoryEmptyView() {
        login();
        LearnActivity past = open(LearnActivity.class, new Intent().putExtra("classId", "c999").putExtra("isHistoryIn", true));
        // getItemCount is polled instead of getData because the expected single item is the
        // adapter's empty view, whose first child holds the message.
        waitFor(() -> adapter(past).getItemCount() == 1);
        assertEquals("暂无记录", ((TextView) ((ViewGroup) row(past, 0)).getChildAt(0)).getText().toString());
    }
}

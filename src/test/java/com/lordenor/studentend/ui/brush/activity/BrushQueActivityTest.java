/*
 * Tests the chapter screen opened with the four chooser ids. Books are listed collapsed, tapping a
 * book's head expands or collapses its chapters, tapping a chapter opens the practice page with
 * the chapter's id and title, and a choice with no books shows the empty view.
 */
package com.lordenor.studentend.ui.brush.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.studentend.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BrushQueActivityTest extends BrushTestBase {

    /**
     * Builds the intent the chooser would send, with the same four extra names.
     */
    private static BrushQueActivity open(String subjectId, String gradeTypeId, String gradeId, String versionTypeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrushQueActivity.class)
                .putExtra("subjectId", subjectId).putExtra("gradeTypeId", gradeTypeId)
                .putExtra("gradeId", gradeId).putExtra("versionTypeId", versionTypeId);
        return Robolectric.buildActivity(BrushQueActivity.class, intent).setup().get();
    }

    /** Books as "name+" (expanded) or "name-", chapters as their text. */
    private static String rows(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            ImageView expand = row.findViewById(R.id.iv_expand);
            // Only book rows have the expand icon; the icon's source resource tells whether the
            // book is expanded.
            if (expand != null) {
                boolean expanded = shadowOf(expand.getDrawable()).getCreatedFromResId() == R.mipmap.ic_brush_expand;
                shown.append(" | ").append(((TextView) row.findViewById(R.id.tv_bookName)).getText()).append(expanded ? "+" : "-");
            } else {
                shown.append(" | ").append(((TextView) row.findViewById(R.id.tv_detail)).getText());
            }
        }
        // Drops the leading " | ", so it expects at least one row; an empty string would throw
        // here.
        return shown.substring(3);
    }

    @Test
    public void aBookExpandsAndCollapsesAndAChapterOpensThePractice() {
        login();
        BrushQueActivity chapters = open("1", "gt2", "g8", "v1");
        RecyclerView list = chapters.findViewById(R.id.recyclerView);
        // Two rows means both books have arrived, both collapsed.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("人教版数学八年级上册- | 人教版数学八年级下册-", rows(list));

        tap(list, 0, R.id.ll_head);
        // Expanding inserts the book's chapters right after it, so the second book moves from
        // position 1 to 4.
        assertEquals("人教版数学八年级上册+ | 第11章   三角形 | 第12章   全等三角形 | 第13章   轴对称 | 人教版数学八年级下册-", rows(list));
        tap(list, 0, R.id.ll_head);
        // Collapsing the first book first brings the second back to position 1.
        tap(list, 1, R.id.ll_head);
        assertEquals("人教版数学八年级上册- | 人教版数学八年级下册+ | 第16章   二次根式 | 第17章   勾股定理", rows(list));

        // After the second book's head at 1, its chapters sit at 2 and 3, so 3 is 第17章 勾股定理.
        tap(list, 3, R.id.ll_child);
        Intent practice = waitForActivity(BrushWebActivity.class);
        // The practice page gets the chapter's id, k8, and its shown text as the title.
        assertEquals("k8", practice.getStringExtra("questionId"));
        assertEquals("第17章   勾股定理", practice.getStringExtra("title"));
        // The change-book button finishes this screen and goes back to the chooser.
        click(chapters, R.id.tv_changeBook);
        assertTrue(chapters.isFinishing());
    }

    @Test
    public void aChoiceWithoutBooksShowsTheEmptyView() {
        login();
        // The backend has no books for subject "3" with these ids.
        RecyclerView list = open("3", "gt2", "g8", "v1").findViewById(R.id.recyclerView);
        // One row here is the empty view, not a book.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());
    }
}

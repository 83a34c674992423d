/*
 * Tests the textbook chooser screen, which lists headers for subject, stage, grade and edition,
 * each followed by its choices. Taps move the white-text mark between choices, and confirming
 * starts the chapter screen with the chosen ids. Without a login, the chooser and the chapter
 * screen both go to the login screen.
 */
package com.lordenor.studentend.ui.brush.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Uses login, row and tap from its base class to reach the rows the adapter has bound.
 */
public class BrushBookActivityTest extends BrushTestBase {

    /** Each row as shown: a header's title, or a choice's text with "*" when it is chosen; hidden choices left out. */
    private static String rows(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView title = row.findViewById(R.id.tv_title);
            TextView tips = row.findViewById(R.id.tv_tips);
            // Header rows carry a tv_title and choice rows do not, so a present title marks a
            // header.
            if (title != null) {
                shown.append(" ").append(title.getText());
            } else if (tips.getVisibility() == View.VISIBLE) {
                // A chosen choice is drawn in white text, which is how the chosen mark is read;
                // hidden choices add nothing.
                shown.append(" ").append(tips.getText()).append(tips.getCurrentTextColor() == Color.WHITE ? "*" : "");
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void anotherGradeTypeShowsItsGradesAndTheChoiceOpensTheChapters() {
        login();
        BrushBookActivity book = Robolectric.buildActivity(BrushBookActivity.class).setup().get();
        RecyclerView list = book.findViewById(R.id.recyclerView);
        // More than one row means the backend's data has arrived, since a single row can be the
        // empty view.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("学科 数学* 英语 物理 年部 小学* 初中 高中 年级 一年级* 二年级 三年级 四年级 五年级 六年级 教材 人教版* 北师大版 苏教版",
                rows(list));

        // Row positions follow the current list: before this tap, 小学 has six grades at 9 to 14, so
        // 教材 sits at 15.
        tap(list, 6, R.id.tv_tips); // 初中
        // A new stage replaces the grade choices with that stage's grades and marks the first,
        // 七年级; the edition keeps its first choice.
        assertEquals("学科 数学* 英语 物理 年部 小学 初中* 高中 年级 七年级* 八年级 九年级 教材 人教版* 北师大版 苏教版", rows(list));
        // With 初中 chosen, the list runs 年级 8, 七年级 9, 八年级 10, 九年级 11, 教材 12, 人教版 13, 北师大版 14.
        tap(list, 10, R.id.tv_tips); // 八年级
        tap(list, 14, R.id.tv_tips); // 北师大版
        assertEquals("学科 数学* 英语 物理 年部 小学 初中* 高中 年级 七年级 八年级* 九年级 教材 人教版 北师大版* 苏教版", rows(list));

        click(book, R.id.tv_sure);
        // The extras carry the ids behind the chosen rows, not their text: 数学 is "1", 初中 "gt2",
        // 八年级 "g8" and 北师大版 "v2".
        Intent chapters = waitForActivity(BrushQueActivity.class);
        assertEquals("1", chapters.getStringExtra("subjectId"));
        assertEquals("gt2", chapters.getStringExtra("gradeTypeId"));
        assertEquals("g8", chapters.getStringExtra("gradeId"));
        assertEquals("v2", chapters.getStringExtra("versionTypeId"));
        click(book, R.id.tv_back);
        assertTrue(book.isFinishing());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // No login here, so the screen's request fails, and it starts the login screen, shows the
        // expired-login toast and finishes.
        BrushBookActivity book = Robolectric.buildActivity(BrushBookActivity.class).setup().get();
        waitForActivity(LoginActivity.class);
        assertEquals("登录失效，请重新登录", toast());
        assertTrue(book.isFinishing());

        // The chapter screen reacts to the same missing login in the same way.
        BrushQueActivity chapters = Robolectric.buildActivity(BrushQueActivity.class).setup().get();
        waitForActivity(LoginActivity.class);
        assertTrue(chapters.isFinishing());
    }
}

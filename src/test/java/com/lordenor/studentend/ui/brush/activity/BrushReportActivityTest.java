/*
 * Robolectric tests for the practice report screen and its per-question detail page, each run
 * after a student has logged in through BrushTestBase. The first test posts answers to the backend
 * itself, as the page's scripts would, and passes the returned JSON as the "data" extra. It then
 * checks the header, elapsed time, arc value and coloured result grid, and follows a row to the
 * detail page. The second test opens the detail page directly, checks the URL it loads, and drives
 * its JavaScript bridge with the video values the backend reports for two questions.
 */
package com.lordenor.studentend.ui.brush.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.myclass.activity.VideoActivity;
import com.lordenor.studentend.utils.ColorArcProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class BrushReportActivityTest extends BrushTestBase {

    /**
     * Reads the private currentValues field by reflection, so the test can assert the value the
     * arc was given rather than anything drawn.
     */
    private static float arc(ColorArcProgressBar progress) throws Exception {
        Field value = ColorArcProgressBar.class.getDeclaredField("currentValues");
        value.setAccessible(true);
        return value.getFloat(progress);
    }

    @Test
    public void theReportShowsTimeAccuracyAndEachResultAndOpensAQuestion() throws Exception {
        String token = login();
        // Chapter k4 is submitted with 65 seconds and two answers. The JSON that comes back is the
        // report the activity renders.
        JsonObject report = page(token, "/homework/doexercise/submitExercise", "chapterId=k4&questionTime=65&answers="
                + URLEncoder.encode("{\"q8\":\"B\",\"q9\":\"A\"}", StandardCharsets.UTF_8));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrushReportActivity.class).putExtra("data", report.toString());
        BrushReportActivity activity = Robolectric.buildActivity(BrushReportActivity.class, intent).setup().get();
        assertEquals("刷题报告", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // 65 seconds is shown as minutes and seconds: 65 / 60 = 1 with 5 left over.
        assertEquals("答题用时1分5秒", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        // The grid checked below has three cells and one green one, so the arc holds 33, one right
        // out of three.
        assertEquals(33f, arc(activity.findViewById(R.id.progress)), 0);

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // There are three cells for two submitted answers. The third, gray cell is a question of
        // the chapter that got no answer.
        assertEquals(3, grid.getAdapter().getItemCount());
        int[] colours = {R.drawable.bac_brush_report_green, R.drawable.bac_brush_report_red, R.drawable.bac_brush_report_gray};
        for (int i = 0; i < 3; i++) {
            TextView cell = row(grid, i).findViewById(R.id.tv_count);
            assertEquals(String.valueOf(i + 1), cell.getText().toString());
            // The shadow reports which drawable resource the background was inflated from, so
            // colours are compared by resource id.
            assertEquals(colours[i], shadowOf(cell.getBackground()).getCreatedFromResId());
        }

        // Position 1 is the second cell, so the detail page must be opened for q9.
        row(grid, 1).performClick();
        assertEquals("q9", waitForActivity(BrushReportWebActivity.class).getStringExtra("questionId"));
        // tv_continue closes the report instead of starting another screen.
        click(activity, R.id.tv_continue);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aQuestionsDetailPlaysItsVideoOrTellsThereIsNone() {
        String token = login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrushReportWebActivity.class).putExtra("questionId", "q8");
        BrushReportWebActivity detail = Robolectric.buildActivity(BrushReportWebActivity.class, intent).setup().get();
        WebView page = detail.findViewById(R.id.webView);
        assertEquals("试题详情", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // The detail URL carries the question id and the login token as query parameters.
        assertEquals(IPConfig.teahHost + ":8778/hybridAPP/html/paperDetail.html?id=q8&token=" + token, shadowOf(page).getLastLoadedUrl());

        // the page's "视频讲解" hands on the video its question has, or none
        BrushReportWebActivity.JsObject bridge = (BrushReportWebActivity.JsObject) shadowOf(page).getJavascriptInterface("android");
        // The hybrid page's scripts do not run here, so the test fetches the question's video
        // value itself and hands it to the bridge as the page would.
        String video = page(token, "/homework/doexercise/getQuestionDetail?questionId=q8", null).getAsJsonObject("data").get("video").getAsString();
        bridge.showVideo(video);
        Intent play = waitForActivity(VideoActivity.class);
        assertEquals(video, play.getStringExtra("url"));
        assertEquals("视频详情", play.getStringExtra("title"));
        // q9's video value from the backend makes the bridge toast instead of opening a player.
        bridge.showVideo(page(token, "/homework/doexercise/getQuestionDetail?questionId=q9", null).getAsJsonObject("data").get("video").getAsString());
        waitForToast("暂无视频");
    }
}

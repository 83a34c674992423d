/*
 * Tests the lesson test page. loaded() sets a token, opens the screen with class, lesson, page and
 * title extras, and finishes the page load by hand. Each test then calls the page's Java bridge
 * directly and reads back the last script the screen evaluated. The submit flow runs: submit
 * button, submitBefore(), h5SubmitBack with the answer counts, a confirmation dialog, submitPaper
 * with the elapsed time, h5Submit, and back to the lesson video. The other tests cover missing
 * counts, the time sent after more than an hour, and the confirmation that back asks for.
 */
package com.lordenor.studentend.ui.myclass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.Chronometer;

import com.lordenor.studentend.R;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class TestWebActivityTest extends MyClassTestBase {

    private static TestWebActivity.JsObject bridge(TestWebActivity test) {
        return (TestWebActivity.JsObject) page(test).getJavascriptInterface("android");
    }

    private static ShadowWebView page(TestWebActivity test) {
        return shadowOf((WebView) test.findViewById(R.id.webView));
    }

    /** The test page as the app opens it, loaded. */
    private static TestWebActivity loaded() {
        SPUtils.getSPUtils().setToken("tok");
        TestWebActivity test = open(TestWebActivity.class,
                "classId", "c101", "lessonId", "l1013", "pageId", "p10131", "title", "第3讲 全等三角形");
        WebView web = test.findViewById(R.id.webView);
        // The screen sends its init script only after this finished load, which Robolectric's
        // WebView never reports by itself.
        page(test).getWebViewClient().onPageFinished(web, page(test).getLastLoadedUrl());
        return test;
    }

    private static void clickInDialog(int id) {
        // Clicks a view in the most recently created dialog, then idles the main looper so
        // whatever the click queued runs before the next assertion.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePageGetsItsTestAndSubmittingHandsItTheTimeThenReturnsToTheVideo() {
        TestWebActivity test = loaded();
        assertEquals(PAGES + "/hybridAPP/html/guide.html", page(test).getLastLoadedUrl());
        // init gets the token, pageId, lessonId, classId and title, in that order.
        assertEquals("javascript:init(\"tok\",\"p10131\",\"l1013\",\"c101\",\"第3讲 全等三角形\")",
                page(test).getLastEvaluatedJavascript());
        click(test, R.id.tv_submit);
        assertEquals("javascript:submitBefore()", page(test).getLastEvaluatedJavascript());
        // The page reports its answer counts as a JSON string of string values, here 3 in total
        // with 2 answered.
        bridge(test).h5SubmitBack("{\"total\":\"3\",\"doQues\":\"2\"}");
        // The bridge call's work is queued on the main looper, so the looper is idled before the
        // dialog is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickInDialog(R.id.ok);
        // With the chronometer just started, the elapsed time goes to the page as 00:00:00.
        assertEquals("javascript:submitPaper(\"00:00:00\")", page(test).getLastEvaluatedJavascript());
        // The page calls this once the paper is stored, and the screen answers with a toast and a
        // return to the lesson video.
        bridge(test).h5Submit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("测评报告已经生成", toast());
        Intent back = waitForActivity(ClassVideoActivity.class);
        assertEquals("第3讲 全等三角形", back.getStringExtra("title"));
        assertEquals("l1013", back.getStringExtra("lessonId"));
        assertEquals("c101", back.getStringExtra("classId"));
    }

    @Test
    public void withoutBothCountsNoDialogOpensAndAfterAnHourTheTimeSentIs5959() {
        TestWebActivity test = loaded();
        // Only total is given, so no confirmation dialog opens.
        bridge(test).h5SubmitBack("{\"total\":\"3\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        ((Chronometer) test.findViewById(R.id.time)).setBase(SystemClock.elapsedRealtime() - 2 * 3600_000L);
        bridge(test).h5SubmitBack("{\"total\":\"3\",\"doQues\":\"3\"}");
        shadowOf(Looper.getMainLooper()).idle();
        clickInDialog(R.id.ok);
        assertEquals("javascript:submitPaper(\"59:59\")", page(test).getLastEvaluatedJavascript());
    }

    @Test
    public void backAsksFirstAndOkReturnsToTheVideo() {
        TestWebActivity test = loaded();
        click(test, R.id.tv_back);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog without starting any screen, as the next two assertions
        // check.
        clickInDialog(R.id.cancel);
        assertFalse(ask.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(test, R.id.tv_back);
        // The second back asks again, and ok this time opens the lesson video for the same lesson.
        clickInDialog(R.id.ok);
        assertEquals("l1013", waitForActivity(ClassVideoActivity.class).getStringExtra("lessonId"));
    }
}

/*
 * Tests for the chapter practice page hosted in a WebView. The app talks to it only through
 * evaluated JavaScript and the "android" bridge object. open fires onPageFinished by hand so the
 * app sends its init call, and askSubmit plays the page's submit request, then returns the
 * confirmation dialog. ranFor backdates the Chronometer so that pressing ok sends a known number
 * of seconds to submitPaper. The report step posts the answers through BrushTestBase.page and
 * passes the JSON to h5Submit, as the page's own scripts would.
 */
package com.lordenor.studentend.ui.brush.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class BrushWebActivityTest extends BrushTestBase {

    /** The practice page of a chapter, loaded: its client has heard that the page finished. */
    private static BrushWebActivity open(String chapterId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrushWebActivity.class)
                .putExtra("questionId", chapterId).putExtra("title", title);
        BrushWebActivity web = Robolectric.buildActivity(BrushWebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.webView);
        // The shadow WebView loads nothing, so the finish event is raised here. Only then does the
        // activity evaluate its init script.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return web;
    }

    private static String script(BrushWebActivity web) {
        // Only the most recent evaluated script is kept, so each check sees the last call the app
        // made.
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastEvaluatedJavascript();
    }

    /** The page's "交卷": it tells the app how many of its questions are answered. */
    private static Dialog askSubmit(BrushWebActivity web, String doQues, String total) {
        WebView page = web.findViewById(R.id.webView);
        ((BrushWebActivity.JsObject) shadowOf(page).getJavascriptInterface("android"))
                .h5SubmitBack("{\"doQues\":\"" + doQues + "\",\"total\":\"" + total + "\"}");
        // Lets work queued on the main looper run, such as showing the dialog, before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String says(Dialog dialog) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // Walks to the first child of the dialog's root view, and that view's first child, which
        // holds the message. This ties the helper to the dialog layout.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /** The practice has run this long. */
    private static void ranFor(BrushWebActivity web, long seconds) {
        ((Chronometer) web.findViewById(R.id.time)).setBase(SystemClock.elapsedRealtime() - seconds * 1000);
    }

    @Test
    public void thePageGetsItsChapterSubmitsWithTheTimeAndOpensTheReport() {
        String token = login();
        BrushWebActivity web = open("k4", "第11章   三角形");
        WebView page = web.findViewById(R.id.webView);
        assertEquals(IPConfig.teahHost + ":8778/hybridAPP/html/brushQuestions.html", shadowOf(page).getLastLoadedUrl());
        // init gets the token, the chapter id and the title, each as a quoted string argument.
        assertEquals("javascript:init(\"" + token + "\",\"k4\",\"第11章   三角形\")", script(web));

        Dialog dialog = askSubmit(web, "2", "3");
        // 2 answered out of 3 gives the "questions still unanswered" prompt.
        assertEquals("还有题目未作答，确定交卷吗？", says(dialog));
        ranFor(web, 3725); // 1:02:05: the hours count
        dialog.findViewById(R.id.ok).performClick();
        // The total is sent in whole seconds, 3600 + 120 + 5 = 3725, not as the clock's text.
        assertEquals("javascript:submitPaper(\"3725\")", script(web));
        assertFalse(dialog.isShowing());

        // the page hands in its answers and passes the report on
        JsonObject report = page(token, "/homework/doexercise/submitExercise", "chapterId=k4&questionTime=3725&answers="
                + URLEncoder.encode("{\"q8\":\"B\",\"q9\":\"A\"}", StandardCharsets.UTF_8));
        ((BrushWebActivity.JsObject) shadowOf(page).getJavascriptInterface("android")).h5Submit(report.toString());
        // The report string reaches the report screen unchanged, and the practice page closes
        // behind it.
        assertEquals(report.toString(), waitForActivity(BrushReportActivity.class).getStringExtra("data"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void allAnsweredAsksToConfirmAndCancelSubmitsNothing() {
        login();
        BrushWebActivity web = open("k4", "第11章   三角形");
        String init = script(web);
        Dialog dialog = askSubmit(web, "3", "3");
        assertEquals("题目已全部作答，确定交卷吗？", says(dialog));
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel evaluates nothing: the last script is still init, so no submitPaper call went
        // out.
        assertEquals(init, script(web));

        // The dismissed dialog cannot be reused, so the page asks again for a new one.
        dialog = askSubmit(web, "3", "3");
        ranFor(web, 125);
        dialog.findViewById(R.id.ok).performClick();
        // 125 seconds (2:05 on the clock) goes out as "125".
        assertEquals("javascript:submitPaper(\"125\")", script(web));
    }
}

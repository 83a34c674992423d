/*
 * Tests the three WebView screens (report, paper and document) by checking the URL each loads and
 * the script it evaluates once the load has finished. For the report and paper screens, the tests
 * also call the Java object each registers as "android" the way the page's script would, then
 * check the screen that object starts or the toast it shows. Robolectric's WebView fetches
 * nothing, so every test first fires onPageFinished through loaded().
 */
package com.lordenor.studentend.ui.myclass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.learn.activity.BannerActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

/** The report, paper and document screens: the page each loads, what it hands the page, its bridge. */
public class HybridPagesTest extends MyClassTestBase {

    /**
     * Hands the page's own WebViewClient an onPageFinished for the URL last loaded, because no
     * real load ever finishes here; the assertions on the evaluated script always come after this
     * call.
     */
    private static ShadowWebView loaded(Activity activity, int id) {
        WebView web = activity.findViewById(id);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return shadowOf(web);
    }

    @Test
    public void theReportGetsItsLessonOpensTheImagesAndGoesBackToTheLessonVideo() {
        // The token stored here comes back as the first argument of each script the screens
        // evaluate below.
        SPUtils.getSPUtils().setToken("tok");
        ReportWebActivity report = open(ReportWebActivity.class, "classId", "c101", "lessonId", "l1013",
                "studentId", "1001", "title", "张小明 第3讲 全等三角形 测评报告", "lessonTitle", "第3讲 全等三角形");
        assertEquals("张小明 第3讲 全等三角形 测评报告", ((TextView) report.findViewById(R.id.title)).getText().toString());
        ShadowWebView page = loaded(report, R.id.webView);
        assertEquals(PAGES + "/hybridAPP/html/personBefore.html", page.getLastLoadedUrl());
        // The report page gets the token, classId, lessonId and studentId, in that order, all
        // taken from the session and the extras above.
        assertEquals("javascript:iOSCallBack(\"tok\",\"c101\",\"l1013\",\"1001\")", page.getLastEvaluatedJavascript());
        ((ReportWebActivity.JsObject) page.getJavascriptInterface("android")).ShowImage("http://h/1.png,http://h/2.png");
        // Idling the main looper runs whatever the bridge call queued there, before the started
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent banner = waitForActivity(BannerActivity.class);
        assertEquals(Arrays.asList("http://h/1.png", "http://h/2.png"), banner.getStringArrayListExtra("images"));
        // Back on the report opens the lesson video and passes lessonTitle, not the report's
        // longer title, as its title.
        click(report, R.id.tv_back);
        Intent video = waitForActivity(ClassVideoActivity.class);
        assertEquals("第3讲 全等三角形", video.getStringExtra("title"));
        assertEquals("l1013", video.getStringExtra("lessonId"));
        assertEquals("c101", video.getStringExtra("classId"));
    }

    @Test
    public void thePaperGetsItsPaperAndOpensAQuestionsVideo() {
        SPUtils.getSPUtils().setToken("tok");
        PaperWebActivity paper = open(PaperWebActivity.class, "paperId", "p10112", "lessonId", "l1011", "title", "试题详情");
        ShadowWebView page = loaded(paper, R.id.webView);
        assertEquals(PAGES + "/hybridAPP/html/paper.html", page.getLastLoadedUrl());
        // The paper page gets the token, paperId and lessonId, in that order.
        assertEquals("javascript:getList(\"tok\",\"p10112\",\"l1011\")", page.getLastEvaluatedJavascript());
        PaperWebActivity.JsObject bridge = (PaperWebActivity.JsObject) page.getJavascriptInterface("android");
        bridge.showVideo(PAGES + "/lessonfile/lesson.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        Intent video = waitForActivity(VideoActivity.class);
        assertEquals(PAGES + "/lessonfile/lesson.mp4", video.getStringExtra("url"));
        assertEquals("视频详情", video.getStringExtra("title"));
        // An empty video URL gives the toast 暂无视频 in place of a video screen.
        bridge.showVideo("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无视频", toast());
        click(paper, R.id.tv_back);
        // On the paper screen, back only needs to finish the screen for this test to pass.
        assertTrue(paper.isFinishing());
    }

    @Test
    public void aDocumentIsPreviewedUnderItsNameWithALoadingPopupUntilLoaded() {
        // Window focus is given after setup, and the loading popup is expected to be showing from
        // then on.
        DocActivity doc = start(DocActivity.class, "file", PAGES + "/lessonfile/material.pdf", "fileName", "讲义.pdf")
                .windowFocusChanged(true).get();
        assertEquals("讲义.pdf", ((TextView) doc.findViewById(R.id.title)).getText().toString());
        // The popup is read as the application's latest popup window, so it must be the last popup
        // the screen opened.
        PopupWindow loading = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(loading.isShowing());
        assertEquals("加载中...", ((TextView) loading.getContentView().findViewById(R.id.loading_text)).getText().toString());
        ShadowWebView page = loaded(doc, R.id.doc_web);
        // The previewed URL is the preview service's address with the file URL appended,
        // unescaped, as furl.
        assertEquals("http://ow365.cn/?i=YOUR_APP_ID&furl=" + PAGES + "/lessonfile/material.pdf", page.getLastLoadedUrl());
        // Finishing the page load is what dismisses the loading popup.
        assertFalse(loading.isShowing());
    }
}

/*
 * Tests the lesson video screen, which loads a lesson's video and test status for a lessonId and
 * classId. It offers the test through TestWebActivity and, once the test is submitted, the report
 * through ReportWebActivity. The HTML test page does not run here, so submitAsThePageWould posts
 * the page's form to the stub backend directly. The screen is then sent a new intent and resumed
 * so that it reloads its status. The second test covers a lesson with neither video nor paper.
 */
package com.lordenor.studentend.ui.myclass.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.utils.MyJzvdStd;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ClassVideoActivityTest extends MyClassTestBase {

    /** What guide.html's submitPaper sends to the backend before it calls h5Submit. */
    private static String submitAsThePageWould() throws Exception {
        // The token header is the stored session token, which ties the submission to the logged-in
        // student.
        HttpURLConnection post = (HttpURLConnection) new URL(PAGES + "/score/beforeClass/submitBefore").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("token", SPUtils.getSPUtils().getToken());
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The answers JSON is URL-encoded because it travels inside an x-www-form-urlencoded body.
        String answers = URLEncoder.encode("{\"q1\":\"A\",\"q2\":\"C\"}", "UTF-8");
        post.getOutputStream().write(("paperId=p10131&lessonId=l1013&classId=c101&time=00:03:10&answers=" + answers)
                .getBytes(StandardCharsets.UTF_8));
        // Reading the response sends the request and returns the backend's reply text.
        return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void theVideoPlaysAndTheTestIsOfferedUntilSubmittedThenTheReport() throws Exception {
        login();
        ActivityController<ClassVideoActivity> controller = start(ClassVideoActivity.class,
                "title", "第3讲 全等三角形", "lessonId", "l1013", "classId", "c101");
        ClassVideoActivity video = controller.get();
        TextView start = video.findViewById(R.id.tv_start);
        MyJzvdStd player = video.findViewById(R.id.video);
        // Waits for both the video source and the visible tips; both come from the same load.
        waitFor(() -> player.jzDataSource != null && video.findViewById(R.id.tv_tips).getVisibility() == View.VISIBLE);
        assertEquals(PAGES + "/lessonfile/lesson.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals("开始闯关测试", start.getText().toString());
        start.performClick();
        Intent test = waitForActivity(TestWebActivity.class);
        // The extra named pageId carries the paper id.
        assertEquals("p10131", test.getStringExtra("pageId"));
        assertEquals("l1013", test.getStringExtra("lessonId"));
        assertEquals("c101", test.getStringExtra("classId"));
        assertEquals("第3讲 全等三角形", test.getStringExtra("title"));

        // Of the two submitted answers, the backend counts one as correct.
        assertTrue(submitAsThePageWould().contains("\"rightCount\":1"));
        // The controller pauses the screen, delivers a new intent and resumes it, as when the user
        // comes back from the test; the same view objects are then checked again.
        controller.pause().newIntent(intent(ClassVideoActivity.class, "title", "第3讲 全等三角形", "lessonId", "l1013", "classId", "c101")).resume();
        waitFor(() -> start.getText().toString().equals("查看分析报告"));
        // Once the test is submitted the tips are hidden.
        assertEquals(View.INVISIBLE, video.findViewById(R.id.tv_tips).getVisibility());
        start.performClick();
        Intent report = waitForActivity(ReportWebActivity.class);
        assertEquals("张小明 第3讲 全等三角形 测评报告", report.getStringExtra("title"));
        assertEquals("第3讲 全等三角形", report.getStringExtra("lessonTitle"));
        assertEquals("1001", report.getStringExtra("studentId"));
        assertEquals("l1013", report.getStringExtra("lessonId"));
        // A second submission is refused, so the test can be taken only once.
        assertTrue(submitAsThePageWould().contains("该测评已提交"));
    }

    @Test
    public void aLessonWithoutVideoOrTestSaysSo() {
        login();
        ClassVideoActivity video = open(ClassVideoActivity.class,
                "title", "第2讲 阅读理解：细节理解", "lessonId", "l1022", "classId", "c102");
        MyJzvdStd player = video.findViewById(R.id.video);
        // The hidden progress bar marks the end of loading lesson l1022, which has no video.
        waitFor(() -> player.progressBar.getVisibility() == View.INVISIBLE);
        player.startButton.performClick();
        // Both refusals come while the click is handled, so each toast is read without waiting.
        assertEquals("暂无视频", toast());
        click(video, R.id.tv_start);
        assertEquals("暂无试卷", toast());
    }
}

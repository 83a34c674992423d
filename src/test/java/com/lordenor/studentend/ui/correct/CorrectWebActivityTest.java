/*
 * Tests for the correction question page, driven through its "android" bridge. The intent from
 * question supplies the correction, teacher and class. Bridge calls then open the explanation
 * video, the upload or history screen depending on the state passed, or a chat carrying the
 * question. The second test keeps the controller and sends new intents. A bare intent from a chat
 * card keeps the first teacher, and a full intent replaces the teacher, name and class used for
 * later chats.
 */
package com.lordenor.studentend.ui.correct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.correct.activity.CorrectDetailActivity;
import com.lordenor.studentend.ui.correct.activity.CorrectUploadVideoActivity;
import com.lordenor.studentend.ui.correct.activity.CorrectWebActivity;
import com.lordenor.studentend.ui.im.activity.ChatActivity;
import com.lordenor.studentend.ui.myclass.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class CorrectWebActivityTest extends ScreenTestBase {

    private static Intent question(String state) {
        return new Intent().putExtra("correctId", "k1").putExtra("questionId", "q1").putExtra("correctState", state)
                .putExtra("teacherId", "t1").putExtra("teacherName", "王老师").putExtra("classId", "c101");
    }

    @Test
    public void theQuestionPageOpensItsVideoItsCorrectionOrAChatWithTheTeacher() {
        login();
        CorrectWebActivity page = open(CorrectWebActivity.class, question(""));
        WebView web = page.findViewById(R.id.webView);
        // An empty correctState reaches the page as "0", with an empty third argument.
        assertEquals(callBack("q1", "0", ""), pageScript(web));
        CorrectWebActivity.JsObject bridge = (CorrectWebActivity.JsObject) shadowOf(web).getJavascriptInterface("android");

        bridge.showVideo("");
        // An empty URL gives a toast instead of a player.
        waitForToast("暂无讲解视频！");
        bridge.showVideo("http://host/explain.mp4");
        Intent video = waitForActivity(VideoActivity.class);
        assertEquals("http://host/explain.mp4", video.getStringExtra("url"));
        assertEquals("讲解视频", video.getStringExtra("title"));

        bridge.toCorrect("");
        // An empty state passed to toCorrect opens the upload screen, and "1" opens the history
        // screen.
        Intent upload = waitForActivity(CorrectUploadVideoActivity.class);
        assertEquals("k1", upload.getStringExtra("correctId"));
        assertEquals("", upload.getStringExtra("correctState"));
        bridge.toCorrect("1");
        assertEquals("1", waitForActivity(CorrectDetailActivity.class).getStringExtra("correctState"));

        bridge.h5ToAnswer("{\"type\":\"1\",\"id\":\"q1\",\"content\":\"y=2x+1\",\"question_no\":\"12\"}");
        // The question fields come from the page's JSON, while teacher and class come from the
        // intent extras. classId is passed on as groupId.
        Intent chat = waitForActivity(ChatActivity.class);
        assertEquals("q1", chat.getStringExtra("questionId"));
        assertEquals("1", chat.getStringExtra("questionType"));
        assertEquals("12", chat.getStringExtra("questionNum"));
        assertEquals("y=2x+1", chat.getStringExtra("questionContent"));
        assertEquals("t1", chat.getStringExtra("teacherId"));
        assertEquals("王老师", chat.getStringExtra("teacherName"));
        assertEquals("c101", chat.getStringExtra("groupId"));
    }

    @Test
    public void broughtBackFromAChatCardThePageShowsThatQuestionForTheSameTeacherFromTheListForItsOwn() {
        login();
        // start keeps the controller, so later intents can be delivered to the same activity.
        ActivityController<CorrectWebActivity> controller = start(CorrectWebActivity.class, question(""));
        controller.newIntent(new Intent().putExtra("questionId", "q2").putExtra("correctState", "1").putExtra("inType", "im"));
        WebView web = controller.get().findViewById(R.id.webView);
        // The chat intent's inType "im" makes the third argument "1".
        assertEquals(callBack("q2", "1", "1"), pageScript(web));
        CorrectWebActivity.JsObject bridge = (CorrectWebActivity.JsObject) shadowOf(web).getJavascriptInterface("android");
        bridge.h5ToAnswer("{\"type\":\"1\",\"id\":\"q2\"}");
        // The chat-card intent carries no teacher, so the first intent's teacher t1 is still used.
        assertEquals("t1", waitForActivity(ChatActivity.class).getStringExtra("teacherId"));

        // A full intent replaces the teacher, name and class used for the next chat.
        controller.newIntent(new Intent().putExtra("correctId", "k4").putExtra("questionId", "q4").putExtra("correctState", "2")
                .putExtra("teacherId", "t2").putExtra("teacherName", "刘老师").putExtra("classId", "c102"));
        bridge.h5ToAnswer("{\"type\":\"1\",\"id\":\"q4\"}");
        Intent chat = waitForActivity(ChatActivity.class);
        assertEquals("t2", chat.getStringExtra("teacherId"));
        assertEquals("刘老师", chat.getStringExtra("teacherName"));
        assertEquals("c102", chat.getStringExtra("groupId"));
    }
}

/*
 * Checks ChatActivity between the student, who is logged in and online through the home screen,
 * and teachers who are separate IM clients created by ImTestBase. Each test either sends from the
 * screen and reads what the teacher's client hears, or has a teacher send and checks the rows
 * shown: history pages, text, emoji, pictures, voice and question cards.
 */
package com.lordenor.studentend.ui.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.correct.activity.CorrectWebActivity;
import com.lordenor.studentend.ui.im.activity.ChatActivity;
import com.lordenor.studentend.ui.im.activity.PictureActivity;
import com.zhangwuji.im.packets.ChatBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;

public class ChatActivityTest extends ImTestBase {

    /**
     * putExtra changes the intent passed in and returns it, so any extras a test already set stay
     * next to teacher t1, the teacher's name and group c101.
     */
    private ChatActivity chat(Intent extras) {
        return open(ChatActivity.class, extras.putExtra("teacherId", "t1").putExtra("teacherName", "王老师").putExtra("groupId", "c101"));
    }

    private static RecyclerView list(ChatActivity chat) {
        return chat.findViewById(R.id.rvChat);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyComesByPagesTextAndEmojiGoToTheTeacherAndTheAnswerShows() throws Exception {
        login();
        online();
        Teacher teacher = new Teacher("t1", "王老师");
        for (int i = 1; i <= 12; i++) {
            teacher.says("1001", "第" + i + "条");
        }
        Teacher other = new Teacher("t2", "刘老师");
        ChatActivity chat = chat(new Intent());
        assertEquals("王老师", ((TextView) chat.findViewById(R.id.title)).getText().toString());
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(chat).getAdapter();
        waitFor(() -> adapter.getItemCount() == 10);
        assertEquals("第3条", text(row(list(chat), 0), R.id.tv_content));
        SwipeRefreshLayout swipe = chat.findViewById(R.id.swpChat);
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(swipe)).onRefresh();
        waitFor(() -> adapter.getItemCount() == 12);
        assertEquals("第1条", text(row(list(chat), 0), R.id.tv_content));

        type(chat, R.id.edit, "老师好");
        // The send button shows only once the input holds text. After sending, the input is
        // cleared.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_send).getVisibility());
        click(chat, R.id.tv_send);
        ChatBody sent = teacher.hears();
        assertEquals("老师好", sent.getContent());
        assertEquals("1001", sent.getFrom());
        assertEquals("", ((TextView) chat.findViewById(R.id.edit)).getText().toString());

        click(chat, R.id.iv_emoji);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.llEmotion).getVisibility());
        ViewPager pages = chat.findViewById(R.id.vp_emoji);
        // The emoji ViewPager is measured first, so that its first page exists and its first cell
        // can be bound and tapped.
        pages.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        row((RecyclerView) pages.getChildAt(0), 0).performClick();
        click(chat, R.id.tv_send);
        assertEquals("\uD83D\uDE00", teacher.hears().getContent());

        // The 12 history messages plus the 2 sent ones make 14 rows. The other teacher's message
        // is not listed in this chat, so the reply alone makes 15 and sits at index 14.
        other.says("1001", "别的老师");
        teacher.says("1001", "你好，请讲");
        waitFor(() -> adapter.getItemCount() == 15);
        assertEquals("你好，请讲", text(row(list(chat), 14), R.id.tv_content));
        assertEquals("王老师", text(row(list(chat), 14), R.id.tv_userName));

        // a message of a type the screen has no row for shows as text
        teacher.sends("1001", 3, "http://example.com/lesson.doc");
        waitFor(() -> adapter.getItemCount() == 16);
        assertEquals("http://example.com/lesson.doc", text(row(list(chat), 15), R.id.tv_content));
    }

    @Test
    public void aPictureIsUploadedSentAsItsUrlAndOpensInTheViewer() throws Exception {
        login();
        online();
        Teacher teacher = new Teacher("t1", "王老师");
        ChatActivity chat = chat(new Intent());
        click(chat, R.id.llPhoto);
        IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(picker.intent, waitForStart());
        assertEquals("image/*", picker.intent.getType());
        File photo = new File("src/main/res/mipmap/head.png").getAbsoluteFile();
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ChatBody sent = teacher.hears();
        assertEquals(1, sent.getMsgType().intValue());
        assertTrue(sent.getContent().endsWith(".jpg"));
        try (InputStream in = new URL(sent.getContent()).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
        waitFor(() -> list(chat).getAdapter().getItemCount() == 1);
        row(list(chat), 0).findViewById(R.id.iv_picture).performClick();
        Intent viewer = waitForActivity(PictureActivity.class);
        assertEquals(sent.getContent(), viewer.getStringExtra("file"));
        assertEquals("查看图片", ((TextView) open(viewer).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aHeldVoiceIsUploadedSentWithItsLengthAndPlays() {
        login();
        online();
        Teacher teacher = new Teacher("t1", "王老师");
        ChatActivity chat = chat(new Intent());
        // The permission is granted before the hold, so recording can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(chat, R.id.iv_voice);
        View hold = chat.findViewById(R.id.btnAudio);
        assertEquals(View.VISIBLE, hold.getVisibility());
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The main looper is run 3 seconds forward between touch-down and touch-up, which gives a
        // 3-second recording. It is sent as type 2 with a length of 3 and shown as 3''.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));

        ChatBody sent = teacher.hears();
        assertEquals(2, sent.getMsgType().intValue());
        assertEquals(3, sent.getExtras().getaTimeLength());
        waitFor(() -> list(chat).getAdapter().getItemCount() == 1);
        assertEquals("3''", text(row(list(chat), 0), R.id.tv_voice));
        // a voice that takes a second to load does not hold the screen, and plays once loaded
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sent.getContent()), new ShadowMediaPlayer.MediaInfo(3000, 1000));
        long tapped = SystemClock.uptimeMillis();
        row(list(chat), 0).findViewById(R.id.ll_voice).performClick();
        // The clock only moves when the looper is run, so an unchanged uptime shows that the tap
        // did not wait for the preparation.
        assertEquals(tapped, SystemClock.uptimeMillis());
        View voice = row(list(chat), 0).findViewById(R.id.iv_voice);
        // The voice animation starts only after the preparation completes, which waitFor lets
        // happen.
        waitFor(() -> voice.getBackground() instanceof AnimationDrawable && ((AnimationDrawable) voice.getBackground()).isRunning());
    }

    @Test
    public void aChatAboutAQuestionSendsItsCardWhichOpensTheQuestion() {
        login();
        online();
        Teacher teacher = new Teacher("t1", "王老师");
        ChatActivity chat = chat(new Intent().putExtra("questionId", "q1").putExtra("questionNum", "12")
                .putExtra("questionContent", "y=2x+1").putExtra("questionType", "1"));
        ChatBody card = teacher.hears();
        assertEquals(5, card.getMsgType().intValue());
        assertEquals("q1", card.getExtras().getQuestionId());
        waitFor(() -> list(chat).getAdapter().getItemCount() == 1);
        assertEquals("编号[12]", text(row(list(chat), 0), R.id.tv_correct));
        row(list(chat), 0).findViewById(R.id.ll_content).performClick();
        Intent question = waitForActivity(CorrectWebActivity.class);
        assertEquals("q1", question.getStringExtra("questionId"));
        assertEquals("1", question.getStringExtra("correctState"));
        assertEquals("im", question.getStringExtra("inType"));
    }
}

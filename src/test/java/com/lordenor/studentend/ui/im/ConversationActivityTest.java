/*
 * Checks the conversation list, built from a saved last conversation plus offline and live
 * messages. Each teacher gets one row showing the latest text and an unread count, and the total
 * unread count is stored in SPUtils. It also checks that closing the home screen disconnects its
 * IM connection manager.
 */
package com.lordenor.studentend.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.im.activity.ChatActivity;
import com.lordenor.studentend.ui.im.activity.ConversationActivity;
import com.lordenor.studentend.ui.im.activity.TeacherActivity;
import com.lordenor.studentend.utils.SPUtils;
import com.zhangwuji.im.packets.ChatBody;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

public class ConversationActivityTest extends ImTestBase {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void offlineAndLiveMessagesMakeOneRowPerTeacherThatOpensItsChatAndStays() {
        login();
        ChatBody saved = new ChatBody().setFrom("t1").setTo("1001").setMsgType(0).setFromNick("王老师")
                .setCreateTime(System.currentTimeMillis()).setContent("上次的消息");
        SPUtils.getSPUtils().setLastConversation(new Gson().toJson(Collections.singletonList(saved)));
        Teacher wang = new Teacher("t1", "王老师");
        Teacher liu = new Teacher("t2", "刘老师");
        wang.says("1001", "第一题");
        wang.says("1001", "第二题");
        liu.says("1001", "作业");
        online();
        assertEquals(3, SPUtils.getSPUtils().getUnReadCount());

        ConversationActivity conversations = open(ConversationActivity.class, new Intent());
        RecyclerView list = conversations.findViewById(R.id.recyclerView);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(2, rows.size());
        assertEquals("第二题", text(list, 0, R.id.tv_detail));
        assertEquals("2", text(list, 0, R.id.tv_count));
        assertEquals("刘老师", text(list, 1, R.id.tv_name));
        assertEquals("1", text(list, 1, R.id.tv_count));

        // Another t1 message raises its row to 3. The new teacher t3 is added as a third, last
        // row, and the total becomes 5.
        wang.says("1001", "在吗");
        new Teacher("t3", "陈老师").says("1001", "声音的题");
        waitFor(() -> rows.size() == 3);
        assertEquals("3", text(list, 0, R.id.tv_count));
        assertEquals("陈老师", text(list, 2, R.id.tv_name));
        assertEquals(5, SPUtils.getSPUtils().getUnReadCount());

        // Opening t1's chat clears its 3 unread messages, so 5 minus 3 leaves 2, and the row's
        // count is hidden.
        row(list, 0).performClick();
        Intent chat = waitForActivity(ChatActivity.class);
        assertEquals("t1", chat.getStringExtra("teacherId"));
        assertEquals("王老师", chat.getStringExtra("teacherName"));
        assertEquals(2, SPUtils.getSPUtils().getUnReadCount());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_count).getVisibility());

        click(conversations, R.id.iv_teacher);
        waitForActivity(TeacherActivity.class);
        // A newly opened list must still show all 3 rows with their counts, not only the offline
        // batch.
        RecyclerView again = open(ConversationActivity.class, new Intent()).findViewById(R.id.recyclerView);
        assertEquals(3, again.getAdapter().getItemCount());
        assertEquals("1", text(again, 1, R.id.tv_count));
        assertEquals(View.GONE, row(again, 0).findViewById(R.id.tv_count).getVisibility());
    }

    @Test
    public void theOfflineBatchAndTextsThatCameWhileTheListWasClosedAreListedAndTheOpenChatsTextIsRead() throws Exception {
        login();
        Teacher wang = new Teacher("t1", "王老师");
        wang.says("1001", "周五交作业");
        online();
        new Teacher("t3", "陈老师").says("1001", "明天物理小测");
        wang.says("1001", "带好课本");
        waitFor(() -> SPUtils.getSPUtils().getUnReadCount() == 3);

        RecyclerView list = open(ConversationActivity.class, new Intent()).findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("带好课本", text(list, 0, R.id.tv_detail));
        assertEquals("2", text(list, 0, R.id.tv_count));
        assertEquals("1", text(list, 1, R.id.tv_count));

        row(list, 0).performClick();
        // Once t1's chat is open, its 2 messages are read and 1 unread remains. A new t1 text
        // updates the row, but the count stays at 1 because that chat is open.
        open(waitForActivity(ChatActivity.class));
        wang.says("1001", "在吗");
        waitFor(() -> "在吗".equals(text(list, 0, R.id.tv_detail)));
        assertEquals(1, SPUtils.getSPUtils().getUnReadCount());
    }

    @Test
    public void theHomeScreenHangsUpWhenItCloses() {
        login();
        ActivityController<HomeActivity> home = start(HomeActivity.class, new Intent());
        // The home screen's static manager connects after it opens and must be disconnected once
        // the activity is destroyed.
        waitFor(() -> HomeActivity.mManager.isConnect());
        home.pause().stop().destroy();
        assertFalse(HomeActivity.mManager.isConnect());
    }
}

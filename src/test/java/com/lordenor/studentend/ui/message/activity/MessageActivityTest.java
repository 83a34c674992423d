/*
 * Tests the message centre, which shows for each of four message types its newest message, its
 * date and an unread dot, and opens MessageDetailActivity with the type number. Its static helpers
 * are shared with MessageDetailActivityTest: login signs in one account, open builds any activity
 * from an intent retargeted to that class, unread asks the count endpoint directly, and text and
 * shown read a view. Tests cover the read-all confirmation, an account with empty types, and a
 * reload on return after a message is read elsewhere.
 */
package com.lordenor.studentend.ui.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lordenor.lib_core.Http.MResponseManager;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.constant.Api;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MessageActivityTest extends AppTestBase {

    /** Logs in as 张小明 (1001). */
    static void login() {
        passwordLogin("13800000001", "123456");
        waitForActivity(HomeActivity.class);
    }

    /**
     * setClass replaces whatever component the intent had, so intents captured from other screens
     * can be replayed into the target activity; setup runs it through to resumed.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
    }

    /** The unread count the home tab asks for (getCount). */
    static int unread() {
        // Calls the same Api endpoint directly with the stored token and blocks for the first
        // emission, so tests read the backend's count without going through any screen.
        return MResponseManager.obtainRetrofit(Api.class).getMessageCount(SPUtils.getSPUtils().getToken()).blockingFirst().data;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Waits until the first row's text is filled in, the sign that the backend reply has been
     * applied to the screen.
     */
    private static MessageActivity centre() {
        MessageActivity centre = open(MessageActivity.class, new Intent()).get();
        waitFor(() -> !text(centre, R.id.message_text1).isEmpty());
        return centre;
    }

    @Test
    public void theNewestMessageOfEachTypeWithItsDateAndDotOpensThatType() {
        login();
        MessageActivity centre = centre();
        assertEquals("消息提醒", text(centre, R.id.title));
        assertEquals("第3讲 全等三角形 课前导学已发布，请按时观看", text(centre, R.id.message_text1));
        assertEquals("2026-12-22", text(centre, R.id.message_time1));
        assertEquals(View.VISIBLE, shown(centre, R.id.point1));
        assertEquals("王老师批改了你的错题订正", text(centre, R.id.message_text2));
        assertEquals("直播课《全等三角形的判定》已排课，请准时进入", text(centre, R.id.message_text3));
        assertEquals(View.GONE, shown(centre, R.id.point3)); // the newest live message is read
        assertEquals("第2讲 一次函数的应用 作业已被老师点评", text(centre, R.id.message_text4));
        assertEquals("2026-12-18", text(centre, R.id.message_time4));

        int[] rows = {R.id.message_rel1, R.id.message_rel2, R.id.message_rel3, R.id.message_rel4};
        // Row i opens the detail screen with messageType i + 1; for example, the third row passes
        // "3".
        for (int i = 0; i < rows.length; i++) {
            click(centre, rows[i]);
            Intent type = waitForActivity(MessageDetailActivity.class);
            assertEquals(String.valueOf(i + 1), type.getStringExtra("messageType"));
        }
    }

    @Test
    public void aStudentWithoutMessagesOfATypeSeesItsEmptyText() {
        passwordLogin("13800000002", "123456");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0); // 李华
        waitForActivity(HomeActivity.class);
        MessageActivity centre = open(MessageActivity.class, new Intent()).get();
        // The first row showing its empty text marks the reply as applied. Types 1 to 3 are empty
        // for this student, which also hides their date and dot, while type 4 still has an unread
        // message.
        waitFor(() -> text(centre, R.id.message_text1).equals("暂无课程！"));
        assertEquals("暂无错题！", text(centre, R.id.message_text2));
        assertEquals("暂无直播课程！", text(centre, R.id.message_text3));
        assertEquals(View.GONE, shown(centre, R.id.message_time1));
        assertEquals(View.GONE, shown(centre, R.id.point1));
        assertEquals("初一数学基础班 结课测试已批改", text(centre, R.id.message_text4));
        assertEquals(View.VISIBLE, shown(centre, R.id.point4));
    }

    @Test
    public void readAllAsksFirstThenClearsEveryDot() {
        login();
        MessageActivity centre = centre();
        assertEquals(View.VISIBLE, shown(centre, R.id.eye));
        click(centre, R.id.eye);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancelling must dismiss the dialog without marking anything, so the count stays at 5.
        ask.findViewById(R.id.cancel).performClick();
        assertFalse(ask.isShowing());
        assertEquals(5, unread());

        click(centre, R.id.eye);
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.ok).performClick();
        assertFalse(ask.isShowing());
        // Confirming clears every dot and drops the count to 0, but the newest message texts stay
        // in place.
        waitFor(() -> shown(centre, R.id.point1) == View.GONE);
        assertEquals(View.GONE, shown(centre, R.id.point2));
        assertEquals(View.GONE, shown(centre, R.id.point4));
        assertEquals(0, unread());
        assertEquals("第3讲 全等三角形 课前导学已发布，请按时观看", text(centre, R.id.message_text1));
    }

    @Test
    public void comingBackReloadsWhatWasReadMeanwhile() {
        login();
        ActivityController<MessageActivity> controller = open(MessageActivity.class, new Intent());
        MessageActivity centre = controller.get();
        waitFor(() -> shown(centre, R.id.point2) == View.VISIBLE);
        // Pausing and stopping without destroying keeps the same instance, so the later restart
        // shows whether the screen refreshes itself on return.
        controller.pause().stop();
        // Reading the newest correction message on its detail screen lowers the backend count from
        // 5 to 4 while the centre is stopped.
        MessageDetailActivity corrections = MessageDetailActivityTest.type("2");
        MessageDetailActivityTest.row(corrections, 0).performClick(); // the newest, unread
        waitFor(() -> unread() == 4);
        // The restart sequence is what returning from another screen does. point2 clearing while
        // point1 stays visible shows that only the type just read changed.
        controller.restart().start().resume();
        waitFor(() -> shown(centre, R.id.point2) == View.GONE);
        assertEquals(View.VISIBLE, shown(centre, R.id.point1));
    }
}

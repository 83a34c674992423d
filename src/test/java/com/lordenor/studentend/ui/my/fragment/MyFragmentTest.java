/*
 * Tests of the home screen's profile tab against the stub backend and its IM server. Helpers log
 * in as a one-student or two-student account, build HomeActivity and poll its fragments until
 * MyFragment shows the expected name. teacherSends opens a second IM connection as teacher t1 and
 * pushes a chat, so the unread badge on the tab can be checked. The tests cover the profile
 * fields, switching students through a wheel popup with the new token and IM login that follow,
 * avatar upload through the permission and picker results, the version check, logout and the
 * entries that open other screens. Stub data is read and edited under a lock on StubBackend.class.
 */
package com.lordenor.studentend.ui.my.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.brush.activity.BrushBookActivity;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.im.activity.ConversationActivity;
import com.lordenor.studentend.ui.learn.activity.LearnActivity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.login.activity.WebActivity;
import com.lordenor.studentend.ui.my.activity.CoinActivity;
import com.lordenor.studentend.ui.my.activity.PasswordActivity;
import com.lordenor.studentend.utils.SPUtils;
import com.zhangwuji.im.IMConnectionManager;
import com.zhangwuji.im.TcpPacket;
import com.zhangwuji.im.packets.ChatBody;
import com.zhangwuji.im.packets.Command;
import com.zhangwuji.im.packets.HandShake2;
import com.zhangwuji.im.packets.LoginReqBody;
import com.zyyoona7.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubbackend.ImServer;
import stubbackend.StubBackend;

public class MyFragmentTest extends AppTestBase {
    /**
     * Both fields are reassigned by profileTab; my is the root view of the MyFragment found in
     * home.
     */
    private HomeActivity home;
    private View my;

    private static void login(String account) {
        passwordLogin(account, "123456");
        waitForActivity(HomeActivity.class);
    }

    /** 李梅 of the two-student account, chosen at login. */
    private static void loginLiMei() {
        passwordLogin("13800000002", "123456");
        // Account 13800000002 has two students, so login stops at an AlertDialog list; item 1 of
        // that list is 李梅.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView students = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(students).performItemClick(1);
        waitForActivity(HomeActivity.class);
    }

    /** The home screen's profile tab, once it shows the student's name. */
    private void profileTab(String name) {
        // Cleared first so that the wait below cannot pass on a view from an earlier HomeActivity.
        my = null;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rb_my);
        // The fragment is looked up inside the wait, because it appears only after the tab click
        // and the name arrives from the backend later.
        waitFor(() -> {
            for (Fragment page : home.getSupportFragmentManager().getFragments()) {
                if (page instanceof MyFragment) my = page.getView();
            }
            return my != null && name.equals(text(R.id.my_name));
        });
    }

    private String text(int id) {
        return ((TextView) my.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        my.findViewById(id).performClick();
    }

    /**
     * The latest popup window shown anywhere in the application, or null if none has been shown.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Teacher t1 sends the student a chat; true when the student was logged in to the IM server to get it. */
    private static boolean teacherSends(String studentId) {
        // The callback runs on the connection's thread, so replies pass through a thread-safe
        // queue as "command body" strings.
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        IMConnectionManager teacher = new IMConnectionManager(StubBackend.HOST, ImServer.PORT,
                (command, body) -> answers.add(command + " " + body));
        teacher.connect();
        // The login request goes out before the chat so that the chat is sent as t1.
        teacher.send(new HandShake2(new TcpPacket(Command.COMMAND_LOGIN_REQ, new LoginReqBody("t1", "123456").toByte())));
        ChatBody chat = new ChatBody().setTo(studentId).setMsgType(0).setChatType(2).setFromNick("王老师").setContent("请订正第3题");
        teacher.send(new HandShake2(new TcpPacket(Command.COMMAND_CHAT_REQ, chat.toByte())));
        try {
            String answer;
            // Skips other replies, such as the login response, until a chat response arrives; a
            // 5-second poll with no reply ends the loop with null, which yields false.
            do {
                answer = answers.poll(5, TimeUnit.SECONDS);
            } while (answer != null && !answer.startsWith("COMMAND_CHAT_RESP"));
            return answer != null && answer.contains("发送成功");
        } catch (InterruptedException e) {
            // An interrupt while waiting is turned into a test failure.
            throw new AssertionError(e);
        } finally {
            // The connection is closed in finally, so a repeated call from waitFor does not leave
            // extra teacher sessions open.
            teacher.disconnect();
        }
    }

    @Test
    public void theProfileShowsTheStudentAndTheUnreadChatsOfItsTeachers() {
        login("13800000001");
        profileTab("张小明");
        assertEquals("【XS20230101】", text(R.id.student_no));
        assertEquals("Tel  13800000001", text(R.id.my_tel));
        assertEquals("63", text(R.id.mark));
        assertEquals("当前版本V1.0", text(R.id.update));
        assertEquals("V1.0", text(R.id.my_version));
        // With no unread chats the badge is hidden.
        assertEquals(View.GONE, my.findViewById(R.id.tv_count).getVisibility());
        assertEquals("1001", stored().getString("studentId", null));

        // the home screen's IM connection hears the teacher's chat; the badge counts it
        waitFor(() -> teacherSends("1001"));
        waitFor(() -> my.findViewById(R.id.tv_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(R.id.tv_count));
    }

    @Test
    public void switchingLogsInAsTheChosenStudentAndCancelKeepsTheCurrentOne() {
        loginLiMei();
        // The token is kept so the test can show that cancel leaves it and confirm replaces it.
        String token = stored().getString("token", null);
        profileTab("李梅");
        waitFor(() -> teacherSends("2002"));
        waitFor(() -> "1".equals(text(R.id.tv_count)));
        tap(R.id.rel_author);
        waitFor(() -> popup() != null && popup().isShowing());
        WheelView<?> wheel = popup().getContentView().findViewById(R.id.wheelView);
        // The wheel lists both students of the account in this order.
        assertArrayEquals(new String[] {"李华", "李梅"}, wheel.getDisplayedValues());
        popup().getContentView().findViewById(R.id.cancel).performClick();
        assertFalse(popup().isShowing());
        assertEquals("2002", stored().getString("studentId", null));
        assertEquals(token, stored().getString("token", null));

        tap(R.id.rel_author);
        waitFor(() -> popup().isShowing());
        wheel = popup().getContentView().findViewById(R.id.wheelView);
        assertArrayEquals(new String[] {"李华", "李梅"}, wheel.getDisplayedValues());
        // Value 0 selects 李华.
        wheel.setValue(0);
        popup().getContentView().findViewById(R.id.confirm).performClick();
        waitForToast("切换成功");
        waitFor(() -> "李华".equals(text(R.id.my_name)));
        assertEquals("【XS20230215】", text(R.id.student_no));
        assertEquals("45", text(R.id.mark));
        assertEquals("2001", stored().getString("studentId", null));
        assertEquals("李华", stored().getString("name", null));
        // The switch stores a new token and the unread count starts hidden again.
        assertNotEquals(token, stored().getString("token", null));
        assertEquals(View.GONE, my.findViewById(R.id.tv_count).getVisibility());

        // the IM connection logs in again as 李华: his teacher's chat reaches the badge, 李梅's no longer
        waitFor(() -> teacherSends("2001"));
        waitFor(() -> my.findViewById(R.id.tv_count).getVisibility() == View.VISIBLE);
        // A chat to 2002 is no longer accepted after the switch, and the badge stays at 1.
        assertFalse(teacherSends("2002"));
        assertEquals("1", text(R.id.tv_count));

        // a new avatar is 李华's, uploaded with the token of the switch
        pickAvatar();
        waitFor(() -> !photo("2001").isEmpty());
        // The upload lands only on the profile of the student switched to.
        assertEquals("", photo("2002"));
    }

    @Test
    public void aSingleStudentIsToldThereIsNoOneToSwitchTo() {
        login("13800000001");
        profileTab("张小明");
        tap(R.id.rel_author);
        waitForToast("暂无角色可以切换");
        assertNull(popup());
    }

    @Test
    public void theNewAvatarIsUploadedAndShownAgainAfterARestart() throws Exception {
        login("13800000001");
        profileTab("张小明");
        pickAvatar();
        waitFor(() -> !photo("1001").isEmpty());

        // A second profileTab builds a fresh HomeActivity, which acts as the restart.
        profileTab("张小明");
        String url = stored().getString("photo", "");
        // The stored photo is a full URL: the stub host and API port prefixed to the path the
        // backend kept.
        assertEquals("http://" + StubBackend.HOST + ":" + StubBackend.API_PORT + photo("1001"), url);
        // The upload is a compressed copy written under picture_compress in the cache; the bytes
        // served at the URL must match the first file there.
        File[] compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture_compress").listFiles();
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(compressed[0].toPath()), served.readAllBytes());
        }
    }

    /** Taps the avatar; the user allows what the tab asks for, then picks a photo. */
    private void pickAvatar() {
        tap(R.id.head_img);
        // Whatever permissions the tab asked for are granted and the result is delivered by
        // calling onRequestPermissionsResult directly.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, which is PackageManager.PERMISSION_GRANTED for every entry.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        // The picker's result is an OK intent whose data is a local image file from the app's
        // resources.
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("src/main/res/mipmap/hander.png").getAbsoluteFile())));
    }

    private static String photo(String studentId) {
        synchronized (StubBackend.class) {
            JsonObject profile = StubBackend.data().getAsJsonObject("studentProfiles").getAsJsonObject(studentId);
            // Returns an empty string when the profile has no photo yet.
            return profile.has("photo") ? profile.get("photo").getAsString() : "";
        }
    }

    @Test
    public void theVersionCheckTellsTheLatestOrOffersTheNewerOne() {
        login("13800000001");
        profileTab("张小明");
        tap(R.id.rel_update);
        // The stub's current version matches the app's V1.0, so no dialog opens.
        waitForToast("已经是最新版本！");

        synchronized (StubBackend.class) {
            JsonObject student = StubBackend.data().getAsJsonObject("versions").getAsJsonObject("student");
            // Raising the stub's version number to 2 makes the next check offer version 1.1 in a
            // dialog.
            student.addProperty("versionNumber", "2");
            student.addProperty("versionName", "1.1");
        }
        tap(R.id.rel_update);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本 1.1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_version_name)).getText().toString());
    }

    @Test
    public void loggingOutClearsTheStoredDataClosesTheImConnectionAndOpensLogin() {
        login("13800000001");
        profileTab("张小明");
        // Waits for the IM connection first so the test can show that logout closes it.
        waitFor(() -> HomeActivity.mManager.isConnect());
        tap(R.id.exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗？", ((TextView) dialog.findViewById(R.id.tips)).getText().toString());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the stored data in place.
        assertFalse(stored().getAll().isEmpty());

        tap(R.id.exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // OK clears every stored preference and disconnects the static HomeActivity.mManager
        // before login opens.
        assertTrue(stored().getAll().isEmpty());
        assertFalse(HomeActivity.mManager.isConnect());
        waitForActivity(LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        login("13800000001");
        // the agreement pages' addresses the start stored
        SPUtils.getSPUtils().setEducationWordUrl("http://" + StubBackend.HOST + ":8778/hybridAPP/html/agreement.html");
        SPUtils.getSPUtils().setEducationPrivacyUrl("http://" + StubBackend.HOST + ":8778/hybridAPP/html/privacy.html");
        profileTab("张小明");
        tap(R.id.tv_user);
        Intent agreement = waitForActivity(WebActivity.class);
        assertEquals("服务协议", agreement.getStringExtra("title"));
        assertEquals(SPUtils.getSPUtils().getEducationWordUrl(), agreement.getStringExtra("url"));
        tap(R.id.tv_private);
        Intent privacy = waitForActivity(WebActivity.class);
        assertEquals("隐私条款", privacy.getStringExtra("title"));
        assertEquals(SPUtils.getSPUtils().getEducationPrivacyUrl(), privacy.getStringExtra("url"));

        // Each tap waits for its own screen before the next tap, so each check sees only the
        // activity that tap started.
        tap(R.id.rl_coin);
        waitForActivity(CoinActivity.class);
        tap(R.id.rel_password);
        waitForActivity(PasswordActivity.class);
        tap(R.id.rel_xue);
        waitForActivity(LearnActivity.class);
        tap(R.id.rel_brush);
        waitForActivity(BrushBookActivity.class);
        tap(R.id.rel_conversation);
        waitForActivity(ConversationActivity.class);
    }
}

/*
 * Checks the home tab of the home screen against the stub backend: the header and stored profile,
 * the unread dot, the paged class list with its two tabs, each subject's tasks, and an expired
 * login. Most tests call homeTab first, which fills the controller, home and list fields that
 * every other helper reads, so it must run before them. Changes to the backend's JSON are made
 * while holding the StubBackend.class lock. Results come in asynchronously, so tests poll with
 * waitFor, or run the main looper with settle, before asserting.
 */
package com.lordenor.studentend.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.correct.activity.CorrectActivity;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.learn.entity.HistoryClassBean;
import com.lordenor.studentend.ui.live.activity.LiveDetailActivity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.ui.message.activity.MessageActivity;
import com.lordenor.studentend.ui.myclass.activity.ClassListActivity;
import com.lordenor.studentend.ui.myclass.activity.ClassVideoActivity;
import com.lordenor.studentend.ui.myclass.activity.EndClassActivity;
import com.lordenor.studentend.utils.SPUtils;
import com.lordenor.studentend.utils.push.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import stubbackend.StubBackend;

/** The home tab, the first page of the home screen, as 张小明 (13800000001) sees it after logging in. */
public class HomeFragmentTest extends AppTestBase {
    /**
     * Kept so that tests can drive the lifecycle themselves, through pause, resume, stop and
     * destroy.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private RecyclerView list;

    /**
     * Logs in by password and waits until the login screen starts HomeActivity.
     */
    private void homeTab() {
        passwordLogin("13800000001", "123456");
        waitForActivity(HomeActivity.class);
        // Robolectric only records a started activity and does not run it, so a new HomeActivity
        // is built and taken through setup to the resumed state.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        list = home.findViewById(R.id.recyclerView);
    }

    /**
     * The cast is unchecked: the class list's adapter is taken to hold HistoryClassBean rows.
     */
    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<HistoryClassBean, ?> adapter() {
        return (BaseQuickAdapter<HistoryClassBean, ?>) list.getAdapter();
    }

    /** Waits until the class list holds these classes, first to last. */
    private void waitForClasses(String first, String last, int count) {
        // The condition is evaluated again on every poll. The size is checked first, so the two
        // get calls stay in range: with count 10, it reads indexes 0 and 9.
        waitFor(() -> adapter().getData().size() == count && adapter().getData().get(0).getId().equals(first)
                && adapter().getData().get(count - 1).getId().equals(last));
    }

    /**
     * Scrolls to the position, then measures and lays out the whole window at a fixed 480 by 800.
     * This layout pass binds the view holders; without it, findViewHolderForAdapterPosition has
     * nothing bound at that position.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getItemCount includes the footer row, so this binds the load-more footer, which makes the
     * adapter request the next page. With 12 classes loaded, it binds row 12.
     */
    private void more() {
        row(adapter().getItemCount() - 1);
    }

    /**
     * setRefreshing(true) only shows the spinner and does not notify anyone. The private mListener
     * is therefore read by reflection and its onRefresh is called directly, as a real pull would
     * do.
     */
    private void pullToRefresh() throws Exception {
        SwipeRefreshLayout swipe = home.findViewById(R.id.swp);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the child of the class tab bar at that index: 0 is the ongoing classes and 1 is the
     * finished ones.
     */
    private void classTab(int tab) {
        ((ViewGroup) home.findViewById(R.id.class_tab)).getChildAt(tab).performClick();
    }

    /**
     * The tabs are added once the subjects have loaded. Until all three exist, getTabAt would
     * return null for the later indexes.
     */
    private void subjectTab(int tab) {
        TabLayout tabs = home.findViewById(R.id.subject_tab);
        waitFor(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(tab).select();
    }

    /** Lets the app run a while, until the replies to the requests it has made came in. */
    private static void settle() throws InterruptedException {
        // Fifty rounds, each running the main looper 10 ms forward and sleeping 10 ms of real
        // time, about half a second in total. This lets replies from background threads arrive and
        // their posted work run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Marks the student's messages read or unread, as the message centre would. */
    private static void messagesRead(String isRead) {
        // The stub stores isRead as the string "1" or "0", and this sets it on every message of
        // the student.
        synchronized (StubBackend.class) {
            for (JsonElement m : StubBackend.data().getAsJsonArray("messages")) {
                m.getAsJsonObject().addProperty("isRead", isRead);
            }
        }
    }

    @Test
    public void theHeaderShowsTheStudentAndStoresTheProfileForTheOtherScreens() {
        synchronized (StubBackend.class) {
            StubBackend.data().getAsJsonObject("studentProfiles").getAsJsonObject("1001").addProperty("photo", "/upload/avatar.png");
        }
        homeTab();
        waitFor(() -> "张小明".equals(text(R.id.tv_userName)));
        // the coins of the student's records
        assertEquals("63", text(R.id.tv_number));
        assertEquals("63", stored().getString("mark", null));
        assertEquals("13800000001", stored().getString("phone", null));
        // The stored photo is the relative path joined to the backend's address, so only its end
        // is compared.
        assertTrue(stored().getString("photo", "").endsWith(":199/upload/avatar.png"));
    }

    @Test
    public void theUnreadDotShowsWhileMessagesAreUnreadAndTheBellOpensTheMessageCentre() throws Exception {
        homeTab();
        View dot = home.findViewById(R.id.point_p);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        click(home, R.id.iv_tip);
        waitForActivity(MessageActivity.class);
        settle();

        // back from the message centre with everything read
        messagesRead("1");
        // Pausing and resuming makes the tab ask again whether there are unread messages.
        controller.pause().resume();
        waitFor(() -> dot.getVisibility() == View.GONE);
        // a push tells of a new message
        messagesRead("0");
        // A MessageEvent posted on the default EventBus makes the tab check unread messages again,
        // without any lifecycle change.
        EventBus.getDefault().post(new MessageEvent());
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        // a closed home screen's tab takes no more pushes
        Object tab = home.getSupportFragmentManager().getFragments().get(0);
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(tab));
    }

    @Test
    public void theClassesPageThenPullToRefreshAndReShowingReloadPageOne() throws Exception {
        homeTab();
        waitForClasses("c101", "c112", 10);
        more();
        waitForClasses("c101", "c114", 12);
        assertEquals("没有更多数据", ((TextView) row(12)).getText().toString());

        // a class the student joined meanwhile shows on a pull from the top, which loads page 1 again
        row(0);
        // The new class is a copy of c105 with a later start date, so it sorts first. Page one
        // then runs from c115 to c111.
        JsonObject c115 = StubBackend.data().getAsJsonObject("classes").getAsJsonObject("c105").deepCopy();
        c115.addProperty("startDate", "2026-08-20");
        synchronized (StubBackend.class) {
            StubBackend.data().getAsJsonObject("classes").add("c115", c115);
        }
        pullToRefresh();
        waitForClasses("c115", "c111", 10);
        // The spinner must be cleared once page one has reloaded.
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.swp)).isRefreshing());

        // coming back to the tab reloads page 1 too, after which the next page follows
        more();
        waitForClasses("c115", "c114", 13);
        row(0);
        // Switching to the live tab and back to home reloads page one. The load-more after it must
        // fetch page two and give 13 rows, which shows that the page counter was reset.
        click(home, R.id.rb_live);
        click(home, R.id.rb_home);
        waitForClasses("c115", "c111", 10);
        more();
        waitForClasses("c115", "c114", 13);
    }

    @Test
    public void theFinishedTabListsFinishedClassesAndTheFirstLoadMoreAfterASwitchBackFetchesPageTwo() {
        homeTab();
        waitForClasses("c101", "c112", 10);
        classTab(1);
        waitForClasses("c104", "c103", 2);
        row(0).performClick();
        assertEquals("c104", waitForActivity(EndClassActivity.class).getStringExtra("classId"));

        classTab(0);
        waitForClasses("c101", "c112", 10);
        more();
        waitForClasses("c101", "c114", 12);
        row(0).performClick();
        assertEquals("c101", waitForActivity(ClassListActivity.class).getStringExtra("classId"));
    }

    @Test
    public void eachSubjectShowsItsTasksWhichOpenTheLessonVideoTheErrorBookAndTheLiveLesson() {
        homeTab();
        subjectTab(0);
        waitFor(() -> home.findViewById(R.id.ll_task).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("第3讲", text(R.id.tv_lesson_num));
        assertEquals("第1讲", text(R.id.tv_correct_num));
        String live = StubBackend.data().getAsJsonObject("liveRooms").getAsJsonObject("71010001").get("startTime").getAsString();
        // Only the first ten characters of the room's startTime, the date part, are shown.
        assertEquals(live.substring(0, 10), text(R.id.tv_live_num));

        click(home, R.id.ll_lesson);
        Intent video = waitForActivity(ClassVideoActivity.class);
        assertEquals("第3讲 全等三角形", video.getStringExtra("title"));
        assertEquals("l1013", video.getStringExtra("lessonId"));
        assertEquals("c101", video.getStringExtra("classId"));
        click(home, R.id.ll_correct);
        Intent correct = waitForActivity(CorrectActivity.class);
        assertEquals("l1011", correct.getStringExtra("lessonId"));
        assertEquals("c101", correct.getStringExtra("classId"));
        click(home, R.id.ll_live);
        Intent detail = waitForActivity(LiveDetailActivity.class);
        assertEquals("71010001", detail.getStringExtra("roomId"));
        assertEquals("826312", detail.getStringExtra("studentCode"));
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("1", detail.getStringExtra("liveState"));
        // The time is the date, a space, 周 with one more character, and a start and end time in
        // hh:mm form.
        assertTrue(detail.getStringExtra("liveTime").matches(live.substring(0, 10) + " 周. \\d\\d:\\d\\d~\\d\\d:\\d\\d"));

        // 英语: no lesson with a video to come and its one error question in review; a live lesson
        subjectTab(1);
        waitFor(() -> home.findViewById(R.id.tv_lesson_num).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.tv_correct_num).getVisibility());
        click(home, R.id.ll_correct);
        assertEquals("暂无任务", toast());
        click(home, R.id.ll_live);
        assertEquals("71020001", waitForActivity(LiveDetailActivity.class).getStringExtra("roomId"));

        // 物理: only the error book, of the finished class
        subjectTab(2);
        waitFor(() -> home.findViewById(R.id.tv_live_num).getVisibility() == View.INVISIBLE);
        click(home, R.id.ll_lesson);
        assertEquals("暂无任务", toast());
        click(home, R.id.ll_correct);
        assertEquals("l1041", waitForActivity(CorrectActivity.class).getStringExtra("lessonId"));
    }

    @Test
    public void aPullFromTheTopReloadsTheSubjectsTasks() throws Exception {
        homeTab();
        waitFor(() -> "第1讲".equals(text(R.id.tv_correct_num)));
        // the teacher passes both error questions of lesson 1 and turns back the one of lesson 2
        synchronized (StubBackend.class) {
            JsonObject details = StubBackend.data().getAsJsonObject("correctDetails");
            // Adds one correction record to each of k1, k2 and k3, creating its array when there
            // is none yet. Only k3 gets correctState "1".
            for (String correctId : new String[] {"k1", "k2", "k3"}) {
                JsonObject passed = new JsonObject();
                passed.addProperty("correctState", correctId.equals("k3") ? "1" : "0");
                if (!details.has(correctId)) details.add(correctId, new JsonArray());
                details.getAsJsonArray(correctId).add(passed);
            }
        }
        pullToRefresh();
        waitFor(() -> "第2讲".equals(text(R.id.tv_correct_num)));
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreenOnce() throws Exception {
        SPUtils.getSPUtils().setToken("expired");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        waitForToast("登录失效，请重新登录");
        waitForActivity(LoginActivity.class);
        assertTrue(controller.get().isFinishing());
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

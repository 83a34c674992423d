package com.lordenor.studentend.ui.live;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.ui.home.activity.HomeActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import stubbackend.StubBackend;

/**
 * The live area's tests: a logged-in student, rows of a list tapped as on screen, the pull to
 * refresh, and the attendance the stand-in backend keeps in a room.
 */
public abstract class LiveTestBase extends AppTestBase {

    protected static void login(String account) {
        passwordLogin(account, "123456");
        waitForActivity(HomeActivity.class);
    }

    /** Lets the app run a while (its replies, if any, arrive). */
    protected static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The view of the row at this position, scrolled into view and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Scrolls the list to its end, where the load-more footer asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        row(list, list.getAdapter().getItemCount() - 1);
    }

    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** Pulls the list down as a user does: the spinner shows and the app's listener is told. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /**
     * With the backend down, the next page fails (the footer at that position says so) and a pull
     * stops its spinner; with it back, the footer is tapped and the list scrolled to its end.
     */
    protected static void failAPageAndAPullThenTapTheFooter(RecyclerView list, SwipeRefreshLayout swipe, int footer) throws Exception {
        StubBackend.stop();
        try {
            scrollToEnd(list);
            waitFor(() -> "加载失败，请点我重试".equals(((TextView) row(list, footer)).getText().toString()));
            row(list, 0);
            pullToRefresh(swipe);
            waitFor(() -> !swipe.isRefreshing());
        } finally {
            StubBackend.start();
        }
        row(list, footer).performClick();
        scrollToEnd(list);
    }

    /** How the student's attendance in the room was recorded ("直播" or "回放"), or null. */
    protected static String attendance(String roomId, String studentId) {
        JsonObject room = StubBackend.data().getAsJsonObject("liveRooms").getAsJsonObject(roomId);
        synchronized (StubBackend.class) {
            return room.has("attendance") && room.getAsJsonObject("attendance").has(studentId)
                    ? room.getAsJsonObject("attendance").getAsJsonObject(studentId).get("way").getAsString() : null;
        }
    }
}

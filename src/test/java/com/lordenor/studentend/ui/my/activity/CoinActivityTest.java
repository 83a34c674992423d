/*
 * Robolectric tests of the points-record screen against the stub backend. Each test logs in
 * through the shared base, builds CoinActivity and reads its RecyclerView two ways: through the
 * adapter's data, and through view holders bound by a forced layout. The first test checks the
 * first page of ten records, the load of a further page from the footer, the no-more-data footer
 * and a pull-to-refresh. The second empties the stub's records to reach the empty view, then
 * stores an expired token so that a fresh screen sends the user back to login.
 */
package com.lordenor.studentend.ui.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import stubbackend.StubBackend;

public class CoinActivityTest extends AppTestBase {
    private CoinActivity coins;
    private RecyclerView list;

    /**
     * Login must reach HomeActivity before CoinActivity is built, so that the screen's first
     * request already carries a stored token.
     */
    private void open(String account) {
        passwordLogin(account, "123456");
        waitForActivity(HomeActivity.class);
        coins = Robolectric.buildActivity(CoinActivity.class).setup().get();
        list = coins.findViewById(R.id.recyclerView);
    }

    /**
     * Counts the adapter's data list, not its item count, so the load-more footer and the empty
     * view are left out; in the empty test the item count is 1 while this returns 0.
     */
    private int rows() {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * Measures and lays out the whole window at a fixed 480x800 after scrolling; without a layout
     * pass the RecyclerView binds no holder for the position and the lookup below returns null.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theCoinRecordsShowNewestFirstPageToTheEndAndRefresh() throws Exception {
        open("13800000001");
        SwipeRefreshLayout swipe = coins.findViewById(R.id.swp);
        waitFor(() -> rows() == 10);
        assertEquals("积分明细", ((TextView) coins.findViewById(R.id.title)).getText().toString());
        assertFalse(swipe.isRefreshing());
        View first = row(0);
        assertEquals("测评奖励", text(first, R.id.tv_coin_type));
        assertEquals("课中测满分", text(first, R.id.tv_calss));
        assertEquals("初二英语阅读班", text(first, R.id.tv_name));
        assertEquals("2026-12-19 10:40", text(first, R.id.tv_time));
        assertEquals("20", text(first, R.id.tv_coin));
        assertEquals("-40", text(row(2), R.id.tv_coin));

        // Asking for the row at index rows(), one past the data, binds the load-more footer, which
        // requests the next page; the stub holds 13 records, so the data grows from 10 to 13.
        row(rows());
        waitFor(() -> rows() == 13);
        assertEquals("课堂积极发言", text(row(12), R.id.tv_calss));
        // Index 13 is the footer after the 13 data rows, and it now reports the end of the data.
        assertEquals("没有更多数据", ((TextView) row(13)).getText().toString());

        // a pull from the top of the list
        row(0);
        // The refresh listener is read by reflection because SwipeRefreshLayout offers no getter
        // for it; calling onRefresh directly replaces the drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh reloads only the first page, so the list drops from 13 rows back to 10 and the
        // spinner has to stop.
        waitFor(() -> rows() == 10 && !swipe.isRefreshing());
    }

    @Test
    public void aStudentWithoutRecordsSeesTheEmptyViewAndAnExpiredLoginGoesBackToLogin() {
        // Takes the same lock on StubBackend.class as the other stub-data edits in these tests.
        synchronized (StubBackend.class) {
            StubBackend.data().add("studentPoints", new JsonArray());
        }
        open("13800000001");
        // With no records, the adapter's only item is the empty view.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, rows());
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(0)).getChildAt(0)).getText().toString());

        // A new CoinActivity is built because the one already open has finished loading; its
        // request now carries a token the backend rejects.
        SPUtils.getSPUtils().setToken("expired");
        coins = Robolectric.buildActivity(CoinActivity.class).setup().get();
        waitForToast("登录失效，请重新登录");
        waitForActivity(LoginActivity.class);
        assertTrue(coins.isFinishing());
    }
}

/*
 * Tests the live tab of HomeActivity, whose list mixes header rows and lesson rows in two
 * sections, rooms live now and upcoming lessons. liveTab() launches home, switches to the tab,
 * waits for the tab's list to exist and then for a row count. rows() returns a copy of the adapter
 * data, so later loads leave a test's list untouched, and position() finds a lesson by title. The
 * tests cover paging to the end and refreshing, a failed page, choosing a student on an account
 * with several, entering rooms by type, the twenty-minute rule, and an expired login.
 */
package com.lordenor.studentend.ui.live.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.live.LiveTestBase;
import com.lordenor.studentend.ui.live.activity.ReplayActivity;
import com.lordenor.studentend.ui.live.entity.LiveBean;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveFragmentTest extends LiveTestBase {
    private HomeActivity home;
    private RecyclerView list;

    /** The live tab of the home screen, once it shows this many rows. */
    private List<LiveBean.ListBean> liveTab(int rows) {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.rb_live);
        // The tab's list exists only after the click, so it is looked up on each poll, and the
        // lambda also stores it in the field.
        waitFor(() -> (list = home.findViewById(R.id.recyclerView_Being)) != null);
        return rows(rows);
    }

    @SuppressWarnings("unchecked")
    private List<LiveBean.ListBean> rows(int count) {
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return new ArrayList<>(((BaseQuickAdapter<LiveBean.ListBean, ?>) list.getAdapter()).getData());
    }

    private static int position(List<LiveBean.ListBean> rows, String title) {
        for (int i = 0; i < rows.size(); i++) {
            if (title.equals(rows.get(i).getLiveTitle())) return i;
        }
        // A missing title fails the test instead of returning -1.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theLiveTabListsLiveAndUpcomingLessonsInSectionsPagesToTheEndAndRefreshes() throws Exception {
        login("13800000001");
        List<LiveBean.ListBean> rows = liveTab(12);
        // page 1: the three rooms live now, then the first seven upcoming, each section led by its header
        assertEquals("正在直播", rows.get(0).header);
        // Indices count the headers: 0 and 4 are headers, 1 to 3 the live rooms, 5 to 11 the
        // upcoming lessons.
        assertEquals("数学答疑直播间", rows.get(1).getLiveTitle());
        assertEquals("2", rows.get(3).getLiveState());
        assertEquals("未直播", rows.get(4).header);
        assertEquals("完形填空技巧", rows.get(5).getLiveTitle());
        assertEquals("一次函数专题直播", ((TextView) row(list, 2).findViewById(R.id.liveTitle_being)).getText().toString());
        assertEquals("课前20分钟才可进教室", ((TextView) row(list, 4).findViewById(R.id.text_no)).getText().toString());

        scrollToEnd(list);
        // Page 2 adds three lessons, 15 rows in all, which ends the paging.
        rows = rows(15);
        assertEquals("因式分解", rows.get(14).getLiveTitle());
        scrollToEnd(list);
        // A second scroll must not request more; idle lets any reply arrive, and the item count
        // stays 16 with the footer at 15.
        idle();
        assertEquals("没有更多数据", ((TextView) row(list, 15)).getText().toString());
        assertEquals(15, list.getAdapter().getItemCount() - 1);

        // a pull from the top of the list
        row(list, 0);
        SwipeRefreshLayout swipe = home.findViewById(R.id.live_Being);
        pullToRefresh(swipe);
        // The pull replaces the data with page 1's twelve rows and must stop the spinner.
        rows(12);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnATapAndAFailedPullStopsItsSpinner() throws Exception {
        login("13800000001");
        liveTab(12);
        // The failed page's footer follows the first page's twelve rows.
        failAPageAndAPullThenTapTheFooter(list, home.findViewById(R.id.live_Being), 12);
        // the footer asks for page 2 again, not page 3
        assertEquals("因式分解", rows(15).get(14).getLiveTitle());
    }

    @Test
    public void aStudentSeesTheLessonsOfTheirOwnClasses() {
        passwordLogin("13800000002", "123456");
        // This account shows an AlertDialog listing students at login, and the first entry is
        // picked.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView students = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(students).performItemClick(0);
        waitForActivity(HomeActivity.class);
        // 李华 is in 初二数学提高班 only among the running classes
        List<LiveBean.ListBean> rows = liveTab(9);
        // Nine rows, and every one that is not a header must belong to that class.
        for (LiveBean.ListBean row : rows) {
            assertTrue(row.isHeader || "初二数学提高班".equals(row.getClassName()));
        }
    }

    @Test
    public void aTypeOneLessonChecksAttendanceThenEntersTheGroupClassWithItsSign() {
        login("13800000001");
        List<LiveBean.ListBean> rows = liveTab(12);
        // The lesson is found by title, not by a fixed index, so order within page 1 can change.
        row(list, position(rows, "一次函数专题直播")).performClick();
        waitFor(() -> toast() != null && toast().startsWith("直播替身：进入小班课 71010001（张小明，学号 1001，签名 "));
        // Entering live records attendance as live.
        assertEquals("直播", attendance("71010001", "1001"));
    }

    @Test
    public void anotherTypeEntersByItsJoinCode() {
        login("13800000001");
        List<LiveBean.ListBean> rows = liveTab(12);
        row(list, position(rows, "英语阅读直播课")).performClick();
        waitForToast("直播替身：以参加码 826323 进入直播间（张小明）");
        assertEquals("直播", attendance("71020001", "1001"));
    }

    @Test
    public void headerRowsAreNotLessonsAndALessonOpensTwentyMinutesBeforeItsStart() {
        login("13800000001");
        List<LiveBean.ListBean> rows = liveTab(12);
        // Taps on the two header rows, 0 and 4, must do nothing: after idling there is still no
        // toast.
        row(list, 0).performClick();
        row(list, 4).performClick();
        idle();
        assertNull(toast());

        // A lesson too far from its start is refused and no attendance is recorded, while the next
        // upcoming lesson enters its group class.
        row(list, position(rows, "全等三角形的判定")).performClick();
        waitForToast("课前20分钟才可进教室");
        assertNull(attendance("71010002", "1001"));
        row(list, position(rows, "完形填空技巧")).performClick();
        waitFor(() -> toast().startsWith("直播替身：进入小班课 71020002"));
    }

    @Test
    public void replaysOpenFromTheTabAndAnExpiredLoginGoesBackToLogin() {
        login("13800000001");
        liveTab(12);
        // The tab's replay entry opens the replay list.
        click(home, R.id.liveReplay);
        waitForActivity(ReplayActivity.class);

        // With the token rejected after loading, tapping a lesson sends home back to login and
        // finishes it.
        SPUtils.getSPUtils().setToken("expired");
        row(list, 2).performClick();
        waitForToast("登录失效，请重新登录");
        waitForActivity(LoginActivity.class);
        assertTrue(home.isFinishing());
    }
}

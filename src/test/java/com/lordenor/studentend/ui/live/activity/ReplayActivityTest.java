/*
 * Tests ReplayActivity, the playback list filtered by a start and a stop date. open() logs in,
 * launches the screen and keeps it and its list in fields the helpers read, and rows() waits for
 * the adapter to hold an exact number of rows. The range starts at the last thirty days and loads
 * ten rows first, then the last two. Choosing a date in the popup's DatePickerView reloads the
 * list, and a stop before the start is refused. The failure test reuses the shared helper that
 * takes the backend down for one page and one pull.
 */
package com.lordenor.studentend.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.live.LiveTestBase;
import com.lordenor.studentend.ui.live.entity.ReplayEntity;
import com.zyyoona7.picker.DatePickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.util.List;

public class ReplayActivityTest extends LiveTestBase {
    private ReplayActivity replay;
    private RecyclerView list;

    private void open() {
        login("13800000001");
        replay = Robolectric.buildActivity(ReplayActivity.class).setup().get();
        list = replay.findViewById(R.id.recyclerViewReplay);
    }

    @SuppressWarnings("unchecked")
    private List<ReplayEntity.DataBean.ListBean> rows(int count) {
        // An exact count, so rows appended twice or a stale reload shows up as a timeout.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return ((BaseQuickAdapter<ReplayEntity.DataBean.ListBean, ?>) list.getAdapter()).getData();
    }

    private String text(int id) {
        return ((TextView) replay.findViewById(id)).getText().toString();
    }

    /** Chooses a date in the popup that the field opens, and confirms it. */
    private void choose(int field, LocalDate date) {
        click(replay, field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        DatePickerView picker = popup.getContentView().findViewById(R.id.date_picker_view);
        picker.getYearWv().setSelectedNumber(date.getYear());
        picker.getMonthWv().setSelectedNumber(date.getMonthValue());
        // The picker's onValueChange is called for the month wheel, as a scroll on it would,
        // before the day is chosen.
        picker.onValueChange(picker.getMonthWv(), 0, 0);
        picker.getDayWv().setSelectedNumber(date.getDayOfMonth());
        popup.getContentView().findViewById(R.id.confirm).performClick();
    }

    @Test
    public void theLastThirtyDaysPageAndARowWithAPlaybackEntersIt() {
        open();
        // The stop date is read back from the screen, and the start must be exactly thirty days
        // before it.
        LocalDate stop = LocalDate.parse(text(R.id.stop_time));
        assertEquals(stop.minusDays(30).toString(), text(R.id.start_time));
        List<ReplayEntity.DataBean.ListBean> rows = rows(10);
        assertEquals("一次函数的图像", rows.get(0).getLiveTitle());
        scrollToEnd(list);
        // The second page adds two rows, 12 in all.
        rows = rows(12);
        assertEquals("词汇专练", rows.get(11).getLiveTitle());

        // Row 3 has no playback: its button is hidden and the no-playback text shown instead.
        View noPlayback = row(list, 3);
        assertEquals("完形填空：上下文线索", ((TextView) noPlayback.findViewById(R.id.liveTitle)).getText().toString());
        assertEquals(View.GONE, noPlayback.findViewById(R.id.btn_replay).getVisibility());
        assertEquals(View.VISIBLE, noPlayback.findViewById(R.id.text_noReplay).getVisibility());

        // The first row's button enters session 1 of room 71010007 and records attendance as
        // playback.
        row(list, 0).findViewById(R.id.btn_replay).performClick();
        waitFor(() -> toast() != null && toast().startsWith("回放替身：进入回放 71010007（场次 1，token "));
        assertEquals("回放", attendance("71010007", "1001"));
    }

    @Test
    public void aFailedPageIsAskedForAgainOnATapAndAFailedPullStopsItsSpinner() throws Exception {
        open();
        rows(10);
        // The failed page's footer sits at position 10, just after the first ten rows.
        failAPageAndAPullThenTapTheFooter(list, replay.findViewById(R.id.live_Replay), 10);
        // the footer asks for page 2 again, not page 3
        assertEquals("词汇专练", rows(12).get(11).getLiveTitle());
    }

    @Test
    public void theDatePopupChoosesTheRangeAndRefusesAStartAfterTheStop() {
        // Each date chosen reloads the list and an earlier load is not cancelled: here the loads
        // run one after another, in the order the dates were chosen, so the last range's rows stay.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            chooseDates();
        } finally {
            // reset() clears every handler, so other tests get RxJava's default schedulers back.
            RxJavaPlugins.reset();
        }
    }

    private void chooseDates() {
        open();
        rows(10);
        LocalDate stop = LocalDate.parse(text(R.id.stop_time));
        // A stop forty days back is before the default start thirty days back, so it is refused
        // and the stop field keeps its value.
        choose(R.id.stop_time, stop.minusDays(40));
        assertEquals("开始时间不能大于结束时间", toast());
        assertEquals(stop.toString(), text(R.id.stop_time));

        // Moving the start back seventy days first makes the same stop date valid; the final range
        // then holds two rows in this order.
        choose(R.id.start_time, stop.minusDays(70));
        assertEquals(stop.minusDays(70).toString(), text(R.id.start_time));
        choose(R.id.stop_time, stop.minusDays(40));
        assertEquals(stop.minusDays(40).toString(), text(R.id.stop_time));
        List<ReplayEntity.DataBean.ListBean> rows = rows(2);
        assertEquals("声现象", rows.get(0).getLiveTitle());
        assertEquals("光的反射", rows.get(1).getLiveTitle());
    }
}

/*
 * Tests LiveDetailActivity, the screen for one live room with its header (topic, lecturer, time),
 * its playback rows and an enter-live button. The open helper builds the extras a live entry gives
 * and leaves out type and liveState when type is null, as a live message does. Entering a playback
 * or the room shows a toast saying how it was entered, and the inherited attendance() reads from
 * the backend data how the visit was recorded. The last test covers an unknown room and an expired
 * token.
 */
package com.lordenor.studentend.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.live.LiveTestBase;
import com.lordenor.studentend.ui.login.activity.LoginActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LiveDetailActivityTest extends LiveTestBase {

    /** The detail opened with the extras its entries give (a null value is left out). */
    private static LiveDetailActivity open(String roomId, String studentCode, String type, String liveState, String liveTime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("roomId", roomId).putExtra("studentCode", studentCode).putExtra("liveTime", liveTime);
        // liveState goes only with type, so a null type drops both extras.
        if (type != null) intent.putExtra("type", type).putExtra("liveState", liveState);
        return Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
    }

    private static String text(LiveDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsTheLessonAndAPlaybackRowReportsAttendanceAndEntersIt() {
        login("13800000001");
        LiveDetailActivity detail = open("71010007", "826434", "1", "2", "2026-12-16 周三 18:30~20:00");
        // The header fills from the room's reply, so the topic is waited for before the other
        // fields are read; the time line comes from the liveTime extra.
        waitFor(() -> text(detail, R.id.tv_title).equals("直播主题：一次函数的图像"));
        assertEquals("直播详情", text(detail, R.id.title));
        assertEquals("主讲教师：王老师", text(detail, R.id.tv_name));
        assertEquals("直播时间：2026-12-16 周三 18:30~20:00", text(detail, R.id.tv_time));
        // With liveState 2 and two playbacks the enter-live button is hidden, while the next test,
        // with liveState 1 and none, shows it.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_live).getVisibility());

        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("一次函数的图像（下）", ((TextView) second.findViewById(R.id.name)).getText().toString());
        // The second playback enters session 2, and attendance is recorded as playback
        // asynchronously, hence the wait.
        second.performClick();
        assertTrue(toast().startsWith("回放替身：进入回放 71010007（场次 2，token "));
        waitFor(() -> "回放".equals(attendance("71010007", "1001")));
    }

    @Test
    public void aLiveLessonWithoutPlaybacksIsEnteredBySignForTypeOneAndByJoinCodeOtherwise() {
        login("13800000001");
        // Type 1 enters the group class with a sign in the toast, so only the prefix up to the
        // sign is compared.
        LiveDetailActivity detail = open("71010001", "826312", "1", "1", "");
        waitFor(() -> text(detail, R.id.tv_title).equals("直播主题：一次函数专题直播"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_live).getVisibility());
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Without playbacks the list holds a single empty-view row.
        assertEquals("暂无回放", ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());
        click(detail, R.id.tv_live);
        waitFor(() -> toast() != null && toast().startsWith("直播替身：进入小班课 71010001（张小明，学号 1001，签名 "));

        // as a live message opens it: no type, no state, no time
        LiveDetailActivity message = open("71020001", "826323", null, null, "");
        // Without a type the button enters by the join code given as studentCode.
        waitFor(() -> text(message, R.id.tv_title).equals("直播主题：英语阅读直播课"));
        // An empty liveTime still leaves the label, with nothing after it.
        assertEquals("直播时间：", text(message, R.id.tv_time));
        click(message, R.id.tv_live);
        assertEquals("直播替身：以参加码 826323 进入直播间（张小明）", toast());
    }

    @Test
    public void anUnknownRoomIsToldAndAnExpiredLoginGoesBackToLogin() {
        login("13800000001");
        // For an unknown room only the toast is checked; the screen is not required to finish.
        open("71099999", "", "1", "1", "");
        waitForToast("直播间不存在");

        SPUtils.getSPUtils().setToken("expired");
        // The rejected token makes the room request fail, which must both toast and start login.
        LiveDetailActivity detail = open("71010001", "826312", "1", "1", "");
        waitForToast("登录失效，请重新登录");
        waitForActivity(LoginActivity.class);
        assertTrue(detail.isFinishing());
    }
}

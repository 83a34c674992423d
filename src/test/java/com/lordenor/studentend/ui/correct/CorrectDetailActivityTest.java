/*
 * Tests for the correction history screen and its adapter. They run against the stub backend with
 * a logged-in student and use ScreenTestBase to open screens and lay out list rows. The first two
 * tests open CorrectDetailActivity for a correction id and wait for the asynchronous load before
 * reading rows, the selection, voice playback and the re-upload bar. The last test drives
 * CorrectDetailAdapter without any activity, binding one holder to two beans the way a recycled
 * row is rebound.
 */
package com.lordenor.studentend.ui.correct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.correct.Adapter.CorrectDetailAdapter;
import com.lordenor.studentend.ui.correct.activity.CorrectDetailActivity;
import com.lordenor.studentend.ui.correct.activity.CorrectUploadVideoActivity;
import com.lordenor.studentend.ui.correct.entity.CorrectDetailBean;
import com.lordenor.studentend.utils.MyJzvdStd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

public class CorrectDetailActivityTest extends ScreenTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The questionId extra is fixed at "q". Only correctId selects which correction's attempts the
     * stub returns.
     */
    private CorrectDetailActivity corrections(String correctId) {
        return open(CorrectDetailActivity.class, new Intent().putExtra("correctId", correctId).putExtra("questionId", "q"));
    }

    @Test
    public void theAttemptsShowStateCommentStarsTagsAndVoiceNewestFirst() throws Exception {
        login();
        CorrectDetailActivity page = corrections("k3");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Rows arrive after the network call, so the test waits for both attempts before laying
        // anything out.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View newest = row(list, 0);
        // Newest first: position 0 is the second attempt.
        assertEquals("第2次订正：", text(newest, R.id.tv_correct));
        assertEquals("已通过", text(newest, R.id.tv_status));
        assertEquals("解题思路清晰，再接再厉", text(newest, R.id.review_text));
        assertEquals("4''", text(newest, R.id.text_audio));
        RecyclerView tags = newest.findViewById(R.id.rv_correct);
        // Tags are a nested RecyclerView, so it needs its own layout pass before its second row
        // exists.
        assertEquals("才思敏捷", text(row(tags, 1), R.id.text));
        View first = row(list, 1);
        assertEquals("未通过", text(first, R.id.tv_status));
        // The first attempt's row has no voice comment, so the audio label is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.text_audio).getVisibility());
        MyJzvdStd video = page.findViewById(R.id.video);
        assertTrue(video.jzDataSource.getCurrentUrl().toString().endsWith("/upload/correct_sample.mp4"));
        // For k3, whose newest attempt is marked as passed, the bar offering another upload stays
        // hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_go).getVisibility());

        first.performClick();
        CorrectDetailAdapter adapter = (CorrectDetailAdapter) list.getAdapter();
        // Selection is single: clicking the older row selects it and clears the newer one.
        assertTrue(adapter.getData().get(1).isSelect());
        assertFalse(adapter.getData().get(0).isSelect());

        String voice = adapter.getData().get(0).getEvaluateVoice();
        // Registers a 4000 ms clip for the voice URL so the shadow MediaPlayer can prepare it; an
        // unregistered source would not play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(4000, 0));
        row(list, 0).findViewById(R.id.text_audio).performClick();
        assertTrue(adapter.getData().get(0).isPlaying());
        // Waits until the audio label's left icon is no longer audio_icon3, which shows that
        // playback changed it.
        waitFor(() -> shadowOf(((TextView) row(list, 0).findViewById(R.id.text_audio)).getCompoundDrawables()[0])
                .getCreatedFromResId() != R.mipmap.audio_icon3);
    }

    @Test
    public void aFailedAttemptOffersAnotherUpload() {
        login();
        CorrectDetailActivity page = corrections("k2");
        waitFor(() -> page.findViewById(R.id.ll_go).getVisibility() == View.VISIBLE);
        click(page, R.id.tv_go);
        Intent upload = waitForActivity(CorrectUploadVideoActivity.class);
        assertEquals("k2", upload.getStringExtra("correctId"));
        assertEquals("", upload.getStringExtra("correctState"));
    }

    @Test
    public void aRowReusedAfterAnAttemptUnderReviewShowsTheNextComment() {
        // Two beans: one with state "2" and no comment, then one with state "1" and a comment.
        CorrectDetailBean[] beans = new Gson().fromJson("[{\"correctState\":\"2\"},{\"correctState\":\"1\",\"evaluate\":\"再想想\"}]",
                CorrectDetailBean[].class);
        CorrectDetailAdapter adapter = new CorrectDetailAdapter(R.layout.item_correct);
        adapter.setNewData(new ArrayList<>(Arrays.asList(beans)));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        // One holder bound to both positions in turn, as when a scrolled row is recycled.
        BaseViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.getView(R.id.review_text).getVisibility());
        adapter.onBindViewHolder(holder, 1);
        // Rebinding must make the comment visible again after the first bind hid it.
        assertEquals(View.VISIBLE, holder.getView(R.id.review_text).getVisibility());
        assertEquals("再想想", ((TextView) holder.getView(R.id.review_text)).getText().toString());
    }
}

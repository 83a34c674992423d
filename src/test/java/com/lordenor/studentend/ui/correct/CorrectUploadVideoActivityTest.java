/*
 * Tests for uploading a correction video. pick opens the upload screen for k1, checks the gallery
 * request it starts, and feeds back a file URI as the picker's result. Pressing tv_select then
 * shows a progress view and compresses and uploads the file. On success it opens
 * CorrectWebActivity with the new state. The checks then follow the bytes to the DCIM output and
 * through the stub backend's stored attempt, and the failure test removes the file and then the
 * server.
 */
package com.lordenor.studentend.ui.correct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.correct.activity.CorrectUploadVideoActivity;
import com.lordenor.studentend.ui.correct.activity.CorrectWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubbackend.StubBackend;

public class CorrectUploadVideoActivityTest extends ScreenTestBase {
    /**
     * Fixed bytes so the compressed output and the served file can be compared with what was
     * picked.
     */
    private static final byte[] VIDEO = "a correction video".getBytes(StandardCharsets.UTF_8);

    /** Opens the upload for k1 and picks the file in the gallery. */
    private CorrectUploadVideoActivity pick(File file) {
        CorrectUploadVideoActivity page = open(CorrectUploadVideoActivity.class,
                new Intent().putExtra("correctId", "k1").putExtra("questionId", "q1").putExtra("correctState", ""));
        click(page, R.id.ll_upload);
        // The click must have started an activity for result. The next assertion checks it is the
        // same intent that was started.
        IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(picker.intent, waitForStart());
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("video/*", picker.intent.getType());
        // Hands back the file as the picker's data, which shows the video preview.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_video).getVisibility());
        return page;
    }

    private static File video() throws Exception {
        File file = File.createTempFile("pick", ".mp4");
        Files.write(file.toPath(), VIDEO);
        return file;
    }

    @Test
    public void aPickedVideoIsCompressedUploadedAndRecordedForReview() throws Exception {
        login();
        CorrectUploadVideoActivity page = pick(video());
        // Question q1 goes to the page with "1" and an empty third argument.
        assertEquals(callBack("q1", "1", ""), pageScript(page.findViewById(R.id.webView)));
        click(page, R.id.tv_select);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_progress).getVisibility());
        // The upload result is another CorrectWebActivity carrying the correction id and state
        // "2".
        Intent result = waitForActivity(CorrectWebActivity.class);
        assertEquals("上传成功！", toast());
        assertEquals("k1", result.getStringExtra("correctId"));
        assertEquals("2", result.getStringExtra("correctState"));
        assertEquals(View.GONE, page.findViewById(R.id.rl_progress).getVisibility());
        File compressed = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "video.mp4");
        // The file written to DCIM/video.mp4 holds the picked bytes unchanged.
        assertArrayEquals(VIDEO, Files.readAllBytes(compressed.toPath()));

        // The stub stores the new attempt at index 0, the newest, with state "2".
        JsonArray attempts = StubBackend.data().getAsJsonObject("correctDetails").getAsJsonArray("k1");
        JsonObject attempt = attempts.get(0).getAsJsonObject();
        assertEquals("2", attempt.get("correctState").getAsString());
        // correctVideo is a path on the stub's API port, fetched back to compare bytes.
        URL served = new URL("http://" + StubBackend.HOST + ":" + StubBackend.API_PORT + attempt.get("correctVideo").getAsString());
        try (InputStream in = served.openStream()) {
            assertArrayEquals(VIDEO, in.readAllBytes());
        }
    }

    @Test
    public void aFailedCompressionOrUploadTakesTheProgressAwayAndSaysSo() throws Exception {
        login();
        // A path with no file makes compression fail before any upload.
        CorrectUploadVideoActivity page = pick(new File("/no/such/video.mp4"));
        click(page, R.id.tv_select);
        waitForToast("视频压缩失败！");
        assertEquals(View.GONE, page.findViewById(R.id.rl_progress).getVisibility());

        page = pick(video());
        // Stopping the stub server makes the upload fail after compression succeeds.
        StubBackend.stop();
        click(page, R.id.tv_select);
        waitForToast("上传失败！");
        assertEquals(View.GONE, page.findViewById(R.id.rl_progress).getVisibility());
    }
}

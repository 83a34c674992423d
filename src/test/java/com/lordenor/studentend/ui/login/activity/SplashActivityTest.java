/*
 * Covers the splash screen's branches. On a first run it plays the bundled video; on completion it
 * shows the background, stores both agreement URLs from the backend and opens
 * AgreementPageActivity. Later runs hide the video and route by the stored agreement flag and
 * token. A version check against StubBackend's student entry can show an update dialog: cancel
 * continues, while update downloads an APK into the cache and starts an install intent. Tests edit
 * StubBackend.data() to force each case, and restart the backend after stopping it.
 */
package com.lordenor.studentend.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordenor.lib_core.AppInfo.AppInfo;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.utils.MyVideoView;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import stubbackend.StubBackend;

public class SplashActivityTest extends AppTestBase {

    /**
     * Writes isFirstRun false straight into the "share" preferences, which the splash honours by
     * hiding the video. commit writes synchronously, so the flag is in place before the activity
     * is built.
     */
    private static void notFirstRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("share", 0).edit().putBoolean("isFirstRun", false).commit();
    }

    @Test
    public void firstRunPlaysTheVideoStoresTheAgreementsAndOpensTheAgreementPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MyVideoView video = splash.findViewById(R.id.videoView);
        ShadowVideoView shadowVideo = shadowOf(video);
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());
        assertTrue(shadowVideo.getVideoURIString().endsWith("/" + R.raw.app_video));

        // Robolectric's VideoView does not actually play, so completion is fired directly through
        // the listener the activity registered.
        shadowVideo.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.background).getVisibility());
        waitForActivity(AgreementPageActivity.class);
        // The URLs come from a backend reply that can land after the navigation, hence the wait;
        // only the path suffix is checked, not the host.
        waitFor(() -> SPUtils.getSPUtils().getEducationWordUrl().endsWith(":8778/hybridAPP/html/agreement.html"));
        assertTrue(SPUtils.getSPUtils().getEducationPrivacyUrl().endsWith(":8778/hybridAPP/html/privacy.html"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunsGoHomeWithAStoredTokenElseToLogin() {
        notFirstRun();
        // With the agreement already accepted and no token, the next screen is LoginActivity, and
        // its isFirstRun extra is false.
        SPUtils.getSPUtils().setAgreementPage(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.videoView).getVisibility());
        Intent login = waitForActivity(LoginActivity.class);
        assertFalse(login.getBooleanExtra("isFirstRun", true));

        SPUtils.getSPUtils().setToken("token");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForActivity(HomeActivity.class);
    }

    /**
     * Sets the stub's student version to number 2, name 1.1, so the splash shows an update dialog
     * whose title carries that name; the dialog appears only after the version reply, hence the
     * wait.
     */
    private static Dialog updateDialog() {
        notFirstRun();
        JsonObject newest = StubBackend.data().getAsJsonObject("versions").getAsJsonObject("student");
        newest.addProperty("versionNumber", "2");
        newest.addProperty("versionName", "1.1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.1", ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
        return dialog;
    }

    @Test
    public void aNewerVersionIsOfferedAndLaterGoesOn() {
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        waitForActivity(AgreementPageActivity.class);
    }

    @Test
    public void updatingHandsTheDownloadedPackageToTheInstaller() {
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.tv_update).performClick();
        // The install intent points at a file named studentend_ plus the version name plus .apk,
        // e.g. studentend_1.1.apk, and that file must exist in the cache with content.
        Intent install = waitForStart();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("studentend_1.1.apk", install.getData().getLastPathSegment());
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "studentend_1.1.apk").length() > 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedOrSkippedVersionChecksGoOn() {
        notFirstRun();
        // With no student entry the backend answers with an error; the splash toasts it and still
        // continues to the agreement page.
        StubBackend.data().getAsJsonObject("versions").remove("student");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForActivity(AgreementPageActivity.class);
        assertEquals("未知的平台", toast());

        // Stopping the backend makes the version check fail on the network. start sits in finally,
        // so later steps and tests keep a backend even if the wait throws.
        StubBackend.stop();
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitForActivity(AgreementPageActivity.class);
        } finally {
            StubBackend.start();
        }

        // The student entry was removed above, so StubBackend.reset() is called before it is read
        // and its version raised again.
        StubBackend.reset();
        StubBackend.data().getAsJsonObject("versions").getAsJsonObject("student").addProperty("versionNumber", "2");
        // With AppInfo.hasNet false the check is skipped, so even a newer version shows no dialog
        // and the splash still moves on.
        AppInfo.hasNet = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForActivity(AgreementPageActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }
}

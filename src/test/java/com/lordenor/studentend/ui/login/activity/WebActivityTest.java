/*
 * Builds WebActivity from an explicit intent carrying the title and url extras that the login
 * screens send. It then checks that the title is shown, that the WebView's last loaded URL equals
 * the extra, and that the back control finishes the activity.
 */
package com.lordenor.studentend.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends AppTestBase {

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("title", "隐私条款")
                .putExtra("url", "http://127.0.0.1:8778/hybridAPP/html/privacy.html");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("隐私条款", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // Robolectric's WebView shadow only records the requested URL, so this check needs no page
        // server.
        assertEquals("http://127.0.0.1:8778/hybridAPP/html/privacy.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        click(web, R.id.tv_back);
        assertTrue(web.isFinishing());
    }
}

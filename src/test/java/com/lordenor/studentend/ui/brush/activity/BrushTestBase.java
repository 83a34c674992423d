package com.lordenor.studentend.ui.brush.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.utils.SPUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Logs in, reaches into list rows, and makes the hybrid pages' own requests (their scripts do not run here). */
abstract class BrushTestBase extends AppTestBase {

    /** Logs in 张小明 and returns the token. */
    static String login() {
        passwordLogin("13800000001", "123456");
        waitForActivity(HomeActivity.class);
        return SPUtils.getSPUtils().getToken();
    }

    /** The row at this adapter position, the list laid out tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /** A request of a hybrid page to its own origin with the token header, answered as JSON. */
    static JsonObject page(String token, String path, String form) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(IPConfig.teahHost + ":8778" + path).openConnection();
            http.setRequestProperty("token", token);
            if (form != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

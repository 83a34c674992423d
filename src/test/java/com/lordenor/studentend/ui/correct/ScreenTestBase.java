package com.lordenor.studentend.ui.correct;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The error-book and chat screens: a logged-in student, screens opened as the app opens them and
 * closed after each test (they listen to the IM events), the pages finishing their loads.
 */
public abstract class ScreenTestBase extends AppTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** 张小明 (13800000001) logs in through the login screen. */
    protected static void login() {
        passwordLogin("13800000001", "123456");
        waitForActivity(HomeActivity.class);
    }

    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /** Opens the screen an intent the app started names. */
    protected Activity open(Intent started) throws ClassNotFoundException {
        return open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The page finishes loading, as on a device; the JavaScript the app then hands it. */
    protected static String pageScript(WebView web) {
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The call the app makes on a loaded page: iOSCallBack(token, args...). */
    protected static String callBack(String... args) {
        StringBuilder js = new StringBuilder("javascript:iOSCallBack(\"" + SPUtils.getSPUtils().getToken() + "\"");
        for (String arg : args) {
            js.append(",\"").append(arg).append("\"");
        }
        return js.append(")").toString();
    }

    /** The n-th row of a list, laid out. */
    protected static View row(RecyclerView list, int n) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }
}

/*
 * The host of the README's start command, not part of the app: Robolectric stands in for the
 * device. It starts the stand-in backend, starts the app at the launcher activity its manifest
 * names, plays a video to its end as a device would, and follows each screen the app opens by
 * itself, printing its name and its toasts and writing a PNG of it under target/screens/.
 *
 * -Dinput="type:<view id>=<text>;tap:<view id>;pick:<text>;..." types, taps and picks a list
 * entry as a user would, step by step, on the screen, its dialog or its popup; "@code:<phone>" as
 * the text stands for the last SMS code the stand-in backend sent to that phone.
 */
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private static final File SCREENS = new File("target/screens");
    private int shots;
    private int toasts;

    @Test
    public void start() throws Exception {
        StubBackend.start();
        SCREENS.mkdirs();
        Deque<String> input = new ArrayDeque<>();
        for (String step : System.getProperty("input", "").split(";")) {
            if (!step.trim().isEmpty()) input.add(step.trim());
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(intent);
        Deque<Activity> behind = new ArrayDeque<>();
        while (true) {
            Intent next = settle(current);
            if (next != null) {
                if (!current.isFinishing()) behind.push(current);
                current = open(next);
            } else if (current.isFinishing() && !behind.isEmpty()) {
                current = behind.pop();
                System.out.println("[start] back on " + current.getClass().getSimpleName());
            } else if (!input.isEmpty()) {
                act(current, input.poll());
            } else {
                break;
            }
        }
        screenshot(current);
        System.out.println("[start] the app waits on " + current.getClass().getSimpleName());
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("[start] screen: " + type.getSimpleName());
        return activity;
    }

    /** Lets the app run (its clock, its network replies, a playing video) until it opens a screen or goes quiet. */
    private Intent settle(Activity activity) throws Exception {
        int quiet = 0;
        while (quiet < 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screenshot(activity);
                return next;
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                Toast toast = ShadowToast.getLatestToast();
                TextView text = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
                System.out.println("[start] toast: " + (text != null ? text.getText() : ShadowToast.getTextOfLatestToast()));
            }
            if (playVideo(activity.getWindow().getDecorView())) quiet = 0; else quiet++;
        }
        return null;
    }

    private boolean playVideo(View view) {
        if (view instanceof VideoView && view.isShown()) {
            ShadowVideoView video = shadowOf((VideoView) view);
            if (video.getCurrentVideoState() == ShadowVideoView.START && video.getOnCompletionListener() != null) {
                video.getOnCompletionListener().onCompletion(null);
                ((VideoView) view).stopPlayback();
                System.out.println("[start] the video played to its end");
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (playVideo(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private void act(Activity activity, String step) {
        String[] kind = step.split(":", 2);
        if (kind[0].equals("pick")) {
            ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
            for (int i = 0; i < list.getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (kind[1].equals(find(row, TextView.class).getText().toString())) {
                    list.performItemClick(row, i, i);
                }
            }
            System.out.println("[start] " + step);
            return;
        }
        String[] target = kind[1].split("=", 2);
        int id = activity.getResources().getIdentifier(target[0], "id", activity.getPackageName());
        View view = find(activity, id);
        if (view == null) throw new IllegalStateException("no view " + target[0] + " on " + activity.getClass().getSimpleName());
        if (kind[0].equals("type")) {
            String text = target[1].startsWith("@code:") ? StubBackend.sentCode(target[1].substring(6)) : target[1];
            ((TextView) view).setText(text);
        } else {
            view.performClick();
        }
        System.out.println("[start] " + step);
    }

    private View find(Activity activity, int id) {
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null) {
            return popup.getContentView().findViewById(id);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return activity.findViewById(id);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + file.getPath());
    }
}

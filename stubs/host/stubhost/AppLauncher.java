/*
 * The host of the README's start command, not part of the app: Robolectric stands in for the
 * device. It starts the stand-in backend, starts the app at the launcher activity its manifest
 * names, plays a video to its end as a device would, and follows each screen the app opens by
 * itself, printing its name and its toasts and writing a PNG of it under target/screens/. The
 * screens go through their lifecycle as on a device: the one behind a new screen pauses and stops;
 * a screen that finishes pauses, stops and is destroyed, and the one behind restarts and resumes.
 *
 * A page loaded in a WebView finishes loading as on a device (its WebViewClient hears of it); the
 * pages' scripts do not run, so "js:" makes their bridge calls.
 *
 * -Dinput="step;step;..." acts as a user would, step by step, on the screen, its dialog or its
 * popup (the README lists the steps); "@code:<phone>" as the text stands for the last SMS code
 * the stand-in backend sent to that phone.
 */
package stubhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.zhangwuji.im.IMConnectionManager;
import com.zhangwuji.im.TcpPacket;
import com.zhangwuji.im.packets.ChatBody;
import com.zhangwuji.im.packets.Command;
import com.zhangwuji.im.packets.HandShake2;
import com.zhangwuji.im.packets.LoginReqBody;
import com.zhangwuji.im.packets.MessageRespBody;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private static final File SCREENS = new File("target/screens");
    private int shots;
    private int toasts;
    private final Map<WebView, String> loaded = new WeakHashMap<>();
    private final Map<WebView, String> evaluated = new WeakHashMap<>();
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new WeakHashMap<>();
    private final Map<String, IMConnectionManager> teachers = new HashMap<>();

    @Test
    public void start() throws Exception {
        StubBackend.start();
        SCREENS.mkdirs();
        Deque<String> input = new ArrayDeque<>();
        for (String step : System.getProperty("input", "").split(";")) {
            if (!step.trim().isEmpty()) input.add(step.trim());
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        gallery(app);
        // as on a device whose user allows what the app asks, and that plays any media it is given
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Every media source reports a 2000 ms duration here, whereas on a device the duration
        // comes from the media file itself.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = open(intent);
        Deque<Activity> behind = new ArrayDeque<>();
        while (true) {
            Intent next = settle(current);
            if (next != null) {
                // as on a device: this screen pauses, the next one shows, then this one stops (or,
                // if it finished meanwhile, is destroyed)
                Activity leaving = current;
                controllers.get(leaving).pause();
                if (!leaving.isFinishing()) behind.push(leaving);
                Activity task = singleTask(next, behind);
                current = task != null ? task : open(next);
                if (leaving.isFinishing()) destroy(leaving); else controllers.get(leaving).stop();
            } else if (current.isFinishing() && !behind.isEmpty()) {
                destroy(current);
                current = behind.pop();
                controllers.get(current).restart().resume();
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

    /** The device's gallery: a picture a screen saves to MediaStore is written under target/screens/. */
    private static void gallery(android.app.Application app) {
        for (int i = 1; i <= 9; i++) {
            File picture = new File(SCREENS, "gallery-" + i + ".png");
            shadowOf(app.getContentResolver()).registerOutputStreamSupplier(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(i)), () -> {
                        System.out.println("[start] gallery: " + picture.getPath());
                        try {
                            return new FileOutputStream(picture);
                        } catch (IOException e) {
                            throw new UncheckedIOException(e);
                        }
                    });
        }
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        System.out.println("[start] screen: " + type.getSimpleName());
        return controller.get();
    }

    /** A screen that finished pauses and stops, where it has not yet, and is destroyed. */
    private void destroy(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.remove(activity);
        if (controller == null) return;
        Lifecycle.State state = ((LifecycleOwner) activity).getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop();
        controller.destroy();
    }

    /**
     * As on a device, a singleTask screen that is open already takes the new intent (onNewIntent,
     * between its restart and its resume) and the screens above it close; null for other screens.
     */
    private Activity singleTask(Intent intent, Deque<Activity> behind) throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        if (info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) return null;
        for (Activity open : behind) {
            if (!open.getClass().getName().equals(info.name) || open.isFinishing()) continue;
            while (behind.peek() != open) {
                Activity above = behind.pop();
                above.finish();
                destroy(above);
            }
            behind.pop();
            controllers.get(open).restart().newIntent(intent).resume();
            System.out.println("[start] screen: " + open.getClass().getSimpleName() + " (again, onNewIntent)");
            return open;
        }
        return null;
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
            if (playVideo(activity.getWindow().getDecorView()) | finishPageLoads(activity.getWindow().getDecorView())) quiet = 0; else quiet++;
        }
        return null;
    }

    private boolean playVideo(View view) {
        if (view instanceof VideoView && view.isShown()) {
            ShadowVideoView video = shadowOf((VideoView) view);
            if (video.getCurrentVideoState() == ShadowVideoView.START && video.getOnCompletionListener() != null) {
                // The completion listener is given null here, whereas Android's VideoView passes
                // it the MediaPlayer that completed.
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

    /** A page loaded in a WebView finishes loading, as on a device: its client hears of it once. */
    private boolean finishPageLoads(View view) {
        boolean any = false;
        if (view instanceof WebView && view.isShown()) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            // a page loaded again (the same url, the client set anew) finishes again
            String load = url + " " + System.identityHashCode(shadowOf(web).getWebViewClient());
            if (url != null && !load.equals(loaded.get(web)) && shadowOf(web).getWebViewClient() != null) {
                loaded.put(web, load);
                System.out.println("[start] page: " + url);
                shadowOf(web).getWebViewClient().onPageFinished(web, url);
                any = true;
            }
            String script = shadowOf(web).getLastEvaluatedJavascript();
            if (script != null && !script.equals(evaluated.get(web))) {
                evaluated.put(web, script);
                System.out.println("[start] page script: " + script);
                any = true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            any |= finishPageLoads(((ViewGroup) view).getChildAt(i));
        }
        return any;
    }

    private void act(Activity activity, String step) throws Exception {
        String[] kind = step.split(":", 2);
        System.out.println("[start] " + step);
        switch (kind[0]) {
            case "back":
                activity.onBackPressed();
                return;
            case "pick":
                pick(kind[1]);
                return;
            case "js":
                bridge(activity, kind[1]);
                return;
            case "expire":
                StubBackend.expireSessions();
                return;
            case "teacher":
                teacherSays(activity, kind[1].split("=", 2));
                return;
            case "file":
                IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
                if (request == null) throw new IllegalStateException("no screen asked for a file on " + activity.getClass().getSimpleName());
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(kind[1]).getAbsoluteFile())));
                return;
            default:
        }
        String[] target = kind[1].split("=", 2);
        int id = activity.getResources().getIdentifier(target[0], "id", activity.getPackageName());
        View view = find(activity, id);
        if (view == null) throw new IllegalStateException("no view " + target[0] + " on " + activity.getClass().getSimpleName());
        // a user reaches only what is on screen
        if (Arrays.asList("type", "tap", "hold", "row", "child").contains(kind[0]) && !view.isShown()) {
            throw new IllegalStateException(target[0] + " is not shown on " + activity.getClass().getSimpleName());
        }
        switch (kind[0]) {
            case "type":
                String text = target[1].startsWith("@code:") ? StubBackend.sentCode(target[1].substring(6)) : target[1];
                ((TextView) view).setText(text);
                break;
            case "tap":
                view.performClick();
                break;
            case "hold":
                long down = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(target[1])));
                view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
                break;
            case "tab":
                int tab = Integer.parseInt(target[1]);
                if (view instanceof TabLayout) ((TabLayout) view).getTabAt(tab).select();
                else ((ViewGroup) view).getChildAt(tab).performClick();
                break;
            case "refresh":
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) view;
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                swipe.setRefreshing(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
                break;
            case "date":
                String[] date = target[1].split("-");
                DatePickerView picker = (DatePickerView) view;
                turn(picker.getYearWv(), Integer.parseInt(date[0]));
                turn(picker.getMonthWv(), Integer.parseInt(date[1]));
                turn(picker.getDayWv(), Integer.parseInt(date[2]));
                break;
            case "wheel":
                NumberPicker wheel = (NumberPicker) view;
                int entry = Arrays.asList(wheel.getDisplayedValues()).indexOf(target[1]);
                if (entry < 0) throw new IllegalArgumentException("no " + target[1] + " on the wheel");
                Method turnTo = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                turnTo.setAccessible(true);
                turnTo.invoke(wheel, wheel.getMinValue() + entry, true);
                break;
            case "more":
                RecyclerView list = (RecyclerView) view;
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                break;
            case "row":
            case "child":
                String[] row = target[1].split("/", 2);
                View rowView = row(activity, view, Integer.parseInt(row[0]));
                if (kind[0].equals("row")) {
                    rowView.performClick();
                } else {
                    View child = rowView.findViewById(activity.getResources().getIdentifier(row[1], "id", activity.getPackageName()));
                    if (!child.isShown()) throw new IllegalStateException(row[1] + " is not shown in row " + row[0] + " of " + target[0]);
                    child.performClick();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /**
     * teacher:<teacherId>=<text>: the teacher, logged in on an IM client of its own, sends the
     * student now logged in a text.
     */
    private void teacherSays(Activity activity, String[] teacherAndText) {
        IMConnectionManager teacher = teachers.get(teacherAndText[0]);
        if (teacher == null) {
            String id = teacherAndText[0];
            teacher = new IMConnectionManager(StubBackend.HOST, 8888, (command, body) -> {
                if (command == Command.COMMAND_CHAT_REQ) {
                    ChatBody heard = new Gson().fromJson(body, MessageRespBody.class).getData();
                    System.out.println("[start] teacher " + id + " hears: " + heard.getContent() + " (type " + heard.getMsgType() + ")");
                }
            });
            teacher.connect();
            teacher.send(new HandShake2(new TcpPacket(Command.COMMAND_LOGIN_REQ, new LoginReqBody(teacherAndText[0], "123456").toByte())));
            teachers.put(teacherAndText[0], teacher);
        }
        String studentId = activity.getSharedPreferences("studentend", 0).getString("studentId", "");
        ChatBody chat = new ChatBody().setFrom(teacherAndText[0]).setTo(studentId).setMsgType(0).setChatType(2)
                .setFromNick(StubBackend.data().getAsJsonObject("teachers").getAsJsonObject(teacherAndText[0]).get("name").getAsString())
                .setCreateTime(System.currentTimeMillis()).setContent(teacherAndText[1]);
        teacher.send(new HandShake2(new TcpPacket(Command.COMMAND_CHAT_REQ, chat.toByte())));
    }

    /** Turns a wheel to the entry holding this number as a user's scroll does: its listener hears of it. */
    private static void turn(WheelView<?> wheel, int number) throws Exception {
        int from = wheel.getValue();
        for (int i = wheel.getMinValue(); i <= wheel.getMaxValue(); i++) {
            wheel.setValue(i);
            if (Integer.valueOf(number).equals(wheel.getSelectedItemData())) {
                wheel.setValue(from);
                Method scroll = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                scroll.setAccessible(true);
                scroll.invoke(wheel, i, true);
                return;
            }
        }
        throw new IllegalArgumentException("no " + number + " on the wheel");
    }

    /** Picks a list entry by its text in the latest dialog. */
    private void pick(String entry) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (entry.equals(find(row, TextView.class).getText().toString())) {
                list.performItemClick(row, i, i);
            }
        }
    }

    /** The n-th item of a list (after its header rows), scrolled into view and laid out. */
    private View row(Activity activity, View view, int n) {
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            View row = list.getAdapter().getView(n, null, list);
            list.performItemClick(row, n, n);
            return row;
        }
        RecyclerView list = (RecyclerView) view;
        int position = n + (list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) list.getAdapter()).getHeaderLayoutCount() : 0);
        list.scrollToPosition(position);
        layout(activity.getWindow().getDecorView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new IllegalStateException("no row " + n + " in the list");
        return holder.itemView;
    }

    /**
     * Calls the page's bridge as the page's script would: js:method(arg, ...), the arguments in
     * JSON (strings quoted), on a thread of its own as a WebView does.
     */
    private void bridge(Activity activity, String call) throws Exception {
        WebView web = shownWebView(activity.getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        String name = call.substring(0, call.indexOf('('));
        JsonArray args = JsonParser.parseString("[" + call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')) + "]").getAsJsonArray();
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            // Every JSON primitive reaches the method as a String, and any other value as its JSON
            // text. A device's WebView bridge converts JavaScript numbers and booleans to the Java
            // parameter types instead.
            values[i] = args.get(i).isJsonPrimitive() ? args.get(i).getAsString() : args.get(i).toString();
        }
        // Any public method with the right name and argument count is called, whether or not it
        // carries @JavascriptInterface, which a device's WebView requires before a page can reach
        // it.
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == values.length) {
                Exception[] failed = new Exception[1];
                Thread thread = new Thread(() -> {
                    try {
                        method.invoke(bridge, values);
                    } catch (Exception e) {
                        failed[0] = e;
                    }
                }, "JavaBridge");
                thread.start();
                thread.join();
                if (failed[0] != null) throw failed[0];
                return;
            }
        }
        throw new IllegalArgumentException("the page's bridge has no " + name + " with " + values.length + " arguments");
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
        View shown = shown(activity.getWindow().getDecorView(), id);
        return shown != null ? shown : activity.findViewById(id);
    }

    private static WebView shownWebView(View view) {
        if (view instanceof WebView && view.isShown()) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = shownWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The view with this id that is on screen (pages of hidden tabs reuse ids). */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        layout(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + file.getPath());
    }
}

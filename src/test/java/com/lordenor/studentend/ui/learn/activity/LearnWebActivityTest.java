/*
 * Tests LearnWebActivity, which shows one report page in a WebView. The report helper builds the
 * Intent the report list sends, and the paper type picks the title suffix, the page loaded under
 * PAGES and whether the share button shows; onPageFinished then hands the page a script call with
 * the token and ids. The page calls back through the JavaScript object registered as "android":
 * ShowImage opens BannerActivity with the split image URLs, and callShareiOSBack supplies the data
 * that the poster and the shared link use, so it is called before share(). Saving the poster
 * writes through the MediaStore to output streams the tests register.
 */
package com.lordenor.studentend.ui.learn.activity;

import static com.lordenor.studentend.ui.learn.activity.LearnActivityTest.login;
import static com.lordenor.studentend.ui.learn.activity.LearnActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lordenor.lib_core.webhost.IPConfig;
import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.utils.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class LearnWebActivityTest extends AppTestBase {
    /**
     * Expected URLs are built from the same host constant, so the assertions follow
     * IPConfig.teahHost; port and path are fixed.
     */
    private static final String PAGES = IPConfig.teahHost + ":8778/hybridAPP/html/";

    /** The report screen as the report list opens it. */
    private static LearnWebActivity report(String paperTypeId, String classId, String lessonId) {
        // Both name extras hold the same lesson name, so a title built from either matches the
        // expected strings.
        return open(LearnWebActivity.class, new Intent().putExtra("classId", classId).putExtra("lessonId", lessonId)
                .putExtra("lessonName", "一次函数的图像").putExtra("studentId", "1001")
                .putExtra("paperTypeId", paperTypeId).putExtra("className", "一次函数的图像"));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The page finishes loading; returns the script the screen hands it. */
    private static String pageFinished(Activity activity) {
        WebView web = activity.findViewById(R.id.webView);
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand
        // with the last URL, and the screen's reply is read back as the last evaluated script.
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded(activity));
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private static LearnWebActivity.JsObject page(Activity activity) {
        // Calling methods on this object stands for the page calling into the app.
        return (LearnWebActivity.JsObject) shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("android");
    }

    /** Opens the share sheet and taps one of its entries. */
    private static void share(Activity activity, int entry) {
        // The title-bar button opens the share sheet as a dialog.
        click(activity, R.id.right_rel_id);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(entry).performClick();
        // The sheet must close once an entry is tapped.
        assertFalse(sheet.isShowing());
        shadowOf(Looper.getMainLooper()).idle(); // what opens is laid out on screen
    }

    private static PopupWindow poster() {
        // The latest popup the app showed, which after the poster entry is the poster.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String posterText(int id) {
        return ((TextView) poster().getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void eachPaperTypeHasItsTitlePageAndCall() {
        login();
        String token = SPUtils.getSPUtils().getToken();
        // Paper types 1 and 2 keep the share button and pass classId, lessonId and studentId; type
        // 4, here with a null lessonId, hides the button and leaves lessonId out of the script.
        LearnWebActivity before = report("1", "c101", "l1011");
        assertEquals("一次函数的图像课前测学情报告", title(before));
        assertEquals(View.VISIBLE, before.findViewById(R.id.right_rel_id).getVisibility());
        assertEquals(PAGES + "personBefore.html", loaded(before));
        // Each argument is quoted, token first.
        assertEquals("javascript:iOSCallBack(\"" + token + "\",\"c101\",\"l1011\",\"1001\")", pageFinished(before));

        LearnWebActivity middle = report("2", "c101", "l1011");
        assertEquals("一次函数的图像课中测学情报告", title(middle));
        assertEquals(PAGES + "personMiddle.html", loaded(middle));

        LearnWebActivity end = report("4", "c103", null);
        assertEquals("班级结课报告", title(end));
        assertEquals(View.GONE, end.findViewById(R.id.right_rel_id).getVisibility());
        assertEquals(PAGES + "personCompre.html", loaded(end));
        assertEquals("javascript:iOSCallBack(\"" + token + "\",\"c103\",\"1001\")", pageFinished(end));
    }

    @Test
    public void aMessageWithoutPaperTypeLoadsNoPage() {
        // With no paper type, the title falls back to the class-end report and no URL is loaded at
        // all, yet the screen stays open.
        LearnWebActivity report = report(null, "c101", "l1011");
        assertEquals("班级结课报告", title(report));
        assertNull(loaded(report));
        assertFalse(report.isFinishing());
    }

    @Test
    public void theAnswerSheetsOpenInTheBanner() {
        LearnWebActivity report = report("1", "c101", "l1011");
        // imgUrl is one comma-separated string; the screen splits it into two URLs, and the banner
        // shows the first of them as 1/2.
        page(report).ShowImage("{\"imgUrl\":\"http://h/a.png,http://h/b.png\"}");
        Intent banner = waitForActivity(BannerActivity.class);
        assertEquals(Arrays.asList("http://h/a.png", "http://h/b.png"), banner.getStringArrayListExtra("images"));
        assertEquals("1/2", ((TextView) open(BannerActivity.class, banner).findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void thePosterShowsThePageDataAndIsSavedToTheGallery() {
        login();
        LearnWebActivity report = report("1", "c101", "l1011");
        pageFinished(report);
        // as the page sends it, numbers included
        page(report).callShareiOSBack("{\"textCount\":10,\"rightCount\":\"8\",\"score\":\"80\",\"accuracy\":\"80%\","
                + "\"campusName\":\"东城校区\",\"paperName\":\"一次函数的图像课前测\"}");
        // textCount is sent as a number and the other counts as strings, and both end up on the
        // poster with the same question-count suffix.
        share(report, R.id.classPostLayId);
        assertTrue(poster().isShowing());
        // The poster's class name is the screen title, not the page's paperName.
        assertEquals("一次函数的图像课前测学情报告", posterText(R.id.class_name_text_id));
        assertEquals("10题", posterText(R.id.fraction_text_id));
        assertEquals("8题", posterText(R.id.averageTextId));
        assertEquals("80%", posterText(R.id.excellentTextId));
        // The student name is not in the page data; it comes from the logged-in account.
        assertEquals("张小明", posterText(R.id.student_name_text_id));
        assertEquals("东城校区", posterText(R.id.campus_text_id));

        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(report.getContentResolver());
        // ShadowContentResolver gives inserted rows ids from 1, so the first saved image is
        // written to the stream registered for /1.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        // Tapping the save text renders the poster as a PNG, inserts it into the gallery and
        // closes the popup.
        poster().getContentView().findViewById(R.id.class_post_text_id).performClick();
        assertEquals("保存图片成功", toast());
        assertFalse(poster().isShowing());
        assertEquals("image/png", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
        // The bytes must decode to a bitmap, so an empty or truncated write fails here.
        assertTrue(BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size()).getWidth() > 0);

        share(report, R.id.classPostLayId);
        // The next inserted row, /2, gets a stream that throws on every write, so the second save
        // fails while writing.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("存储空间不足");
            }
        });
        poster().getContentView().findViewById(R.id.class_post_text_id).performClick();
        // The failed write is reported to the user rather than thrown out of the click.
        assertEquals("保存图片失败", toast());
    }

    @Test
    public void theReportLinkIsSharedToWeChatAndTheResultTold() {
        login();
        String token = SPUtils.getSPUtils().getToken();
        LearnWebActivity report = report("2", "c101", "l1011");
        pageFinished(report);
        page(report).callShareiOSBack("{\"textCount\":\"8\",\"rightCount\":\"7\",\"score\":\"88\",\"accuracy\":\"88%\","
                + "\"campusName\":\"东城校区\",\"paperName\":\"一次函数的图像课中测\"}");
        share(report, R.id.wechatFriendsLayId);
        // The share goes to the friends platform with the middle-test page as the link, carrying
        // token, classId, lessonId and studentId as query parameters, and paperName as the title.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.last.platform);
        assertEquals(PAGES + "personMiddle.html?token=" + token + "&classId=c101&lessonId=l1011&studentId=1001",
                ShareAction.last.web.url);
        assertEquals("一次函数的图像课中测", ShareAction.last.web.title);
        assertEquals("查看您的学情报告", ShareAction.last.web.description);
        // The result comes through the share callback after the click, hence the wait.
        waitForToast("分享成功");
    }
}

/*
 * Tests for the error-book tab in HomeActivity and the lesson-scoped CorrectActivity, both hosting
 * the same hybrid page. The tests open the tab, find CorrectFragment among the home's fragments,
 * and compare the iOSCallBack script the app sends after a load or a tab change. They also call
 * the "android" bridge with the JSON the page would post, then check the extras of the
 * CorrectWebActivity that opens. Subject tabs come from the stub backend's subjects, which one
 * test empties.
 */
package com.lordenor.studentend.ui.correct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.correct.activity.CorrectActivity;
import com.lordenor.studentend.ui.correct.activity.CorrectWebActivity;
import com.lordenor.studentend.ui.correct.fragment.CorrectFragment;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;

import org.junit.Test;

import stubbackend.StubBackend;

public class CorrectFragmentTest extends ScreenTestBase {

    @Test
    public void theErrorBookTabHandsThePageTheChosenSubjectAndStatus() {
        login();
        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.rb_correct);
        // Runs pending main-looper work so the tab switch commits the fragment before it is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle();
        // the home tab's page has a subject_tab too
        TabLayout subjects = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CorrectFragment)
                .findFirst().get().requireView().findViewById(R.id.subject_tab);
        // Subject tabs fill in after a request, so the test waits for the three the stub serves.
        waitFor(() -> subjects.getTabCount() == 3);
        assertEquals("英语", subjects.getTabAt(1).getText().toString());
        WebView web = home.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(":8778/hybridAPP/html/errorNote.html"));
        // The page first gets the first subject's id "1", with the status and third argument
        // empty.
        assertEquals(callBack("1", "", ""), pageScript(web));

        subjects.getTabAt(1).select();
        // Picking 英语 sends its id "2" and keeps the other arguments.
        assertEquals(callBack("2", "", ""), pageScript(web));
        click(home, R.id.ll_expand_title);
        View panel = home.findViewById(R.id.ll_expand);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((TabLayout) home.findViewById(R.id.status_tab)).getTabAt(3).select();
        // Choosing status tab 3 sends "2" as the status, with the subject kept.
        assertEquals(callBack("2", "2", ""), pageScript(web));
        click(home, R.id.ll_expand_title);
        // Collapsing the panel may finish later than the click, so the test waits for GONE.
        waitFor(() -> panel.getVisibility() == View.GONE);
    }

    @Test
    public void noSubjectsAddNoSubjectTab() {
        StubBackend.data().add("subjects", new JsonArray());
        login();
        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.rb_correct);
        shadowOf(Looper.getMainLooper()).idle();
        CorrectFragment tab = (CorrectFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CorrectFragment).findFirst().get();
        // The callback is called directly with an empty list, so the check does not depend on when
        // the request answers.
        tab.getSubjectSuccess(new Gson().fromJson("{\"code\":\"0\",\"msg\":\"查询成功\",\"data\":[]}", SubjectEntity.class));
        assertEquals(0, ((TabLayout) tab.requireView().findViewById(R.id.subject_tab)).getTabCount());
    }

    @Test
    public void aQuestionTappedOnThePageOpensItsDetail() {
        login();
        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.rb_correct);
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = home.findViewById(R.id.webView);
        ((CorrectFragment.JsObject) shadowOf(web).getJavascriptInterface("android")).h5SubmitBack(
                "{\"correctId\":\"k1\",\"questionId\":\"q1\",\"teacherId\":\"t1\",\"teacherName\":\"王老师\",\"classId\":\"c101\"}");
        Intent detail = waitForActivity(CorrectWebActivity.class);
        assertEquals("k1", detail.getStringExtra("correctId"));
        assertEquals("q1", detail.getStringExtra("questionId"));
        assertEquals("", detail.getStringExtra("correctState"));
        assertEquals("王老师", detail.getStringExtra("teacherName"));
        assertEquals("c101", detail.getStringExtra("classId"));
    }

    @Test
    public void aLessonsErrorBookHandsThePageAndTheDetailTheLessonsClass() {
        login();
        CorrectActivity lesson = open(CorrectActivity.class, new Intent().putExtra("lessonId", "l1011").putExtra("classId", "c101"));
        WebView web = lesson.findViewById(R.id.webView);
        // The lesson and class extras go in as the third and fourth arguments, after two empty
        // ones.
        assertEquals(callBack("", "", "l1011", "c101"), pageScript(web));
        ((CorrectActivity.JsObject) shadowOf(web).getJavascriptInterface("android")).h5SubmitBack(
                "{\"correctId\":\"k2\",\"questionId\":\"q2\",\"correctState\":\"1\",\"teacherId\":\"t1\",\"teacherName\":\"王老师\"}");
        Intent detail = waitForActivity(CorrectWebActivity.class);
        assertEquals("1", detail.getStringExtra("correctState"));
        assertEquals("t1", detail.getStringExtra("teacherId"));
        // The JSON has no classId, so the detail's classId comes from the activity's own extra.
        assertEquals("c101", detail.getStringExtra("classId"));
    }
}

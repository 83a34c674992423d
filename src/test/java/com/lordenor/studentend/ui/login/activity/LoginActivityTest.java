/*
 * Exercises LoginActivity against the stub backend through the AppTestBase helpers. Password
 * logins by three accounts reach home in three ways: directly, through a student chooser dialog,
 * or through a forced password change. Each outcome is read back from SPUtils, the stored
 * preferences and JPushInterface.alias. Input checks are met in order: empty fields, then the
 * unticked agreement box, then the backend's wrong-password reply, which starts no activity and
 * leaves the token empty. The last test walks the screen's links.
 */
package com.lordenor.studentend.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.my.activity.PasswordActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void passwordLoginStoresTheLoginAndOpensHome() {
        // This account brings up no chooser, so login goes straight home, storing the account,
        // password, student id 1001 and name, and setting the push alias to that same student id.
        LoginActivity login = passwordLogin("13800000001", "123456");
        waitForActivity(HomeActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(SPUtils.getSPUtils().getToken().isEmpty());
        assertEquals("13800000001", stored().getString("account", null));
        assertEquals("123456", stored().getString("pass", null));
        assertEquals("1001", SPUtils.getSPUtils().getStudentId());
        assertEquals("张小明", stored().getString("name", null));
        assertEquals("1001", JPushInterface.alias);
    }

    @Test
    public void aStudentIsChosenWhenTheAccountHasSeveral() {
        passwordLogin("13800000002", "123456");
        // With two students the reply is answered by an AlertDialog list rather than navigation,
        // and the dialog appears only once the backend reply arrives, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, list.getCount());
        // Position 1 is the second of the two entries, so id 2002 and its name are stored instead
        // of the first student's.
        shadowOf(list).performItemClick(1);
        waitForActivity(HomeActivity.class);
        assertEquals("2002", SPUtils.getSPUtils().getStudentId());
        assertEquals("李梅", stored().getString("name", null));
    }

    @Test
    public void aFirstLoginChangesThePasswordFirst() {
        passwordLogin("13800000003", "123456");
        Intent change = waitForActivity(PasswordActivity.class);
        // A first login hands the account to PasswordActivity with isFirst true and stores no
        // token, so the app is not logged in until the password is changed.
        assertTrue(change.getBooleanExtra("isFirst", false));
        assertEquals("13800000003", change.getStringExtra("account"));
        assertEquals("", SPUtils.getSPUtils().getToken());
    }

    @Test
    public void missingFieldsAnUntickedBoxAndAWrongPasswordAreTold() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty the empty-fields check fires before the agreement box is looked
        // at; filling them moves the failure on to the box.
        click(login, R.id.login_button);
        assertEquals("账号密码不能为空", toast());
        type(login, R.id.login_phone_number, "13800000001");
        type(login, R.id.login_password, "123456");
        click(login, R.id.login_button);
        assertTrue(toast().startsWith("请阅读《服务协议》与《隐私条款》"));

        // A wrong password passes the local checks and fails at the backend; a null
        // getNextStartedActivity shows that no screen was opened.
        passwordLogin("13800000001", "654321");
        waitForToast("账号或密码错误");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", SPUtils.getSPUtils().getToken());
    }

    @Test
    public void linksOpenSmsLoginPasswordResetAndTheAgreements() {
        SPUtils.getSPUtils().setEducationWordUrl("http://127.0.0.1:8778/hybridAPP/html/agreement.html");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_tv_user);
        Intent web = waitForActivity(WebActivity.class);
        assertEquals("服务协议", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8778/hybridAPP/html/agreement.html", web.getStringExtra("url"));
        click(login, R.id.login_tv_private);
        assertEquals("隐私条款", waitForActivity(WebActivity.class).getStringExtra("title"));
        // Forgot-password opens UserDetailsActivity; the login screen is asserted to be finishing
        // only after the SMS-login link has been followed.
        click(login, R.id.forget_password);
        waitForActivity(UserDetailsActivity.class);
        click(login, R.id.message_login);
        waitForActivity(MessageLoginActivity.class);
        assertTrue(login.isFinishing());
    }
}

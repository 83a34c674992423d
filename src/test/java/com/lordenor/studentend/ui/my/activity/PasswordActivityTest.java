/*
 * Tests of the password-change screen in its two modes. In first-login mode it is opened with
 * isFirst and account extras and no session; in logged-in mode it is opened after a password
 * login. Each test fills the old, new and confirm fields, taps OK, then checks the toast and
 * whether the screen finishes and login opens. A successful change is confirmed by logging in with
 * the new password.
 */
package com.lordenor.studentend.ui.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PasswordActivityTest extends AppTestBase {

    /**
     * Builds the screen in first-login mode for account 13800000003 and submits once; the screen
     * is returned so callers can check whether it finished.
     */
    private static PasswordActivity firstLoginChange(String oldPassword, String newPassword, String confirm) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class)
                .putExtra("isFirst", true)
                .putExtra("account", "13800000003");
        PasswordActivity change = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
        type(change, R.id.et_old, oldPassword);
        type(change, R.id.et_new, newPassword);
        type(change, R.id.et_confirm, confirm);
        click(change, R.id.tv_ok);
        return change;
    }

    @Test
    public void theFirstLoginPasswordIsChangedThenTheNewOneLogsIn() {
        PasswordActivity change = firstLoginChange("123456", "newpass1", "newpass1");
        waitForToast("修改成功");
        waitForActivity(LoginActivity.class);
        assertTrue(change.isFinishing());

        passwordLogin("13800000003", "newpass1");
        waitForActivity(HomeActivity.class);
    }

    @Test
    public void aMismatchOrAWrongOldPasswordIsTold() {
        firstLoginChange("123456", "newpass1", "newpass2");
        // The toast is read at once with no wait, so the mismatch is refused while the click is
        // handled.
        assertEquals("两次输入的新密码不一致！", toast());
        // A second screen is built for the wrong old password; that refusal comes from the
        // backend, so it is awaited, and the screen stays open.
        PasswordActivity change = firstLoginChange("654321", "newpass1", "newpass1");
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
    }

    @Test
    public void theLoggedInChangeChecksTheOldPasswordThenOnlyTheNewOneLogsIn() {
        passwordLogin("13800000001", "123456");
        waitForActivity(HomeActivity.class);
        PasswordActivity change = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        type(change, R.id.et_old, "654321");
        type(change, R.id.et_new, "newpass1");
        type(change, R.id.et_confirm, "newpass1");
        click(change, R.id.tv_ok);
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());

        // Only the old-password field is retyped; the new and confirm fields still hold newpass1.
        type(change, R.id.et_old, "123456");
        click(change, R.id.tv_ok);
        waitForToast("修改成功,请重新登录");
        waitForActivity(LoginActivity.class);
        assertTrue(change.isFinishing());
        // The stored pass key follows the change.
        assertEquals("newpass1", stored().getString("pass", null));

        // After the change the old password is rejected and only newpass1 logs in.
        passwordLogin("13800000001", "123456");
        waitForToast("账号或密码错误");
        passwordLogin("13800000001", "newpass1");
        waitForActivity(HomeActivity.class);
    }
}

/*
 * Tests the forgotten-password screen. A phone number gets a code from the stub backend, and the
 * code plus two matching new passwords reset the password. The new password is then proven by
 * logging in with both the old and the new one. The second test walks the input checks in the
 * order the screen applies them.
 */
package com.lordenor.studentend.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubbackend.StubBackend;

public class UserDetailsActivityTest extends AppTestBase {

    @Test
    public void aForgottenPasswordIsResetByTextCode() {
        UserDetailsActivity reset = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        type(reset, R.id.phone_number, "13800000001");
        click(reset, R.id.get_verification);
        waitForToast("验证码已发送");
        assertFalse(reset.findViewById(R.id.get_verification).isEnabled());

        // sentCode returns the code the backend issued for this number, so verification succeeds.
        type(reset, R.id.phone_verification, StubBackend.sentCode("13800000001"));
        type(reset, R.id.phone_new_number, "abc12345");
        type(reset, R.id.phone_submit_number, "abc12345");
        click(reset, R.id.button_submit);
        waitForToast("密码修改成功");
        assertTrue(reset.isFinishing());

        // After the reset the old password must be refused and the new one must reach
        // HomeActivity.
        passwordLogin("13800000001", "123456");
        waitForToast("账号或密码错误");
        passwordLogin("13800000001", "abc12345");
        waitForActivity(HomeActivity.class);
    }

    @Test
    public void missingOrWrongInputIsTold() {
        UserDetailsActivity reset = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        click(reset, R.id.get_verification);
        assertEquals("请先输入手机号", toast());
        click(reset, R.id.button_submit);
        assertEquals("手机号不能为空!", toast());

        type(reset, R.id.phone_number, "13900000000");
        click(reset, R.id.get_verification);
        waitForToast("该手机号未注册");

        type(reset, R.id.phone_number, "13800000001");
        type(reset, R.id.phone_verification, "000000");
        type(reset, R.id.phone_new_number, "abc12345");
        // The confirmation differs from the new password by one character, which is caught
        // locally; once they match, the wrong code 000000 reaches the backend and the screen stays
        // open.
        type(reset, R.id.phone_submit_number, "abc1234");
        click(reset, R.id.button_submit);
        assertEquals("两次新密码不一致!", toast());
        type(reset, R.id.phone_submit_number, "abc12345");
        click(reset, R.id.button_submit);
        waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
    }
}

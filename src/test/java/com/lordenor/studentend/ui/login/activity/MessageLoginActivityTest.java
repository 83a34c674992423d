/*
 * Tests SMS-code login. smsLogin builds MessageLoginActivity and types a phone number; each test
 * then drives the get-code button, the code field, the agreement box and the login button. The
 * success path uses StubBackend.sentCode to read back the code the backend issued, then picks a
 * student from a wheel shown in a PopupWindow. The failure test meets the screen's checks in the
 * order it applies them.
 */
package com.lordenor.studentend.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.PopupWindow;

import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.utils.SPUtils;
import com.zyyoona7.wheel.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubbackend.StubBackend;

public class MessageLoginActivityTest extends AppTestBase {

    /**
     * Only the phone is typed; the code field and the agreement box are left to each test.
     */
    private static MessageLoginActivity smsLogin(String phone) {
        MessageLoginActivity sms = Robolectric.buildActivity(MessageLoginActivity.class).setup().get();
        type(sms, R.id.message_phone_number, phone);
        return sms;
    }

    @Test
    public void aCodeSentByTextLogsInTheChosenStudent() {
        MessageLoginActivity sms = smsLogin("13800000002");
        click(sms, R.id.btn_message);
        waitForToast("获取验证码成功");
        Button getCode = sms.findViewById(R.id.btn_message);
        // Once a code is sent the button is disabled and shows a countdown suffix, so it cannot
        // request another code straight away.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));

        type(sms, R.id.userMessage, StubBackend.sentCode("13800000002"));
        click(sms, R.id.message_check);
        click(sms, R.id.message_login_button);
        // This account has two students, so login shows a wheel chooser in a popup instead of
        // going home, and the popup only appears after the reply.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(chooser.isShowing());
        WheelView<?> wheel = chooser.getContentView().findViewById(R.id.wheelView1);
        // Wheel value 1 selects the second student, which is why id 2002 is expected below.
        wheel.setValue(1);
        chooser.getContentView().findViewById(R.id.confirm1).performClick();
        waitForActivity(HomeActivity.class);
        assertEquals("2002", SPUtils.getSPUtils().getStudentId());
        assertEquals("李梅", stored().getString("name", null));
        assertEquals("13800000002", stored().getString("account", null));
        assertFalse(SPUtils.getSPUtils().getToken().isEmpty());
    }

    @Test
    public void badNumbersAndCodesAreTold() {
        // Ten digits fail the local phone check before any request is made; the login button then
        // fails on the empty code.
        MessageLoginActivity sms = smsLogin("1380000000");
        click(sms, R.id.btn_message);
        assertEquals("请输入正确的手机号", toast());
        click(sms, R.id.message_login_button);
        assertEquals("账号验证码不能为空", toast());

        // A well-formed but unregistered number passes the local check and is rejected by the
        // backend.
        type(sms, R.id.message_phone_number, "13900000000");
        click(sms, R.id.btn_message);
        waitForToast("该手机号未注册");

        type(sms, R.id.message_phone_number, "13800000001");
        type(sms, R.id.userMessage, "000000");
        click(sms, R.id.message_login_button);
        // The wrong code 000000 is refused locally until the box is ticked, and only then reaches
        // the backend, which rejects it without storing a token.
        assertTrue(toast().startsWith("请阅读《服务协议》与《隐私条款》"));
        click(sms, R.id.message_check);
        click(sms, R.id.message_login_button);
        waitForToast("验证码错误");
        assertEquals("", SPUtils.getSPUtils().getToken());
    }
}

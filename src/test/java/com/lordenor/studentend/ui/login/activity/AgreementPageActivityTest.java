/*
 * Drives the agreement screen under Robolectric. Once both agreement URLs are stored in SPUtils,
 * each text link must start WebActivity with its title and its stored URL. The accept button must
 * record acceptance and move on to LoginActivity. After a token is stored, a freshly built page
 * must go to HomeActivity instead, so accepting branches on the stored token.
 */
package com.lordenor.studentend.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordenor.studentend.AppTestBase;
import com.lordenor.studentend.R;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AgreementPageActivityTest extends AppTestBase {

    @Test
    public void showsBothAgreementsAndAcceptingGoesOnAsTheSplashWould() {
        // Both URLs are stored before the page is built, so each link click can be checked against
        // exactly these values.
        SPUtils.getSPUtils().setEducationWordUrl("http://127.0.0.1:8778/hybridAPP/html/agreement.html");
        SPUtils.getSPUtils().setEducationPrivacyUrl("http://127.0.0.1:8778/hybridAPP/html/privacy.html");
        AgreementPageActivity page = Robolectric.buildActivity(AgreementPageActivity.class).setup().get();
        click(page, R.id.agreement_tv_user);
        Intent web = waitForActivity(WebActivity.class);
        assertEquals("服务协议", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8778/hybridAPP/html/agreement.html", web.getStringExtra("url"));
        click(page, R.id.agreement_tv_private);
        web = waitForActivity(WebActivity.class);
        assertEquals("隐私条款", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8778/hybridAPP/html/privacy.html", web.getStringExtra("url"));

        click(page, R.id.agreement_button);
        assertTrue(SPUtils.getSPUtils().getAgreementPage());
        waitForActivity(LoginActivity.class);
        assertTrue(page.isFinishing());

        // Any non-empty token is enough here. The same button must now lead to HomeActivity, which
        // is also where SplashActivityTest sends a run that has a token.
        SPUtils.getSPUtils().setToken("token");
        click(Robolectric.buildActivity(AgreementPageActivity.class).setup().get(), R.id.agreement_button);
        waitForActivity(HomeActivity.class);
    }
}

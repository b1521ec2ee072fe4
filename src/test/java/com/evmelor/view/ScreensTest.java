/*
 * Runs the login, registration, phone binding, payment and info screens under Robolectric against
 * the local server from SDKTestCase. Tests type into the screens' private EditText fields by name
 * and click views by id. Outcomes are read from the logins list, the local account table, toasts,
 * the latest alert dialog, started intents and the game's floating button. Every screen opened
 * through open is destroyed after its test.
 */
package com.evmelor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evmelor.SDKTestCase;
import com.evmelor.biz.control.PayActionControl;
import com.evmelor.biz.control.UserRegLoginControl;
import com.evmelor.biz.http.HttpBizBase;
import com.evmelor.callback.SQ_AliPayCallBack;
import com.evmelor.core.CommonUntilImpl;
import com.evmelor.core.DBUtilImpl;
import com.evmelor.core.SDKInstace;
import com.evmelor.entity.PayOrderEntity;
import com.evmelor.entity.UserInfoEntity;
import com.evmelor.stub.SDKServerStub;
import com.evmelor.view.common.NeedChangeValue;
import com.evmelor.view.login.BindPhoneSelectActivity;
import com.evmelor.view.login.FastLogin;
import com.evmelor.view.login.FindPwdActivity;
import com.evmelor.view.login.MemberLogin;
import com.evmelor.view.login.MobileRegister;
import com.evmelor.view.login.QuickRegister;
import com.evmelor.view.payment.AliPayActivity;
import com.evmelor.view.payment.RGZZPayActivity;
import com.evmelor.view.payment.YiBaoPayActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ScreensTest extends SDKTestCase {

    /**
     * Controllers of every screen opened via open, destroyed in destroyScreens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * setup() drives the activity through create, start and resume, so its views exist before the
     * test types or clicks.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Ends each screen the test opened, so its timers stop before the next test is set up. */
    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : opened) controller.destroy();
    }

    /**
     * Reads the screen's private field by name through reflection, so a renamed field breaks the
     * test rather than the screen.
     */
    private void type(Activity screen, String field, String text) {
        ReflectionHelpers.<EditText>getField(screen, field).setText(text);
    }

    private void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Throws if no alert dialog has appeared yet, which is why waitForDialog checks for null
     * first.
     */
    private String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private void waitForDialog(String message) throws InterruptedException {
        // Waits on the exact message text, since an earlier dialog may still be the latest one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(dialogMessage()));
    }

    /**
     * Expects the popup's content to be a ViewGroup whose first child is the account list.
     */
    private ListView storedAccountList(MemberLogin screen) {
        return (ListView) ((ViewGroup) ReflectionHelpers.<PopupWindow>getField(screen, "popupWindow")
                .getContentView()).getChildAt(0);
    }

    private boolean floatingPanelShown() {
        // Finds the button that FloatingPanel tags and adds to the game window.
        return game.getWindow().getDecorView().findViewWithTag("FloatingPanel") != null;
    }

    /**
     * Names come in the order SelectAll returns them, newest login first.
     */
    private List<String> stored() {
        List<String> names = new ArrayList<>();
        for (UserInfoEntity u : new DBUtilImpl(game).SelectAll()) names.add(u.getUserName());
        return names;
    }

    @Test
    public void fastLoginWithStaleStoredPasswordShowsWrongPasswordAndReportsNothing() throws Exception {
        // The local row gets the digest of "changed" while the server keeps "newpass", so the
        // stored password is out of date.
        SDKServerStub.Account a = account(7, "player07", "newpass");
        a.md5 = CommonUntilImpl.GetMD5Code("changed");
        store(a, "1");
        a.md5 = CommonUntilImpl.GetMD5Code("newpass");
        // With one stored account, Login takes the FastLogin route using the stored digest.
        SDKInstace.Login(game, UserRegLoginControl.callBack);
        waitForDialog("原因：用户密码错误!");
        // A rejected password must neither call the game back nor show the floating button.
        assertTrue(logins.isEmpty());
        assertFalse(floatingPanelShown());
    }

    @Test
    public void memberLoginWithTypedPasswordStoresAccountAndShowsPanel() throws Exception {
        // Seeds the server only; the local table starts empty.
        account(11, "typed_user", "secret1");
        MemberLogin screen = open(MemberLogin.class, null);
        type(screen, "accountEdit", "typed_user");
        type(screen, "pwdEdit", "secret1");
        click(screen, 113);
        // HttpBizBase answers on the main looper, so waitFor idles it until one callback arrives.
        waitFor(() -> logins.size() == 1);
        // The token is read back from the server, so it matches whatever the server holds after
        // the login.
        assertEquals("11|" + server.accounts.get("typed_user").token, logins.get(0));
        // A successful login saves exactly that account locally.
        assertEquals(List.of("typed_user"), stored());
        assertTrue(screen.isFinishing());
        assertTrue(floatingPanelShown());
    }

    @Test
    public void memberLoginPicksAndDeletesStoredAccountsFromTheList() throws Exception {
        SDKServerStub.Account older = account(21, "older_user", "pw_older");
        SDKServerStub.Account newer = account(22, "newer_user", "pw_newer");
        // Login dates "100" and "200" make newer_user the most recent, so the screen prefills it.
        store(older, "100");
        store(newer, "200");
        MemberLogin screen = open(MemberLogin.class, null);
        EditText name = ReflectionHelpers.getField(screen, "accountEdit");
        assertEquals("newer_user", name.getText().toString());

        click(screen, 106);
        ListView list = storedAccountList(screen);
        // Position 1 is the older account in newest-first order.
        list.performItemClick(null, 1, 1);
        assertEquals("older_user", name.getText().toString());
        click(screen, 113);
        waitFor(() -> logins.size() == 1);
        assertEquals("21|" + server.accounts.get("older_user").token, logins.get(0));

        // The login above saved older_user again with the current time in milliseconds, so it now
        // sorts first and newer_user is at position 1.
        screen = open(MemberLogin.class, null);
        click(screen, 106);
        list = storedAccountList(screen);
        // The row built for position 1 is passed back as the convertView for position 0, which
        // checks that a reused row shows the new position's name.
        View recycled = list.getAdapter().getView(1, null, list);
        list.getAdapter().getView(0, null, list);
        ViewGroup row = (ViewGroup) ((ViewGroup) list.getAdapter().getView(0, recycled, list)).getChildAt(0);
        assertEquals("older_user", ((TextView) row.getChildAt(0)).getText().toString());
        // Clicks the row's second child, confirms the dialog's positive button, then waits for the
        // local table to drop to one account.
        row.getChildAt(1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> stored().size() == 1);
        assertEquals(List.of("newer_user"), stored());
        // The account field is refilled with the one remaining account.
        assertEquals("newer_user", ReflectionHelpers.<EditText>getField(screen, "accountEdit").getText().toString());
    }

    @Test
    public void memberLoginErrorPaths() throws Exception {
        account(31, "known_user", "secret1");
        MemberLogin screen = open(MemberLogin.class, null);
        // "ab" breaks the 5 to 16 character name rule; the toast is asserted at once, with no
        // waitFor.
        type(screen, "accountEdit", "ab");
        click(screen, 113);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("账号提示"));

        type(screen, "accountEdit", "known_user");
        type(screen, "pwdEdit", "");
        click(screen, 113);
        assertEquals("请填密码!", ShadowToast.getTextOfLatestToast());

        type(screen, "pwdEdit", "wrong_pw");
        click(screen, 113);
        // A wrong password and then an unknown name each end in a dialog whose full message the
        // test matches.
        waitForDialog("原因：用户密码错误!");

        type(screen, "accountEdit", "nobody_here");
        click(screen, 113);
        waitForDialog("原因：注册信息不存在!");
        // Neither failure calls the game back.
        assertTrue(logins.isEmpty());

        // With the server stopped the connection fails, HttpBizBase reports -1, and the game gets
        // "Fail -1" along with a dialog that contains the code.
        server.stop();
        click(screen, 113);
        waitFor(() -> logins.size() == 1);
        assertEquals("Fail -1", logins.get(0));
        assertTrue(dialogMessage().contains("-1"));
    }

    @Test
    public void quickRegisterStoresAccountOffersPhoneBindingAndRefusesTakenName() throws Exception {
        QuickRegister screen = open(QuickRegister.class, null);
        type(screen, "accountEdit", "fresh_user");
        // "12345" is one character short of CheckPassword's minimum.
        type(screen, "pwdEdit", "12345");
        click(screen, 113);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("密码提示"));

        type(screen, "pwdEdit", "secret1");
        click(screen, 113);
        waitFor(() -> logins.size() == 1);
        SDKServerStub.Account a = server.accounts.get("fresh_user");
        // The server holds the MD5 of the typed password.
        assertEquals(a.md5, CommonUntilImpl.GetMD5Code("secret1"));
        assertEquals(a.id + "|" + a.token, logins.get(0));
        assertEquals(List.of("fresh_user"), stored());
        // Registration goes on to BindPhoneSelectActivity, whose button 113 opens MobileRegister
        // with selectRegOrBind 2.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BindPhoneSelectActivity.class.getName(), next.getComponent().getClassName());
        BindPhoneSelectActivity select = open(BindPhoneSelectActivity.class, next);
        click(select, 113);
        Intent bind = shadowOf(select).getNextStartedActivity();
        assertEquals(MobileRegister.class.getName(), bind.getComponent().getClassName());
        assertEquals(2, bind.getIntExtra("selectRegOrBind", 0));

        // A second registration with the same name shows a name-taken dialog and adds no callback.
        screen = open(QuickRegister.class, null);
        type(screen, "accountEdit", "fresh_user");
        type(screen, "pwdEdit", "other12");
        click(screen, 113);
        waitForDialog("原因：用户名已存在!");
        assertEquals(1, logins.size());
    }

    /**
     * Waits until view 106 is disabled, the state this helper treats as the code request being
     * done.
     */
    private void sendCode(MobileRegister screen, String phone) throws InterruptedException {
        type(screen, "phoneEdit", phone);
        click(screen, 106);
        waitFor(() -> !screen.findViewById(106).isEnabled());
    }

    private void sendWrongCode(MobileRegister screen, String code) throws InterruptedException {
        // Chooses a code that cannot equal the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        type(screen, "codeEdit", code.equals("000000") ? "111111" : "000000");
        click(screen, 113);
        waitForDialog("验证码校验失败");
    }

    @Test
    public void mobileRegisterChecksTheSmsCodeThenRegistersThePhone() throws Exception {
        MobileRegister screen = open(MobileRegister.class, new Intent().putExtra("selectRegOrBind", 1));
        // Seven digits fail matchPhone, which needs eleven.
        type(screen, "phoneEdit", "1381234");
        click(screen, 106);
        assertEquals("请填写正确的手机号码!", ShadowToast.getTextOfLatestToast());

        sendCode(screen, "13812345678");
        // The server's SMS codes are keyed by type and number, here type 1.
        String code = server.smsCodes.get("1:13812345678");
        sendWrongCode(screen, code);
        // A wrong code creates no account.
        assertTrue(server.accounts.isEmpty());

        type(screen, "codeEdit", code);
        click(screen, 113);
        waitFor(() -> logins.size() == 1);
        // Phone registration uses the number as the user name.
        SDKServerStub.Account a = server.accounts.get("13812345678");
        assertEquals(a.id + "|" + a.token, logins.get(0));
        UserInfoEntity saved = new DBUtilImpl(game).SelectAll().get(0);
        assertEquals("13812345678", saved.getUserName());
        // The locally saved password matches the digest the server stored.
        assertEquals(a.md5, saved.getPassWord());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mobileRegisterBindsAPhoneToTheLoggedInUser() throws Exception {
        SDKServerStub.Account a = account(41, "bind_user", "secret1");
        // Sets the logged-in user directly, since binding reads the ID and token from
        // SDKInstace.uEntity.
        SDKInstace.uEntity = new UserInfoEntity(a.id, a.name, a.md5, a.token, "1", false);
        MobileRegister screen = open(MobileRegister.class, new Intent().putExtra("selectRegOrBind", 2));
        sendCode(screen, "13912345678");
        // Binding codes are stored under type 2.
        String code = server.smsCodes.get("2:13912345678");
        sendWrongCode(screen, code);
        // No mobile is recorded after the wrong code.
        assertEquals(null, a.mobile);
        type(screen, "codeEdit", code);
        click(screen, 113);
        waitForDialog("恭喜您,绑定手机操作成功!");
        assertEquals("13912345678", a.mobile);
    }

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null.
     */
    private WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Runs one payment page twice for order SO1001 and returns the callback results in order,
     * joined by commas.
     */
    private String payFlow(Class<? extends Activity> page, String api, String callback) throws Exception {
        List<String> results = new ArrayList<>();
        SQ_AliPayCallBack cb = new SQ_AliPayCallBack() {
            public void Success() { results.add("Success"); }
            public void Fail(String errCode) { results.add("Fail " + errCode); }
        };
        // Both pages' static callbacks are set, so either page reports into results.
        AliPayActivity.callBack = cb;
        YiBaoPayActivity.callBack = cb;
        PayActionControl.pEntity = new PayOrderEntity("SO1001");
        Activity screen = open(page, null);
        WebView web = findWebView(screen.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        // The page must load the order's URL on the configured server.
        assertTrue(url, url.startsWith("http://" + HttpBizBase.Basepath + api + "?OrderNo=SO1001"));

        String body;
        // Fetches that URL outside the WebView and takes the link that follows "url=", up to the
        // next quote in the returned page.
        try (InputStream in = new URL(url).openStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String unpaid = body.substring(body.indexOf("url=") + 4, body.indexOf('"', body.indexOf("url=")));
        // Feeding that link to the page's WebViewClient must finish the page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, unpaid);
        assertTrue(screen.isFinishing());

        screen = open(page, null);
        web = findWebView(screen.getWindow().getDecorView());
        // A second page is sent to the callback path instead, which must also finish it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://" + HttpBizBase.Basepath + callback + "?OrderNo=SO1001");
        assertTrue(screen.isFinishing());
        return String.join(",", results);
    }

    @Test
    public void aliPayPageReportsUnpaidAndPaidCallbacks() throws Exception {
        // Expects the first run to fail with code 9999 and the callback path to succeed.
        assertEquals("Fail 9999,Success", payFlow(AliPayActivity.class, "/Api/AliPay.ashx", "/AliCallBack"));
    }

    @Test
    public void yiBaoPayPageReportsUnpaidAndPaidCallbacks() throws Exception {
        assertEquals("Fail 9999,Success", payFlow(YiBaoPayActivity.class, "/Api/YeePay.ashx", "/YeeCallBack"));
    }

    @Test
    public void infoPageLoadsThePageOfEachType() {
        String[] pages = { "/xesm.html", "/Rghk.html", "/yhxy.html" };
        // Types 1 to 3 pick pages[type - 1], loaded from the configured server.
        for (int type = 1; type <= 3; type++) {
            RGZZPayActivity screen = open(RGZZPayActivity.class, new Intent().putExtra("type", type));
            WebView web = findWebView(screen.getWindow().getDecorView());
            assertNotNull(web);
            assertEquals("http://" + HttpBizBase.Basepath + pages[type - 1], shadowOf(web).getLastLoadedUrl());
        }
    }
    @Test
    public void fastLoginSwitchAccountOpensMemberLoginAndStopsTheAutoLogin() throws Exception {
        // One stored account makes Login show the FastLogin dialog.
        store(account(8, "player08", "secret1"), "1");
        SDKInstace.Login(game, UserRegLoginControl.callBack);
        // Clicks view 1408 in that dialog, which must start MemberLogin from the game.
        FastLogin.dialog.findViewById(1408).performClick();
        assertEquals(MemberLogin.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        // Sleeps 3.5 seconds, then runs whatever the main looper has queued; no login result may
        // arrive.
        Thread.sleep(3500);
        waitFor(() -> true);
        assertTrue(logins.isEmpty());
    }

    @Test
    public void forgotPasswordLeadsBackToMemberLogin() {
        MemberLogin screen = open(MemberLogin.class, null);
        // View 108 leads to FindPwdActivity, whose button 111 leads back to MemberLogin while that
        // page finishes.
        click(screen, 108);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FindPwdActivity.class.getName(), next.getComponent().getClassName());
        FindPwdActivity findPwd = open(FindPwdActivity.class, next);
        click(findPwd, 111);
        assertEquals(MemberLogin.class.getName(), shadowOf(findPwd).getNextStartedActivity().getComponent().getClassName());
        assertTrue(findPwd.isFinishing());
    }

    @Test
    public void otherPlatformLayoutsBuildEveryScreen() {
        try {
            // Platforms 17 and 0 exercise the non-default layouts; each screen must still have the
            // views the other tests click.
            for (int platform : new int[] { 17, 0 }) {
                NeedChangeValue.SDK_platformNumber = platform;
                assertNotNull(open(MemberLogin.class, null).findViewById(113));
                assertNotNull(open(QuickRegister.class, null).findViewById(113));
                assertNotNull(open(MobileRegister.class, new Intent()).findViewById(106));
                new FastLogin(game, "player09", "x").showDialog();
                assertNotNull(FastLogin.dialog.findViewById(1408));
                FastLogin.dialog.dismiss();
            }
        } finally {
            // Restores the default 11, because the field is static and would otherwise leak into
            // later tests.
            NeedChangeValue.SDK_platformNumber = 11;
        }
    }
}

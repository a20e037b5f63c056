/*
 * Robolectric tests for sign-in by SMS code, one-key and the btn_qq third-party button; the
 * InfoPerfectActivity profile step; the login gate on publish, sign-in and article actions; and
 * logout on an expired token or an unfinished profile. Every test starts from main(), which
 * accepts the agreement and launches without a cached user, and then moves through the app's own
 * screens. Results are checked in three places: the started-activity record, the server's rows
 * (users, devices, SMS codes) and the app cache ("user", "setprofile", "login agreement") together
 * with the static Consts.Token.
 */
package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.entity.User;
import com.dalsavel.app.events.LoginOutEvent;
import com.dalsavel.app.ui.article.ArticleDetailActivity;
import com.dalsavel.app.ui.auth.InfoPerfectActivity;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.ui.main.SignActivity;
import com.dalsavel.app.ui.main.UserCenterFragment;
import com.dalsavel.app.ui.user.self.UserMyArticleSCActivity;
import com.dalsavel.app.utils.RouterUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Base64;

/** Login, profile completion, the login gate (@Intercept(1)) and login expiry. */
public class LoginTest extends AppTest {

    /**
     * No user is seeded here, so the app starts logged out.
     */
    private MainActivity main() {
        cache().put("agreement", "true");
        cache().put("selected_category", 21);
        launch();
        return follow(MainActivity.class);
    }

    /** From the start, logged out: the Me tab opens the login page. */
    private LoginActivity loginPage() {
        MainActivity main = main();
        // Selecting the self tab while logged out opens LoginActivity; idle() then runs the login
        // page's queued main-looper tasks before it is used.
        main.binding.navView.setSelectedItemId(R.id.navigation_self);
        LoginActivity login = follow(LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private void sendCode(LoginActivity login, String phone) {
        login.binding.inputPhone.setText(phone);
        click(login, R.id.btn_get_yzm);
        // Polls until the server has stored a code for that phone, so callers can read it back
        // with smsCode.
        waitUntil(() -> server.smsCode(phone) != null);
    }

    private void smsLogin(LoginActivity login, String phone) {
        // A click toggles the checkbox, so it is clicked only when unchecked; otherwise an
        // agreement kept from before would be unticked.
        if (!login.binding.checkbox.isChecked()) click(login, R.id.checkbox);
        sendCode(login, phone);
        login.binding.inputYzm.setText(server.smsCode(phone));
        click(login, R.id.btn_yzm_login);
    }

    private JSONObject serverUser(String username) {
        // Returns the first users row with that username; an IndexOutOfBoundsException means the
        // server has no such user yet.
        return server.rows("users", "username", username).get(0);
    }

    private void installQQ() {
        // Registers a package under this name with the shadow package manager; with it installed,
        // the login page shows btn_qq while btn_weixin stays GONE.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    /** Chooses a row of the options picker that is showing and confirms it. */
    private void pick(int position) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((ListView) shadowOf(d).getView()).performItemClick(null, position, position);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle() lets the picked value reach its label before the caller reads it; position 1 is
        // the second entry.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenLogsInAndBindsPush() {
        LoginActivity login = loginPage();
        click(login, R.id.checkbox);
        sendCode(login, "13800000001");
        String code = server.smsCode("13800000001");
        // Uses whichever of the two fixed codes differs from the real one, so the first attempt is
        // always wrong.
        login.binding.inputYzm.setText(code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_yzm_login);
        waitUntil(() -> toasted("验证码错误"));
        assertNull(Consts.Token);

        login.binding.inputYzm.setText(code);
        click(login, R.id.btn_yzm_login);
        follow(MainActivity.class);
        User user = (User) cache().getAsObject("user");
        assertEquals("小明", user.getNickname());
        assertEquals(user.getToken(), Consts.Token);
        int id = serverUser("13800000001").getIntValue("id");
        // Polled because the devices row for the user's server id is written some time after
        // MainActivity opens.
        waitUntil(() -> !server.rows("devices", "uid", id).isEmpty());
    }

    @Test
    public void oneKeyLoginRunsOnOpenThroughNumberAuth() {
        // The property is set only around opening the login page, and finally clears it so later
        // tests in the same JVM do not see it.
        System.setProperty("dalsavel.mobile.network", "true");
        try {
            loginPage();
            follow(InfoPerfectActivity.class);
        } finally {
            System.clearProperty("dalsavel.mobile.network");
        }
        User user = (User) cache().getAsObject("user");
        assertEquals("13912345678", user.getUsername());
        assertEquals(user.getToken(), Consts.Token);
    }

    @Test
    public void qqLoginShowsOnlyWhenInstalledAndCreatesAThirdPartyUser() {
        installQQ();
        LoginActivity login = loginPage();
        assertEquals(View.VISIBLE, login.binding.btnQq.getVisibility());
        assertEquals(View.GONE, login.binding.btnWeixin.getVisibility());
        click(login, R.id.checkbox);
        shadowOf(Looper.getMainLooper()).idle();
        click(login, R.id.btn_qq);
        InfoPerfectActivity info = follow(InfoPerfectActivity.class);
        User user = (User) cache().getAsObject("user");
        // The third-party sign-up gives a username with the prefix checked here and sets the
        // token; the profile page then shows vMobile.
        assertTrue(user.getUsername().startsWith("qq_"));
        assertEquals(user.getToken(), Consts.Token);
        assertEquals(View.VISIBLE, info.binding.vMobile.getVisibility());
    }

    @Test
    public void firstLoginCompletesTheProfileThenOpensMain() throws IOException {
        smsLogin(loginPage(), "13700000000");
        InfoPerfectActivity info = follow(InfoPerfectActivity.class);
        int id = serverUser("13700000000").getIntValue("id");
        // A new SMS user gets the default nickname 用户 plus their server id, vMobile is hidden, and
        // the class label starts at 四年级.
        assertEquals("用户" + id, info.binding.textNickname.getText().toString());
        assertEquals(View.GONE, info.binding.vMobile.getVisibility());
        assertEquals("四年级", info.binding.textClass.getText().toString());

        // Puts a file named me.png in the app's external pictures folder before the avatar is
        // clicked; the test then polls until the server's avatar path starts with uploads/.
        File pictures = info.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        }
        click(info, R.id.image_avatar);
        waitUntil(() -> serverUser("13700000000").getString("avatar").startsWith("uploads/"));

        click(info, R.id.text_grade);
        // pick(1) on grade and then pick(1) on class gives the label 初二; after submit the server
        // stores grade 25 and the new nickname.
        pick(1);
        click(info, R.id.text_class);
        pick(1);
        assertEquals("初二", info.binding.textClass.getText().toString());
        info.binding.textNickname.setText("小新");
        click(info, R.id.btn_submit);
        follow(MainActivity.class);
        assertEquals(25, serverUser("13700000000").getIntValue("grade"));
        assertEquals("小新", serverUser("13700000000").getString("nickname"));
        // After a finished profile setprofile reads "false";
        // leavingTheProfileHalfwayLogsOutOnTheNextStart sees "true" mid-profile.
        assertEquals("false", cache().getAsString("setprofile"));
    }

    @Test
    public void meTabOpensLoginWhenLoggedOutAndTheUserCenterWhenLoggedIn() {
        MainActivity first = main();
        first.binding.navView.setSelectedItemId(R.id.navigation_self);
        LoginActivity login = follow(LoginActivity.class);
        // The tab switch is refused: the pager stays on item 0 and the home tab stays selected.
        assertEquals(0, first.binding.viewPager.getCurrentItem());
        assertEquals(R.id.navigation_home, first.binding.navView.getSelectedItemId());
        shadowOf(Looper.getMainLooper()).idle();
        smsLogin(login, "13800000001");
        MainActivity main = follow(MainActivity.class);
        main.binding.navView.setSelectedItemId(R.id.navigation_self);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        // Once logged in, the fragment tagged f2 at pager item 2 is the user center, and it shows
        // the server's nickname.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f2") instanceof UserCenterFragment);
        UserCenterFragment self = (UserCenterFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        waitUntil(() -> "小明".equals(((TextView) self.getView().findViewById(R.id.nick_name)).getText().toString()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCodeMinusOneAnswerLogsOutAndOpensLogin() {
        // a session the server no longer knows: the first call that needs it (push-bind in MainActivity) answers -1
        User stale = serverUser("13800000001").toJavaObject(User.class);
        // The cached user copies the server row but carries a token the server does not accept.
        stale.setToken("expired-token");
        cache().put("user", stale);
        main();
        follow(LoginActivity.class);
        assertNull(Consts.Token);
        assertNull(cache().getAsObject("user"));
        // After the logout, token and cached user are both null and no LoginOutEvent remains
        // sticky.
        assertNull(EventBus.getDefault().getStickyEvent(LoginOutEvent.class));
    }

    // ---------- rules and error paths ----------

    private String nextOpened() {
        // A one-element array lets the lambda store the intent it polls, because lambdas can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    private InfoPerfectActivity qqLogin() {
        installQQ();
        LoginActivity login = loginPage();
        click(login, R.id.checkbox);
        shadowOf(Looper.getMainLooper()).idle();
        click(login, R.id.btn_qq);
        return follow(InfoPerfectActivity.class);
    }

    @Test
    public void loginNeedsAPhoneAndTheAgreementWhichIsKept() {
        installQQ();
        LoginActivity login = loginPage();
        click(login, R.id.btn_get_yzm);
        // The code button without a phone and the one-key switch without mobile network each only
        // show a toast.
        assertTrue(toasted("请输入手机号!"));
        click(login, R.id.switch_one_login);
        assertTrue(toasted("请开启移动网络"));
        sendCode(login, "13800000001");
        login.binding.inputYzm.setText(server.smsCode("13800000001"));
        click(login, R.id.btn_yzm_login);
        // With the agreement unticked, both the code login and btn_qq only show agreeTipView. It
        // is hidden in between so the second VISIBLE comes from the second click, and nothing is
        // started.
        assertEquals(View.VISIBLE, login.binding.agreeTipView.getVisibility());
        login.binding.agreeTipView.setVisibility(View.INVISIBLE);
        click(login, R.id.btn_qq);
        assertEquals(View.VISIBLE, login.binding.agreeTipView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNotNull(server.smsCode("13800000001", "")); // not used by a login

        click(login, R.id.checkbox);
        shadowOf(Looper.getMainLooper()).idle();
        // Ticking the box stores true under "login agreement", and a freshly started LoginActivity
        // opens with the box checked.
        assertEquals(true, cache().getAsObject("login agreement"));
        LoginActivity again = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.binding.checkbox.isChecked());
    }

    @Test
    public void inviterMatchedFromTheInviteVisitIsKeptAndSentWithLogin() throws IOException {
        // Visiting the invite page with uid=1 first is expected to make the login page store
        // invitId "1" in the "data" preferences, and the new user's server row then records
        // inviter 1.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/page/invite?uid=1").openStream()) {
            in.readAllBytes();
        }
        LoginActivity login = loginPage();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SharedPreferences data = login.getSharedPreferences("data", Context.MODE_PRIVATE);
        waitUntil(() -> "1".equals(data.getString("invitId", "")));
        smsLogin(login, "13700000000");
        follow(InfoPerfectActivity.class);
        assertEquals(1, serverUser("13700000000").getIntValue("inviter"));
    }

    @Test
    public void loginGateStopsPublishAndSignUntilLoggedIn() {
        MainActivity main = main();
        main.binding.navView.setSelectedItemId(R.id.navigation_publish);
        // While logged out, publish and the sign button each lead to LoginActivity; once logged in
        // they open UserMyArticleSCActivity and SignActivity.
        assertEquals(LoginActivity.class.getName(), nextOpened());
        waitUntil(() -> main.findViewById(R.id.btn_sign) != null);
        click(main, R.id.btn_sign);
        LoginActivity login = follow(LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        smsLogin(login, "13800000001");
        MainActivity in = follow(MainActivity.class);
        in.binding.navView.setSelectedItemId(R.id.navigation_publish);
        assertEquals(UserMyArticleSCActivity.class.getName(), nextOpened());
        waitUntil(() -> in.findViewById(R.id.btn_sign) != null);
        click(in, R.id.btn_sign);
        assertEquals(SignActivity.class.getName(), nextOpened());
    }

    @Test
    public void articleDetailActionsAskForLoginAndRunOnceLoggedIn() {
        RouterUtils.toArticleDetail(main(), 1);
        ArticleDetailActivity article = follow(ArticleDetailActivity.class);
        waitUntil(() -> article.binding.lyTop.getVisibility() == View.VISIBLE);
        // While logged out, each of these five actions opens LoginActivity; btn_down is then
        // followed into the login page to sign in.
        for (int id : new int[]{R.id.btn_shoucang, R.id.btn_dianz, R.id.btn_gz, R.id.btn_pinglun, R.id.btn_copy}) {
            click(article, id);
            assertEquals(LoginActivity.class.getName(), nextOpened());
        }
        click(article, R.id.btn_down);
        LoginActivity login = follow(LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        smsLogin(login, "13800000001");
        RouterUtils.toArticleDetail(follow(MainActivity.class), 1);
        ArticleDetailActivity again = follow(ArticleDetailActivity.class);
        waitUntil(() -> again.binding.lyTop.getVisibility() == View.VISIBLE);
        click(again, R.id.btn_copy);
        // Once logged in, copying works and shows its toast.
        waitUntil(() -> toasted("已复制到粘贴板"));
    }

    @Test
    public void bindingAPhoneOfAnotherAccountOffersToSwitchAccount() {
        InfoPerfectActivity info = qqLogin();
        info.binding.textMobile.setText("13800000001");
        click(info, R.id.bt_code);
        Dialog[] dialog = new Dialog[1];
        // Every shown dialog is scanned for the showing one with this exact text, since other
        // dialogs may have been shown earlier in the flow.
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView content = d.findViewById(R.id.content_text);
                if (d.isShowing() && content.getText().toString().equals("该手机号已被其他账号绑定,是否切换登录方式？")) dialog[0] = d;
            }
            return dialog[0] != null;
        });
        // Confirming the switch logs out and opens LoginActivity, clearing both the token and the
        // cached user.
        dialog[0].findViewById(R.id.confirm_button).performClick();
        follow(LoginActivity.class);
        assertNull(Consts.Token);
        assertNull(cache().getAsObject("user"));
    }

    @Test
    public void bindingANewPhoneNeedsItsCodeAndMakesItTheUsername() {
        InfoPerfectActivity info = qqLogin();
        info.binding.textMobile.setText("13700000001");
        click(info, R.id.bt_code);
        waitUntil(() -> toasted("验证码已发送"));
        // The code is looked up with the changemobile purpose, and a wrong one is refused first as
        // in the SMS login test.
        String code = server.smsCode("13700000001", "changemobile");
        info.binding.textCode.setText(code.equals("000000") ? "111111" : "000000");
        click(info, R.id.btn_submit);
        waitUntil(() -> toasted("验证码错误"));
        info.binding.textCode.setText(code);
        click(info, R.id.btn_submit);
        follow(MainActivity.class);
        // serverUser finds the row by the new phone, showing it became the username, and the grade
        // is 21.
        assertEquals(21, serverUser("13700000001").getIntValue("grade"));
    }

    @Test
    public void leavingTheProfileHalfwayLogsOutOnTheNextStart() {
        smsLogin(loginPage(), "13700000000");
        follow(InfoPerfectActivity.class);
        // Mid-profile, setprofile reads "true"; launching again without submitting clears the
        // token and the cached user.
        assertEquals("true", cache().getAsString("setprofile"));
        launch();
        follow(MainActivity.class);
        assertNull(Consts.Token);
        assertNull(cache().getAsObject("user"));
    }
}

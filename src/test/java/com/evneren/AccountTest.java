/*
 * Drives the account screens through Robolectric against the in-process backend that AppTest
 * starts. Each test either logs in a fresh phone number or stays logged out, then taps views and
 * checks toasts, started intents and stored user fields. Replies arrive on other threads, so every
 * step that waits on the server goes through waitUntil or waitForToast, while purely local checks
 * read lastToast right after click. myTab is the shared path into the 我的 tab. Screens that a tap
 * starts are built from the recorded intent with open, and their results are handed back with
 * receiveResult.
 */
package com.evneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evneren.activity.AFeedback;
import com.evneren.activity.AModificationUserName;
import com.evneren.activity.AModification_Phone;
import com.evneren.activity.APersonageFile;
import com.evneren.activity.ASelectAddress;
import com.evneren.activity.ActivityAbout;
import com.evneren.activity.ActivityCollect;
import com.evneren.activity.ActivityCoupon;
import com.evneren.activity.ActivityHomeMain;
import com.evneren.activity.ActivityLoginMain;
import com.evneren.activity.ActivityServiceDetails;
import com.evneren.activity.ActivityUserAgreement;
import com.evneren.common.LSharePreference;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Login, the 我的 tab, profile, feedback, about, cache and rating (issue 6). */
public class AccountTest extends AppTest {

    /**
     * A view that is not a TextView fails here with a ClassCastException; a missing id returns
     * null.
     */
    private static TextView text(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /**
     * Replaces the field's text in one call; the screens read it only when a button is clicked.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Logs a new user in, opens the home screen and its 我的 tab, and waits for the profile. */
    private static ActivityController<ActivityHomeMain> myTab(String phone) {
        // Stores the user before the home screen is built, so the screen starts out logged in.
        login(phone);
        ActivityController<ActivityHomeMain> c = Robolectric.buildActivity(ActivityHomeMain.class, new Intent()).setup();
        final ActivityHomeMain home = c.get();
        click(home.findViewById(R.id.relmy));
        // The phone number appears only after the tab's profile reply arrives, so it signals that
        // loading has finished.
        waitUntil(() -> phone.contentEquals(text(home, R.id.my_phone).getText()));
        return c;
    }

    @Test
    public void loggedOutTapsOpenLogin() {
        ActivityHomeMain home = open(ActivityHomeMain.class, new Intent());
        click(home.findViewById(R.id.relorder));
        // Logged out, the order tab starts the login screen instead of switching, and the 我的 tab
        // does the same without adding its fragment under tag 3. nextStarted consumes each intent,
        // so every assert sees only the start that follows.
        assertEquals(ActivityLoginMain.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home.findViewById(R.id.relmy));
        assertEquals(ActivityLoginMain.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("3") == null);

        Intent i = new Intent(app(), ActivityServiceDetails.class).putExtra("id", "1").putExtra("title", "日式美甲");
        ActivityServiceDetails details = open(ActivityServiceDetails.class, i);
        // Collect, book and contact on a service detail each need a login, and each tap must send
        // the user to ActivityLoginMain.
        for (int id : new int[]{R.id.rel_colloc, R.id.go, R.id.contactme}) {
            click(details.findViewById(id));
            assertEquals(ActivityLoginMain.class.getName(), nextStarted(details).getComponent().getClassName());
        }
    }

    @Test
    public void loginWithSmsCode() {
        final ActivityLoginMain login = open(ActivityLoginMain.class, new Intent());
        // tip2 opens the user agreement, which loads the protocol page bundled in the app's
        // assets.
        click(login.findViewById(R.id.tip2));
        Intent agreement = nextStarted(login);
        WebView web = (WebView) open(ActivityUserAgreement.class, agreement).findViewById(R.id.webview);
        assertEquals("file:///android_asset/html/protocol.html", shadowOf(web).getLastLoadedUrl());

        View send = login.findViewById(R.id.login_tv_code);
        // The checks run in this order: a four-digit number fails the send button's format check,
        // an empty number fails at login, and a valid number without a code fails for the code.
        type(login, R.id.login_phone, "1234");
        click(send);
        assertEquals("请输入正确的手机号码", lastToast());
        View loginButton = find(login.findViewById(R.id.loginlayout1), "登录");
        type(login, R.id.login_phone, "");
        click(loginButton);
        assertEquals("请输入手机号", lastToast());
        final String phone = newPhone();
        type(login, R.id.login_phone, phone);
        click(loginButton);
        assertEquals("请输入验证码", lastToast());

        click(send);
        // The countdown starts at 60 s and the backend records a code; waiting for both shows that
        // the send request reached the server.
        waitUntil(() -> "60 s".contentEquals(text(login, R.id.login_tv_code).getText())
                && backend.Backend.captchaFor(phone) != null);
        assertFalse(send.isClickable());
        // Picks a code that surely differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(login, R.id.login_code, "000000".equals(backend.Backend.captchaFor(phone)) ? "111111" : "000000");
        click(loginButton);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());

        // The correct code finishes the screen, stores the id, code and chat token, and starts
        // home.
        type(login, R.id.login_code, backend.Backend.captchaFor(phone));
        click(loginButton);
        waitUntil(login::isFinishing);
        waitForToast("登录成功");
        assertTrue(UserUntil.getId(app()) > 0);
        assertFalse(UserUntil.getCode(app()).isEmpty());
        assertFalse(UserUntil.getToken(app()).isEmpty());
        assertEquals(ActivityHomeMain.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void loggedInLoginScreenGoesHome() {
        LSharePreference.getInstance(app()).setBoolean("login", true);
        ActivityLoginMain login = open(ActivityLoginMain.class, new Intent());
        // Advances the paused main looper's clock by 1.5 s so that work posted with a delay up to
        // then runs before the finish is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(login.isFinishing());
        assertEquals(ActivityHomeMain.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void myTabShowsProfileAndLeavesOnBadSession() {
        String phone = newPhone();
        ActivityController<ActivityHomeMain> c = myTab(phone);
        ActivityHomeMain home = c.get();
        // New users are named 用户 plus the last four digits: for 13900001237, substring(7) gives
        // 1237, so the name is 用户1237.
        assertEquals("用户" + phone.substring(7), text(home, R.id.my_names).getText().toString());
        assertTrue(UserUntil.getHead(app()).endsWith("/img/avatar.png"));
        // next[i] is the screen expected from ids[i]; both arrays must keep the same order and
        // length.
        Class<?>[] next = {ActivityAbout.class, APersonageFile.class, ASelectAddress.class, AFeedback.class,
                ActivityCollect.class, ActivityCoupon.class};
        int[] ids = {R.id.my_about, R.id.mylayout, R.id.my_address, R.id.my_feedback, R.id.my_collect, R.id.my_coupon};
        for (int i = 0; i < ids.length; i++) {
            click(home.findViewById(ids[i]));
            assertEquals(next[i].getName(), nextStarted(home).getComponent().getClassName());
        }

        // The server does not accept this code, so the next profile reload fails.
        UserUntil.setCode(app(), "expired");
        // back on the home screen the tab reloads, the server refuses the session: logged out
        c.pause().resume();
        // The isMain flag and the 请先登录 toast together show that the refusal was handled; the
        // asserts that follow check that the login flag was cleared and the id reset to 0.
        waitUntil(() -> LSharePreference.getInstance(app()).getBoolean("isMain") && "请先登录".equals(lastToast()));
        assertFalse(LSharePreference.getInstance(app()).getBoolean("login"));
        assertEquals(0, UserUntil.getId(app()));
        // A second resume shows the home fragment under tag 0 again and keeps the 我的 fragment
        // under tag 3 hidden.
        c.pause().resume();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("3").isHidden());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag("0").isHidden());
    }

    @Test
    public void aboutCacheAndRating() throws Exception {
        // 2048 zero bytes in the external cache give a size that is easy to read: 2048 / 1024
        // shows as 2.00K.
        File junk = new File(app().getExternalCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        ActivityHomeMain home = myTab(newPhone()).get();
        TextView size = text(home, R.id.my_cache_tv);
        assertEquals("2.00K", size.getText().toString());
        // Clearing asks in a dialog first, and inDialog finds its 确定 button; afterwards the file
        // is gone and the label reads 无缓存.
        click(home.findViewById(R.id.my_cache));
        click(inDialog("确定"));
        assertEquals("清除成功", lastToast());
        assertEquals("无缓存", size.getText().toString());
        assertFalse(junk.exists());
        // With nothing left to clear, a second tap skips the dialog and only shows a toast.
        click(home.findViewById(R.id.my_cache));
        assertEquals("已经很干净啦！", lastToast());

        click(home.findViewById(R.id.my_my));
        Intent market = nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.evneren.meixiu", market.getDataString());
        // With activity checking on, the shadow starts only activities that resolve; no app
        // handles market links here, so the rating tap shows a toast instead. Checking is switched
        // off again right after, so the about tap below starts its screen as before.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a device with no app store
        click(home.findViewById(R.id.my_my));
        assertEquals("未找到应用市场", lastToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        click(home.findViewById(R.id.my_about));
        Activity about = open(ActivityAbout.class, nextStarted(home));
        // The about screen's body must equal the text_about_a string resource.
        assertEquals("美绣大师用户版：V1.0", text(about, R.id.tv_name).getText().toString());
        assertEquals(about.getString(R.string.text_about_a), text(about, R.id.tv_a).getText().toString());
    }

    @Test
    public void profileNameAndPhoneChanges() {
        ActivityController<ActivityHomeMain> c = myTab(newPhone());
        final ActivityHomeMain home = c.get();
        click(home.findViewById(R.id.mylayout));
        Intent toProfile = nextStarted(home);
        APersonageFile profile = open(APersonageFile.class, toProfile);
        // The profile must show the same name and phone as the 我的 tab it was opened from.
        assertEquals(text(home, R.id.my_names).getText().toString(), text(profile, R.id.personage_name).getText().toString());
        assertEquals(text(home, R.id.my_phone).getText().toString(), text(profile, R.id.personage_phone).getText().toString());

        click(profile.findViewById(R.id.personage_name_layout));
        Intent toName = nextStarted(profile);
        final AModificationUserName name = open(AModificationUserName.class, toName);
        assertEquals(UserUntil.getName(app()), text(name, R.id.amodification_name).getText().toString());
        View save = name.findViewById(R.id.amodification_btn);
        // Each pair is an input and its expected toast: blank, one character, 17 characters, and a
        // space inside the name.
        String[][] bad = {{" ", "请输入用户名!"}, {"王", "用户名不能小于2个字符"},
                {"abcdefghijklmnopq", "用户名不能大于16个字符"}, {"王 小美", "用户名不能包含特殊字符"}};
        for (String[] b : bad) {
            type(name, R.id.amodification_name, b[0]);
            click(save);
            assertEquals(b[1], lastToast());
        }
        // A mixed Chinese and Latin name of six characters passes; the screen finishes with result
        // code 8, and the profile, once it receives that result, shows the new name.
        type(name, R.id.amodification_name, "王小美Amy");
        click(save);
        waitUntil(name::isFinishing);
        assertEquals(8, shadowOf(name).getResultCode());
        shadowOf(profile).receiveResult(toName, 8, shadowOf(name).getResultIntent());
        assertEquals("王小美Amy", text(profile, R.id.personage_name).getText().toString());

        click(profile.findViewById(R.id.personage_phone_layout));
        Intent toPhone = nextStarted(profile);
        final AModification_Phone phone = open(AModification_Phone.class, toPhone);
        View send = phone.findViewById(R.id.amodification_phone_code_code);
        final String number = newPhone();
        type(phone, R.id.amodification_phone_phone, number);
        click(send);
        waitForToast("验证码已发送");
        // By the time the send toast arrives, the countdown has already ticked once, and the
        // button stays disabled while it runs.
        assertEquals("59 s", text(phone, R.id.amodification_phone_code_code).getText().toString());
        assertFalse(send.isEnabled());
        click(phone.findViewById(R.id.amodification_phone__btn));
        assertEquals("请输入验证码", lastToast());
        // This is the code the backend issued to the new number; submitting it finishes the screen
        // with result code 7.
        type(phone, R.id.amodification_phone_code, backend.Backend.captchaFor(number));
        click(phone.findViewById(R.id.amodification_phone__btn));
        waitUntil(phone::isFinishing);
        assertEquals(7, shadowOf(phone).getResultCode());
        shadowOf(profile).receiveResult(toPhone, 7, shadowOf(phone).getResultIntent());
        assertEquals(number, text(profile, R.id.personage_phone).getText().toString());

        // Home gets a canceled result for the profile, yet the wait shows that it still reloads,
        // because both the new phone and the new name appear.
        shadowOf(home).receiveResult(toProfile, Activity.RESULT_CANCELED, null);
        waitUntil(() -> number.contentEquals(text(home, R.id.my_phone).getText())
                && "王小美Amy".contentEquals(text(home, R.id.my_names).getText()));
    }

    @Test
    public void feedbackIsSent() {
        login(newPhone());
        AFeedback feedback = open(AFeedback.class, new Intent());
        // An empty message is refused on the screen, before any request is sent.
        click(feedback.findViewById(R.id.feedback_btn));
        assertEquals("请输入反馈内容", lastToast());
        type(feedback, R.id.feedback_edit, "希望增加夜间预约时段");
        click(feedback.findViewById(R.id.feedback_btn));
        waitUntil(feedback::isFinishing);
        waitForToast("提交成功");
    }
}

/*
 * Drives the app's activities under Robolectric and checks what each one shows and which activity
 * it starts next. It uses helpers inherited from AppTest to open activities, click, wait and read
 * toasts. The tests share process-wide state: the values stored through UserUntil and the chat
 * kit's static client and registries. That is why the chat test logs out first, so it starts with
 * no connected user. Screens filled from the server are polled with waitUntil rather than asserted
 * at once, because their data arrives after the activity is already showing.
 */
package com.evneren;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.evneren.activity.ActivityAbout;
import com.evneren.activity.ActivityBaiduShow;
import com.evneren.activity.ActivityDiscount;
import com.evneren.activity.ActivityHomeMain;
import com.evneren.activity.ActivityLoginMain;
import com.evneren.activity.ActivityReseverDetail;
import com.evneren.activity.ActivityServiceDetails;
import com.evneren.activity.ActivityUserAgreement;
import com.evneren.activity.ActivityWelcome;
import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.evneren.rongyun.LoadConversationListFragment2;
import com.evneren.rongyun.MyConversationBehaviorListener;
import com.evneren.rongyun.MyReceiveMessageListener;
import com.evneren.rongyun.RongYun;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.LocationInputProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.LocationMessage;

/** The shell: simple screens, the start, the booking tab, back on the home screen, and chat. */
public class ShellTest extends AppTest {

    @Test
    public void aboutShowsItsTextsAndTheManifestVersion() {
        Activity about = start(ActivityAbout.class);
        assertEquals(app().getString(R.string.text_about_a), text(about, R.id.tv_a));
        assertEquals(app().getString(R.string.text_about_b), text(about, R.id.tv_b));
        // Per the test name, the version part of this line comes from the manifest, so changing
        // the version name means changing this expected string.
        assertEquals("美绣大师用户版：V1.0", text(about, R.id.tv_name));
    }

    @Test
    public void userAgreementLoadsTheBundledPage() throws Exception {
        Activity page = start(ActivityUserAgreement.class);
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The shadow only records the last URL handed to loadUrl, so this checks the address that
        // was requested, not a rendered page.
        assertEquals("file:///android_asset/html/protocol.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Opening the asset proves the page is actually packaged; a missing file throws and fails
        // the test.
        page.getAssets().open("html/protocol.html").close();
    }

    @Test
    public void discountToolbarBackFinishes() {
        Activity discount = start(ActivityDiscount.class);
        ViewGroup bar = (ViewGroup) discount.findViewById(R.id.toolbar);
        // The toolbar's navigation button is a child it creates itself and has no id, so it is
        // found by type and every ImageButton child is clicked.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                click(bar.getChildAt(i));
            }
        }
        assertTrue(discount.isFinishing());
    }

    @Test
    public void welcomeOpensHomeAfterTwoSecondsWithTheServedCategories() {
        Activity welcome = start(ActivityWelcome.class);
        // Together with the next idle this pins the delay: nothing is started after 1900 ms, and
        // the home screen is started by 2000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted(welcome));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = nextStarted(welcome);
        assertEquals(ActivityHomeMain.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The started intent is opened as a real activity, because the category titles come from
        // the server and show up only after its reply.
        final Activity home = open(ActivityHomeMain.class, next);
        waitUntil(() -> "美甲".equals(text(home, R.id.tv_title1)));
        assertEquals("美睫", text(home, R.id.tv_title2));
        assertEquals("美容", text(home, R.id.tv_title3));
    }

    @Test
    public void reserveTabShowsTheBookingHeaderSlidesAndOpensACategory() {
        ActivityHomeMain home = start(ActivityHomeMain.class);
        // The booking tab is opened only after the home screen has stored a city id.
        waitUntil(() -> !UserUntil.getCityId(app()).isEmpty());
        click(home.findViewById(R.id.relreserve));
        // Tag "1" is the fragment tag under which the booking tab is added.
        final View tab = home.getSupportFragmentManager().findFragmentByTag("1").getView();
        waitUntil(() -> "美甲".equals(text(tab, R.id.title1)));
        LocalDate today = LocalDate.now();
        // Month and day are unpadded, with a space after the month, e.g. March 5 gives "3月 5日".
        assertEquals(today.getMonthValue() + "月 " + today.getDayOfMonth() + "日", text(tab, R.id.tv_1));
        assertEquals("美丽，从一次用心的预约开始", text(tab, R.id.tv_2));
        assertEquals("美睫", text(tab, R.id.title2));
        assertEquals("美容", text(tab, R.id.title3));
        // in: from the bottom of the screen up; out (the tab is left): down to the bottom
        View card = tab.findViewById(R.id.resever_layout);
        float screen = home.getResources().getDisplayMetrics().heightPixels;
        // slide returns {start, end}: the slide-in starts one full screen height down and ends
        // somewhere else.
        assertEquals(screen, slide(card)[0], 0);
        assertNotEquals(screen, slide(card)[1], 0);
        switchTab(home, R.id.relmain); // read before a frame is drawn: the slide-out takes 0 ms
        // Once the tab is left, its current animation is the slide-out, whose end offset is the
        // screen height.
        assertEquals(screen, slide(card)[1], 0);
        switchTab(home, R.id.relreserve);
        // Coming back sets the slide-in again, so the start value is the screen height once more.
        assertEquals(screen, slide(card)[0], 0);

        // lin2 is the second category, which the tab passes on as type "2".
        click(tab.findViewById(R.id.lin2));
        Intent intent = nextStarted(home);
        assertEquals("2", intent.getStringExtra("type"));
        Activity services = open(ActivityReseverDetail.class, intent);
        assertEquals("美睫", text(services, R.id.tv_title));
        final GridView grid = (GridView) services.findViewById(R.id.gridview);
        // The grid is filled from the server for that category, so the count is polled until both
        // items arrive.
        waitUntil(() -> grid.getCount() == 2);
        // The cell for position 1 is built straight from the adapter, giving a view to read and
        // click without any drawing.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("浓密睫毛", ((TextView) cell.findViewById(R.id.tv_title)).getText().toString());
        grid.performItemClick(cell, 1, 1);
        Intent detail = nextStarted(services);
        assertEquals(ActivityServiceDetails.class.getName(), detail.getComponent().getClassName());
        // The id and title in the detail intent come from the clicked item's data, not from its
        // position.
        assertEquals("5", detail.getStringExtra("id"));
        assertEquals("浓密睫毛", detail.getStringExtra("title"));
    }

    /** The second press within 2 s would call System.exit(0) and end the test JVM: only the first is made. */
    @Test
    public void homeBackFirstPressAsksForASecondOne() {
        ActivityHomeMain home = start(ActivityHomeMain.class);
        // Only a key-down event is sent, and it is enough to trigger the exit prompt.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitForToast("再按一次退出程序");
        assertFalse(home.isFinishing());
    }

    @Test
    public void chatConnectsWithTheStoredTokenOrTheNewOne() throws Exception {
        // Logging out clears the kit's current user, so the null check below shows that the
        // welcome screen did not connect.
        RongIM.getInstance().getRongIMClient().logout();
        start(ActivityWelcome.class);
        settle();
        assertNull(RongIMClient.getCurrentUserId());
        UserUntil.setToken(app(), "stored-token");
        Activity welcome = start(ActivityWelcome.class);
        settle();
        // Here the client's current user id equals the token it connected with, so the id shows
        // which token was used.
        assertEquals("stored-token", RongIMClient.getCurrentUserId());

        String phone = newPhone();
        // Asks the server for a captcha for a fresh phone number, so that captchaFor can read the
        // code back for the login form; execute blocks until the reply.
        new OkHttpClient().newCall(new Request.Builder().url(app().getString(R.string.app_base_url)
                + "g=api&m=login&a=getcaptcha").post(new FormEncodingBuilder().add("phone", phone).build()).build()).execute();
        final ActivityLoginMain login = start(ActivityLoginMain.class);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_code)).setText(backend.Backend.captchaFor(phone));
        // The first child of loginlayout1 is the login button.
        click(((ViewGroup) login.findViewById(R.id.loginlayout1)).getChildAt(0));
        waitUntil(login::isFinishing);
        assertEquals(ActivityHomeMain.class.getName(), nextStarted(login).getComponent().getClassName());
        settle();
        // Logging in stores a new token and reconnects with it, replacing the one stored above.
        assertNotEquals("stored-token", UserUntil.getToken(app()));
        assertEquals(UserUntil.getToken(app()), RongIMClient.getCurrentUserId());

        // An empty token reaches the chat kit only from a login reply without rong_token (the
        // welcome skips it); the kit's answer is toasted.
        new RongYun(welcome).connectRongServer("");
        settle();
        assertEquals("token错误", lastToast());
    }

    @Test
    public void contactMasterStartsAChatWithLocationListedUnderMessages() {
        // A logged-in user is needed so that contacting the master can open a chat under that
        // user's id.
        login(newPhone());
        final ActivityServiceDetails service = open(ActivityServiceDetails.class,
                new Intent(app(), ActivityServiceDetails.class).putExtra("id", "3").putExtra("title", "手足护理"));
        final ListView pictures = (ListView) service.findViewById(R.id.lv_detail);
        // Contacting is clicked only after the detail has loaded, so the master's data is
        // available.
        waitUntil(() -> pictures.getAdapter() != null);
        click(service.findViewById(R.id.contactme));
        // The click has created a private conversation, and the first entry in the list is that
        // conversation.
        Conversation chat = RongIMClient.getConversationList().get(0);
        assertEquals("t_2", chat.getTargetId());
        assertEquals("王雅", chat.getConversationTitle());
        assertEquals("王雅", chat.getUserInfo().getName());
        // Users are registered with a "u_" prefix on the stored id, and masters with "t_", as in
        // "t_2".
        String me = "u_" + UserUntil.getId(app());
        assertEquals(me, RongIM.getUserInfoProvider().getUserInfo(me).getUserId());
        // The order of the extension providers is checked as well: image, then camera, then
        // location.
        InputProvider.ExtendProvider[] extend = RongIM.getInputExtensionProviders(Conversation.ConversationType.PRIVATE);
        assertTrue(extend[0] instanceof ImageInputProvider && extend[1] instanceof CameraInputProvider
                && extend[2] instanceof LocationInputProvider);
        assertTrue(RongIM.getOnReceiveMessageListener() instanceof MyReceiveMessageListener);
        assertTrue(RongIM.getConversationBehaviorListener() instanceof MyConversationBehaviorListener);

        // A one-element array holds the callback's result, because the lambda can only capture
        // effectively final locals.
        final LocationMessage[] sent = new LocationMessage[1];
        RongIM.getLocationProvider().onStartLocation(service, message -> sent[0] = message);
        Intent where = nextStarted(service);
        // Type "1" is the mode in which the map screen picks a location to send.
        assertEquals("1", where.getStringExtra("type"));
        Activity show = open(ActivityBaiduShow.class, where);
        ((EditText) show.findViewById(R.id.city)).setText("深圳");
        ((EditText) show.findViewById(R.id.geocodekey)).setText("科技园");
        ((EditText) show.findViewById(R.id.lat)).setText("22.54");
        ((EditText) show.findViewById(R.id.lon)).setText("113.95");
        click(show.findViewById(R.id.btn));
        // The point of interest is the city and the key joined with no separator.
        assertEquals("深圳科技园", sent[0].getPoi());
        // A delta of 0 requires the typed text to parse to exactly these doubles.
        assertEquals(22.54, sent[0].getLat(), 0);
        assertEquals(113.95, sent[0].getLng(), 0);
        assertTrue(show.isFinishing());

        // A fresh home screen opens the my tab, whose message entry starts the conversation list.
        ActivityHomeMain home = start(ActivityHomeMain.class);
        click(home.findViewById(R.id.relmy));
        click(home.findViewById(R.id.message));
        Activity messages = open(LoadConversationListFragment2.class, nextStarted(home));
        // Item 0 of the list adapter is the conversation's title string, not a conversation
        // object.
        assertEquals("王雅", ((ListView) messages.findViewById(R.id.conversation_list)).getAdapter().getItem(0));
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Builds an explicit intent for the class and lets open create and show the activity.
        return open(type, new Intent(app(), type));
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView view = (TextView) root.findViewById(id);
        // Returns null for an id not found under root, so an assertion reports a missing view
        // instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    private static void switchTab(ActivityHomeMain home, int tab) {
        home.findViewById(tab).performClick();
        // Runs the fragment transaction at once, so the tab's new animation is set before slide
        // reads it.
        home.getSupportFragmentManager().executePendingTransactions();
    }

    /** Where the card's current animation starts and ends (its vertical offset). */
    private static float[] slide(View card) {
        Animation animation = card.getAnimation();
        // Zero sizes make values relative to the view or its parent resolve to 0, so only absolute
        // pixel offsets show up.
        animation.initialize(0, 0, 0, 0);
        // With start time 0, times 0 and getDuration() map to the animation's first and last
        // frame.
        animation.setStartTime(0);
        float[] y = new float[2], values = new float[9];
        for (int i = 0; i < 2; i++) {
            Transformation t = new Transformation();
            // i = 0 reads time 0 and i = 1 reads the full duration; for example, a 300 ms
            // animation is sampled at 0 and 300.
            animation.getTransformation(i * animation.getDuration(), t);
            t.getMatrix().getValues(values);
            // MTRANS_Y is the vertical translation in the transformation's 3×3 matrix.
            y[i] = values[Matrix.MTRANS_Y];
        }
        return y;
    }
}

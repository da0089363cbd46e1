/*
 * Base class for the Robolectric tests. Before each test it starts the in-process backend, and
 * after each test it lets late replies run. Network replies come back on OkHttp's threads and post
 * to the main looper, which runs queued work only when it is idled; helpers such as waitUntil,
 * settle and click idle it so that this work runs. The other helpers find views and dialogs, read
 * toasts, open screens and talk to the backend directly. login stores a user in UserUntil as the
 * login screen would, and call then sends that user's uid and code with every request.
 */
package com.evneren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evneren.common.UserUntil;
import com.evneren.meixiu.R;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** Shared steps of the job tests: the backend stand-in in process, waiting for replies, logging in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String SEEDED_PHONE = "13800138000";
    /**
     * The counter is static and so shared by every test in the JVM; it keeps the numbers from
     * newPhone apart within one run.
     */
    private static int phones = 0;

    @Before
    public void startBackend() {
        backend.Backend.start();
    }

    /**
     * Lets replies still on their way arrive and run within this test: one posted after the test
     * ends would reach the next test's looper and run on this test's screens there.
     */
    @After
    public void drainReplies() {
        settle();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitUntil(Callable<Boolean> condition) {
        // Gives up after 20 s. Each round idles the looper before the check, so work that replies
        // posted runs before the condition is read.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception from the condition, such as a failed view cast, becomes a test
            // failure.
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }

    /** Lets pending replies come in for a while, for steps that show nothing new when they succeed. */
    protected static void settle() {
        // Idles for about 600 ms in 20 ms steps, with no condition to end it early; an interrupt
        // ends it at once.
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Runs the steps while the backend holds back every reply (it answers one request at a time,
     * under its class lock): what they show is what a user sees before the data has arrived.
     */
    protected static void beforeReplies(Runnable steps) {
        // The lock is held only while the steps run and is released even if they throw. The steps
        // must not wait for a reply inside, since the backend cannot answer until they return.
        synchronized (backend.Backend.class) {
            steps.run();
        }
    }

    /** The text of the newest toast, whether the app's own toast layout or a plain one. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // A toast with the app's own view keeps its text in tv_toast; a plain toast, or one whose
        // view lacks that id, falls back to the shadow's recorded text.
        TextView text = view == null ? null : (TextView) view.findViewById(R.id.tv_toast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(final String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    /** Clicks a view and runs what it posted. */
    protected static void click(View view) {
        view.performClick();
        // performClick runs the listeners at once, and idling then runs what they posted; network
        // replies still need waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing this text, found depth first. */
    protected static View find(View v, String label) {
        // contentEquals compares characters, so styled text matches a plain label. The root is
        // checked before its children, and the first match in child order wins.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The view showing this text in the newest open dialog that has one (a load dialog may be newer). */
    protected static View inDialog(String label) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first; dismissed dialogs stay in the shadow's list and are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            View v = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), label) : null;
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    protected static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the window visible, so views can be
        // clicked right away.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Calls the backend as the logged-in user (api: "m&a=.."), as the app's screens do, and expects status 0. */
    protected static org.json.JSONObject call(String api, String... params) throws Exception {
        FormEncodingBuilder form = new FormEncodingBuilder()
                .add("uid", "" + UserUntil.getId(app())).add("code", UserUntil.getCode(app()));
        // params alternate name and value; an odd count fails with an index exception.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // For api order&a=get_address, the URL is the base URL from resources followed by
        // g=api&m=order&a=get_address.
        String url = app().getString(R.string.app_base_url) + "g=api&m=" + api;
        org.json.JSONObject reply = new org.json.JSONObject(new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build())
                .execute().body().string());
        // Fails with the server's message unless status reads as 0; getString also returns a
        // numeric status as text.
        assertEquals(reply.optString("message"), "0", reply.getString("status"));
        return reply;
    }

    protected static String newPhone() {
        // Eleven digits: 1390000 plus four, made of the counter plus a time-based part below 5000;
        // counter 3 with part 1234 gives 13900001237.
        return "1390000" + String.format("%04d", ++phones + (int) (System.nanoTime() % 5000));
    }

    /** Logs a phone in through the backend, as ActivityLoginMain does, and stores the user. */
    protected static void login(String phone) {
        try {
            OkHttpClient client = new OkHttpClient();
            String base = app().getString(R.string.app_base_url);
            // Asks for a code first, so that captchaFor has one to return for the login call.
            client.newCall(new Request.Builder().url(base + "g=api&m=login&a=getcaptcha")
                    .post(new FormEncodingBuilder().add("phone", phone).build()).build()).execute();
            String body = client.newCall(new Request.Builder().url(base + "g=api&m=login&a=index")
                    .post(new FormEncodingBuilder().add("mphone", phone)
                            .add("captcha", backend.Backend.captchaFor(phone)).build()).build())
                    .execute().body().string();
            // A reply without data throws here, and the catch below turns that into a test
            // failure.
            org.json.JSONObject data = new org.json.JSONObject(body).getJSONObject("data");
            UserUntil.Login(app());
            UserUntil.setId(app(), data.getInt("id"));
            UserUntil.setCode(app(), data.getString("code"));
            UserUntil.setToken(app(), data.getString("rong_token"));
            UserUntil.setPhone(app(), phone);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

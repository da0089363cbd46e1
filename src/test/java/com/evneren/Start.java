/*
 * Runs the launch path for viewing by eye rather than for assertions. It opens the welcome
 * activity, waits out its delay and opens the home activity it starts. It then prints every
 * visible non-empty text and renders the whole window into a 720×1280 PNG. Native graphics mode
 * makes draw produce real pixels.
 */
package com.evneren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evneren.activity.ActivityHomeMain;
import com.evneren.activity.ActivityWelcome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: runs the launcher in Robolectric against the backend stand-in, prints the home
 * screen's texts and writes target/home.png. Kept out of the default test run (README).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        Activity welcome = Robolectric.buildActivity(ActivityWelcome.class).setup().get();
        // 2000 ms covers the welcome delay, so the home intent has been started by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        final Activity home = open(ActivityHomeMain.class, nextStarted(welcome));
        // Sixty rounds advance 3 s of looper time and sleep at least 1.2 s of wall time, so
        // replies from other threads can land between idles.
        for (int i = 0; i < 60; i++) { // the clock moves on as replies come in: Picasso hands its images on after a delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        View root = home.getWindow().getDecorView();
        print(root);
        // The window is never laid out by a real display here, so it is measured and laid out by
        // hand at the bitmap's size before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist there or the
        // open fails.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    private static void print(View view) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

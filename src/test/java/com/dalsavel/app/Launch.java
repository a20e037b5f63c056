package com.dalsavel.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): the backend stand-in on a loopback port, then SplashActivity under Robolectric,
 * following the app's own navigation; prints what the screen it lands on shows. Not part of the test run.
 */
public class Launch extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        // Follows each started activity with its own intent until none starts within the wait,
        // then prints the last screen.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            screen = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " (server " + server.port() + ")");
        print(screen.getWindow().getDecorView());
    }

    private Intent nextStarted() throws InterruptedException {
        // 300 rounds of 10 ms give roughly 3 s of real time. Idling runs posted main-thread work,
        // and the sleep lets background network threads deliver. Null ends the chain.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    private void print(View view) {
        // A hidden view skips its whole subtree. Text is printed depth-first, and empty labels are
        // left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

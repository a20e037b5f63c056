package com.dalsavel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dalsavel.app.config.Consts;
import com.dalsavel.app.ui.auth.LoginActivity;
import com.dalsavel.app.ui.auth.SplashActivity;
import com.dalsavel.app.ui.main.MainActivity;
import com.dalsavel.app.utils.ECache;
import com.dalsavel.backend.StubServer;
import com.yanzhenjie.kalle.simple.SimpleRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free loopback port;
 * the app finds it through the "dalsavel.host" setting. Each test starts with the server's seed state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Port 0 lets the server pick a free port. The field is static, so one server serves every
     * test in the JVM.
     */
    protected static final StubServer server = StubServer.start(0);

    static {
        // Set in the static initializer, so it is in place before any test creates the app that
        // reads it.
        System.setProperty("dalsavel.host", "http://127.0.0.1:" + server.port() + "/");
    }

    /**
     * Every controller that start() creates, so tearDown can destroy them all.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void resetState() throws ReflectiveOperationException {
        // AndroidViewModelFactory keeps the first Application it saw; each test has a new one
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Clearing sInstance makes the next factory lookup bind to the current Application.
        factory.set(null, null);
        server.reset();
        // This static app state outlives a test, so it is put back to logged out, day mode and eye
        // care off.
        Consts.Token = null;
        Consts.EYE_CARE = false;
        Consts.NIGHT_MODE = false;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @After
    public void tearDown() throws InterruptedException {
        // let the requests the test left running come back to it first: one reaching the server after the next
        // test's reset() finds its login's token gone, and the answer (code -1) logs the next test out
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!httpSettled() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<?> c : started) {
            try {
                // Destroyed only after the HTTP wait, so late answers still reach live activities.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
        // the App subscribes itself (LoginOutEvent); each test has a new one
        if (EventBus.getDefault().isRegistered(RuntimeEnvironment.getApplication())) {
            EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        }
        // Glide keeps a singleton bound to the Application. Tearing it down lets the next test
        // build one on its own Application.
        Glide.tearDown();
    }

    /** No request is running and the main looper has nothing due: every answer has come back to the app. */
    protected static boolean httpSettled() {
        // Both conditions are needed: a finished request may still have its callback posted to the
        // main looper.
        return SimpleRequest.running() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    protected ECache cache() {
        return ECache.get(RuntimeEnvironment.getApplication());
    }

    /** Idles the main looper, letting background HTTP calls come back, until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling first runs the callbacks that background threads posted, before the condition
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The timeout is 15 s of wall time, not looper time.
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        // setup() takes the activity through create, start and resume until it is visible.
        return c.setup().get();
    }

    /** Starts the app as its users do, at the launcher. */
    protected SplashActivity launch() {
        return start(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** Starts the app past the agreement to MainActivity; with a phone, then logs in through LoginActivity. */
    protected MainActivity startApp(String phone) {
        // These preset cache keys let the splash skip the agreement and go straight on to
        // MainActivity.
        cache().put("agreement", "true");
        cache().put("selected_category", 21);
        launch();
        MainActivity main = follow(MainActivity.class);
        if (phone == null) return main;
        // The login screen is started directly. After login the app starts MainActivity again, and
        // follow picks that up.
        login(start(LoginActivity.class, new Intent(main, LoginActivity.class)), phone);
        return follow(MainActivity.class);
    }

    /** Logs in on the login screen with an SMS code. */
    protected void login(LoginActivity l, String phone) {
        l.binding.inputPhone.setText(phone);
        click(l, R.id.btn_get_yzm);
        // The server records the code it sends, and the test reads it there instead of from an
        // SMS.
        waitUntil(() -> server.smsCode(phone) != null);
        l.binding.inputYzm.setText(server.smsCode(phone));
        l.binding.checkbox.setChecked(true);
        click(l, R.id.btn_yzm_login);
        // The token is set only once the login answer has come back.
        waitUntil(() -> Consts.Token != null);
    }

    /** Takes a started activity through pause and resume, as coming back to it does. */
    protected void resume(Activity activity) {
        for (ActivityController<?> c : started) if (c.get() == activity) c.pause().resume();
    }

    /** Recreates a started activity as turning the screen does; its view models stay. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> c : started) if (c.get() == activity) return (T) c.recreate().get();
        throw new AssertionError("not started");
    }

    /** Waits for the next activity the app starts, checks that it is a cls, and starts it. */
    protected <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        // A one-element array, because the lambda can only assign through an effectively final
        // local. getNextStartedActivity consumes the intent it returns.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return start(cls, next[0]);
    }

    /** Text of the latest toast, framework or utilcode's own. */
    protected boolean toasted(String text) {
        // The latest framework toast is checked first. After that, every shown toast that has a
        // view is searched by its message text.
        if (text.equals(ShadowToast.getTextOfLatestToast())) return true;
        // ShadowToast.showedCustomToast fails on a framework toast, which has no view
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView message = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
            if (message != null && text.contentEquals(message.getText())) return true;
        }
        return false;
    }

    protected void click(Activity activity, int id) {
        // Fails with a clear assertion, not a NullPointerException, when the id is not on screen.
        assertNotNull(activity.findViewById(id));
        activity.findViewById(id).performClick();
    }
}

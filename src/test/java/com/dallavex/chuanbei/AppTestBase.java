package com.dallavex.chuanbei;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.util.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.StoreBackend;
import rx.Scheduler;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does, against the backend stand-in. Network work runs on the calling thread, so a click
 * followed by {@link #idle()} has delivered its results; timers run on {@link #clock}, moved on by the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StoreBackend backend;
    protected TestScheduler clock;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUpApp() {
        backend = StoreBackend.get().reset();
        clock = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnNewThreadScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        UserSession.user = null;
        UserSession.auth = null;
        UserSession.initialized = false;
    }

    @After
    public void tearDownApp() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        RxJavaHooks.reset();
    }

    /** A stored session with a branch: the app opens on its main screen. */
    protected void loggedIn() {
        AppPreference.setToken("token-1");
        AppPreference.setUserId("7");
        AppPreference.setStoreId("3");
        AppPreference.setBranchId("5");
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** Brings up the screen the app started last (each navigate starts one), or fails when none was started. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return launch(expected, intent);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main thread (animations, delayed posts). */
    protected void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps a row of a list as the user sees it (the row must be on screen). */
    protected void clickRow(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

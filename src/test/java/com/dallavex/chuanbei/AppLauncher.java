/*
 * Starts the app's launcher activity under Robolectric with the backend reset and prints the
 * screen the user would see. It reads the launch intent from the package manager, builds and sets
 * up the activity, runs pending main-thread work, then follows at most one activity that the
 * launcher started. The shown screen's view tree is printed depth-first, one view per line.
 */
package com.dallavex.chuanbei;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StoreBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app's launcher activity under Robolectric against the backend stand-in and prints what the
 * screen in front shows. Run with `mvn -q test -Dtest=AppLauncher` (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        // Resetting first gives each run the same backend state, whatever ran before in the
        // process.
        StoreBackend.get().reset();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() carries the activity through create, start and resume, so it is on screen as
        // after a real launch.
        Activity activity = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        // Runs work the launcher posted to the main thread, so an activity it starts from there is
        // recorded before the check below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The launcher hands over to the screen it starts (the login entry when no token is stored).
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed; if the second screen starts another, that one is not shown.
        if (next != null) {
            activity = Robolectric.buildActivity(launchClass(next), next).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) {
        try {
            // Loads the activity class named in the intent's component; an explicit component is
            // required, and an unknown class fails the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each line is the indent, the simple class name, the id's entry name when set and quoted
        // text when non-empty, for example two spaces then TextView #title "Sign in".
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces of indent, so the output shows the nesting.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

package com.dallavex.chuanbei;

import android.Manifest;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.MainActivity;
import com.dallavex.chuanbei.util.BluetoothPrinter;
import com.dallavex.chuanbei.util.UserSession;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import backend.StoreBackend;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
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

    /** Recreates a started screen as a rotation does, and gives back the new instance. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                controller.recreate();
                idle();
                return (T) controller.get();
            }
        }
        throw new AssertionError(activity + " was not started here");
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
        click(row(list, position));
    }

    /** A row of a list as the user sees it (the row must be on screen). */
    protected static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A row of the screen's list (R.id.recyclerview). */
    protected static View row(Activity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.recyclerview), position);
    }

    /** The list inside the screen's refreshing list (R.id.trecyclerview). */
    protected static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.trecyclerview).findViewById(R.id.recyclerview);
    }

    /** Measures and lays the view out on a 1080x1920 screen. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Taps an item of the screen's options menu. */
    protected void clickMenu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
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

    /** The first view of this class under root, shown or not, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView with exactly this text. */
    private static View entry(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = entry(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Permissions granted earlier: the main screen asks for none. */
    protected void grantMainPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A stored session of an owner with all rights; the calls of the home tab answered. */
    protected void answerHome() {
        loggedIn();
        backend.answer("Login.Info", "{\"id\":\"7\",\"nickname\":\"店长\",\"mobile\":\"13900000000\"}")
                .answer("Default.Auth", "{\"name\":\"店长\",\"is_all\":true}")
                .answer("Store.Info", "{\"id\":\"5\",\"name\":\"东门店\",\"create_time\":1500000000}")
                .answer("Analysis.Today", "{\"count\":0,\"member\":0,\"money\":0,\"time\":1700000000}")
                .answer("Default.Index", "{}")
                .answer("Article.Lists", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}")
                .answer("Order.Flow", "{\"page\":{\"total\":0,\"hasmore\":false},\"list\":[]}");
    }

    /** Logs in to the home tab and taps an entry of its grid. */
    protected void openFromHome(String entry) {
        answerHome();
        MainActivity main = launch(MainActivity.class);
        later(3000);
        click(entry(root(main), entry));
    }

    /** The main screen's tab of this class. */
    protected static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The screen is shown again after the one started from it closes. */
    protected void resume(Activity activity) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        idle();
    }

    /** Turns a number wheel to the value, as a swipe does. */
    protected static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    /** Sets the shown time picker and confirms it. */
    protected void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The text of the QR code the image shows. */
    protected static String decodeQr(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (ReaderException e) {
            throw new AssertionError(e);
        }
    }

    /** A printer as a Bluetooth scan finds it. */
    protected static BluetoothDevice printer(String address, String name, int bond) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(bond);
        shadowOf(device).setBluetoothClass(new BluetoothClass(BluetoothClass.Device.Major.IMAGING));
        return device;
    }

    /** The system reports a device found by discovery. */
    protected void found(BluetoothDevice device) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle();
    }

    /** What the app wrote to the printer's socket since the last look (GBK, as the printer reads it). */
    protected static String printed() throws Exception {
        InputStream sink = shadowOf(BluetoothPrinter.socket).getOutputStreamSink();
        byte[] bytes = new byte[sink.available()];
        assertEquals(bytes.length, sink.read(bytes));
        return new String(bytes, "GBK");
    }
}

/*
 * Helpers that show, hide or toggle the soft keyboard through InputMethodManager. Hiding works
 * from an Activity or from any view's window token, while showing and toggling take the service
 * from the application instance. The class holds only static methods.
 */
package com.dallavex.chuanbei.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dallavex.chuanbei.YCApplication;

/**
 * <pre>
 *     desc  : 关于键盘的工具类
 * </pre>
 */
public final class KeyboardUtils {

    /**
     * Throwing here blocks instantiation, even through reflection.
     */
    private KeyboardUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity context) {
        View view = context.getCurrentFocus();
        // With nothing focused, a new View stands in so the hide call still has a view to take a
        // token from.
        if (view == null) {
            view = new View(context);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null; in that case the call is skipped.
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboardFromView(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void printCopyHint() {
        Log.d("tips", "U should copy the following code.");
    }

    public static void showKeyboard(EditText et) {
        // The field is made focusable and given focus first, because showSoftInput acts on the
        // view that holds input focus.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) YCApplication.getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(et, 0);
    }

    public static void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) YCApplication.getInstance().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }
}

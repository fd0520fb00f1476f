/*
 * Holds the icon typeface as a lazily created singleton, so the font asset is read from the
 * application's assets at most once per process.
 */
package com.dallavex.chuanbei.util;

import android.graphics.Typeface;

import com.dallavex.chuanbei.YCApplication;

/**
 * The icon typeface, loaded once from assets/fonts/iconfont.ttf.
 */
public class IconFont {

    private static IconFont instance;
    private Typeface typeface;

    private IconFont() {
        typeface = Typeface.createFromAsset(YCApplication.getContext().getAssets(), "fonts/iconfont.ttf");
    }

    /**
     * Synchronized so two threads calling at once cannot both read the asset; the first call needs
     * YCApplication.getContext() to be ready.
     */
    public static synchronized IconFont getInstance() {
        if (instance == null) {
            instance = new IconFont();
        }
        return instance;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}

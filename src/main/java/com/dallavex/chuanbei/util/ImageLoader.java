/*
 * Wraps Picasso for loading URLs into ImageViews and doubles as the loader the banner library
 * calls. Every public load goes through request(), which maps an empty URL to null and adds the
 * placeholder unless it is -1; the variants then differ in sizing, the network policy or a success
 * callback.
 */
package com.dallavex.chuanbei.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.network.NetworkMonitor;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Loads images into views with Picasso. A placeholder of -1 means none. Also serves as the banner's
 * image loader.
 */
public class ImageLoader extends com.youth.banner.loader.ImageLoader {

    /**
     * Created eagerly at class load; every caller, including the banner, shares this one instance.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    public interface ImageLoadCallback {
        void onImageLoaded(Drawable drawable);
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner passes its image paths as Object; they are cast to String, so anything else
        // throws ClassCastException, and they are shown fitted and centre-cropped with no
        // placeholder.
        loadImage((String) path, imageView, -1);
    }

    private static RequestCreator request(String url, ImageView imageView, int placeholder) {
        // Picasso rejects an empty path; null shows only the placeholder
        RequestCreator creator = Picasso.with(imageView.getContext()).load(TextUtils.isEmpty(url) ? null : url);
        // -1 is the marker for no placeholder, so it cannot be used as a resource id.
        if (placeholder != -1) {
            creator.placeholder(placeholder);
        }
        return creator;
    }

    /**
     * With the wifi-only setting on and no wifi, only cached images are shown.
     */
    public void loadImageWithWifiCheck(String url, ImageView imageView, int placeholder) {
        RequestCreator creator = request(url, imageView, placeholder);
        // Only the stored value 1 enables the check; OFFLINE makes Picasso serve the image from
        // its caches and skip the network, and on any other setting or on wifi the normal policy
        // applies.
        if (AppPreference.getOnlyWifi() == 1 && !NetworkMonitor.getInstance(imageView.getContext()).isWifiConnected()) {
            creator.networkPolicy(NetworkPolicy.OFFLINE);
        }
        creator.into(imageView);
    }

    public void loadImage(String url, ImageView imageView, int placeholder) {
        // fit() waits until the view has been measured and resizes to its bounds; centerCrop fills
        // those bounds, cutting off whatever overflows.
        request(url, imageView, placeholder).fit().centerCrop().into(imageView);
    }

    public void loadOriginalImage(String url, ImageView imageView, int placeholder) {
        // No resize or crop, so the image is decoded at its own size.
        request(url, imageView, placeholder).into(imageView);
    }

    public void loadImageWithCallback(String url, ImageView imageView, int placeholder, ImageLoadCallback callback) {
        request(url, imageView, placeholder).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                // Runs after Picasso has set the image, so the view's drawable is the loaded one;
                // onError does nothing, so on failure the callback is never called.
                callback.onImageLoaded(imageView.getDrawable());
            }

            @Override
            public void onError() {
            }
        });
    }
}

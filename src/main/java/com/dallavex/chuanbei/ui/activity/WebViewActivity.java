/*
 * Opens a web page full screen: start puts the url into the intent, and initView builds an
 * HTML5WebView, adds its layout to the binding's root FrameLayout and loads that url. Messages the
 * view posts to its handler go to onWebMessage. Back presses first leave a fullscreen view, then
 * walk the page history, and only then close the activity.
 */
package com.dallavex.chuanbei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.ActivityWebviewBinding;
import com.dallavex.chuanbei.ui.view.webview.HTML5WebView;

/**
 * Shows the page at the "url" extra in an HTML5WebView, whose own title bar stands in for the
 * toolbar. Started directly through start, not through ActivityNavigator.
 */
public class WebViewActivity extends DataBindingActivity<ActivityWebviewBinding> {

    private HTML5WebView webView;

    public static void start(Context context, String url, boolean isSsl) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        webView = new HTML5WebView(this);
        // The handler uses onWebMessage as its callback, and since that always returns true, every
        // message counts as handled.
        webView.setHandler(new Handler(this::onWebMessage));
        ((FrameLayout) viewBinding.getRoot()).addView(webView.getLayout());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * HTML5WebView sends 2 when the page calls NativeApi.goBack.
     */
    private boolean onWebMessage(Message message) {
        if (message.what == 2) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Order matters: a fullscreen custom view is closed before history is popped, so back
        // never navigates the page hidden under it.
        if (webView.hasFullscreenView()) {
            webView.hideCustomView();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

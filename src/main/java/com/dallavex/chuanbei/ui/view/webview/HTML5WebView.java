/*
 * Wraps a WebView in an inflated screen layout with a title bar, progress bar, scroll-to-top and
 * reload overlays, an overflow popup menu and a frame for full-screen video. Callers add the
 * container from getLayout to their own hierarchy, because the WebView is already a child inside
 * it. Every load call records the host it was asked to load, and onPageStarted records the host
 * actually shown. The JavaScript bridge methods turnTo and getToken act only while those two hosts
 * match. Entering and leaving full-screen video, and a page's back request, reach the Handler
 * given to setHandler as messages 0, 1 and 2.
 */
package com.dallavex.chuanbei.ui.view.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.UriRouter;
import com.dallavex.chuanbei.util.UserSession;

import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class HTML5WebView extends android.webkit.WebView {

    static final String TAG = "HTML5WebView";

    /**
     * Must be an Activity: initView casts it, and the back button calls finish on it.
     */
    private Context context;
    private FrameLayout containerLayout;
    private FrameLayout screenLayout;
    private FrameLayout mainContent;
    private FrameLayout fullscreenContainer;

    private ProgressBar progressBar;
    private LinearLayout titleBar;
    private ImageView backButton;
    private TextView titleText;
    private ImageView moreButton;
    private LinearLayout toTopLayout;
    private LinearLayout reloadLayout;
    private PopupWindow menuPopup;

    /**
     * Non-null exactly while a full-screen view is shown; onKeyDown and hasFullscreenView read it.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ChromeClient chromeClient;
    private String currentUrl;
    private OnTitleChangedListener titleListener;
    private Handler handler;

    /**
     * Ensures the video interface is registered only once, while the native bridge is
     * re-registered on every load call.
     */
    private boolean interfaceAdded = false;
    /**
     * Written on the UI thread by load calls and read from the JavaScript bridge thread, hence
     * volatile. Null means the last load had no host, such as loadData.
     */
    private volatile String trustedHost;
    /**
     * Host of the page that last started loading. Links followed in shouldOverrideUrlLoading
     * bypass the loadUrl override, so they change this field but not trustedHost.
     */
    private volatile String pageHost;
    private boolean imageListenerEnabled = false;

    public void setAddImgListener(boolean enable) {
        this.imageListenerEnabled = enable;
    }

    public void setOnReceivedTitle(OnTitleChangedListener listener) {
        this.titleListener = listener;
    }

    public void showToTopButton() {
        toTopLayout.setVisibility(View.VISIBLE);
    }

    public void hideToTopButton() {
        toTopLayout.setVisibility(View.GONE);
    }

    public void hideMoreButton() {
        moreButton.setVisibility(View.GONE);
    }

    public void showMoreButton() {
        moreButton.setVisibility(View.VISIBLE);
    }

    /**
     * Must be called before any full-screen video or page back request, since those paths call the
     * handler without a null check.
     */
    public void setHandler(Handler callbackHandler) {
        handler = callbackHandler;
    }

    public HTML5WebView(Context context) {
        super(context);
        initView(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the surrounding layout, installs the clients and settings, and wires the buttons. It
     * runs from every constructor, so each constructor needs an Activity context.
     */
    private void initView(Context context) {
        this.context = context;
        Activity activity = (Activity) this.context;

        containerLayout = new FrameLayout(context);

        screenLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.custom_screen, null);
        mainContent = (FrameLayout) screenLayout.findViewById(R.id.main_content);
        fullscreenContainer = (FrameLayout) screenLayout.findViewById(R.id.fullscreen_custom_content);

        progressBar = (ProgressBar) screenLayout.findViewById(R.id.webview_pb);
        titleBar = (LinearLayout) screenLayout.findViewById(R.id.webview_title_bar);
        backButton = (ImageView) screenLayout.findViewById(R.id.webview_back);
        titleText = (TextView) screenLayout.findViewById(R.id.webview_title_tv);
        moreButton = (ImageView) screenLayout.findViewById(R.id.webview_more);
        toTopLayout = (LinearLayout) screenLayout.findViewById(R.id.to_top_layout);
        reloadLayout = (LinearLayout) screenLayout.findViewById(R.id.reload_layout);

        // The container holds the whole inflated screen; getLayout hands it out.
        containerLayout.addView(screenLayout, COVER_SCREEN_PARAMS);

        chromeClient = new ChromeClient();
        setWebChromeClient(chromeClient);
        setWebViewClient(new PageClient());

        WebSettings webSettings = getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);//support zoom in/out
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Appends markers to the default user agent so served pages can detect this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " saveshell transbell");
        // enable navigator.geolocation
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/aspros.app.m1c10/databases/");
        //enable DOM storage
        webSettings.setDomStorageEnabled(true);

        setHorizontalScrollBarEnabled(false);//remove horizontal scroll bar
        setVerticalScrollBarEnabled(true);//show vertical scroll bar
        setDownloadListener(new DownloadHandler());

        // Index 0 makes the WebView draw beneath any later children of that frame.
        mainContent.addView(this, 0);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shifts the popup left so its right edge lands 90% across the button. With popup
                // width 540 and button width 100, the offset is -(540 - 90) = -450.
                menuPopup.showAsDropDown(moreButton,-(int)(menuPopup.getWidth() - 9 * moreButton.getWidth() / 10.0), 0);
            }
        });
        toTopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });

        reloadLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error overlay before reloading; onReceivedError shows it again if the
                // reload also fails.
                reloadLayout.setVisibility(GONE);
                reload();
            }
        });
        initPopupMenu();
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void showTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public FrameLayout getLayout() {
        return containerLayout;
    }

    /**
     * Static, so it is initialised before any constructor reaches initView.
     */
    static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


    public boolean hasFullscreenView() {
        return customView != null;
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    private class ChromeClient extends WebChromeClient {
        private Bitmap defaultPoster;
        private View loadingView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.i(TAG, "here in on ShowCustomView");
            // Message 0 and hiding the WebView happen before the duplicate check below.
            handler.sendMessage(handler.obtainMessage(0));
            HTML5WebView.this.setVisibility(View.GONE);

            // if a view already exists then immediately terminate the new one
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            fullscreenContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            fullscreenContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            Log.i(TAG, "set it to webVew");
            // Message 1 is sent even when no full-screen view is showing.
            handler.sendMessage(handler.obtainMessage(1));
            if (customView == null) {
                return;
            }

            customView.setVisibility(View.GONE);
            fullscreenContainer.removeView(customView);
            customView = null;
            fullscreenContainer.setVisibility(View.GONE);
            // The callback is told only after the view is detached and the frame hidden, and then
            // the WebView is shown again.
            customViewCallback.onCustomViewHidden();
            HTML5WebView.this.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded lazily on first request and reused for every later video.
            if (defaultPoster == null) {
                defaultPoster = BitmapFactory.decodeResource(HTML5WebView.this.getResources(), R.mipmap.default_image);
            }
            return defaultPoster;
        }

        @Override
        public View getVideoLoadingProgressView() {

            if (loadingView == null) {
                loadingView = LayoutInflater.from(context).inflate(R.layout.video_loading_progress, null);
            }
            return loadingView;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            titleText.setText(title);
            if (titleListener != null) {
                titleListener.onTitleChanged(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            try {
                // At 100 the bar is hidden. Any lower value re-shows it if it was hidden and sets
                // the level, so a new load restarts the bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(GONE);
                } else {
                    if (progressBar.getVisibility() == GONE) {
                        progressBar.setVisibility(VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The dialog is not cancelable, so exactly one of the two buttons answers the
            // callback. Passing false as the last argument means the choice is not remembered, and
            // the prompt appears again next time.
            new AlertDialog.Builder(context)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }
    }

    class VideoJsInterface {
        WebChromeClient chromeClient;
        public VideoJsInterface(WebChromeClient client) {
            this.chromeClient = client;
        }

        /**
         * Bridge calls arrive on a WebView background thread, so hiding the custom view is posted
         * to the main looper.
         */
        @JavascriptInterface
        public void notifyVideoEnd() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    if (chromeClient != null) {
                        chromeClient.onHideCustomView();
                    }
                }
            });
        }
    }

    private class PageClient extends WebViewClient {




        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i(TAG, "shouldOverrideUrlLoading: " + url);
            // Web links load in this view via the superclass, bypassing the override, so
            // trustedHost keeps the host of the last explicit load.
            if (url.startsWith("https:") || url.startsWith("http:")) {
                HTML5WebView.super.loadUrl(url);
                return false;
            }
            try {

                if (url.startsWith("tencent:")) {
                    // Pulls the value after "uin=" up to the next "&" or the end. For
                    // "...?uin=12345&x=1" it takes "12345".
                    int beginIndex = url.indexOf("uin=");
                    int endIndex = url.indexOf("&", beginIndex);
                    if (endIndex == -1) {
                        endIndex = url.length();
                    }
                    String uin = url.substring(beginIndex + 4, endIndex);
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + uin));
                    context.startActivity(i);
                } else if (url.startsWith("tel:")) {
                    Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(i);
                }
                // Returning true means the other app handles the link and the WebView does not
                // load it.
                return true;
            } catch (Exception e) {
                // If no activity can take the intent, the URL is loaded in the WebView instead.
                HTML5WebView.super.loadUrl(url);
                return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before the page runs scripts, so bridge checks during this page compare
            // against its host.
            pageHost = url == null ? null : Uri.parse(url).getHost();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            String title = view.getTitle();
            // A missing title shows as empty, and listeners get "" rather than null.
            if (title == null) {
                title = "";
            }
            titleText.setText(title);
            if (titleListener != null) {
                titleListener.onTitleChanged(title);
            }
            super.onPageFinished(view, url);
            if (imageListenerEnabled) {
                injectImageListener();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            reloadLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back walks the page history only when no full-screen view is showing; otherwise the
        // default key handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && customView == null && canGoBack()) {
            goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        // Clears the host, so a data page, whose URL has no host, passes the host check.
        trustedHost = null;
        addJsInterfaces();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // The base URL's host decides which hosts later bridge checks accept.
        trustedHost = baseUrl == null ? null : Uri.parse(baseUrl).getHost();
        addJsInterfaces();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        currentUrl = url;
        // The host is recorded and the interfaces are registered before loading, because
        // registered objects only reach pages that load afterwards.
        markTrusted(url);
        addJsInterfaces();
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> extraHeaders) {
        currentUrl = url;
        markTrusted(url);
        addJsInterfaces();
        super.loadUrl(url, extraHeaders);
    }

    private class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not fetched here; the URL is handed to whichever app views it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }

    }

    private void markTrusted(String url) {
        // Script URLs, such as the image listener injection, keep the previous host.
        if (url != null && !url.startsWith("javascript:")) {
            trustedHost = Uri.parse(url).getHost();
        }
    }

    private boolean isTrustedPage() {
        String host = pageHost;
        // Both hosts null counts as a match. Otherwise the hosts must be equal: after loadUrl of a
        // page on host a, a page started on host b fails.
        return host == null ? trustedHost == null : host.equals(trustedHost);
    }

    private void addJsInterfaces() {
        System.out.println(interfaceAdded);
        if (!interfaceAdded) {
            addJavascriptInterface(new VideoJsInterface(chromeClient), "_VideoEnabledWebView");
            interfaceAdded = true;
        }
        // A fresh bridge is bound under the same name on each load, replacing the earlier binding.
        addJavascriptInterface(new JsBridge(), "NativeApi");
    }

    @SuppressLint("NewApi")
    private void initPopupMenu() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popmenu_webview, null);
        // Half the screen width, for example 540 on a 1080-pixel-wide screen.
        menuPopup = new PopupWindow(contentView, (int)(DisplayUtils.getScreenWidth(context) / 2.0), LinearLayout.LayoutParams.WRAP_CONTENT);
        menuPopup.setFocusable(true);
        menuPopup.setTouchable(true);
        menuPopup.setOutsideTouchable(true);
        // Focusable, with a background set, so outside touches and the back key dismiss it.
        ColorDrawable bgDrawable = new ColorDrawable(Color.TRANSPARENT);
        menuPopup.setBackgroundDrawable(bgDrawable);
        menuPopup.update();
        contentView.setFocusableInTouchMode(true);
        // The menu key closes the popup while it shows, so the same key toggles it.
        contentView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_MENU && menuPopup.isShowing()){
                    menuPopup.dismiss();
                    return true;
                }
                return false;
            }
        });
        LinearLayout shareWechat = (LinearLayout) contentView.findViewById(R.id.share_wechat);
        LinearLayout shareCircle = (LinearLayout) contentView.findViewById(R.id.share_circle);

        LinearLayout browserLayout = (LinearLayout) contentView.findViewById(R.id.browser_layout);
        LinearLayout copyUrlLayout = (LinearLayout) contentView.findViewById(R.id.copyurl_layout);

        LinearLayout shareQQ = (LinearLayout) contentView.findViewById(R.id.share_qq);
        LinearLayout shareWeibo = (LinearLayout) contentView.findViewById(R.id.share_weibo);

        shareWechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
            }
        });
        shareCircle.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
            }
        });
        shareQQ.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
            }
        });
        shareWeibo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
            }
        });

        browserLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Opens the address currently shown, which may differ from the last one passed
                    // to loadUrl.
                    Uri rUrl = Uri.parse(getUrl());
                    intent.setData(rUrl);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Log.i("errorUrl", getUrl());
                    Toast.makeText(context, "打开失败，请手动复制链接到浏览器", Toast.LENGTH_SHORT).show();
                }
                menuPopup.dismiss();
            }
        });
        copyUrlLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(getUrl());
                Toast.makeText(context, "链接已经复制到剪贴板", Toast.LENGTH_SHORT).show();
                menuPopup.dismiss();
            }
        });

    }

    private void injectImageListener() {
        // Passes every image src on the page to window.imagelistner.setImages, then makes each
        // image call openImage with its own index. The inner function captures j, so each click
        // gets its index rather than the final loop value. The call runs through the loadUrl
        // override, which keeps the recorded host and re-registers the bridge.
        loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "var images = new Array();"
                + "for(var i=0;i<objs.length;i++)  {   images.push(objs[i].src); }"
                + "(function(){window.imagelistner.setImages(images);})();  "
                + "for(var i=0;i<objs.length;i++)  {   "
                + "(function(){ var j=i; objs[j].onclick=function()      {          window.imagelistner.openImage(j);      } })()"
                + "}})()");
    }

    /**
     * Methods here are called from page JavaScript on a background thread.
     */
    private class JsBridge {
        @JavascriptInterface
        public void turnTo(String uri) {
            // Calls from a page whose host differs from the last loaded host are ignored.
            if (!isTrustedPage()) {
                return;
            }
            UriRouter.handleUri(context, Uri.parse(uri));
        }

        @JavascriptInterface
        public String getToken() {
            String token = null;
            // Returns null unless the host check, login and branch checks all pass. Otherwise it
            // returns a JSON string with token, branch_id and is_admin.
            if (isTrustedPage() && UserSession.checkLogin() && UserSession.checkBranch()) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("token", AppPreference.getToken());
                    obj.put("branch_id", AppPreference.getBranchId());
                    obj.put("is_admin", UserSession.auth.is_all);
                    token = obj.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return token;
        }

        @JavascriptInterface
        public void refreshTo(String name) {
            // Only "card" triggers a refresh: 1 is posted under both card event tags, and any
            // other name does nothing.
            if (name.equals("card")) {
                EventBus.getDefault().post(Integer.valueOf(1), "cardDetail");
                EventBus.getDefault().post(Integer.valueOf(1), "cardList");
            }
        }

        @JavascriptInterface
        public void goBack() {
            // Message 2 lets the handler's owner decide how to go back.
            handler.sendMessage(handler.obtainMessage(2));
        }
    }

    private void scrollToTop() {
        scrollTo(0, 0);
    }

    public void showToTopLayout(){
        toTopLayout.setVisibility(VISIBLE);
    }

    public void hideToTopLayout() {
        toTopLayout.setVisibility(GONE);
    }
}

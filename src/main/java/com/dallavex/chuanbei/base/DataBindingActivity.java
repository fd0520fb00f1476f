/*
 * Base activity that inflates the subclass layout, binds it, and sets it as content, optionally
 * wrapped in a swipe-back container with a shadow. It restores the static user session from saved
 * state. It keeps navigation extras across recreation through the non-configuration instance. It
 * then calls initPresenter, initToolBar and initView in that order. It also handles the toolbar,
 * the options menu and the up button, forwards permission results, and reports page analytics.
 */
package com.dallavex.chuanbei.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.ActivityNavigator;
import com.umeng.analytics.MobclickAgent;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.YCApplication;
import com.dallavex.chuanbei.bean.AuthBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.ui.dialog.WaitDialog;
import com.dallavex.chuanbei.ui.view.LoadStatusView;
import com.dallavex.chuanbei.ui.view.SwipeBackLayout;
import com.dallavex.chuanbei.util.PermissionHelper;
import com.dallavex.chuanbei.util.UserSession;

import java.util.HashMap;

public abstract class DataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private SwipeBackLayout swipeBackLayout;
    protected Toolbar toolbar;
    protected RelativeLayout toolCustomLayout;
    protected TextView titleTv;
    public B viewBinding;
    public Context context;
    protected Activity activity;
    public WaitDialog progressDialog;
    public LoadStatusView loadStatusView;
    /**
     * swipeBack is read in setContentView during onCreate, so a subclass must change it before
     * that point. When it is false, swipeBackLayout stays null and setDragEdge and setScrollChild
     * cannot be used.
     */
    protected boolean swipeBack=true;
    // the arguments this screen was started with, kept for it when it is recreated
    private HashMap navigationExtras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The UserSession statics are refilled from the bundle written in onSaveInstanceState. A
        // key saved as absent comes back as null.
        if (savedInstanceState != null) {
            UserSession.user =(UserInfoBean) savedInstanceState.getSerializable("userInfoBean");
            UserSession.auth =(AuthBean) savedInstanceState.getSerializable("authBean");
        }
        activity = this;
        context = this;
        progressDialog = new WaitDialog(context);
        progressDialog.setMessage("请稍后...");
        // Inflating with a null parent makes the bound root the subclass layout itself, before
        // setContentView may wrap it.
        View rootView = getLayoutInflater().inflate(getLayoutId(), null, false);
        viewBinding = DataBindingUtil.bind(rootView);
        setContentView(rootView);
        initTransitionView();
        // A recreated screen reads its own arguments again, not the latest navigation's.
        if (getLastCustomNonConfigurationInstance() != null) {
            YCApplication.getInstance().navigationExtras = (HashMap) getLastCustomNonConfigurationInstance();
        }
        // Keeps this screen's own extras so that onRetainCustomNonConfigurationInstance can hand
        // them to the next instance.
        navigationExtras = YCApplication.getInstance().navigationExtras;
        ActivityNavigator.restoreFromExtras(this);
        // The presenter and the toolbar views are set up before initView, so subclasses can use
        // them there. setTitle also depends on titleTv from initToolBar.
        initPresenter();
        initToolBar();
        initView();
    }

    protected void initPresenter() {

    }

    protected void initTransitionView() {

    }

    /**
     * The layout must contain a ViewGroup with id container, or this throws. The LoadStatusView is
     * attached inside that group.
     */
    protected void setLoadStatusView(OnRefreshListener onRefreshListener) {
        if (viewBinding.getRoot().findViewById(R.id.container) == null) {
            throw new NullPointerException("cant find container");
        } else {
            loadStatusView = new LoadStatusView(context);
            loadStatusView.setOnRefreshListener(onRefreshListener);
            loadStatusView.attachTo((ViewGroup) viewBinding.getRoot().findViewById(R.id.container));
        }
    }

    /**
     * The toolbar views are optional and are null when the layout lacks them. Setup happens only
     * when a toolbar exists.
     */
    private void initToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleTv = (TextView) findViewById(R.id.title_tv);
        toolCustomLayout = (RelativeLayout) findViewById(R.id.tool_custom_layout);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);     //显示回退按钮
            getSupportActionBar().setDisplayShowTitleEnabled(false);   //不显示title
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // This needs a title_tv view in the layout, since titleTv is null otherwise.
        titleTv.setText(title);
    }

    @Override
    public void setContentView(View view) {
        view = swipeBack ? getContainer(view) : view;
        super.setContentView(view);
    }

    /**
     * Paints the content with main_bg and puts it inside activity_base's SwipeBackLayout. As the
     * swipe factor grows, the shadow fades; for example, a factor of 0.25 gives an alpha of 0.75.
     */
    private View getContainer(View view) {
        view.setBackgroundColor(getResources().getColor(R.color.main_bg));
        View rootView = getLayoutInflater().inflate(R.layout.activity_base, null, false);
        swipeBackLayout = (SwipeBackLayout) rootView.findViewById(R.id.swipeBackLayout);
        swipeBackLayout.setDragEdge(1);
        View iv_shadow = rootView.findViewById(R.id.iv_shadow);
        swipeBackLayout.addView(view);
        swipeBackLayout.setOnSwipeBackListener((v, factor) -> {
            iv_shadow.setAlpha(1-factor);
        });
        return rootView;
    }

    public void setSwipeBack(boolean swipeBack) {
        this.swipeBack = swipeBack;
    }

    public void setDragEdge(int dragEdge) {
        swipeBackLayout.setDragEdge(dragEdge);
    }

    public void setScrollChild(View scrollChild) {
        swipeBackLayout.setScrollChild(scrollChild);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
        MobclickAgent.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A value of -1 means no menu, which is the default from getMenuId. Subclasses return a
        // menu resource id to show one.
        if (-1 != getMenuId()) {
            /*加载menu布局*/
            getMenuInflater().inflate(getMenuId(), menu);
        }
        return true;
    }

    public int getMenuId() {
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button enabled in initToolBar behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionHelper receives each result before the framework does.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The value returned here comes back through getLastCustomNonConfigurationInstance in the
        // recreated activity's onCreate.
        return navigationExtras;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only non-null session values are written, and onCreate reads them back.
        if (UserSession.user != null) {
            outState.putSerializable("userInfoBean", UserSession.user);
        }
        if (UserSession.auth != null) {
            outState.putSerializable("authBean", UserSession.auth);
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();
}

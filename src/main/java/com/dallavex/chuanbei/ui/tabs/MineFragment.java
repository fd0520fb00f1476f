/*
 * Shows the "mine" tab, loading the user's profile and then their permissions into UserSession
 * before filling in the header and showing or hiding menu rows. The two requests run in a fixed
 * order, profile first and auth second, and both are added to one CompositeSubscription that
 * onDestroy cancels. A single HintDialog handles failures: its OK button retries the load, its
 * cancel button logs out, and dismissing it without data closes the activity. bindViews reads
 * UserSession.user and UserSession.auth directly, so it runs only after both have been set.
 */
package com.dallavex.chuanbei.ui.tabs;

import android.content.DialogInterface;
import android.view.View;

import com.api.ActivityNavigator;
import com.api.ApiRequests;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.BaseFragment;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.AuthBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.databinding.FragmentMineBinding;
import com.dallavex.chuanbei.ui.activity.SettingActivity;
import com.dallavex.chuanbei.ui.activity.auth.AuthManagerActivity;
import com.dallavex.chuanbei.ui.activity.finance.BankActivity;
import com.dallavex.chuanbei.ui.activity.sms.MySmsActivity;
import com.dallavex.chuanbei.ui.dialog.HintDialog;
import com.dallavex.chuanbei.util.ImageLoader;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.PushAliasManager;
import com.dallavex.chuanbei.util.ToastUtil;
import com.dallavex.chuanbei.util.UserSession;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {
    /**
     * Built in initView and reused for every failure; its text is changed in place instead of
     * creating new dialogs.
     */
    public HintDialog logoutDialog;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {

        logoutDialog = new HintDialog(context);
        logoutDialog.setCanceledOnTouchOutside(false);

        // The OK button works as a retry, and the repurposed cancel button is relabelled to log
        // out.
        logoutDialog.setOkClickListener(this::onRetryClick);
        logoutDialog.setOnDismissListener(this::onDialogDismissed);
        logoutDialog.cancelButton.setText("退出登录");
        logoutDialog.cancelButton.setOnClickListener(this::onLogoutClick);

        viewBinding.setClickHandler(this);

        loadUserInfo();

    }

    /**
     * Shows a waiting message in the dialog that is still open and restarts the profile-then-auth
     * chain from the beginning.
     */
    final void onRetryClick(View view) {
        logoutDialog.setContentText("正在获取用户信息,请稍后...");
        loadUserInfo();
    }

    // closing the dialog without user or auth data leaves nothing to show
    private void onDialogDismissed(DialogInterface dialog) {
        // While a load is in progress user or auth has been set to null, so dismissing the dialog
        // at that point finishes the activity.
        if (UserSession.isLoggedIn() && (UserSession.user == null || UserSession.auth == null)) {
            activity.finish();
        }
    }

    /**
     * Logout runs before dismiss, so the dismiss listener's isLoggedIn check sees the state after
     * logout.
     */
    private void onLogoutClick(View view) {
        UserSession.logout();
        logoutDialog.dismiss();
        UserSession.checkLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the profile and auth requests held in subscriptions.
        subscriptions.unsubscribe();
    }

    /**
     * Does nothing unless the user is logged in and UserSession.hasBranch() is true.
     */
    public void loadUserInfo() {
        if (!UserSession.isLoggedIn()) {
            return;
        }

        if (!UserSession.hasBranch()) {
            return;
        }

        // Clearing the user first means nothing stale remains if this load fails, and the dismiss
        // listener treats the data as missing.
        UserSession.user = null;

        HashMap<String, Object> params = new HashMap<>();
        subscriptions.add(ApiRequests.getUserProfile(ApiClient.identity(params)).subscribe(new HttpResultSubscriber<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean o) {
                bindUserInfo(o);
            }

            @Override
            public void _onError(String message) {
                // The dialog only appears if the user is still logged in, so a failure that
                // arrives after logout shows nothing.
                if (UserSession.isLoggedIn()) {
                    ToastUtil.showToast(context, message);
                    logoutDialog.setContentText("获取用户信息失败,是否重新获取？");
                    logoutDialog.show();
                }
            }

            // Saves the id and mobile number to preferences, then starts the auth request; auth is
            // only fetched after the profile succeeds.
            public void bindUserInfo(UserInfoBean user) {
                UserSession.user = user;

                AppPreference.setUserId(user.id);
                AppPreference.setMobile(user.mobile);
                loadAuth();
            }
        }));

    }

    /**
     * Second step of the chain, run only from bindUserInfo; it clears the old auth before sending
     * the request.
     */
    private void loadAuth() {
        UserSession.auth = null;

        HashMap<String, Object> params = new HashMap<>();

        subscriptions.add(ApiRequests.getAuth(ApiClient.identity(params))
                .subscribe(new HttpResultSubscriber<AuthBean>() {
                    @Override
                    public void onSuccess(AuthBean o) {
                        bindAuth(o);
                    }

                    @Override
                    public void _onError(String message) {
                        if (UserSession.isLoggedIn()) {
                            ToastUtil.showToast(context, message);
                            logoutDialog.setContentText("获取用户信息失败,是否重新获取？");
                            logoutDialog.show();
                        }
                    }

                    // Once auth is stored it posts 2 on the default EventBus, binds the push alias
                    // and fills the views, then closes any retry dialog that is still open.
                    public void bindAuth(AuthBean auth) {
                        UserSession.auth = auth;

                        EventBus.getDefault().post(2);
                        PushAliasManager.getInstance().bindAlias();
                        bindViews();
                        if (logoutDialog.isShowing()) {
                            logoutDialog.dismiss();
                        }
                    }
                }));
    }

    /**
     * Needs UserSession.user and UserSession.auth to be non-null, and it applies the three
     * visibility rules below.
     */
    public void bindViews() {

        ImageLoader.getInstance().loadOriginalImage(UserSession.user.avatar, viewBinding.civAvatar,
                R.mipmap.default_image);
        viewBinding.tvName.setText(UserSession.auth.name);
        viewBinding.tvSetting.setText(UserSession.user.nickname);

        // With is_all every section is shown; otherwise this row needs the "Auth" entry of the
        // permission map to contain "Lists".
        if (UserSession.auth.is_all
                || (UserSession.auth.auth.get("Auth") != null
                && UserSession.auth.auth.get("Auth").contains("Lists"))) {
            viewBinding.dividerView3.setVisibility(View.VISIBLE);
            viewBinding.dividerView4.setVisibility(View.VISIBLE);
            viewBinding.llMine.setVisibility(View.VISIBLE);
        } else {
            viewBinding.dividerView3.setVisibility(View.GONE);
            viewBinding.dividerView4.setVisibility(View.GONE);
            viewBinding.llMine.setVisibility(View.GONE);
        }

        // This row needs the "Bill" entry to contain "Bank"; a missing entry hides it along with
        // its divider.
        if (UserSession.auth.is_all
                || (UserSession.auth.auth.get("Bill") != null
                && UserSession.auth.auth.get("Bill").contains("Bank"))) {
            viewBinding.dividerView1.setVisibility(View.VISIBLE);
            viewBinding.llOrders.setVisibility(View.VISIBLE);
        } else {
            viewBinding.dividerView1.setVisibility(View.GONE);
            viewBinding.llOrders.setVisibility(View.GONE);
        }
        // For this row the "Sms" key only has to be present; its contents are not checked.
        if (UserSession.auth.is_all
                || UserSession.auth.auth.get("Sms") != null) {
            viewBinding.dividerView0.setVisibility(View.VISIBLE);
            viewBinding.llSetting.setVisibility(View.VISIBLE);
        } else {
            viewBinding.dividerView0.setVisibility(View.GONE);
            viewBinding.llSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Avatar, name and auth views all open the settings screen, and ids not listed here are
        // ignored.
        switch (view.getId()) {
            case R.id.avatar_img:
            case R.id.name_tv:
            case R.id.auth_tv:
                Navigator.startActivity(SettingActivity.class);
                break;
            case R.id.sms_view:
                Navigator.startActivity(MySmsActivity.class);
                break;
            case R.id.card_view:
                Navigator.startActivity(BankActivity.class);
                break;
            case R.id.auth_manager_view:
                ActivityNavigator.navigate(AuthManagerActivity.class);
                break;
        }

    }

}

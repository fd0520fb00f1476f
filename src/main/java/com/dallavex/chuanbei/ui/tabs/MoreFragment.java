/*
 * Backs the "more" tab. initView loads the stored notification level from AppPreference into the
 * binding and shows the installed version. It also measures the cache size in the background and
 * applies the push quiet-hours setting. onClick handles each row: it runs an update check, clears
 * the cache, dials a number, opens the print or about screens, or toggles the notification level.
 * The notification level is the shared state: each toggle writes AppPreference first, copies the
 * value into notifyStatus for the layout, then applies it to both push services through
 * configurePush.
 */
package com.dallavex.chuanbei.ui.tabs;

import android.databinding.ObservableInt;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.common.log.NetworkStatus;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.BaseFragment;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.databinding.FragmentMoreBinding;
import com.dallavex.chuanbei.ui.activity.AboutActivity;
import com.dallavex.chuanbei.ui.activity.print.PrintSetActivity;
import com.dallavex.chuanbei.util.AppUpdater;
import com.dallavex.chuanbei.util.CacheUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.PhoneDialer;
import com.dallavex.chuanbei.util.UserSession;
import com.dallavex.chuanbei.util.VersionUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MoreFragment extends BaseFragment<FragmentMoreBinding> implements View.OnClickListener {
    /**
     * Mirrors the stored notification level into the layout; it has to be set again after every
     * AppPreference change or the switches show a stale state.
     */
    private ObservableInt notifyStatus = new ObservableInt();
    /**
     * Only logs the result of the cloud push do-not-disturb call; a failure changes neither the
     * stored level nor the UI.
     */
    private final CommonCallback pushCallback = new CommonCallback() {
        @Override
        public void onSuccess(String response) {
            NetworkStatus.log("onSuccess " + response);
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            NetworkStatus.log("onFailed  " + errorCode + "\n" + errorMessage);
        }
    };
    private AppUpdater appUpdater;

    @Override public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override public void initView() {
        notifyStatus.set(AppPreference.getNotification());

        viewBinding.setClickListener(this);
        viewBinding.setStatus(notifyStatus);
        loadCacheSize(false);

        // appUpdater is created here, so checkForUpdate, dismissUpdateNotice and the update row
        // click all depend on initView having run first.
        appUpdater = new AppUpdater(context);
        viewBinding.updateText.setText("当前版本 V" + VersionUtil.getVersionName(context));
        // The automatic check runs only for a logged-in user with a branch, and it passes no
        // progress dialog, unlike the click path in onClick.
        if (UserSession.isLoggedIn() && UserSession.hasBranch()) {
            appUpdater.checkUpdate(null, viewBinding.updateText);
        }
        configurePush();
    }

    // notification level 0 silences pushes all day
    private void configurePush() {
        final CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        if (AppPreference.getNotification() == 0) {
            // Both push services get the same 00:00 to 23:59 window so they go quiet together; any
            // other level clears it with an empty 0:00 to 0:00 JPush window and by closing the
            // cloud push do-not-disturb mode.
            JPushInterface.setSilenceTime(context, 0, 0, 23, 59);
            cloudPushService.setDoNotDisturb(0, 0, 23, 59, pushCallback);
        } else {
            JPushInterface.setSilenceTime(context, 0, 0, 0, 0);
            cloudPushService.closeDoNotDisturbMode();
        }
    }

    /**
     * With clean true the cache is cleared before it is measured, so the label shows the size left
     * afterwards. observeOn(Schedulers.io()) runs the map step off the main thread, and the result
     * returns to the main thread to update cacheText. Any exception while clearing or measuring
     * shows "0KB" instead of reaching the subscriber.
     */
    public void loadCacheSize(final boolean clean) {
        Observable.just("")
                .observeOn(Schedulers.io())
                .map(new Func1<String, String>() {
                    @Override public String call(String s) {
                        String totalCacheSize;
                        try {
                            if (clean) {
                                CacheUtils.clearCache(context);
                            }

                            totalCacheSize = CacheUtils.getTotalCacheSize(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                            totalCacheSize = "0KB";
                        }
                        return totalCacheSize;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override public void call(String s) {
                        setCacheText(s);
                    }
                });
    }

    private void setCacheText(String s) {
        viewBinding.cacheText.setText(s);
    }

    public void checkForUpdate() {
        appUpdater.checkUpdate(null, viewBinding.updateText);
    }

    public void dismissUpdateNotice() {
        appUpdater.dismissNotice();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_view:
                // Requires the host activity to be a DataBindingActivity, whose progressDialog is
                // shown for this user-started check.
                appUpdater.checkUpdate(((DataBindingActivity) activity).progressDialog, viewBinding.updateText);
                break;
            case R.id.cache_view:
                loadCacheSize(true);
                break;
            case R.id.contact_view:
                PhoneDialer.call(context, "0000-00000000");
                break;
            case R.id.speak_view:
                // Switches between levels 1 and 2; from level 0 it goes to 2, so this row also
                // turns muted notifications back on.
                if (AppPreference.getNotification() == 2) {
                    AppPreference.setNotification(1);
                } else {
                    AppPreference.setNotification(2);
                }
                notifyStatus.set(AppPreference.getNotification());
                configurePush();
                break;
            case R.id.notify_view:
                // Switches between 0 and 2: from 1 or 2 it goes to 0, and from 0 it restores 2,
                // not an earlier 1. For example 1 becomes 0, then 2.
                if (AppPreference.getNotification() == 0) {
                    AppPreference.setNotification(2);
                } else {
                    AppPreference.setNotification(0);
                }
                notifyStatus.set(AppPreference.getNotification());
                configurePush();
                break;
            case R.id.printer_view:
                Navigator.startActivity(PrintSetActivity.class);
                break;
            case R.id.about_view:
                Navigator.startActivity(AboutActivity.class);
                break;
        }
    }

}

/*
 * Shows the account's SMS signature status and remaining message count, loading them in sequence:
 * loadSign first, then loadSmsCount from the signature callback. Only the count callback marks the
 * screen loaded, so a failure at either step leaves it in the failed state, and reload restarts
 * from the signature. A "sms_info" event triggers the same reload, so changes made on other
 * screens are reflected here. The buttons open the purchase and log screens or place a phone call.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.os.Bundle;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.SignBean;
import com.dallavex.chuanbei.databinding.MySmsBinding;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.PhoneDialer;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router
public class MySmsActivity extends DataBindingActivity<MySmsBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Listens on the same tag as the compose screen, so one post refreshes both.
     */
    @Subscriber(tag = "sms_info")
    public void onEvent(Integer event) {
        loadSign();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_sms;
    }

    @Override
    public void initView() {
        setTitle("我的短信");

        viewBinding.buySmsTv.setOnClickListener(MySmsActivity::openSmsBuy);
        viewBinding.billTv.setOnClickListener(MySmsActivity::openSmsLog);
        viewBinding.submitTv.setOnClickListener(this::callService);

        // The retry callback re-runs loadSign, which repeats both requests.
        setLoadStatusView(this::reload);
        loadSign();
    }

    final void callService(View view) {
        PhoneDialer.call(context, "0000-00000000");
    }

    final void reload() {
        loadSign();
    }

    static void openSmsBuy(View view) {
        Navigator.startActivity(SmsBuyActivity.class);
    }

    static void openSmsLog(View view) {
        Navigator.startActivity(SmsLogActivity.class);
    }

    private void loadSmsCount() {
        Map<String, Object> params = new HashMap<>();
        ApiRequests.getTagCount(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                showSmsCount((Integer) o);
            }

            // Sets the number and then starts its rising animation, so the animation runs toward
            // the fresh value.
            public void showSmsCount(Integer smsCount) {
                loadStatusView.onLoaded();
                viewBinding.numTv.setValue(smsCount);
                viewBinding.numTv.startRise();
            }

            @Override
            public void _onError(String msg) {
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(msg);
            }
        });
    }

    private void loadSign() {
        loadStatusView.onLoading();
        Map<String, Object> params = new HashMap<>();
        ApiRequests.getSign(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                showSign((SignBean) o);
            }

            public void showSign(SignBean signBean) {
                // A null response is treated as an empty SignBean, which shows the not-set state
                // when its is_legal field reads 0.
                if (signBean == null) {
                    signBean = new SignBean();
                }
                // is_legal 0 shows only the label, 1 shows the bracketed sign with one status
                // text, and any other value shows the bracketed sign with a different status text.
                if (signBean.is_legal == 0) {
                    viewBinding.signTv.setText("短信签名");
                    viewBinding.statusTv.setText("未设置");
                } else if (signBean.is_legal == 1) {
                    viewBinding.signTv.setText("短信签名: [" + signBean.sign + "]");
                    viewBinding.statusTv.setText("有效");
                } else {
                    viewBinding.signTv.setText("短信签名: [" + signBean.sign + "]");
                    viewBinding.statusTv.setText("待审核");
                }
                // The count is requested only after the signature succeeds, which keeps the
                // loading state until both responses arrive.
                loadSmsCount();
            }

            @Override
            public void _onError(String msg) {
                loadStatusView.onLoadFailed();
                ToastUtil.showToast(msg);
            }
        });
    }
}

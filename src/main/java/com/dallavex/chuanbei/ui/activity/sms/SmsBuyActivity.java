/*
 * Lets the user choose an SMS package and a payment channel, then creates an order and requests
 * payment details for it. Package choice arrives as SmsPackageBean events and is held in
 * selectedPackage, while payType is bound to the layout and set by the two channel views. The pay
 * view runs two requests in sequence: submitOrder obtains serial numbers, and requestPayment sends
 * the package id, the channel name and the pay serial. One progress dialog spans both requests and
 * is dismissed on either request's error or on the payment response.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.databinding.ObservableInt;
import android.os.Bundle;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.PayBean;
import com.dallavex.chuanbei.bean.SmsPackageBean;
import com.dallavex.chuanbei.bean.SnBean;
import com.dallavex.chuanbei.databinding.SmsBuyBinding;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router
public class SmsBuyActivity extends DataBindingActivity<SmsBuyBinding> implements View.OnClickListener {
    /**
     * 0 selects the "alipay" channel and 1 selects "wechat"; requestPayment sends "wechat" for any
     * value other than 0.
     */
    private ObservableInt payType = new ObservableInt(0);
    /**
     * Null until the first package event; the pay view refuses to submit while it is null.
     */
    private SmsPackageBean selectedPackage;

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

    @Subscriber
    public void onEvent(SmsPackageBean smsPackage) {
        // Clears the old package's selected flag only when the id differs, so picking the same
        // package again leaves it as it is; the new bean replaces the field either way.
        if (selectedPackage != null) {
            if (!selectedPackage.id.equals(smsPackage.id)) {
                selectedPackage.selected.set(false);
            }
        }
        selectedPackage = smsPackage;
        viewBinding.moneyText.setText("实付金额：" + smsPackage.price + "元");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_buy;
    }

    @Override
    public void initView() {
        setTitle("购买套餐");

        viewBinding.setClickHandler(this);
        viewBinding.setStatus(payType);
        // The list gets its data from the repository singleton and starts loading at once; its
        // items are not tied to this class directly.
        viewBinding.recyclerView
                .getPresenter()
                .setRepository(SmsNetRepositoryGetData.getInstance())
                .loadNextPage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alipay_view:
                payType.set(0);
                break;
            case R.id.weixin_view:
                payType.set(1);
                break;
            // Guards both requests, which read selectedPackage.id.
            case R.id.pay_tv:
                if (selectedPackage == null) {
                    ToastUtil.showToast("请选择套餐");
                    return;
                }
                submitOrder();
                break;
            default:
                break;
        }
    }

    private void submitOrder() {
        // The dialog stays open across both requests; only submitOrder's error path or
        // requestPayment's callbacks dismiss it.
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("id", selectedPackage.id);
        ApiRequests.getSerialNumber(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                onOrderCreated((SnBean) o);
            }

            public void onOrderCreated(SnBean sn) {
                LogUtils.logInfo(sn.order_sn);
                // The payment request starts only after an order is created, because it needs the
                // serial returned here.
                requestPayment(sn);
            }

            @Override
            public void _onError(String msg) {
                progressDialog.dismiss();
                ToastUtil.showToast(msg);
            }
        });
    }

    private void requestPayment(SnBean sn) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", selectedPackage.id);
        if (payType.get() == 0) {
            params.put("type", "alipay");
        } else {
            params.put("type", "wechat");
        }
        // Sends the pay serial, not the order serial that is logged in onOrderCreated.
        params.put("sn", sn.pay_sn);
        ApiRequests.getPayInfo(ApiClient.identity(params)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                onPaymentResult((PayBean) o);
            }

            // The response is logged and the dialog closed; nothing else here acts on the payment
            // details.
            public void onPaymentResult(PayBean result) {
                LogUtils.logInfo(result.title);
                progressDialog.dismiss();
            }

            @Override
            public void _onError(String msg) {
                ToastUtil.showToast(msg);
                progressDialog.dismiss();
            }
        });
    }
}

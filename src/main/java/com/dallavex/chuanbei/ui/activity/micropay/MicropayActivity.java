/*
 * Collects a payment amount from an on-screen keyboard and routes it by the chosen pay type.
 * Confirming a valid amount opens PayTypeDialog, whose choice returns through
 * MicropayPayTypeListener to onPayTypeSelected. The alipay and weixin types open the capture
 * screen; its result arrives in onActivityResult and is sent with the amount to
 * ApiRequests.getOrder before MicropayStatusActivity opens. Other types fill the shared order and
 * open OrderCustomActivity.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

import android.content.Intent;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.bean.PayTypeBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.ActivityMicropayBinding;
import com.dallavex.chuanbei.ui.activity.CaptureActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderCustomActivity;
import com.dallavex.chuanbei.ui.dialog.PayTypeDialog;
import com.dallavex.chuanbei.ui.view.Keyboard;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@Router
public
class MicropayActivity extends DataBindingActivity<ActivityMicropayBinding> {
    private PayTypeDialog payTypeDialog;

    /**
     * Created once in initView and refilled on each non-wallet selection; money, pay type and
     * remarks are overwritten every time.
     */
    private OrderBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_micropay;
    }

    @Override
    public void initView() {
        setTitle("收款");
        order = new OrderBean();
        payTypeDialog = new PayTypeDialog(context);
        payTypeDialog.loadPayTypes(0);
        payTypeDialog.setOnPayTypeSelectedListener(MicropayPayTypeListener.create(this));
        // The amount exists only as this typed text, which is parsed on confirm and sent raw in
        // submitPayment.
        viewBinding.keyboard.setMaxLength(9);
        viewBinding.keyboard.setOnClickBtnLister(new Keyboard.OnKeyClickListener() {
            @Override
            public void onInput(String value) {
                viewBinding.moneyTv.setText(value);
            }

            @Override
            public void onConfirm() {
                // Empty text is rejected before parsing, because Float.parseFloat throws on an
                // empty string.
                if (StringUtils.isEmpty(viewBinding.moneyTv.getText().toString())) {
                    ToastUtil.showToast("请输入金额");
                } else if (Float.parseFloat(viewBinding.moneyTv.getText().toString()) < 0.1) {
                    ToastUtil.showToast("金额必须不小于0.1元");
                } else {
                    payTypeDialog.show();
                }
            }
        });
    }

    /*支付方式选择传递值*/
    void onPayTypeSelected(PayTypeBean typeBean) {
        // The wallet path leaves the amount on screen, because submitPayment reads moneyTv again
        // after the scan returns.
        if (typeBean.value.equals("alipay") || typeBean.value.equals("weixin")) {
            Navigator.openCapture();
        } else {
            // Parsed as double here, and the display and keyboard are cleared before leaving,
            // which the wallet path does not do.
            order.money = Double.parseDouble(viewBinding.moneyTv.getText().toString());
            order.pay_type_info = typeBean.name;
            order.pay_type = typeBean.value;
            order.remarks = "";
            viewBinding.keyboard.setValue("");
            viewBinding.moneyTv.setText("");

            Navigator.startActivityWithExtras(OrderCustomActivity.class, ExtraMap.getExtra("orderBean", order));
        }
        // Runs on both paths, so the dialog is closed whichever screen opens next.
        payTypeDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CaptureActivity.REQUEST_CODE is handled; any other result
        // leaves the entered amount in place.
        if (resultCode == RESULT_OK && requestCode == CaptureActivity.REQUEST_CODE) {
            String code = data.getStringExtra("result");
            LogUtils.logInfo(code);
            submitPayment(code);
        }
    }

    private void submitPayment(String code) {
        // Closed in both callbacks: in handleOrder on success and before the toast on error.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        // Sent as the raw display text, not as a parsed number.
        map.put("money", viewBinding.moneyTv.getText().toString());
        map.put("code", code);
        ApiRequests.getOrder(map)
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        handleOrder((OrderBean) data);
                    }

                    @Override
                    public void _onError(String error) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(error);
                    }

                    public void handleOrder(OrderBean bean) {
                        progressDialog.dismiss();
                        // Input is cleared only once the server returns an order; after an error
                        // it stays, so the next scan reuses the same amount.
                        viewBinding.moneyTv.setText("");
                        viewBinding.keyboard.setValue("");
                        Navigator.startActivityWithExtras(MicropayStatusActivity.class, ExtraMap.getExtra("orderBean", bean));
                    }
                });
    }
}

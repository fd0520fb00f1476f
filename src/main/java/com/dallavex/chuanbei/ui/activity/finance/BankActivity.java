/*
 * Screen that requests bank card details and binds them to the layout, using a load-status view
 * that shows loading, loaded or failed and can retry.
 */
package com.dallavex.chuanbei.ui.activity.finance;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.BankBean;
import com.dallavex.chuanbei.databinding.ActivityBankBinding;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;

@Router
public class BankActivity extends DataBindingActivity<ActivityBankBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    public void initView() {
        setTitle("银行卡信息");
        // The retry action on the failed state runs loadBank again, so a failed request can be
        // repeated without leaving the screen.
        setLoadStatusView(this::reload);
        loadBank();
    }

    private void reload() {
        loadBank();
    }

    private void loadBank() {
        loadStatusView.onLoading();
        // The request sends an empty map passed through ApiClient.identity. On success the status
        // view is marked loaded and the bean is bound to the layout; on error the failed state is
        // shown and the message is toasted.
        ApiRequests.getBankInfo(ApiClient.identity(new HashMap<>()))
                .subscribe(new HttpResultSubscriber<BankBean>() {
                    @Override
                    public void onSuccess(BankBean data) {
                        showBank(data);
                    }

                    public void showBank(BankBean data) {
                        loadStatusView.onLoaded();
                        viewBinding.setBank(data);
                    }

                    @Override
                    public void _onError(String e) {
                        loadStatusView.onLoadFailed();
                        ToastUtil.showToast(e);
                    }
                });

    }

}

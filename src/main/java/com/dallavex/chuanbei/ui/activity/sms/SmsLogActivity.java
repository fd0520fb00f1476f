package com.dallavex.chuanbei.ui.activity.sms;

import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.databinding.SmsLogBinding;

/**
 * desc :短信充值明细
 */
@Router
public class SmsLogActivity extends DataBindingActivity<SmsLogBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_log;
    }

    @Override
    public void initView() {
        setTitle("充值明细");
        // The list's presenter fetches from SmsActivateSnRepository as soon as the screen is built; no
        // reload handler is set here.
        viewBinding.recyclerView.getPresenter().setRepository(SmsActivateSnRepository.getInstance()).loadNextPage();
    }
}

/*
 * Lists sent messages in a recycler view whose presenter pages through SmsRevokeSnRepository, and
 * asks the server whether sending is allowed. The answer is kept in the static smsEnabled flag.
 * That flag decides whether the add item appears in the menu, and SmsHistoryActivity reads it to
 * enable resending. The activity is registered on the default EventBus from onCreate to onDestroy,
 * so a "sms_list" event, such as the one SmsSendActivity posts after a send, refreshes the list.
 */
package com.dallavex.chuanbei.ui.activity.sms;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.StatusBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.SmsListBinding;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.HashMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * desc :短信记录
 */
@Router
public class SmsListActivity extends DataBindingActivity<SmsListBinding> {
    /**
     * Static and shared with SmsHistoryActivity; it is reset to false in initView before the
     * status request, so sending stays off until the server reports otherwise.
     */
    public static boolean smsEnabled = false;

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
     * Only the tag has to match; the Integer payload is ignored and any value triggers a refresh.
     */
    @Subscriber(tag = "sms_list")
    public void onEvent(Integer event) {
        viewBinding.recyclerView.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_list;
    }

    @Override
    public void initView() {
        setTitle("短信记录");
        viewBinding.recyclerView.getPresenter().setRepository(SmsRevokeSnRepository.getInstance()).loadNextPage();
        // Reset here because the static value may still hold the result from an earlier visit.
        smsEnabled = false;
        loadStatus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is built again after invalidateOptionsMenu in onStatusLoaded, so the add item
        // appears only once the server has enabled sending.
        if(smsEnabled){
            getMenuInflater().inflate(R.menu.menu_add, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // Flag 0 opens AddSmsActivity for a new message, unlike the flag 3 resend path
                // from SmsHistoryActivity.
                Navigator.startActivityWithExtras(AddSmsActivity.class, ExtraMap.getExtra("flag",0));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadStatus(){
        progressDialog.show();
        ApiRequests.getStatus(new HashMap<String, Object>()).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                onStatusLoaded((StatusBean) o);
            }

            public void onStatusLoaded(StatusBean statusBean){
                progressDialog.dismiss();
                // When sending is disabled, the server's message explains why in statusTv; when it
                // is enabled, the text is hidden.
                smsEnabled = statusBean.status;
                SmsListActivity.this.invalidateOptionsMenu();
                if(!smsEnabled){
                    viewBinding.statusTv.setText(statusBean.message);
                    viewBinding.statusTv.setVisibility(View.VISIBLE);
                }else {
                    viewBinding.statusTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void _onError(String message) {
                progressDialog.dismiss();
                ToastUtil.showToast(message);
            }
        });
    }
}

/*
 * Receives each order-detail response for MicropayStatusActivity and drives the polling loop. On
 * success, handleStatus schedules another query in three seconds for status 6, or switches the
 * button to the success style for status 2 or 3, then stores and rebinds the returned order. On
 * error, it schedules the same three-second retry and shows the message. Each query gets a new
 * instance, which writes directly into the activity's fields.
 */
package com.dallavex.chuanbei.ui.activity.micropay;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.databinding.MicropayStatusBinding;
import com.dallavex.chuanbei.util.BluetoothPrinter;
import com.dallavex.chuanbei.util.CommonUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.Observable;

class MicropayStatusSubscriber
extends HttpResultSubscriber {
    final MicropayStatusActivity activity;

    MicropayStatusSubscriber(MicropayStatusActivity micropayStatusActivity) {
        this.activity = micropayStatusActivity;
    }

    @Override
    public void onSuccess(Object object) {
        this.handleStatus((OrderBean) object);
    }

    public void handleStatus(OrderBean bean) {
        if (bean.status == 6) { // 未支付
            // Stored in activity.subscription so that back press and onDestroy can cancel it; the
            // tick calls queryStatus, which makes a new subscriber.
            this.activity.subscription = Observable.timer(3L, TimeUnit.SECONDS).subscribe(MicropayStatusPollTimerAction.create(this));
        } else if (bean.status == 2 || bean.status == 3) {
            ((MicropayStatusBinding) this.activity.viewBinding).detailTv.setBackgroundResource(R.drawable.stroke_rect1);
            ((MicropayStatusBinding) this.activity.viewBinding).detailTv.setTextColor(this.activity.getResources().getColor(R.color.success));
            ((MicropayStatusBinding) this.activity.viewBinding)
                    .detailTv.setText("\u5b8c\u6210");
            // No timer is set on this path, so polling ends and the post, the sound and the
            // optional print run once for this final response.
            EventBus.getDefault().post(4);
            MicropayStatusActivity.sound.start();
            if (AppPreference.getPrintAuto() == 1) {
                BluetoothPrinter.fetchAndPrintOrder(this.activity.context, bean.id, false);
            }
        }
        // Runs for every status, including those other than 2, 3 and 6, which end polling without
        // restyling; updating order also lets onBackPressed see the new status.
        this.activity.order = bean;
        this.activity.viewBinding.setOrder(bean);
        this.activity.viewBinding.executePendingBindings();
        // Reapplied after the rebind, with the same arguments initView uses after its first
        // binding.
        CommonUtils.setTextSpan(((MicropayStatusBinding) this.activity.viewBinding).moneyTv, 23, 0, 1, R.color.color_3);
    }

    /**
     * The tick value is unused; every tick just starts a fresh query.
     */
    void pollTick(Long tick) {
        this.activity.queryStatus();
    }

    @Override
    public void _onError(String error) {
        // Failures are retried every three seconds with no limit, whatever the last status was;
        // the timer goes into activity.subscription, so back press and onDestroy cancel it as
        // well.
        this.activity.subscription = Observable.timer(3L, TimeUnit.SECONDS).subscribe(MicropayStatusPollTimerCallback.create(this));
        ToastUtil.showToast(error);
    }
}

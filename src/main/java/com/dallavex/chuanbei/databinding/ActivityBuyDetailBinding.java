/*
 * Fills a purchase detail screen from one SmsLogBean. setSmsLog stores the bean, sets bit 1 and
 * requests a rebind. executeBindings takes and clears the flags, reads each field of the bean
 * once, turns the two amounts into negative currency strings and the two timestamps into formatted
 * dates, then writes all eight text views in one step. Every view is found through its binding
 * tag, so no id map is needed. The static inflate and bind methods build the binding from a fresh
 * inflation or from a root tagged with this layout.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.SmsLogBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.util.FormatUtils;

public class ActivityBuyDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    // views
    private final TextView refundView;
    private final TextView orderSnView;
    private final TextView titleView;
    private final TextView priceView;
    private final TextView memberView;
    private final TextView orderTimeView;
    private final TextView statusView;
    private final TextView payTimeView;
    private final LinearLayout rootLayout;
    // variables
    private SmsLogBean smsLog;

    // values
    private long dirtyFlags = -1;

    static {
        includes = null;
        // All nine views carry binding tags, so neither included layouts nor an id map are needed.
        viewIdMap = null;
    }

    public ActivityBuyDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and slots 1 to 8 are the eight text views in tag order.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIdMap);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        refundView = (TextView) bindings[1];
        refundView.setTag(null);
        orderSnView = (TextView) bindings[2];
        orderSnView.setTag(null);
        orderTimeView = (TextView) bindings[3];
        orderTimeView.setTag(null);
        payTimeView = (TextView) bindings[4];
        payTimeView.setTag(null);
        titleView = (TextView) bindings[5];
        titleView.setTag(null);
        priceView = (TextView) bindings[6];
        priceView.setTag(null);
        statusView = (TextView) bindings[7];
        statusView.setTag(null);
        memberView = (TextView) bindings[8];
        memberView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means refresh everything and bit 1 means smsLog changed. The mask 3 in
            // executeBindings covers both.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 12 selects smsLog, and any other id returns false.
            case 12:
                setSmsLog((SmsLogBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSmsLog(SmsLogBean smsLog) {
        this.smsLog = smsLog;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is kept for the next one.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public SmsLogBean getSmsLog() {
        return smsLog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SmsLogBean smsLog = this.smsLog;
        String orderSnSms = null;
        String titleSms = null;
        float priceSms = 0;
        UserInfoBean memberSms = null;
        String statusInfoSms = null;
        long payTimeSms = 0;
        long orderTimeSms = 0;
        float payPriceSms = 0;
        String payPriceSmsJava = null;
        String priceSmsJava = null;
        String memberSmsJava = null;
        String paytimeSmsJava = null;
        String ordertimeSmsJava = null;

        // With a null smsLog the text fields stay null and the numbers stay zero. Both amounts
        // still read "-0.0" with the suffix, and both dates are formatted from 0.
        if ((dirtyFlags & 3) != 0) {

            if (smsLog != null) {
                // read smsLog.order_sn
                orderSnSms = smsLog.order_sn;
                // read smsLog.member
                memberSms = smsLog.member;
                // read smsLog.title
                titleSms = smsLog.title;
                // read smsLog.price
                priceSms = smsLog.price;
                // read smsLog.pay_time
                payTimeSms = smsLog.pay_time;
                // read smsLog.status_info
                statusInfoSms = smsLog.status_info;
                // read smsLog.order_time
                orderTimeSms = smsLog.order_time;
                // read smsLog.pay_price
                payPriceSms = smsLog.pay_price;
            }


            // read smsLog.member.username
            if (memberSms != null) {
                // A missing member leaves the member view's text null instead of throwing.
                memberSmsJava = memberSms.username;
            }


            // Float concatenation decides the digits. A pay_price of 12.5 gives "-12.5" and a
            // whole 12 gives "-12.0", before the currency suffix is added below.
            payPriceSmsJava = "-" + payPriceSms;
            priceSmsJava = "-" + priceSms;
            // Timestamps go to FormatUtils.formatDateTime as raw longs. A zero from a missing bean
            // is formatted like any other value.
            paytimeSmsJava = FormatUtils.formatDateTime(payTimeSms);
            ordertimeSmsJava = FormatUtils.formatDateTime(orderTimeSms);

            payPriceSmsJava = payPriceSmsJava + "元";
            priceSmsJava = priceSmsJava + "元";
        }
        // Uses the same mask as the computation above, so values are computed and written in the
        // same pass. The pay price goes to the refund view and the list price to the price view.
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(refundView, payPriceSmsJava);
            TextViewBindingAdapter.setText(orderSnView, orderSnSms);
            TextViewBindingAdapter.setText(orderTimeView, ordertimeSmsJava);
            TextViewBindingAdapter.setText(payTimeView, paytimeSmsJava);
            TextViewBindingAdapter.setText(titleView, titleSms);
            TextViewBindingAdapter.setText(priceView, priceSmsJava);
            TextViewBindingAdapter.setText(statusView, statusInfoSms);
            TextViewBindingAdapter.setText(memberView, memberSmsJava);
        }
    }

    public static ActivityBuyDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent,
                                                   DataBindingComponent bindingComponent) {
        return (ActivityBuyDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_buy_detail, container, attachToParent, bindingComponent);
    }

    public static ActivityBuyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_buy_detail, null, false), bindingComponent);
    }

    public static ActivityBuyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBuyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's name, including a view with no tag.
        if (!"layout/activity_buy_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyDetailBinding(bindingComponent, view);
    }
}

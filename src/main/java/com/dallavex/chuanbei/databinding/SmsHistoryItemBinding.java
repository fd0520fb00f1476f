/*
 * Shows one SMS send record as five texts: status note, sender, message and recipient counts,
 * status info, and send time. The constructor maps six views and calls invalidateAll, and setSms
 * stores the bean and sets bit 1. executeBindings copies and clears the dirty bits under the lock,
 * then builds labelled strings from the bean. It adds local bit 4 or 8 to choose how the send time
 * is shown, then writes every text. Bits 4 and 8 never reach the stored field, which is already
 * zeroed by then.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.SmsBean;
import com.dallavex.chuanbei.util.FormatUtils;

public class SmsHistoryItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView failMsgView;
    public final TextView countView;
    public final TextView statusInfoView;
    public final TextView sendTimeView;
    private final RelativeLayout rootLayout;
    private final TextView senderView;
    /**
     * Bit 1 marks a new bean and bit 2 a full refresh; -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long dirtyFlags = -1L;
    private SmsBean sms;

    public SmsHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and send time, status info, count, failure message and sender sit at
        // slots 1 to 5. The indexes follow the layout's binding order, not the field order.
        Object[] os = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.failMsgView = (TextView) os[4];
        this.failMsgView.setTag(null);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.senderView = (TextView) os[5];
        this.senderView.setTag(null);
        this.countView = (TextView) os[3];
        this.countView.setTag(null);
        this.statusInfoView = (TextView) os[2];
        this.statusInfoView.setTag(null);
        this.sendTimeView = (TextView) os[1];
        this.sendTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with bit 2, which still falls inside mask 3, so every text is
            // rebuilt.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Accepts only id 12; anything else returns false, and a value that is not an SmsBean
            // fails at the cast.
            case 12:
                setSms((SmsBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setSms(SmsBean sms) {
        this.sms = sms;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public SmsBean getSms() {
        return this.sms;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The names cross over: sendCount takes the bean's num field and sendCountNum takes its
        // sms field.
        int sendCount = 0;
        String failMsg = null;
        String senderTrueName = null;
        String msgText = null;
        String senderText = null;
        String countText = null;
        String statusInfo = null;
        long sendTime = 0L;
        int sendCountNum = 0;
        boolean notSent = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SmsBean sms = this.sms;
        if ((dirtyFlags & 3L) != 0) {
            // With a null bean the numbers and sendTime stay 0, so the row reads as not yet
            // delivered. The string fields stay null, and concatenation turns them into the text
            // null.
            if (sms != null) {
                sendCount = sms.num;
                failMsg = sms.fail_msg;
                senderTrueName = sms.truename;
                statusInfo = sms.status_info;
                sendTime = sms.send_time;
                sendCountNum = sms.sms;
            }
            msgText = "状态说明: " + failMsg;
            senderText = "发送人: " + senderTrueName;
            // A send time of exactly 0 is the only value treated as not delivered; any other
            // value, negative included, is formatted.
            notSent = sendTime == 0;
            String sendCountText = "短信数量: " + sendCountNum;
            // bit 8: not delivered yet, bit 4: send time is shown
            if ((dirtyFlags & 3) != 0) {
                if (notSent) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: num 3 and sms 5 give "短信数量: 5条(人数3)".
            countText = sendCountText + "条(人数" + sendCount + ")";
        }
        // FormatUtils.formatDateTime runs only when bit 4 was set, so a zero time is never
        // formatted.
        String formattedSendTime = (dirtyFlags & 4) != 0 ? FormatUtils.formatDateTime(sendTime) : null;
        // Example: send_time 0 gives "发送时间: 尚未送达", while a nonzero value gives the prefix followed
        // by the formatted date and time.
        String sendTimeText = (dirtyFlags & 3) != 0 ? "发送时间: " + (notSent ? "尚未送达" : formattedSendTime) : null;
        // statusInfoView receives the bean's status_info unchanged, with no label.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.failMsgView, msgText);
            TextViewBindingAdapter.setText(this.senderView, senderText);
            TextViewBindingAdapter.setText(this.countView, countText);
            TextViewBindingAdapter.setText(this.statusInfoView, statusInfo);
            TextViewBindingAdapter.setText(this.sendTimeView, sendTimeText);
        }
    }

    public static SmsHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmsHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SmsHistoryItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_sms_history, root, attachToRoot, bindingComponent);
    }

    public static SmsHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmsHistoryItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_sms_history, null, false), bindingComponent);
    }

    public static SmsHistoryItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmsHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker string causes a RuntimeException that
        // includes the tag.
        if ("layout/item_sms_history_0".equals(view.getTag())) {
            return new SmsHistoryItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

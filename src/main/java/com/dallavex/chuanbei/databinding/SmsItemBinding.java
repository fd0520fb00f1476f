/*
 * Shows one SMS batch as message text, counts, status and send time, and opens another screen when
 * the row is tapped. The constructor maps five views, creates one click callback and calls
 * invalidateAll, and setSms stores the bean and sets bit 1. executeBindings copies and clears the
 * dirty bits under the lock and formats the texts. Local bits 4 and 8 decide whether a failure
 * message is appended to the status, and the click listener is attached only on a full refresh. A
 * tap reads whatever bean is current at that moment and passes it to Navigator.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.SmsBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;

public class SmsItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This is the only callback, with source id 1; _internalCallbackOnClick ignores the id because
     * no other source exists.
     */
    private final View.OnClickListener mCallback2;
    private final RelativeLayout rootLayout;
    public final TextView messageView;
    public final TextView smsCountView;
    public final TextView statusInfoView;
    public final TextView timeView;
    /**
     * Bit 1 marks a new bean and bit 2 a full refresh; starting at -1 reports pending bindings
     * from creation.
     */
    private long dirtyFlags = -1L;
    private SmsBean sms;

    public SmsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and status, message, time and count come from slots 1, 2, 3 and 4,
        // in the layout's binding order rather than field order.
        Object[] os = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.messageView = (TextView) os[2];
        this.messageView.setTag(null);
        this.smsCountView = (TextView) os[4];
        this.smsCountView.setTag(null);
        this.statusInfoView = (TextView) os[1];
        this.statusInfoView.setTag(null);
        this.timeView = (TextView) os[3];
        this.timeView.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the listener object exists when the first pass attaches
        // it to the root.
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending bit and is the only bit that re-attaches the click
            // listener.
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
            // Only id 12 is accepted; other ids return false, and a value that is not an SmsBean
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
        int smsNum = 0;
        String smsSmsCount = null;
        String smsFailMsg = null;
        String sendTimeText = null;
        String smsMessage = null;
        String smsStatusInfo = null;
        String smsCountText = null;
        long smsSendTime = 0L;
        int smsCount = 0;
        boolean noFailMsg = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SmsBean sms = this.sms;
        // With a null bean the counts and time stay 0, so the time view shows FormatUtils'
        // rendering of 0 and both counts read 0.
        if ((dirtyFlags & 3L) != 0) {
            if (sms != null) {
                smsNum = sms.num;
                smsMessage = sms.message;
                smsFailMsg = sms.fail_msg;
                smsStatusInfo = sms.status_info;
                smsSendTime = sms.send_time;
                smsCount = sms.sms;
            }
            String sendTimeText2 = FormatUtils.formatDateTime(smsSendTime);
            smsSmsCount = "短信: " + smsCount;
            // Only a null fail_msg suppresses the suffix; an empty string still adds ": ".
            noFailMsg = smsFailMsg == null;
            // bit 8: no failure message, bit 4: failure message is shown
            if ((dirtyFlags & 3) != 0) {
                if (noFailMsg) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Example: sms 5 and num 3 give "短信: 5条/3人".
            smsCountText = smsSmsCount + "条/" + smsNum + "人";
            sendTimeText = sendTimeText2;
        }
        // Built only when bit 4 was set, which happens only when fail_msg is not null.
        String failMsgText = (dirtyFlags & 4) != 0 ? ": " + smsFailMsg : null;
        // Example: status_info "A" with fail_msg "B" gives "A: B", and with fail_msg null it is
        // just "A".
        String statusText = (dirtyFlags & 3) != 0 ? smsStatusInfo + (noFailMsg ? "" : failMsgText) : null;
        // Attached only on bit 2. A setSms alone does not need it, because the listener stays on
        // the root and reads the bean at tap time.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.messageView, smsMessage);
            TextViewBindingAdapter.setText(this.smsCountView, smsCountText);
            TextViewBindingAdapter.setText(this.statusInfoView, statusText);
            TextViewBindingAdapter.setText(this.timeView, sendTimeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field at click time, so the bean passed on is the latest one set, or null if
        // none was set.
        SmsBean smsBean = this.sms;
        // The bean is passed under the key "smsBean" with Navigator.smsHistoryClass as the target.
        Navigator.startActivityWithExtras(Navigator.smsHistoryClass, ExtraMap.getExtra("smsBean", smsBean));
    }

    public static SmsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SmsItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_sms, root, attachToRoot, bindingComponent);
    }

    public static SmsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_sms, null, false), bindingComponent);
    }

    public static SmsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects, by throwing, any root not tagged with this layout's marker string.
        if ("layout/item_sms_0".equals(view.getTag())) {
            return new SmsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

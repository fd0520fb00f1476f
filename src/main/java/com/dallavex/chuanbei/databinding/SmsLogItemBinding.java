/*
 * Shows one purchase log entry with title, pay time, status and a negative price, and opens
 * another screen on tap. The constructor maps five views, creates a click callback and calls
 * invalidateAll, and setSmsLog stores the bean and sets bit 1. executeBindings copies and clears
 * the dirty bits under the lock and formats time and price. It attaches the click listener only on
 * a full refresh and writes all four texts. The tap handler reads the current bean and passes it
 * to Navigator.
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
import com.dallavex.chuanbei.bean.SmsLogBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;

public class SmsLogItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This is the only callback, with source id 1; the click handler does not look at the id.
     */
    private final View.OnClickListener mCallback4;
    private final RelativeLayout rootLayout;
    private final TextView payTimeView;
    public final TextView priceView;
    public final TextView statusView;
    public final TextView titleView;
    /**
     * Bit 1 marks a new bean and bit 2 a full refresh; -1 reports pending work until the first
     * pass.
     */
    private long dirtyFlags = -1L;
    private SmsLogBean smsLog;

    public SmsLogItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and title, pay time, status and price sit at slots 1, 2, 3 and 4.
        Object[] os = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.payTimeView = (TextView) os[2];
        this.payTimeView.setTag(null);
        this.priceView = (TextView) os[4];
        this.priceView.setTag(null);
        this.statusView = (TextView) os[3];
        this.statusView.setTag(null);
        this.titleView = (TextView) os[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll so the first pass can attach it.
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 overwrites pending bits; it both rewrites the texts and re-attaches the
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
            // Only id 12 maps to setSmsLog; other ids return false, and a wrong type fails at the
            // cast.
            case 12:
                setSmsLog((SmsLogBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setSmsLog(SmsLogBean smsLog) {
        this.smsLog = smsLog;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public SmsLogBean getSmsLog() {
        return this.smsLog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        float smsLogPayPrice = 0.0f;
        String smsLogTitle = null;
        String statusInfo = null;
        String payTimeText = null;
        String payPriceText = null;
        long smsLogPayTime = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock lets a setSmsLog during the writes leave a bit
            // for a later pass.
            this.dirtyFlags = 0L;
        }
        SmsLogBean smsLog = this.smsLog;
        if ((dirtyFlags & 3L) != 0) {
            // With a null bean the title and status are null, pay time 0 is still formatted, and
            // the price stays 0.0.
            if (smsLog != null) {
                smsLogTitle = smsLog.title;
                smsLogPayTime = smsLog.pay_time;
                statusInfo = smsLog.status_info;
                smsLogPayPrice = smsLog.pay_price;
            }
            payTimeText = FormatUtils.formatDateTime(smsLogPayTime);
            // The price uses Java's float-to-string conversion, not FormatUtils: pay_price 12.5
            // gives "-12.5元" and 0.0 gives "-0.0元".
            payPriceText = "-" + smsLogPayPrice + "元";
        }
        // Only bit 2 sets the listener. setSmsLog alone relies on the listener already on the
        // root, which reads the bean at tap time.
        if ((dirtyFlags & 2L) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback4);
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.payTimeView, payTimeText);
            TextViewBindingAdapter.setText(this.priceView, payPriceText);
            TextViewBindingAdapter.setText(this.statusView, statusInfo);
            TextViewBindingAdapter.setText(this.titleView, smsLogTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field at tap time, so the bean passed on is the latest one set, or null if
        // none was set.
        SmsLogBean smsLogBean = this.smsLog;
        // The bean is passed under the key "smsLogBean" with Navigator.buyDetailClass as the
        // target.
        Navigator.startActivityWithExtras(Navigator.buyDetailClass, ExtraMap.getExtra("smsLogBean", smsLogBean));
    }

    public static SmsLogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmsLogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SmsLogItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_sms_log, root, attachToRoot, bindingComponent);
    }

    public static SmsLogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmsLogItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_sms_log, null, false), bindingComponent);
    }

    public static SmsLogItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmsLogItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag causes a RuntimeException naming the tag found.
        if ("layout/item_sms_log_0".equals(view.getTag())) {
            return new SmsLogItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

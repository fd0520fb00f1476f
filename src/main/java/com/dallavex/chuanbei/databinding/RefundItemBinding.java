/*
 * Fills a refund row with three texts: a formatted date, the member name, and a formatted amount
 * followed by 元. inflate and bind lead to the constructor, which maps four views and calls
 * invalidateAll. setRefund stores the bean and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings reads and clears those bits under the lock, then formats and writes all three
 * texts.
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
import com.dallavex.chuanbei.bean.RefundBean;
import com.dallavex.chuanbei.util.FormatUtils;

public class RefundItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView timeView;
    private final TextView memberNameView;
    private final TextView moneyView;
    /**
     * -1 sets every bit, so a pending rebind is reported from creation; invalidateAll then narrows
     * it to bit 2.
     */
    private long dirtyFlags = -1L;
    private RefundBean refund;

    public RefundItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout; slots 1 to 3 are time, member name and money, in the
        // layout's binding order.
        Object[] os = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) os[0];
        this.rootLayout.setTag(null);
        this.timeView = (TextView) os[1];
        this.timeView.setTag(null);
        this.memberNameView = (TextView) os[2];
        this.memberNameView.setTag(null);
        this.moneyView = (TextView) os[3];
        this.moneyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside the mask 3 tested by executeBindings, so a full refresh rewrites
            // all three texts even when no new bean was set.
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
            // Only id 12 is handled; other ids return false, and a value that is not a RefundBean
            // fails at the cast.
            case 12:
                setRefund((RefundBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public RefundBean getRefund() {
        return this.refund;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String timeText = null;
        // These defaults apply when refund is null. Time 0 and money 0.0f are still formatted, so
        // the row shows FormatUtils' rendering of zero, while the member name is set to null.
        float RefundBeanMoney = 0.0f;
        String moneyText = null;
        String memberName = null;
        long refundTime = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock means a setRefund during the view writes leaves a
            // new bit and triggers another pass.
            this.dirtyFlags = 0L;
        }
        RefundBean refund = this.refund;
        if ((dirtyFlags & 3L) != 0) {
            if (refund != null) {
                memberName = refund.member_name;
                refundTime = refund.time;
                RefundBeanMoney = refund.money;
            }
            timeText = FormatUtils.formatDate(refundTime);
            // The currency suffix is added after FormatUtils.formatMoney returns, so it follows
            // whatever that call produces, including for the zero default.
            moneyText = FormatUtils.formatMoney(RefundBeanMoney) + "元";
        }
        // Same mask as above: texts are written only when a bean was set or a full refresh was
        // requested.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
            TextViewBindingAdapter.setText(this.memberNameView, memberName);
            TextViewBindingAdapter.setText(this.moneyView, moneyText);
        }
    }

    public static RefundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RefundItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RefundItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_refund, root, attachToRoot, bindingComponent);
    }

    public static RefundItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RefundItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_refund, null, false), bindingComponent);
    }

    public static RefundItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RefundItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker string is accepted; otherwise a
        // RuntimeException names the tag found.
        if ("layout/item_refund_0".equals(view.getTag())) {
            return new RefundItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

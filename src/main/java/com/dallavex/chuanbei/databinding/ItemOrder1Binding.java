/*
 * Binds a compact order row from an OrderBean: the order amount, order time, status text, paid
 * money and a pay-type icon. A click on the root opens that order's details. There are no
 * observable fields, so only setOrder (bit 0x1) and invalidateAll (bit 0x2) schedule a rebind.
 * executeBindings() rewrites the text and icon under either bit, but attaches the click listener
 * only on a full rebind. The static factories inflate or wrap the view, and bind checks its tag
 * first.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.util.BindingAdapters;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;

/**
 * Implementing the callback interface lets the OnClickListener wrapper built in the constructor
 * forward root clicks to _internalCallbackOnClick.
 */
public class ItemOrder1Binding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView ivPayType;

    /**
     * Read at bind time for the text, and again at click time, so a click always acts on the
     * latest order set.
     */
    private OrderBean mOrder;
    private final TextView tvAmount;
    private final TextView tvMoney;
    private final TextView tvStatus;
    private final LinearLayout rootLayout;

    private final TextView tvTime;
    private final View.OnClickListener mClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll() then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemOrder1Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so only setOrder or invalidateAll() can schedule a rebind here.
        super(bindingComponent, root, 0);
        // Six views are mapped: index 0 is the root LinearLayout and 1 is the pay-type icon, with
        // the text views at 2 to 5. The casts assume these types.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount = (TextView) bindings[2];
        this.tvAmount.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvStatus = (TextView) bindings[4];
        this.tvStatus.setTag(null);
        this.tvMoney = (TextView) bindings[5];
        this.tvMoney.setTag(null);
        this.ivPayType = (ImageView) bindings[1];
        this.ivPayType.setTag(null);
        setRootTag(root);
        // Created before invalidateAll(), so the field is set when a full-rebind pass attaches it. It is the
        // only source with id 1, which is why the callback ignores sourceId.
        mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces any pending 0x1. 0x2 is inside both
                // masks used in executeBindings(), so the listener and all texts are written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Shares variable id 12 with the member binding. Any other id is refused with false.
            case 12 :
                setOrder((OrderBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(OrderBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Marks only an order change; 0x1 alone rewrites the texts but does not reattach the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public OrderBean getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered with updateRegistration, so no observable can report a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setOrder that arrives during the pass schedules
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvTimeJavaLangStringFormatUtilsFormatDateTimeOrderTime = null;
        java.lang.String tvMoneyJavaLangStringFormatUtilsFormatMoneyOrderMoneyJavaLangStringMoney = null;
        OrderBean order = mOrder;
        java.lang.String orderPayTypeIcon = null;
        java.lang.String tvAmounttvAmountJavaLangStringAmountFormatUtilsFormatMoneyOrderPrice = null;
        java.lang.String orderStatusInfo = null;
        double orderPrice = 0.0;
        double orderMoney = 0.0;
        long orderOrderTime = 0;

        // A null order still formats its zero defaults. For example, price 0.0 gives "订单金额" +
        // formatMoney(0.0) + "元", and the time shows formatDateTime(0).
        if ((dirtyFlags & 0x3L) != 0) {

                if (order != null) {
                    // read order.pay_type_icon
                    orderPayTypeIcon = order.pay_type_icon;
                    // read order.price
                    orderPrice = order.price;
                    // read order.money
                    orderMoney = order.money;
                    // read order.status_info
                    orderStatusInfo = order.status_info;
                    // read order.order_time
                    orderOrderTime = order.order_time;
                }

                // read FormatUtils.formatMoney(order.price)
                java.lang.String formatMoneyOrderPrice = FormatUtils.formatMoney(orderPrice);
                // read FormatUtils.formatMoney(order.money)
                java.lang.String formatMoneyOrderMoney = FormatUtils.formatMoney(orderMoney);
                // read FormatUtils.formatDateTime(order.order_time)
                tvTimeJavaLangStringFormatUtilsFormatDateTimeOrderTime = FormatUtils.formatDateTime(orderOrderTime);
                // read FormatUtils.formatMoney(order.money) + "元"
                tvMoneyJavaLangStringFormatUtilsFormatMoneyOrderMoneyJavaLangStringMoney = formatMoneyOrderMoney + "元";
                // read "订单金额" + FormatUtils.formatMoney(order.price) + "元"
                tvAmounttvAmountJavaLangStringAmountFormatUtilsFormatMoneyOrderPrice = ("订单金额" + formatMoneyOrderPrice) + "元";
        }
        // The listener does not depend on the order, because the callback reads mOrder when
        // clicked. So it is attached once per full rebind and not on every setOrder.
        if ((dirtyFlags & 0x2L) != 0) {

                this.rootLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // Written whenever either bit is set, so a new order replaces all four texts and
                // the icon together.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, tvAmounttvAmountJavaLangStringAmountFormatUtilsFormatMoneyOrderPrice);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeJavaLangStringFormatUtilsFormatDateTimeOrderTime);
                // read order.status_info
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, orderStatusInfo);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, tvMoneyJavaLangStringFormatUtilsFormatMoneyOrderMoneyJavaLangStringMoney);
                // read order.pay_type_icon
                BindingAdapters.bindImage(this.ivPayType, orderPayTypeIcon);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is ignored because the root is the only source. mOrder is read now, so it may
        // be null if no order was ever set.
        Navigator.openOrderDetail(mOrder);
    }
    public static ItemOrder1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrder1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_order1 through DataBindingUtil and returns its binding, attached to root
        // only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_order1, root, attachToRoot, bindingComponent);
    }
    public static ItemOrder1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrder1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then wraps the new view through bind, which checks its tag.
        return bind(inflater.inflate(R.layout.item_order1, null, false), bindingComponent);
    }
    public static ItemOrder1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrder1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged "layout/item_order1_0" is rejected with a RuntimeException before a
        // binding is built.
        if (!"layout/item_order1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrder1Binding(bindingComponent, view);
    }
}

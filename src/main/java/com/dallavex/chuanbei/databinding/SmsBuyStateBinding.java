/*
 * Fills four text views of the activity_sms_buy_state layout from an SmsOrderBean: its order_sn
 * and its pay_money, money and balance_money amounts. setOrderBean stores the order and sets dirty
 * bit 0x1, invalidateAll sets 0x2, and requestRebind leads to executeBindings. That pass reads the
 * order's fields once, formats each amount with FormatUtils.formatMoney, puts the yen sign in
 * front and writes all four texts. Because the fields are read only during a pass, later changes
 * inside the same SmsOrderBean object appear only after setOrderBean or invalidateAll runs again.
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
import com.dallavex.chuanbei.bean.SmsOrderBean;

public class SmsBuyStateBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found by its tag, so no id mapping is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView balanceTv;
    private final RelativeLayout rootLayout;
    public final TextView orderSnTv;
    public final TextView payMoneyTv;
    public final TextView moneyTv;
    // variables
    private SmsOrderBean mOrderBean;

    public SmsBuyStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four text views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.balanceTv = (TextView) bindings[3];
        this.balanceTv.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderSnTv = (TextView) bindings[1];
        this.orderSnTv.setTag(null);
        this.payMoneyTv = (TextView) bindings[2];
        this.payMoneyTv.setTag(null);
        this.moneyTv = (TextView) bindings[4];
        this.moneyTv.setTag(null);
        setRootTag(root);
        // Runs a first pass before any order is set, which fills the views with the no-order
        // values described in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and falls inside the 0x3 mask that executeBindings
                // tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 12 is accepted; a non-null object of another type for that id fails the cast
            // with ClassCastException.
            case 12 :
                setOrderBean((SmsOrderBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrderBean(SmsOrderBean OrderBean) {
        this.mOrderBean = OrderBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about id 12 at once, while the texts change only in the later pass.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public SmsOrderBean getOrderBean() {
        return mOrderBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a concurrent setter's bit for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderBeanPayMoneyText = null;
        java.lang.String orderBeanMoneyText = null;
        java.lang.String orderBeanBalanceMoneyText = null;
        java.lang.String orderBeanOrder_sn = null;
        java.lang.String orderBeanBalanceMoneyFormat = null;
        // Reads the field once into a local so the whole pass works on the same order even if the
        // setter runs meanwhile.
        com.dallavex.chuanbei.bean.SmsOrderBean orderBean = mOrderBean;
        java.lang.String orderBeanPayMoneyFormat = null;
        java.lang.String orderBeanMoneyFormat = null;
        float orderBeanPay_money = 0.0F;
        float orderBeanMoney = 0.0F;
        float orderBeanBalance_money = 0.0F;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no order, every amount stays 0.0 and order_sn stays null. formatMoney then
            // still runs on zero, and the serial view is set to null text.
            if(orderBean != null) {
                // read orderBean.pay_money, orderBean.order_sn, orderBean.money, orderBean.balance_money
                orderBeanPay_money = orderBean.pay_money;
                orderBeanOrder_sn = orderBean.order_sn;
                orderBeanMoney = orderBean.money;
                orderBeanBalance_money = orderBean.balance_money;
            }

                orderBeanPayMoneyFormat = com.dallavex.chuanbei.util.FormatUtils.formatMoney(orderBeanPay_money);
                orderBeanMoneyFormat = com.dallavex.chuanbei.util.FormatUtils.formatMoney(orderBeanMoney);
                orderBeanBalanceMoneyFormat = com.dallavex.chuanbei.util.FormatUtils.formatMoney(orderBeanBalance_money);

                // Each formatted amount gets the yen sign in front, so a pay_money of 0.0 shows as
                // that sign followed by whatever formatMoney returns for zero.
                orderBeanPayMoneyText = "\u00a5" + orderBeanPayMoneyFormat;
                orderBeanMoneyText = "\u00a5" + orderBeanMoneyFormat;
                orderBeanBalanceMoneyText = "\u00a5" + orderBeanBalanceMoneyFormat;
        }
        // Uses the same mask as the block above, so texts are written only in a pass that also
        // computed them, never from unset locals.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.balanceTv, orderBeanBalanceMoneyText);
            TextViewBindingAdapter.setText(this.orderSnTv, orderBeanOrder_sn);
            TextViewBindingAdapter.setText(this.payMoneyTv, orderBeanPayMoneyText);
            TextViewBindingAdapter.setText(this.moneyTv, orderBeanMoneyText);
        }
    }

    public static SmsBuyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmsBuyStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SmsBuyStateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sms_buy_state, root, attachToRoot, bindingComponent);
    }

    public static SmsBuyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmsBuyStateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sms_buy_state, null, false), bindingComponent);
    }

    public static SmsBuyStateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmsBuyStateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly this string, including a null tag, with a
        // RuntimeException that names the tag found.
        if (!"layout/activity_sms_buy_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmsBuyStateBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderBean
        flag 1 (0x2L): null
    flag mapping end*/
}

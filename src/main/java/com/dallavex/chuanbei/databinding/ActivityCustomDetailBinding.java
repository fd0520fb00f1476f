/*
 * Shows one OrderBean in the activity_custom_detail layout, with order id, model name, status,
 * payment type, price, order time, member nickname and remarks each in its own TextView. setOrder
 * stores the order, raises dirty bit 0x1 and asks for a rebind; executeBindings later reads the
 * order's fields and writes all eight texts at once. invalidateAll raises bit 0x2, and either bit
 * forces the full refresh, so no single field is updated alone. Dirty bits are read and changed
 * under the instance lock.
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
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.util.FormatUtils;

public class ActivityCustomDetailBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no view is looked up by plain id; mapBindings locates all nine through their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView priceText;
    private final TextView idText;
    private final TextView modelNameText;
    private final TextView statusText;
    private final TextView payTypeText;
    private final TextView timeText;
    private final TextView memberNameText;
    private final TextView remarksText;
    // variables
    private OrderBean mOrder;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setOrder that races with this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderBean order = mOrder;
        String remarksTextOrderRemarks = null;
        String timeTextValue = null;
        String orderPayTypeInfo = null;
        String priceTextValue = null;
        double orderMoney = 0;
        String memberNickname = null;
        String orderStatusInfo = null;
        long orderOrderTime = 0;
        String orderModalName = null;
        String orderId = null;
        String memberNameTextInfoOrderMemberNickname;

        // The mask 0x3 covers both the order bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {
                UserInfoBean orderMember;
                // With a null order every string stays null and money and time stay 0, so the
                // price and time fields still show FormatUtils output for zero instead of empty
                // text.
                if (order != null) {
                    // read order.remarks
                    remarksTextOrderRemarks = order.remarks;
                    // read order.member
                    orderMember = order.member;
                    // read order.pay_type_info
                    orderPayTypeInfo = order.pay_type_info;
                    // read order.money
                    orderMoney = order.money;
                    // read order.status_info
                    orderStatusInfo = order.status_info;
                    // read order.order_time
                    orderOrderTime = order.order_time;
                    // read order.modal_name
                    orderModalName = order.modal_name;
                    // read order.id
                    orderId = order.id;
                } else {
                    orderMember = null;
                }

                // read order.member.nickname
                memberNameTextInfoOrderMemberNickname = orderMember != null ? orderMember.nickname : memberNickname;

                // read FormatUtils.formatMoney(order.money)
                String priceTextPInfoOrderMoney = FormatUtils.formatMoney(orderMoney);
                // read FormatUtils.formatDateTime(order.order_time)
                timeTextValue = FormatUtils.formatDateTime(orderOrderTime);
                // Appends a fixed unit character to the formatted amount; for money 12.5 the text
                // is formatMoney(12.5) followed by that character.
                priceTextValue = priceTextPInfoOrderMoney + "\u5143";
        } else {
            orderModalName = null;
            orderStatusInfo = null;
            memberNameTextInfoOrderMemberNickname = null;
            orderId = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All eight views are written together whenever either bit was set, even if only one
            // field of the order changed.
            TextViewBindingAdapter.setText(this.priceText, priceTextValue);
            TextViewBindingAdapter.setText(this.idText, orderId);
            TextViewBindingAdapter.setText(this.modelNameText, orderModalName);
            TextViewBindingAdapter.setText(this.statusText, orderStatusInfo);
            TextViewBindingAdapter.setText(this.payTypeText, orderPayTypeInfo);
            TextViewBindingAdapter.setText(this.timeText, timeTextValue);
            TextViewBindingAdapter.setText(this.memberNameText, memberNameTextInfoOrderMemberNickname);
            TextViewBindingAdapter.setText(this.remarksText, remarksTextOrderRemarks);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/

    public ActivityCustomDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root in 0 and the eight text views in 1 to 8, matching the assignments
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been mapped.
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.idText = (TextView) bindings[2];
        this.idText.setTag(null);
        this.modelNameText = (TextView) bindings[3];
        this.modelNameText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.payTypeText = (TextView) bindings[5];
        this.payTypeText.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.memberNameText = (TextView) bindings[7];
        this.memberNameText.setTag(null);
        this.remarksText = (TextView) bindings[8];
        this.remarksText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit; the mask in executeBindings treats it like an order
                // change and refreshes every text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // 12 is the same id that setOrder passes to notifyPropertyChanged. A value that is not
            // an OrderBean fails with ClassCastException, and any other id returns false.
            case 12 :
                setOrder((OrderBean) variable);
                break;
            default :
                variableSet = false;
                break;
            }
            return variableSet;
    }

    public void setOrder(OrderBean Order) {
        // The order is stored before the bit is raised under the lock, so the pass that takes the
        // bit also sees this order.
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 12 are told before the rebind is scheduled; the views change only
        // when executeBindings runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public OrderBean getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    public static ActivityCustomDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCustomDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_custom_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityCustomDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_custom_detail, null, false), bindingComponent);
    }
    public static ActivityCustomDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCustomDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from activity_custom_detail, or with a null tag, are rejected with a
        // RuntimeException before any mapping happens.
        if (!"layout/activity_custom_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomDetailBinding(bindingComponent, view);
    }
}

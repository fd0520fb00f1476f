/*
 * Binds an expandable order card from an OrderBean, showing its id, title, source, model name, pay
 * type, remarks, status, money and times. The order's ObservableInt flag switches the card between
 * collapsed and expanded. Bits in mDirtyFlags are 0x1 when the flag's value changes, 0x2 when the
 * order is replaced and 0x4 for a full rebind. executeBindings() rebuilds the order texts only
 * under 0x6. Flag changes alone just redo the toggle text and five visibilities. The icon typeface
 * and card click are applied only on full rebinds, and a click opens the order's details.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.OrderBean;
import com.dallavex.chuanbei.util.BindingAdapters;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.IconFont;
import com.dallavex.chuanbei.util.Navigator;

/**
 * Receives card clicks through the OnClickListener wrapper created in the constructor.
 */
public class ItemOrderBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView tvOrderId;

    public final TextView tvStatus;

    private OrderBean mOrder;
    private final CardView cardView;
    private final TextView tvHeader;
    private final View divider;
    private final LinearLayout layoutExpand;
    private final TextView tvModal;
    private final LinearLayout layoutRemarks;
    private final TextView tvPayType;
    private final TextView tvRemark;
    private final TextView tvStatusTag;
    private final TextView tvPayMoney;
    private final TextView tvOrderTime;
    private final TextView tvPayTime;
    private final LinearLayout layoutContent;
    private final TextView tvToggle;
    private final LinearLayout layoutBottomA;
    private final TextView tvTitle;
    private final LinearLayout layoutBottomB;
    private final TextView tvSource;
    private final View.OnClickListener mClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll() narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ItemOrderBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which holds order.flag.
        super(bindingComponent, root, 1);
        // Twenty views are mapped by index, with index 0 the root CardView. Each cast below
        // assumes that index holds that type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.tvOrderId = (TextView) bindings[2];
        this.tvOrderId.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvHeader = (TextView) bindings[1];
        this.tvHeader.setTag(null);
        this.divider = (View) bindings[10];
        this.divider.setTag(null);
        this.layoutExpand = (LinearLayout) bindings[11];
        this.layoutExpand.setTag(null);
        this.tvModal = (TextView) bindings[12];
        this.tvModal.setTag(null);
        this.layoutRemarks = (LinearLayout) bindings[13];
        this.layoutRemarks.setTag(null);
        this.tvPayType = (TextView) bindings[14];
        this.tvPayType.setTag(null);
        this.tvRemark = (TextView) bindings[15];
        this.tvRemark.setTag(null);
        this.tvStatusTag = (TextView) bindings[16];
        this.tvStatusTag.setTag(null);
        this.tvPayMoney = (TextView) bindings[17];
        this.tvPayMoney.setTag(null);
        this.tvOrderTime = (TextView) bindings[18];
        this.tvOrderTime.setTag(null);
        this.tvPayTime = (TextView) bindings[19];
        this.tvPayTime.setTag(null);
        this.layoutContent = (LinearLayout) bindings[4];
        this.layoutContent.setTag(null);
        this.tvToggle = (TextView) bindings[5];
        this.tvToggle.setTag(null);
        this.layoutBottomA = (LinearLayout) bindings[6];
        this.layoutBottomA.setTag(null);
        this.tvTitle = (TextView) bindings[7];
        this.tvTitle.setTag(null);
        this.layoutBottomB = (LinearLayout) bindings[8];
        this.layoutBottomB.setTag(null);
        this.tvSource = (TextView) bindings[9];
        this.tvSource.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Created before invalidateAll() so the full-rebind pass can attach it. Id 1 is the only source.
        mClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside every mask in executeBindings(), so
                // the texts, visibilities, typeface and click listener are all written.
                mDirtyFlags = 0x4L;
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
            // Marks the order as replaced. Under the 0x6 and 0x7 masks this rebuilds the texts and
            // re-registers the new order's flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public OrderBean getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the current order's flag. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onFlagChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onFlagChanged(ObservableInt Flag, int fieldId) {
        switch (fieldId) {
            // ObservableInt.set reports with field id 0. Setting 0x1 then reruns only the 0x7
            // block, never the 0x6 text formatting.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderBean order = mOrder;
        double orderPayMoney = 0.0;
        java.lang.String orderRemarks = null;
        java.lang.String orderTitle = null;
        java.lang.String orderSource = null;
        long payTime = 0;
        java.lang.String orderPayTypeInfo = null;
        java.lang.String orderStatusInfo = null;
        long orderTime = 0;
        java.lang.String orderModalName = null;
        java.lang.String orderId = null;
        int tvRemarkVisibility = 0;
        java.lang.String tvPayMoneyText = null;
        java.lang.String tvPayTimeText = null;
        java.lang.String tvStatusTagText = null;
        java.lang.String tvOrderTimeText = null;
        java.lang.String tvToggleText = null;
        int expandVisibility = 0;
        ObservableInt flagFlag1 = null;
        IconFont iconfont = null;
        Typeface tvHeaderTypeface = null;

        // Runs for flag, order or full bits. The inner 0x6 block is skipped when only the flag
        // changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {

                // A null order keeps every default: null strings and zero money and times.
                if (order != null) {
                    // read order.pay_money
                    orderPayMoney = order.pay_money;
                    // read order.remarks
                    orderRemarks = order.remarks;
                    // read order.title
                    orderTitle = order.title;
                    // read order.source
                    orderSource = order.source;
                    // read order.pay_time
                    payTime = order.pay_time;
                    // read order.pay_type_info
                    orderPayTypeInfo = order.pay_type_info;
                    // read order.status_info
                    orderStatusInfo = order.status_info;
                    // read order.order_time
                    orderTime = order.order_time;
                    // read order.modal_name
                    orderModalName = order.modal_name;
                    // read order.id
                    orderId = order.id;
                }

                java.lang.String formatMoneyOrderPayMoney = FormatUtils.formatMoney(orderPayMoney);
                // StringUtils.isEmpty is true for both null and "", so a missing remark and an
                // empty one both hide tvRemark.
                boolean orderRemarksEmpty = org.apache.commons.lang3.StringUtils.isEmpty(orderRemarks);
                // Times are formatted even when zero, so a null order still shows "支付时间: " and
                // "下单时间: " followed by formatDateTimeSeconds(0).
                java.lang.String formatPayTime = FormatUtils.formatDateTimeSeconds(payTime);
                java.lang.String statusInfoOpen = "[" + orderStatusInfo;
                java.lang.String formatOrderTime = FormatUtils.formatDateTimeSeconds(orderTime);
                // These bits stay on the local snapshot only. The remark visibility itself is
                // taken from orderRemarksEmpty below.
                if((dirtyFlags & 0x6L) != 0) {
                    if(orderRemarksEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read "¥" + FormatUtils.formatMoney(order.pay_money)
                tvPayMoneyText = "¥" + formatMoneyOrderPayMoney;
                // remarks are hidden when empty
                tvRemarkVisibility = ((orderRemarksEmpty) ? (View.GONE) : (View.VISIBLE));
                // read "支付时间: " + FormatUtils.formatDateTimeSeconds(order.pay_time)
                tvPayTimeText = "支付时间: " + formatPayTime;
                // read "[" + order.status_info + "]"
                tvStatusTagText = statusInfoOpen + "]";
                // read "下单时间: " + FormatUtils.formatDateTimeSeconds(order.order_time)
                tvOrderTimeText = "下单时间: " + formatOrderTime;
            }

            // Read again on every 0x7 pass, so after setOrder the listener in slot 0 moves from
            // the old order's flag to the new one.
            if (order != null) {
                // read order.flag
                flagFlag1 = order.flag;
            }
            // A null flag, or a null order, leaves slot 0 with no listener, and the card is
            // treated as collapsed.
            updateRegistration(0, flagFlag1);

            // order.flag.get() == 0 means the item is collapsed
            boolean flagCollapsed = (flagFlag1 != null ? flagFlag1.get() : 0) == 0;
            // Example: a flag value of 0, or a missing flag, gives "展开+" and GONE. Any other
            // value, such as 1, gives "收回-" and VISIBLE.
            if((dirtyFlags & 0x7L) != 0) {
                if(flagCollapsed) {
                        dirtyFlags |= 0x10L | 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x80L;
                }
            }

            // read (order.flag.get() == 0) ? "展开+" : "收回-"
            tvToggleText = ((flagCollapsed) ? ("展开+") : ("收回-"));
            // read (order.flag.get() == 0) ? View.GONE : View.VISIBLE
            expandVisibility = ((flagCollapsed) ? (View.GONE) : (View.VISIBLE));
        }
        // IconFont.getInstance() is consulted only on a full rebind. If it returns null,
        // tvHeaderTypeface stays null and both text views receive null.
        if ((dirtyFlags & 0x4L) != 0) {
                // read IconFont.getInstance()
                iconfont = IconFont.getInstance();
                if (iconfont != null) {
                    // read IconFont.getInstance().getTypeface()
                    tvHeaderTypeface = iconfont.getTypeface();
                }
        }
        // The order-derived views are written together. bindExpandView and bindSwitchId receive
        // the order itself, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvModal, orderModalName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayType, orderPayTypeInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, orderRemarks);
            this.tvRemark.setVisibility(tvRemarkVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusTag, tvStatusTagText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayMoney, tvPayMoneyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, tvOrderTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayTime, tvPayTimeText);
            // Both adapters receive the order object itself rather than any single field of it.
            BindingAdapters.bindExpandView(this.layoutContent, order);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, orderTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSource, orderSource);
            BindingAdapters.bindSwitchId(this.tvStatus, order);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The click listener needs no order data, since the callback reads mOrder at click
                // time. So it is attached only on full rebinds.
                this.cardView.setOnClickListener(mClickListener);
                this.tvHeader.setTypeface(tvHeaderTypeface);
                this.tvStatus.setTypeface(tvHeaderTypeface);
        }
        // Reached by a flag change alone. One setter call on order.flag therefore shows or hides
        // divider, layoutExpand, layoutRemarks and both bottom layouts together, and flips the
        // toggle label.
        if ((dirtyFlags & 0x7L) != 0) {
                this.divider.setVisibility(expandVisibility);
                this.layoutExpand.setVisibility(expandVisibility);
                this.layoutRemarks.setVisibility(expandVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvToggle, tvToggleText);
                this.layoutBottomA.setVisibility(expandVisibility);
                this.layoutBottomB.setVisibility(expandVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ignores sourceId since the card is the only source. It opens whatever order is set at
        // the moment of the click, which may be null.
        Navigator.openOrderDetail(mOrder);
    }
    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_order through DataBindingUtil with the given component.
        return DataBindingUtil.inflate(inflater, R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.item_order, null, false), bindingComponent);
    }
    public static ItemOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_order_0" is accepted. Any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}

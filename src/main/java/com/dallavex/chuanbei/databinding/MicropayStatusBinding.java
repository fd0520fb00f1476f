/*
 * Binds an OrderBean onto a payment status screen. It keeps typed references to the layout's
 * views, records in a bit mask which inputs changed, and on rebind writes the order's amount, pay
 * type text and icon, and status text into those views. The status code decides visibility and
 * color: 2 or 3 shows the pay type icon in the success color, and 6 shows the progress bar. Any
 * other status shows the status icon, and every status except 2 and 3 uses the failure color.
 * Callers get an instance from inflate or bind and then call setOrder, which ORs a dirty bit and
 * requests a rebind. executeBindings takes and clears that mask under the object lock before it
 * touches any view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.OrderBean;

public class MicropayStatusBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array. Only detail_tv,
     * in slot 7, is found this way; the other slots are filled from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_tv, 7);
    }
    // views
    public final TextView detailTv;
    public final ImageView statusIcon;
    private final LinearLayout rootLayout;
    private final TextView payTypeTv;
    public final TextView moneyTv;
    public final ImageView payTypeIcon;
    public final ProgressBar progressBar;
    public final TextView statusTv;
    // variables
    private OrderBean orderBean;

    public MicropayStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: 0 is the root and 1 to 6 are the views that take bound values.
        // The setTag(null) calls below clear the binding tags used for this lookup, while
        // detailTv, matched by id, keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.detailTv = (TextView) bindings[7];
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payTypeTv = (TextView) bindings[5];
        this.payTypeTv.setTag(null);
        this.moneyTv = (TextView) bindings[6];
        this.moneyTv.setTag(null);
        this.payTypeIcon = (ImageView) bindings[1];
        this.payTypeIcon.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.statusTv = (TextView) bindings[4];
        this.statusTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 marks a new order and 0x2 a full refresh, and executeBindings treats either one
     * (mask 0x3) as a reason to recompute every view. Field initializers run before the
     * constructor body, so invalidateAll there replaces this -1 with 0x2 before the first rebind.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 3, so the caller learns the variable does not belong
        // here. A value of the wrong type for id 3 throws ClassCastException from the cast.
        switch(variableId) {
            // variable id of the order
            case 3 :
                setOrder((OrderBean) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the order, sets bit 0x1 under the lock and asks for a rebind. Several calls before
     * the rebind runs collapse into one pass that reads only the last order. Null is accepted and
     * renders as status 0 with money 0 and null texts.
     */
    public void setOrder(OrderBean order) {
        this.orderBean = order;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public OrderBean getOrder() {
        return this.orderBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field values
        double orderMoney = 0;
        String orderPayTypeIcon = null;
        String orderStatusInfo = null;
        int orderStatus = 0;
        java.lang.String payTypeInfo = null;
        OrderBean order = this.orderBean;
        int progressBarVisibility = 0;
        String moneyText = null;
        boolean statusIsSuccess = false;
        boolean statusNotSuccess = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order every value keeps its default: money 0, status 0 and null strings.
            if (order != null) {
                // read order.money
                orderMoney = order.money;
                // read order.pay_type_icon
                orderPayTypeIcon = order.pay_type_icon;
                // read order.status_info
                orderStatusInfo = order.status_info;
                // read order.status
                orderStatus = order.status;
                // read order.pay_type_info
                payTypeInfo = order.pay_type_info;
            }


            // read com.dallavex.chuanbei.util.FormatUtils.formatMoney(orderMoney)
            String orderMoneyFormatMoney = com.dallavex.chuanbei.util.FormatUtils.formatMoney(orderMoney);


            // read order.status == 2
            statusIsSuccess = (orderStatus) == (2);
            // read order.status != 2
            statusNotSuccess = (orderStatus) != (2);
            // read order.status == 6
            boolean statusIsSix = (orderStatus) == (6);
            // These bits record which way each status test went. 0x10 and 0x80 (both meaning
            // status is not 2) decide below whether status 3 is tested at all.
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsSuccess) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusNotSuccess) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIsSix) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // money text with the currency sign in front
            moneyText = ("\u00a5 ") + (orderMoneyFormatMoney);
            // the progress bar only shows for status 6
            progressBarVisibility = ((statusIsSix) ? (View.VISIBLE) : (View.GONE));
        }
        boolean notSuccessNorThree = false;
        // Reached only when status is not 2. For example, status 4 gives true and status 3 gives
        // false.
        if ((dirtyFlags & 0x80L) != 0) {
            // read order.status != 3
            notSuccessNorThree = (orderStatus) != (3);
        }
        boolean successOrThree = false;
        if ((dirtyFlags & 0x10L) != 0) {
            // read order.status == 3
            successOrThree = (orderStatus) == (3);
        }
        int payTypeIconVisibility = 0;
        int statusColor = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Folds the tests together, so successOrThree ends as "status is 2 or 3" and
            // notSuccessNorThree as "status is neither 2 nor 3". For status 2, bit 0x10 was never
            // set, so successOrThree starts false and is forced true here.
            if (statusIsSuccess) {
                successOrThree = true;
            }
            if (!statusNotSuccess) {
                notSuccessNorThree = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(successOrThree) {
                        dirtyFlags |= 0x800L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(notSuccessNorThree) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // success color for status 2 or 3, else the failure color
            statusColor = ((successOrThree) ? (getColorFromResource(this.statusTv, R.color.success)) : (getColorFromResource(this.statusTv, R.color.faild)));
            payTypeIconVisibility = ((successOrThree) ? (View.VISIBLE) : (View.GONE));
        } else {
            // Nothing was dirty, so no view is written below and this only keeps the status icon
            // flag false.
            notSuccessNorThree = false;
        }
        boolean statusIconShown = false;
        // The status icon needs a status outside 2, 3 and 6. Status 6 gets here with
        // notSuccessNorThree true but yields false, and status 4 yields true.
        if ((dirtyFlags & 0x200L) != 0) {
            // read order.status != 6
            statusIconShown = (orderStatus) != (6);
        }
        int statusIconVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!notSuccessNorThree) {
                statusIconShown = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusIconShown) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            statusIconVisibility = ((statusIconShown) ? (View.VISIBLE) : (View.GONE));
        }

        // Views are written only when the order changed or a full refresh was flagged. The pay
        // type icon gets its visibility before bindSpImage receives the icon value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.statusIcon.setVisibility(statusIconVisibility);
            TextViewBindingAdapter.setText(this.payTypeTv, payTypeInfo);
            TextViewBindingAdapter.setText(this.moneyTv, moneyText);
            this.payTypeIcon.setVisibility(payTypeIconVisibility);
            com.dallavex.chuanbei.util.BindingAdapters.bindSpImage(this.payTypeIcon, orderPayTypeIcon);
            this.progressBar.setVisibility(progressBarVisibility);
            TextViewBindingAdapter.setText(this.statusTv, orderStatusInfo);
            this.statusTv.setTextColor(statusColor);
        }
    }

    public static MicropayStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MicropayStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MicropayStatusBinding) DataBindingUtil.inflate(inflater, R.layout.activity_micropay_status, root, attachToRoot, bindingComponent);
    }

    public static MicropayStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MicropayStatusBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_micropay_status, null, false), bindingComponent);
    }

    public static MicropayStatusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MicropayStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not match this layout. The message includes the tag
        // that was found, which may be null.
        if (!"layout/activity_micropay_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MicropayStatusBinding(bindingComponent, view);
    }
}

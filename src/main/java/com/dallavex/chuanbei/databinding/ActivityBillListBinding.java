/*
 * Binds the bill list screen to three variables (an unsettled summary, a bill summary and a click
 * listener) through the Android data binding library. Each setter stores its value, sets one bit
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose inputs changed. The included header layout has
 * its own binding, which this one invalidates, checks for pending work and executes along with
 * itself. The static inflate and bind methods build an instance from a fresh inflation or from an
 * inflated root whose tag names this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.BillBean;
import com.dallavex.chuanbei.bean.UnsettledBean;
import com.dallavex.chuanbei.ui.view.TRecyclerView;
import com.dallavex.chuanbei.util.FormatUtils;

public class ActivityBillListBinding extends ViewDataBinding {
    /**
     * Describes the one included layout: the view in binding slot 1 holds view_bill_header, whose
     * binding lands in slot 7, out of 9 slots in total.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps ids of views that have no binding tag to their slot, here only the recycler view at
     * slot 8, so mapBindings finds it by id.
     */
    private static final SparseIntArray viewIdMap;

    // views
    public final TextView amountView;
    public final TextView detailView;
    public final TextView deductionView;
    public final TRecyclerView recyclerView;
    private final TextView moneyView;
    private final TextView countView;
    private final BillHeaderBinding viewBillHeader;
    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    // variables
    private View.OnClickListener clickListener;
    /**
     * In dirtyFlags, bit 1 marks unsettled as changed, bit 2 the click listener and bit 4 the
     * bill. Bit 8 means a full refresh and is part of every mask in executeBindings. The initial
     * -1 has every bit set, so the first pass refreshes all views.
     */
    private UnsettledBean unsettled;
    private BillBean bill;

    // values
    private long dirtyFlags = -1;

    static {
        includes = new IncludedLayouts(9);
        includes.setIncludes(1, new String[]{"view_bill_header"}, new int[]{7}, new int[]{R.layout.view_bill_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.trecyclerview, 8);
    }

    public ActivityBillListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns the 9-slot array, with tagged views at their tag
        // index, id-mapped views at their viewIdMap slot and the header's nested binding at slot
        // 7.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIdMap);
        detailView = (TextView) bindings[2];
        // The binding tag is only needed to locate the view, so it is cleared once the reference
        // is held. The recycler view is found by id and has no such tag.
        detailView.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        viewBillHeader = (BillHeaderBinding) bindings[7];
        // Makes the header binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(viewBillHeader);
        countView = (TextView) bindings[5];
        countView.setTag(null);
        moneyView = (TextView) bindings[6];
        moneyView.setTag(null);
        deductionView = (TextView) bindings[4];
        deductionView.setTag(null);
        amountView = (TextView) bindings[3];
        amountView.setTag(null);
        recyclerView = (TRecyclerView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask, so this single bit forces every view to refresh. It replaces
            // any pending variable bits, which it already covers.
            dirtyFlags = 8;
        }
        viewBillHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with no pending bits of its own, pending work in the header binding still counts.
        return !(!viewBillHeader.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 12, 5 and 16 select unsettled, clickListener and bill. Any other id returns false,
        // so the caller can tell it was not handled.
        switch (variableId) {
            case 12:
                setUnsettled((UnsettledBean) variable);
                break;
            case 5:
                setClickListener((View.OnClickListener) variable);
                break;
            case 16:
                setBill((BillBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUnsettled(UnsettledBean unsettled) {
        this.unsettled = unsettled;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so the two cannot interleave.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public UnsettledBean getUnsettled() {
        return unsettled;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public BillBean getBill() {
        return bill;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means that a setter running during
            // the pass sets a fresh bit and gets another pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String formattedMoney = null;
        UnsettledBean unsettled = this.unsettled;
        View.OnClickListener clickListener = this.clickListener;
        BillBean bill = this.bill;
        // Mask 9 is bit 1 (unsettled) plus bit 8 (full refresh). A null summary shows as
        // formatMoney of zero, not as blank.
        if ((dirtyFlags & 9) != 0) {
            double money = (unsettled != null) ? unsettled.money : 0;
            formattedMoney = FormatUtils.formatMoney(money);
        }
        String countText = null;
        String amountText = null;
        String deductionText = null;
        // Mask 12 is bit 4 (bill) plus bit 8. With a null bill every figure is zero; with num 3
        // the count text is "3单".
        if ((dirtyFlags & 12) != 0) {
            int num = 0;
            double money = 0;
            double third_ratio = 0;
            double ratio = 0;
            if (bill != null) {
                money = bill.money;
                third_ratio = bill.third_ratio;
                ratio = bill.ratio;
                num = bill.num;
            }
            String formattedBillMoney = FormatUtils.formatMoney(money);
            countText = num + "单";
            amountText = "¥ " + formattedBillMoney;
            // The fee shown is the sum of the two ratio fields. For example, third_ratio 0.5 and
            // ratio 1.0 pass 1.5 to formatMoney, and the result sits between the fixed prefix and
            // the suffix.
            String deductionPrefix = "已扣除手续费用" + FormatUtils.formatMoney(third_ratio + ratio);
            deductionText = deductionPrefix + "元";
        }

        // Mask 10 is bit 2 (listener) plus bit 8. Only the detail view receives the listener.
        if ((dirtyFlags & 10) != 0) {
            detailView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(countView, countText);
            TextViewBindingAdapter.setText(deductionView, deductionText);
            TextViewBindingAdapter.setText(amountView, amountText);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(moneyView, formattedMoney);
        }
        // Runs the header's own pending bindings last, after this binding's views are set.
        executeBindingsOn(viewBillHeader);
    }

    public static ActivityBillListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent,
                                                  DataBindingComponent bindingComponent) {
        // Inflates into the given parent, attaching only when attachToParent is true, and lets the
        // library create the binding for this layout.
        return (ActivityBillListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bill_list, container, attachToParent, bindingComponent);
    }

    public static ActivityBillListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not applied, then binds the
        // result.
        return bind(inflater.inflate(R.layout.activity_bill_list, null, false), bindingComponent);
    }

    public static ActivityBillListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Any other view, including one
        // with no tag, throws.
        if (!"layout/activity_bill_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillListBinding(bindingComponent, view);
    }
}

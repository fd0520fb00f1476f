/*
 * Binds the bill order screen layout, which has no variables. The binding only exposes its views
 * and keeps the dirty-flag handling the base class expects. Five views are found by id and the
 * root by its binding tag. executeBindings just clears pending flags, because there is nothing to
 * write into the views.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.TRecyclerView;

public class ActivityBillOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    // views
    public final LinearLayout analysisLayout;
    public final TextView thirdTextView;
    public final TextView moneyTextView;
    public final TextView numTextView;
    public final TRecyclerView recyclerView;
    private final RelativeLayout rootLayout;

    // values
    private long dirtyFlags = -1;

    static {
        includes = null;
        // Each id maps to the array slot that mapBindings fills for that view. Slot 0 is left for
        // the tagged root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.analysis_view, 1);
        viewIdMap.put(R.id.num_tv, 2);
        viewIdMap.put(R.id.money_tv, 3);
        viewIdMap.put(R.id.third_tv, 4);
        viewIdMap.put(R.id.trecyclerview, 5);
    }

    public ActivityBillOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots in all: the root plus the five id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        // Views found by id carry no binding tag, so only the root's tag is cleared.
        analysisLayout = (LinearLayout) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        moneyTextView = (TextView) bindings[3];
        numTextView = (TextView) bindings[2];
        thirdTextView = (TextView) bindings[4];
        recyclerView = (TRecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It marks a pass as due even though the pass writes nothing.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There are no included layouts, so only this binding's own flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables exist, so every id is reported as not handled.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags is the whole pass. Without it, hasPendingBindings would keep
            // returning true.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityBillOrderBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillOrderBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityBillOrderBinding) DataBindingUtil.inflate(inflater, R.layout.activity_bill_order, container, attachToParent, bindingComponent);
    }

    public static ActivityBillOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are not applied, then checks
        // the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_bill_order, null, false), bindingComponent);
    }

    public static ActivityBillOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's name is rejected with a RuntimeException, so a
        // view from another layout cannot be bound.
        if (!"layout/activity_bill_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillOrderBinding(bindingComponent, view);
    }
}

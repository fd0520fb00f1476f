/*
 * Binds the bill header layout, whose only mapped view is its root LinearLayout. There are no
 * variables or observables, so setVariable and onFieldChange always return false. executeBindings
 * does nothing beyond clearing the single dirty bit set by invalidateAll. The static inflate and
 * bind methods are the entry points, and bind accepts only a root tagged for view_bill_header.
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

import com.dallavex.chuanbei.R;

public class BillHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout headerLayout;
    private long mDirtyFlags = -1L;

    public BillHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A one-slot array holding only the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[0];
        // The root was located by its binding tag, so the tag is cleared once it has been mapped.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and the next executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    public static BillHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BillHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
                                            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_bill_header and returns its binding, optionally attached
        // to the given parent.
        return (BillHeaderBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_bill_header, root, attachToRoot, bindingComponent);
    }

    public static BillHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BillHeaderBinding inflate(LayoutInflater inflater,
                                            DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind verifies the root tag.
        return bind(inflater.inflate(R.layout.view_bill_header, null, false), bindingComponent);
    }

    public static BillHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BillHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without the tag layout/view_bill_header_0 throws, so a view from another layout
        // can't be bound here.
        if (!"layout/view_bill_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillHeaderBinding(bindingComponent, view);
    }


}

/*
 * Binds the branches screen layout, a root holding one recycler view, with no variables. The root
 * is found by its binding tag and the recycler view by id. The dirty flag only records that a pass
 * is due, and executeBindings clears it without touching any view.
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
import com.dallavex.chuanbei.ui.view.TRecyclerView;

public class ActivityBranchesBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    // views
    public final TRecyclerView recyclerView;
    private final LinearLayout rootLayout;

    // values
    private long dirtyFlags = -1;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        // The recycler view has no binding tag, so it is found by id and placed in slot 1. Slot 0
        // is the tagged root.
        viewIdMap.put(R.id.trecyclerview, 1);
    }

    public ActivityBranchesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the recycler view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        recyclerView = (TRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it marks a pass as due even though nothing is written.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // With no variables, every id falls to the default and is reported as not handled.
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
            dirtyFlags = this.dirtyFlags;
            // Zeroing the flags is all the pass does, and it lets hasPendingBindings return false
            // afterwards.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityBranchesBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBranchesBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent,
                                                  DataBindingComponent bindingComponent) {
        return (ActivityBranchesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_branches, container, attachToParent, bindingComponent);
    }

    public static ActivityBranchesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBranchesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.activity_branches, null, false), bindingComponent);
    }

    public static ActivityBranchesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBranchesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's name, including one with no tag, throws a
        // RuntimeException.
        if (!"layout/activity_branches_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBranchesBinding(bindingComponent, view);
    }
}

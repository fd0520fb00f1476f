/*
 * Wraps the auth group layout, a LinearLayout holding a TRecyclerView, without any layout
 * variables. Construction maps two slots, clears the root's binding tag and schedules one rebind.
 * The inflate overloads route through DataBindingUtil or through bind, which checks the root tag
 * before building the binding.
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

public class ActivityAuthGroupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TRecyclerView recyclerView;
    private final LinearLayout rootLayout;
    /**
     * Read and written only inside synchronized(this); a nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.trecyclerview, 1);
    }

    public ActivityAuthGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Index 1 comes from sViewsWithIds for trecyclerview; index 0 is the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (com.dallavex.chuanbei.ui.view.TRecyclerView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests a pass, so hasPendingBindings reports true until
        // that pass runs.
        invalidateAll();
    }

    public static ActivityAuthGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAuthGroupBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth_group, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuthGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthGroupBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout detached, then passes it through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_auth_group, null, false), bindingComponent);
    }

    public static ActivityAuthGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constant is on the left of the comparison, so a missing tag fails the check instead
        // of throwing NullPointerException.
        if (!"layout/activity_auth_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthGroupBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // No variables exist, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the only effect, since no view takes a bound
            // value.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

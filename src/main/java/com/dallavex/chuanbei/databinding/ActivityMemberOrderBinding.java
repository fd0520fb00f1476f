/*
 * Binds the member-order layout, whose only mapped child is a TRecyclerView in slot 1 beside the
 * root in slot 0. It accepts no variables or observables, so the rebind cycle only clears
 * dirtyFlags. The constructor maps the two slots, stores the binding on the root and marks bit 0
 * for a full rebind. bind checks the root's layout tag before constructing.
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

public class ActivityMemberOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot number must match the bindings[1] cast in the constructor.
        sViewsWithIds.put(R.id.trecyclerview, 1);
    }


    // views
    public final TRecyclerView trecyclerView;
    /**
     * Private; callers reach the root through getRoot.
     */
    private final LinearLayout rootLayout;
    // runtime; bit 0 marks a full rebind
    private long dirtyFlags = -1;

    public ActivityMemberOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 2 must be one more than the highest slot used.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trecyclerView = (TRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the starting value of -1 so that only the full-rebind bit stays set until
            // executeBindings clears it.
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
        // Rejects every variable id by returning false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under one lock keeps a concurrent invalidateAll from being lost: it
        // either lands before the copy or sets the flag again after the clear.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMemberOrderBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberOrderBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot,
                                                     DataBindingComponent bindingComponent) {
        return (ActivityMemberOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member_order, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMemberOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberOrderBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false before the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_member_order, null, false), bindingComponent);
    }

    public static ActivityMemberOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberOrderBinding bind(View view,
                                                  DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of activity_member_order, and puts the tag it found
        // in the message.
        if (!"layout/activity_member_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberOrderBinding(bindingComponent, view);
    }
}

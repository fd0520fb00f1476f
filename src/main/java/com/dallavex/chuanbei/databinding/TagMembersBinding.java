/*
 * Binds the activity_tag_members layout, which has no variables. The constructor only maps the
 * root and a TRecyclerView, and callers reach the recycler through the recyclerView field. With
 * nothing to bind, executeBindings just clears the dirty bits, setVariable rejects every id and
 * onFieldChange reports no change. The static inflate and bind methods all end in the constructor,
 * after bind has checked the root's tag.
 */
package com.dallavex.chuanbei.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.TRecyclerView;

public class TagMembersBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The recycler is found by id at index 1. Index 0 is the tagged root.
        sViewsWithIds.put(R.id.trecyclerview, 1);
    }
    // bits of the bindings still to run, all set until the first run
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    public final TRecyclerView recyclerView;

    public TagMembersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, because no variable is ever registered with updateRegistration.
        super(bindingComponent, root, 0);
        // Two slots: the root and the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root carried a binding tag, so only its tag is cleared. setRootTag then records
        // the binding on it.
        this.rootLayout.setTag(null);
        this.recyclerView = (TRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all dirty flag.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit and serves as the invalidate bit. It keeps
                // hasPendingBindings true until the first executeBindings run clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pending run, even though that run applies nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Every id is rejected, so this always returns false and the argument is ignored.
            variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole run. After it, hasPendingBindings returns false until
            // invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    public static TagMembersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TagMembersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and returns this binding.
        return (TagMembersBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.activity_tag_members, root, attachToRoot, bindingComponent);
    }
    public static TagMembersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TagMembersBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check runs.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.activity_tag_members, null, false), bindingComponent);
    }
    public static TagMembersBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TagMembersBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. A null or different tag makes equals false and
        // throws RuntimeException.
        if (!"layout/activity_tag_members_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TagMembersBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the activity_to_login layout, which has no variables. It maps the root and two text views
 * found by id, login_tv and register_tv, and exposes the text views as fields for callers to set
 * up. executeBindings only clears the dirty bits, setVariable rejects every id and onFieldChange
 * reports no change. The static inflate and bind methods all end in the constructor.
 */
package com.dallavex.chuanbei.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class ToLoginBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Both text views are found by id, at indices 1 and 2. Index 0 is the root, the only
        // tagged view.
        sViewsWithIds.put(R.id.login_tv, 1);
        sViewsWithIds.put(R.id.register_tv, 2);
    }
    // bits of the bindings still to run, all set until the first run
    private long mDirtyFlags = -1L;
    // views
    public final TextView loginTv;
    private final LinearLayout rootLayout;
    public final TextView registerTv;

    public ToLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, because no variable is ever registered.
        super(bindingComponent, root, 0);
        // Three slots: the root and the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loginTv = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root had a binding tag, so only its tag is cleared before setRootTag records
        // the binding.
        this.rootLayout.setTag(null);
        this.registerTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all dirty flag.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit and acts as the invalidate bit. It stays set until the first
                // executeBindings run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a run is pending, although that run sets nothing on the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Every id is rejected, so setVariable always returns false and the value is ignored.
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
            // Clearing the flags is all a run does. Afterwards hasPendingBindings is false until
            // invalidateAll is called.
            mDirtyFlags = 0;
        }
    }
    public static ToLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and returns this binding.
        return (ToLoginBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.activity_to_login, root, attachToRoot, bindingComponent);
    }
    public static ToLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToLoginBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes through bind, so the tag check applies.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.activity_to_login, null, false), bindingComponent);
    }
    public static ToLoginBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToLoginBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. Any other tag, or none, throws RuntimeException.
        if (!"layout/activity_to_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToLoginBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

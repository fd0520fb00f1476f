/*
 * Ties the activity_config layout to a typed holder that exposes its TRecyclerView, which is found
 * by view id; the layout takes no variables. A holder comes either from inflating the layout or
 * from bind on a view that carries the layout's marker tag. The constructor then maps the views,
 * links itself to the root and schedules one rebind. Dirty flags are guarded by the instance lock,
 * and a rebind only clears them.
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

public class ActivityConfigBinding extends ViewDataBinding  {

    /**
     * There are no included layouts; sViewsWithIds tells mapBindings to put the view with id
     * trecyclerview in slot 1 of the returned array, with slot 0 holding the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trecyclerview, 1);
    }
    // views
    private final LinearLayout rootLayout;
    public final TRecyclerView recyclerView;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step, so a flag raised by another thread after
        // this point waits for the next pass instead of being lost; no view receives a bound value
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityConfigBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then links this holder to the
        // root view.
        this.rootLayout.setTag(null);
        this.recyclerView = (TRecyclerView) bindings[1];
        setRootTag(root);
        // Replaces the all-ones start value with flag 0x1, so hasPendingBindings stays true until
        // the first executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // This layout has no variables, so every id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityConfigBinding)DataBindingUtil.inflate(inflater, R.layout.activity_config, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfigBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_config, null, false), bindingComponent);
    }
    public static ActivityConfigBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfigBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_config carries this tag; any other view, including
        // one whose tag is null, raises a RuntimeException.
        if (!"layout/activity_config_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfigBinding(bindingComponent, view);
    }
}

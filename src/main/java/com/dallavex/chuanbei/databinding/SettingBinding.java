/*
 * Binds the activity_setting layout, whose two item TextViews share one click listener held in
 * mClickHandler. setClickHandler stores the listener, marks bit 0x1 and requests a rebind.
 * executeBindings then sets the listener on both items whenever that bit or the full-rebind bit
 * 0x2 is present. Instances come from inflate or bind, and bind checks the root tag before
 * constructing anything.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class SettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every child has a binding expression, so all three views are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final TextView firstItemText;
    public final TextView secondItemText;
    // variables
    private View.OnClickListener mClickHandler;
    private final LinearLayout mboundView0;

    // pending rebind flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slots do not follow field order: the first item is slot 2 and the second item is slot 1.
        this.firstItemText = (TextView) bindings[2];
        this.firstItemText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondItemText = (TextView) bindings[1];
        this.secondItemText.setTag(null);
        setRootTag(root);
        // Makes the first pass set both listeners, even when no handler has been set and it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 means the click handler and 0x2 means a full rebind, so construction turns the
            // initial -1 into 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 5, the click handler, is accepted; other ids return false, and a value that is not a
     * listener throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The views see a new handler only after executeBindings runs.
     */
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * Always false, because nothing observable is registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the snapshot and clears it under the lock, so a handler set during this pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;

        // Mask 0x3 covers both bits, so either a new handler or invalidateAll reapplies the
        // listener to both items.
        if ((dirtyFlags & 0x3) != 0) {
            this.firstItemText.setOnClickListener(clickHandler);
            this.secondItemText.setOnClickListener(clickHandler);
        }
    }
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SettingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static SettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then calls bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    public static SettingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the view is not this layout's root.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }
}

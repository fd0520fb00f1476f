/*
 * Binds the activity_sms_sign layout to one click listener. The constructor collects the layout's
 * views through mapBindings, then invalidateAll marks the binding dirty, and requestRebind
 * schedules executeBindings, which attaches the listener to actionTv. setListener and
 * setVariable(5, ...) write the same field and dirty bit, so a new listener reaches the view only
 * on the next executeBindings run. Dirty bits in mDirtyFlags are read and cleared under the
 * object's monitor, so a setter on another thread cannot be lost between the read and the clear.
 */
package com.dallavex.chuanbei.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class SmsSignBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The EditText with this id lands at index 2 of the bindings array. Indices 0 and 1 hold
        // the root and actionTv, which are found by their binding tags, so the array needs 3
        // slots.
        sViewsWithIds.put(R.id.sign_et, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final EditText signEt;
    public final TextView actionTv;
    // variables
    private View.OnClickListener listener;
    // bits of the bindings still to run, all set until the first run
    private long mDirtyFlags = -1L;

    public SmsSignBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills a 3-slot array. Tagged views go in
        // by their tag index, and views whose ids are in sViewsWithIds go in at the index stored
        // there.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.signEt = (EditText) bindings[2];
        this.actionTv = (TextView) bindings[1];
        this.actionTv.setTag(null);
        // setRootTag records this binding on the root view after the per-view tags above have been
        // cleared.
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all dirty flag.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 is inside executeBindings' 0x3 mask, so this alone
                // makes the next run reattach the listener, even a null one.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 5 is accepted. Any other id returns false and its value is ignored. A value
            // that is not a View.OnClickListener fails the cast with ClassCastException.
            case 5 :
                setListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(View.OnClickListener listener) {
        // The field is written before the bit is set, so the run that clears the bit reads this
        // listener.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public View.OnClickListener getListener() {
        return listener;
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
            // Copying and zeroing inside the lock means a bit set by a setter during this run
            // stays set for the next run instead of being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        android.view.View.OnClickListener listener = this.listener;

        // 0x3 covers the listener bit and the invalidate bit. For example, after setListener alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the view is updated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionTv.setOnClickListener(listener);
        }
    }
    public static SmsSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SmsSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and returns the binding built
        // for it.
        return (SmsSignBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.activity_sms_sign, root, attachToRoot, bindingComponent);
    }
    public static SmsSignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SmsSignBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds straight away, so bind's tag check runs on the new
        // root.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.activity_sms_sign, null, false), bindingComponent);
    }
    public static SmsSignBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SmsSignBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout root must carry exactly this tag. A view from another layout, or one with no
        // tag, fails equals and throws.
        if (!"layout/activity_sms_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmsSignBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the micropay layout, exposing a money text view and a Keyboard view, and has no bindable
 * variables. The constructor maps three slots (the root, the money text and the keyboard), stores
 * the binding on the root and marks bit 0 for a full rebind. executeBindings only clears that
 * flag, and nothing in the binding connects the keyboard to the text.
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
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.Keyboard;

public class ActivityMicropayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot order matters: bindings[1] is cast to TextView and bindings[2] to Keyboard, so
        // swapping the entries here would make those casts fail.
        sViewsWithIds.put(R.id.money_tv, 1);
        sViewsWithIds.put(R.id.keyboard, 2);
    }


    // views
    public final Keyboard keyboard;
    public final TextView moneyTv;
    private final LinearLayout rootLayout;
    // runtime; bit 0 marks a full rebind
    private long dirtyFlags = -1;

    public ActivityMicropayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.keyboard = (Keyboard) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyTv = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the full-rebind bit under the same lock that executeBindings uses to clear it.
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
        // Returns false for every id, since the layout declares no variables here.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears under the lock, so hasPendingBindings reports false afterwards
            // unless a new invalidation arrives.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMicropayBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMicropayBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent) {
        return (ActivityMicropayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_micropay, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMicropayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMicropayBinding inflate(LayoutInflater inflater,
                                                  DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_micropay, null, false), bindingComponent);
    }

    public static ActivityMicropayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMicropayBinding bind(View view,
                                               DataBindingComponent bindingComponent) {
        // Throws unless the view is the root of activity_micropay, and puts the tag it found in
        // the message.
        if (!"layout/activity_micropay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMicropayBinding(bindingComponent, view);
    }
}

/*
 * Holds the two CardView entries of the auth manager screen, the group and account cards, under a
 * LinearLayout root, with no bound data. The constructor places each view by its slot from
 * sViewsWithIds and requests an initial rebind. Callers get instances through the inflate or bind
 * factories and then work with the public card fields, while the dirty-flag methods only track
 * whether a pass is pending.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallavex.chuanbei.R;

public class ActivityAuthManagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CardView accountView;
    public final CardView groupView;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // group_view goes to slot 1 and account_view to slot 2; swapping these would cross the two
        // public fields.
        sViewsWithIds.put(R.id.group_view, 1);
        sViewsWithIds.put(R.id.account_view, 2);
    }

    public ActivityAuthManagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two cards.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Both cards are found by id, so this constructor leaves their tags as they are.
        this.accountView = (android.support.v7.widget.CardView) bindings[2];
        this.groupView = (android.support.v7.widget.CardView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass; until it runs, dirtyFlags is 0x1.
        invalidateAll();
    }

    public static ActivityAuthManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root.
        return (ActivityAuthManagerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_auth_manager, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuthManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthManagerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_auth_manager, null, false), bindingComponent);
    }

    public static ActivityAuthManagerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthManagerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag can be wrapped; any other view throws with
        // the tag that was found.
        if (!"layout/activity_auth_manager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuthManagerBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings holds when it clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout defines no variables.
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
            dirtyFlags = this.dirtyFlags;
            // A pass only resets the flags to 0, which ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}

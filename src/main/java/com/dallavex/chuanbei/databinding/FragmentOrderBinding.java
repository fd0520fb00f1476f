/*
 * Binds the fragment_order layout, which has no variables or binding expressions and only exposes
 * its views as fields. mapBindings fills four slots: the root at 0, then toolContainer, hintText
 * and orderList, found by id, at slots 1 to 3. Nothing is observed or settable. invalidateAll()
 * sets a single pending flag, and executeBindings() consumes it.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.ViewDataBinding;

import com.dallavex.chuanbei.R;

public class FragmentOrderBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the bindings slot that its view is cast from in the constructor; slot 0
        // is left for the root.
        sViewsWithIds.put(R.id.tool_container, 1);
        sViewsWithIds.put(R.id.hint_tv, 2);
        sViewsWithIds.put(R.id.trecyclerview, 3);
    }
    // views
    public final android.widget.TextView hintText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout toolContainer;
    public final com.dallavex.chuanbei.ui.view.TRecyclerView orderList;

    private long mDirtyFlags = -1L;

    public FragmentOrderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 reserves no observed local fields, and no registration is ever made in this
        // binding.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.hintText = (android.widget.TextView) bindings[2];
        // Only the root came from a binding tag and has it cleared; the three views found by id
        // keep their tags.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolContainer = (android.widget.LinearLayout) bindings[1];
        this.orderList = (com.dallavex.chuanbei.ui.view.TRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It stays set, and hasPendingBindings()
                // stays true, until executeBindings() runs.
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false and nothing is
        // stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is no field change to report.
        return false;
    }


    /**
     * Nothing is applied. The pass only consumes the pending flag so that hasPendingBindings() turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentOrderBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and validates the result through bind().
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.fragment_order, null, false), bindingComponent);
    }
    public static FragmentOrderBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the fragment_order tag, including one whose tag is null, is rejected with
        // a RuntimeException.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }

}

/*
 * Binds the fragment_order_list layout, whose root view is itself the TRecyclerView exposed as
 * orderList. The layout has no variables, observed fields or binding expressions. A single pending
 * flag is set by invalidateAll() and cleared by executeBindings(), and hasPendingBindings()
 * reports whether it is still set.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.ViewDataBinding;

public class FragmentOrderListBinding extends ViewDataBinding {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no views to find by id; the root is the only view mapped.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final com.dallavex.chuanbei.ui.view.TRecyclerView orderList;

    private long mDirtyFlags = -1L;

    public FragmentOrderListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // One slot is enough: index 0 is the root. That is why orderList is cast from bindings[0]
        // and has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.orderList = (com.dallavex.chuanbei.ui.view.TRecyclerView) bindings[0];
        this.orderList.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass. With nothing bound, all it does is
        // return hasPendingBindings() to false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentOrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentOrderListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.fragment_order_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind(), which checks its tag.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.fragment_order_list, null, false), bindingComponent);
    }
    public static FragmentOrderListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying the fragment_order_list root tag is accepted. Any other view,
        // including one whose tag is null, throws a RuntimeException.
        if (!"layout/fragment_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderListBinding(bindingComponent, view);
    }

}

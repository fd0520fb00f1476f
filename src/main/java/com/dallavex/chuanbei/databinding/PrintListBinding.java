/*
 * Gives typed access to the print list layout, which holds a root LinearLayout and a ListView. It
 * has no variables and binds nothing, so executeBindings only clears the dirty flags, and callers
 * fill listView themselves.
 */
package com.dallavex.chuanbei.databinding;

import android.view.View;

import com.dallavex.chuanbei.R;

public class PrintListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ListView has an id but no bound value and is mapped to slot 1; the root takes slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.listview, 1);
    }

    // views
    public final android.widget.ListView listView;
    private final android.widget.LinearLayout rootLayout;

    public PrintListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: bindings[0] is the root and bindings[1] is the ListView found by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listView = (android.widget.ListView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; it only keeps
                // hasPendingBindings true until the first pass.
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
        // The layout declares no variables, so every id is rejected with false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to write to the views; the pass only resets the flags, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    public static com.dallavex.chuanbei.databinding.PrintListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.dallavex.chuanbei.databinding.PrintListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_print_list, root, attachToRoot, bindingComponent);
    }
    public static com.dallavex.chuanbei.databinding.PrintListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_print_list, null, false), bindingComponent);
    }

    public static com.dallavex.chuanbei.databinding.PrintListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.dallavex.chuanbei.databinding.PrintListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.dallavex.chuanbei.databinding.PrintListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the activity_print_list root tag, a null tag included.
        if (!"layout/activity_print_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dallavex.chuanbei.databinding.PrintListBinding(bindingComponent, view);
    }
    public static com.dallavex.chuanbei.databinding.PrintListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

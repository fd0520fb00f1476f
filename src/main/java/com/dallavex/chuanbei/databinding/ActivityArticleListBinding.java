/*
 * Holds the views of the article list layout, a LinearLayout root and a TRecyclerView, and
 * declares no layout variables. The constructor fills a two-slot array through mapBindings and
 * exposes the recycler view, and the inflate and bind factories produce instances. The dirty-flag
 * methods run the usual invalidate and rebind cycle even though executeBindings has nothing to
 * write.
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

public class ActivityArticleListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TRecyclerView recyclerView;
    private final LinearLayout rootLayout;
    /**
     * Stays at -1 until the constructor's invalidateAll sets it to 0x1; executeBindings then
     * clears it to 0, after which hasPendingBindings reports false.
     */
    private long dirtyFlags = -1;

    static {
        // The recycler view is found by id and placed in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.trecyclerview, 1);
    }

    public ActivityArticleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is located by its binding tag, which is cleared once found.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.dallavex.chuanbei.ui.view.TRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityArticleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts the result of DataBindingUtil.inflate, so the layout resource must map to this
        // binding class.
        return (ActivityArticleListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_article_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityArticleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_article_list, null, false), bindingComponent);
    }

    public static ActivityArticleListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityArticleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses to wrap a view from another layout and throws with the tag it found instead.
        if (!"layout/activity_article_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityArticleListBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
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
        // The layout declares no variables, so every id is reported as unknown.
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
            // Only resets the flags. With no expressions there is no view to update, so a pass
            // just marks the binding clean.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}

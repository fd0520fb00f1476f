/*
 * Binds the article screen layout, which holds a WebView reached by id under a root LinearLayout.
 * It declares no variables and no observables: setVariable rejects every id, and onFieldChange
 * reports nothing handled. executeBindings only clears the dirty flag, so a rebind changes no
 * view. Callers work with the public webView field directly after inflate or bind.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dallavex.chuanbei.R;

public class ArticleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final WebView webView;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // The web view is found by id at slot 1. Slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.webview, 1);
    }

    public ArticleBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing here is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It is set here and cleared by the next executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout defines no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is all a rebind does, which lets hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    public static ArticleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleBinding inflate(LayoutInflater inflater, ViewGroup root,
                                         boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ArticleBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_article, root, attachToRoot, bindingComponent);
    }

    public static ArticleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleBinding inflate(LayoutInflater inflater,
                                         DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_article, null, false), bindingComponent);
    }

    public static ArticleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ArticleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not layout/activity_article_0 throws a RuntimeException that names
        // the tag found.
        if (!"layout/activity_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArticleBinding(bindingComponent, view);
    }


}

/*
 * Drives the list footer from one boolean: loading shows the progress bar with a loading message,
 * otherwise the bar is GONE and a no-more-items message appears. setLoading, or setVariable with
 * id 12, stores the flag, marks bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock and, when either is set, writes the
 * visibility and text together.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class ListFooterViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ProgressBar progressBar;
    public final TextView statusText;
    /**
     * Bit 1 means loading changed and bit 2 a full invalidation; the constructor's invalidateAll
     * replaces the initial -1 with 2.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private boolean loading;

    public ListFooterViewBinding(DataBindingComponent bindingComponent, View view) {
        // No observable slots are reserved: loading is a plain boolean, so changes arrive only
        // through setLoading.
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        statusText = (TextView) bindings[2];
        statusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ListFooterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListFooterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ListFooterViewBinding) DataBindingUtil.inflate(inflater, R.layout.list_footer_view, root, attachToRoot, bindingComponent);
    }

    public static ListFooterViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListFooterViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.list_footer_view, null, false), bindingComponent);
    }

    public static ListFooterViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListFooterViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not carrying this layout's tag are rejected, and the message includes the tag that
        // was found.
        if ("layout/list_footer_view_0".equals(view.getTag())) {
            return new ListFooterViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                // The value is unboxed to boolean, so it must be a non-null Boolean.
                setLoading((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // OR-ing keeps a pending full invalidation until the next pass.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setLoading during the pass sets a fresh bit and
        // gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.loading;
        String noMoreText = null;
        int progressVisibility = 0;
        // true gives VISIBLE (0) and the loading text; false gives GONE (8) and the no-more text.
        if ((dirtyFlags & 3L) != 0) {

            if ((dirtyFlags & 3L) != 0) {
                if (loading) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // read loading ? View.VISIBLE : View.GONE
            progressVisibility = loading ? 0 : 8;
            // read loading ? "正在加载中..." : "没有更多了"
            noMoreText = loading ? ("正在加载中...") : ("没有更多了");
        }
        // Both views are written under the same mask, so after any pass the bar and the message
        // agree on one state.
        if ((dirtyFlags & 3L) != 0) {

            this.progressBar.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.statusText, noMoreText);
        }
    }
}

/*
 * Wraps the activity_qr_save layout, exposing only its image view found by id and keeping its
 * RelativeLayout root private. No variables or observed fields exist, so the rebinding steps just
 * set and clear one flag bit. inflate and bind are the entry points, and bind checks the root tag
 * before it constructs anything.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallavex.chuanbei.R;

public class QrSaveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The image view is found by id and placed in slot 1 of the bindings array.
        sViewsWithIds.put(R.id.qr_code_img, 1);
    }

    // views
    public final ImageView qrCodeImage;
    private final RelativeLayout mboundView0;

    // pending rebind flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public QrSaveBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved.
        super(bindingComponent, root, 0);
        // There are two slots: the root at 0 and the image at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrCodeImage = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 means a full rebind, and it replaces the initial -1 during
            // construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because there is no variable to set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, even though no view is
        // updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static QrSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QrSaveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QrSaveBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_qr_save, root, attachToRoot, bindingComponent);
    }
    public static QrSaveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QrSaveBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes null as the parent with attach set to false, so the caller must add the returned
        // root to a parent itself.
        return bind(inflater.inflate(R.layout.activity_qr_save, null, false), bindingComponent);
    }
    public static QrSaveBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QrSaveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that lacks the activity_qr_save root tag.
        if (!"layout/activity_qr_save_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrSaveBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the six id-bearing views of the activity_qr layout and keeps its
 * RelativeLayout root private. The layout has no variables or observed fields, so setVariable
 * always declines, onFieldChange never reports a change and executeBindings only clears the
 * pending flag. Callers create an instance through inflate or bind and then work with the public
 * view fields directly.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QrBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists every child the class exposes, each id mapped to its slot from 1 to 6 in the bindings
     * array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.store_img, 1);
        sViewsWithIds.put(R.id.store_tv, 2);
        sViewsWithIds.put(R.id.address_tv, 3);
        sViewsWithIds.put(R.id.qr_img, 4);
        sViewsWithIds.put(R.id.hint_tv, 5);
        sViewsWithIds.put(R.id.btn_container, 6);
    }

    // views
    public final TextView addressText;
    public final LinearLayout buttonContainer;
    public final TextView hintText;
    public final ImageView qrImage;
    public final CircleImageView storeImage;
    public final TextView storeText;
    private final RelativeLayout mboundView0;

    // pending rebind flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public QrBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, because nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Returns 7 views: the root, found by its tag, and six children found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addressText = (TextView) bindings[3];
        this.buttonContainer = (LinearLayout) bindings[6];
        this.hintText = (TextView) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root is the only view carrying a binding tag, so it is the only one whose tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.qrImage = (ImageView) bindings[4];
        this.storeImage = (CircleImageView) bindings[1];
        this.storeText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is a single flag bit, 0x1, and it stands for a full rebind.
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

    /**
     * Returns false for every id, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // Clearing the flags is the only work done here, and it lets hasPendingBindings turn false
        // after a pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static QrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QrBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_qr, root, attachToRoot, bindingComponent);
    }
    public static QrBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QrBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, after which bind checks the root tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.activity_qr, null, false), bindingComponent);
    }
    public static QrBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QrBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag is rejected with a RuntimeException.
        if (!"layout/activity_qr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrBinding(bindingComponent, view);
    }
}

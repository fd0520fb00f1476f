/*
 * Binds one payment-type entry to a layout that holds an image and a text label. Both inflate and
 * bind end in the constructor, which maps the layout's three views and marks everything dirty.
 * setPayType stores the bean and sets a dirty bit. executeBindings later reads and clears the
 * dirty bits under the object lock, then pushes the bean's icon and name into the two views.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.PayTypeBean;
import com.dallavex.chuanbei.util.BindingAdapters;

public class PayTypeItemBinding extends ViewDataBinding {
    /**
     * Both are null and passed to mapBindings, so the layout is mapped with no included layouts
     * and no views looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView iconView;
    public final TextView nameView;
    private final FrameLayout rootLayout;
    /**
     * Bit 1 means a new bean was set and bit 2 means a full refresh. Starting at -1 sets every
     * bit, so hasPendingBindings is true even before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private PayTypeBean payType;

    public PayTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots come back in the layout's binding order, with slot 0 as the root; clearing
        // each tag afterwards removes the marker used for mapping.
        Object[] os = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) os[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) os[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) os[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but bit 2 alone still passes the mask 3 tested in
            // executeBindings, so both views are rewritten.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setPayType((PayTypeBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setPayType(PayTypeBean payType) {
        // The field is written outside the lock and only the dirty bit is guarded; executeBindings
        // reads the field after taking and clearing the bits.
        this.payType = payType;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public PayTypeBean getPayType() {
        return this.payType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String payTypeName = null;
        String payTypeIcon = null;
        synchronized (this) {
            // Copying and zeroing under the lock means a setPayType arriving during the view
            // updates leaves a fresh bit for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PayTypeBean payType = this.payType;
        // With a null bean both strings stay null, and null is still handed to the image and text
        // adapters.
        if (!((dirtyFlags & 3L) == 0 || payType == null)) {
            payTypeName = payType.name;
            payTypeIcon = payType.icon;
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.bindImage(this.iconView, payTypeIcon);
            TextViewBindingAdapter.setText(this.nameView, payTypeName);
        }
    }

    public static PayTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PayTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PayTypeItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_pay_type, root, attachToRoot, bindingComponent);
    }

    public static PayTypeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PayTypeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pay_type, null, false), bindingComponent);
    }

    public static PayTypeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PayTypeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker string as its tag; anything else throws a
        // RuntimeException that includes the tag found.
        if ("layout/item_pay_type_0".equals(view.getTag())) {
            return new PayTypeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

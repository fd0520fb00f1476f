/*
 * Binds a section-title row to an AuthItemBean and shows only the bean's title in one TextView.
 * setAuthItem, or setVariable with id 12, stores the bean, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock
 * and writes the title when either bit is set, so a null bean shows a null title. Instances come
 * from the static inflate and bind methods, which check the root's layout tag first.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.AuthItemBean;

public class AuthTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private AuthItemBean authItem;
    /**
     * Bit 0x1 marks a bean change and 0x2 a full rebind. The initial -1 keeps the binding pending
     * until its first pass.
     */
    private long dirtyFlags = -1L;

    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;

    public AuthTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observed fields means nothing inside the bean is watched. A change to title after
        // setAuthItem appears only after another setAuthItem or invalidateAll.
        super(bindingComponent, view, 0);
        // Two slots: the root RelativeLayout at 0 and the title TextView at 1. sViewsWithIds is
        // null, so the views are found through their binding tags rather than by id.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, so a full rebind rewrites the title even when the
            // bean has not changed.
            dirtyFlags = 0x2L;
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
        // Only id 12 is accepted; other ids return false and leave the bean unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setAuthItem((AuthItemBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;

        }
        return variableSet;
    }

    public void setAuthItem(AuthItemBean authItem) {
        // The bean is stored before the dirty bit is set, so the pass that picks up 0x1 reads the
        // new value.
        this.authItem = authItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public AuthItemBean getAuthItem() {
        return authItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this binding registers no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setAuthItem call made during the pass
        // triggers a fresh rebind instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AuthItemBean authItem = this.authItem;
        String title = null;
        // Mask 0x3 is hit by a bean change or a full rebind; the same test below guards the write
        // to the view.
        if ((dirtyFlags & 0x3L) != 0) {


            if (authItem != null) {
                // read authItem.title
                title = authItem.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static AuthTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AuthTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AuthTitleBinding) DataBindingUtil.inflate(inflater, R.layout.item_auth_title, root, attachToRoot, bindingComponent);
    }

    public static AuthTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AuthTitleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_auth_title, null, false), bindingComponent);
    }

    public static AuthTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AuthTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from a different layout, or with no tag, fails this check and throws.
        if (!"layout/item_auth_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): authItem
        flag 1 (0x2L): null
    flag mapping end*/
}

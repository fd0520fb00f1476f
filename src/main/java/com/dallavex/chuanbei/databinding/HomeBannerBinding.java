/*
 * Hands an AdListBean to a Banner view through BindingAdapters.bindBanner. setAdList stores the
 * list and adds bit 0x1, and invalidateAll resets the flags to 0x2. executeBindings clears the
 * bits under the lock and passes the current list on when either bit is set. inflate and bind
 * create the binding for the item_home_banner layout.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.AdListBean;
import com.dallavex.chuanbei.util.BindingAdapters;
import com.youth.banner.Banner;

public class HomeBannerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public and also the layout's root, because the mapping below holds a single view in slot 0.
     */
    public final Banner banner;
    private AdListBean mAdList;

    /**
     * All bits start set. The constructor's invalidateAll lowers this to 2, which still forces the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public HomeBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[0];
        this.banner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. That is harmless, because the 0x3 mask accepts
                // 0x2 alone.
                mDirtyFlags = 2;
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
        boolean variableSet = true;
            // Id 12 is the only variable handled. For any other id the list is untouched and false
            // is returned.
            switch(variableId) {
                case 12 :
                    setAdList((AdListBean) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet= false;
                    break;
            }
        return variableSet;
    }

        public void setAdList(AdListBean AdList) {
            this.mAdList = AdList;
            synchronized(this) {
                // Example: flags 2 after construction become 3 here, and the next pass still calls
                // bindBanner only once.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        public AdListBean getAdList() {
            return mAdList;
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
            // Zeroing inside the lock keeps a concurrent setAdList from having its bit wiped after
            // it was set.
            mDirtyFlags = 0;
        }
        AdListBean adList = mAdList;

        if ((dirtyFlags & 0x3L) != 0) {

            // The list is passed on unchanged, including null. What the banner then shows is
            // decided inside bindBanner.
            BindingAdapters.bindBanner(this.banner, adList);
        }
    }
    public static HomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeBannerBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_banner, root, attachToRoot, bindingComponent);
    }
    public static HomeBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_banner, null, false), bindingComponent);
    }
    public static HomeBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, or untagged, raises RuntimeException here.
        if (!"layout/item_home_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBannerBinding(bindingComponent, view);
    }
}

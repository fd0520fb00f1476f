/*
 * Shows a HomeAuthBean as a single text view with its icon drawn above the name, and opens the
 * bean's target when the view is clicked. setHomeAuth adds bit 0x1 of mDirtyFlags and
 * invalidateAll sets bit 0x2. executeBindings rewrites the icon and text when either bit is set,
 * but attaches the click listener only on a 0x2 pass. The click handler reads mHomeAuth at click
 * time, so after setHomeAuth swaps beans, the already attached listener acts on the new one.
 * inflate and bind create the binding for the item_home_auth layout.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.HomeAuthBean;
import com.dallavex.chuanbei.util.Navigator;

public class HomeAuthItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView nameText;
    private HomeAuthBean mHomeAuth;
    /**
     * Created once with source id 1. It forwards clicks to _internalCallbackOnClick on this
     * binding.
     */
    private final android.view.View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    public HomeAuthItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout holds a single mapped view, which is also the root, so nameText and the root
        // are the same TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[0];
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 2. That value is the only one that reaches the listener
                // step below.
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
            // Only id 12 sets the bean. Any other id is ignored and returns false.
            switch(variableId) {
                case 12 :
                    setHomeAuth((HomeAuthBean) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet= false;
                    break;
            }
        return variableSet;
    }

        public void setHomeAuth(HomeAuthBean HomeAuth) {
            this.mHomeAuth = HomeAuth;
            synchronized(this) {
                // Adds only 0x1. A bean change therefore refreshes icon and text but does not
                // reattach the listener.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        public HomeAuthBean getHomeAuth() {
            return mHomeAuth;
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
            mDirtyFlags = 0;
        }
        Drawable homeAuthIcon = null;
        java.lang.String homeAuthName = null;
        HomeAuthBean homeAuth = mHomeAuth;

        if ((dirtyFlags & 0x3L) != 0) {



                if (homeAuth != null) {
                    // read homeAuth.icon
                    homeAuthIcon = homeAuth.icon;
                    // read homeAuth.name
                    homeAuthName = homeAuth.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean, both the top drawable and the text are cleared to null.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.nameText, homeAuthIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, homeAuthName);
        }
        // Example: construction leaves the flags at 2, so the first pass attaches the listener. A
        // later setHomeAuth leaves them at 1, so 1 & 0x2 == 0 and this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nameText.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The bean is read from the field when the click happens rather than captured during
        // binding. sourceId is not checked, since this binding registers one listener.
        HomeAuthBean homeAuth = mHomeAuth;
        // homeAuth != null
        boolean homeAuthJavaLangObjectNull = false;



        homeAuthJavaLangObjectNull = (homeAuth) != (null);
        // A click while no bean is bound does nothing instead of dereferencing null.
        if (homeAuthJavaLangObjectNull) {




            Navigator.startActivity(homeAuth.target);
        }
    }
    public static HomeAuthItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeAuthItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeAuthItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_auth, root, attachToRoot, bindingComponent);
    }
    public static HomeAuthItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeAuthItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_auth, null, false), bindingComponent);
    }
    public static HomeAuthItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeAuthItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_home_auth is accepted. Any other tag, including null,
        // throws.
        if (!"layout/item_home_auth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeAuthItemBinding(bindingComponent, view);
    }
}

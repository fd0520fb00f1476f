/*
 * Feeds a CountBean to a GridView through BindingAdapters.bindHomeAuth, which decides what the
 * grid shows. setCount stores the bean and adds bit 0x1, and invalidateAll resets the flags to
 * 0x2. executeBindings clears the flags under the lock and calls the adapter when either bit is
 * set. inflate and bind create the binding for the item_home_function layout after checking the
 * root's tag.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.CountBean;
import com.dallavex.chuanbei.util.BindingAdapters;

public class HomeFunctionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public grid that is also the layout's root, taken from slot 0 of a single-view mapping.
     */
    public final GridView gridView;
    /**
     * May be null. It is then still passed to bindHomeAuth on the next pass.
     */
    private CountBean mCount;

    /**
     * Every bit is set at first. The constructor's invalidateAll narrows it to 2, which still
     * forces the first bind.
     */
    private long mDirtyFlags = -1L;

    public HomeFunctionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.gridView = (GridView) bindings[0];
        this.gridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending 0x1 bit is replaced, but 0x2 passes the same 0x3 test, so the grid
                // is still rebound.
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
            // Accepts only id 12. The return value tells the caller whether the variable was
            // taken.
            switch(variableId) {
                case 12 :
                    setCount((CountBean) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet= false;
                    break;
            }
        return variableSet;
    }

        public void setCount(CountBean Count) {
            this.mCount = Count;
            synchronized(this) {
                // Example: flags at 2 after construction become 3 here. The next pass sees a
                // nonzero 3 & 0x3 and calls bindHomeAuth once.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        public CountBean getCount() {
            return mCount;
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
            // Taking and clearing the flags in one locked step keeps a concurrent setCount from
            // having its bit erased.
            mDirtyFlags = 0;
        }
        CountBean count = mCount;

        if ((dirtyFlags & 0x3L) != 0) {

            // The whole bean goes to the adapter, not single fields, so any change to it means one
            // full rebind of the grid.
            BindingAdapters.bindHomeAuth(this.gridView, count);
        }
    }
    public static HomeFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeFunctionBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_function, root, attachToRoot, bindingComponent);
    }
    public static HomeFunctionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFunctionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_function, null, false), bindingComponent);
    }
    public static HomeFunctionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeFunctionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or with no tag, is rejected with RuntimeException.
        if (!"layout/item_home_function_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFunctionBinding(bindingComponent, view);
    }
}

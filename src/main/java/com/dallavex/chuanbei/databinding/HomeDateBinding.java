/*
 * Writes a date string into the single text view of the item_home_date layout, unformatted.
 * setDate stores the string and adds bit 0x1, and invalidateAll resets the flags to 0x2. Either
 * bit makes executeBindings push the current string into the view after it clears the flags under
 * the lock. inflate and bind construct the binding, and bind first checks the view's tag.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class HomeDateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Both the root and the only mapped view, found in slot 0 of a one-element mapping.
     */
    private final TextView dateText;
    /**
     * Displayed exactly as stored. A null string is passed through to setText as null.
     */
    private String mDate;

    /**
     * Begins with all bits set. invalidateAll in the constructor lowers this to 2 so the first
     * pass writes the text.
     */
    private long mDirtyFlags = -1L;

    public HomeDateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.dateText = (TextView) bindings[0];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here, because bit 0x2 alone satisfies the 0x3 test
                // used when binding.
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
            // Only id 12 is understood. A value of that id that is not a String fails the cast.
            switch(variableId) {
                case 12 :
                    setDate((String) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet= false;
                    break;
            }
        return variableSet;
    }

        public void setDate(String Date) {
            this.mDate = Date;
            synchronized(this) {
                // The string is stored before the bit is raised, so the pass that follows sees the
                // new value.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        public String getDate() {
            return mDate;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock means a date set during this pass
            // schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String date = mDate;

        // With no listeners in this layout, both flag bits lead to the same single setText call.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
        }
    }
    public static HomeDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeDateBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_date, root, attachToRoot, bindingComponent);
    }
    public static HomeDateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_date, null, false), bindingComponent);
    }
    public static HomeDateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against wrapping a view whose tag names a different layout.
        if (!"layout/item_home_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDateBinding(bindingComponent, view);
    }
}

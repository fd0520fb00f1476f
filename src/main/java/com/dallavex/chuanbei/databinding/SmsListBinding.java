/*
 * Holds the views of the activity_sms_list layout: a status text view and a TRecyclerView, both
 * looked up by id for callers to fill. No variables are bound, so setVariable refuses every id and
 * executeBindings only clears the dirty flags. The inflate and bind factories check the root tag
 * and build the binding from the view tree, and the constructor ends with invalidateAll like the
 * other bindings.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.TRecyclerView;

public class SmsListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These id-only views take slots 1 and 2 of the mapBindings array, after the root at slot
        // 0.
        sViewsWithIds.put(R.id.status_tv, 1);
        sViewsWithIds.put(R.id.trecyclerview, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final TextView statusTv;
    public final TRecyclerView recyclerView;

    public SmsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root was found by tag, so only its marker tag is cleared.
        this.rootLayout.setTag(null);
        this.statusTv = (TextView) bindings[1];
        this.recyclerView = (TRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 is the only flag and stands for a full refresh.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so any attempt to bind a variable here returns false.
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
        synchronized(this) {
            // Clearing the flags is the whole pass; after it, hasPendingBindings reports false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SmsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SmsListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sms_list, root, attachToRoot, bindingComponent);
    }

    public static SmsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmsListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_sms_list, null, false), bindingComponent);
    }

    public static SmsListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including a null tag, is rejected with a
        // RuntimeException showing the tag found.
        if (!"layout/activity_sms_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmsListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

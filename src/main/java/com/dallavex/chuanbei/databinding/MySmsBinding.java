package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class MySmsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is located by id in slots 1 to 8, while the root in slot 0 is
     * found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num_tv, 1);
        sViewsWithIds.put(R.id.buy_sms_tv, 2);
        sViewsWithIds.put(R.id.bill_tv, 3);
        sViewsWithIds.put(R.id.sign_view, 4);
        sViewsWithIds.put(R.id.sign_tv, 5);
        sViewsWithIds.put(R.id.status_tv, 6);
        sViewsWithIds.put(R.id.submit_tv, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    // views
    public final TextView billTv;
    public final TextView buySmsTv;
    public final RelativeLayout containerLayout;
    private final RelativeLayout rootLayout;
    public final com.dallavex.chuanbei.ui.view.RiseNumTextView numTv;
    public final TextView signTv;
    public final LinearLayout signView;
    public final TextView statusTv;
    public final TextView submitTv;

    public MySmsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots hold the root plus the eight ids above. Only the root's tag is cleared, since
        // the other views were matched by id rather than by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.billTv = (TextView) bindings[3];
        this.buySmsTv = (TextView) bindings[2];
        this.containerLayout = (RelativeLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numTv = (com.dallavex.chuanbei.ui.view.RiseNumTextView) bindings[1];
        this.signTv = (TextView) bindings[5];
        this.signView = (LinearLayout) bindings[4];
        this.statusTv = (TextView) bindings[6];
        this.submitTv = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The single bit 0x1, set by invalidateAll, stands for a full refresh, because no variable
     * exists to mark.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this layout has no variable for any id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the mask is all a rebind does here. After it, hasPendingBindings reports false
        // until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MySmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MySmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MySmsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_sms, root, attachToRoot, bindingComponent);
    }

    public static MySmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MySmsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.activity_my_sms, null, false), bindingComponent);
    }

    public static MySmsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MySmsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views not inflated from activity_my_sms lack this root tag and cause a RuntimeException
        // naming the tag that was found.
        if (!"layout/activity_my_sms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MySmsBinding(bindingComponent, view);
    }
}

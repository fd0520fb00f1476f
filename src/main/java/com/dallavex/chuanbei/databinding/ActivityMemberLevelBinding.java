/*
 * Binds the member-level layout, exposing its recycler view and keeping one variable, a click
 * listener set through setVariable id 5 or setClickListener. The constructor maps a 2-slot array,
 * with the root at slot 0 and the recycler view at slot 1, stores itself on the root and requests
 * a full rebind with bit 1. executeBindings reads and clears the flags under the lock and writes
 * no view. The listener is only stored and is never handed to a view here.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallavex.chuanbei.R;

public class ActivityMemberLevelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }


    // views
    public final RecyclerView recyclerView;
    /**
     * Held for getClickListener; setting it marks nothing dirty and requests no rebind.
     */
    private View.OnClickListener clickListener;
    private final LinearLayout rootLayout;
    // runtime; bit 1 marks a full rebind
    private long dirtyFlags = -1;

    public ActivityMemberLevelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the recycler view, found by its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the full-rebind bit, and no method here sets bit 0.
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
        // Id 5 is accepted, and a value that is not a View.OnClickListener throws
        // ClassCastException. Any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setClickListener((View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // Only assigns the field, so the listener reaches no view through this binding.
        this.clickListener = ClickListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMemberLevelBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberLevelBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot,
                                                     DataBindingComponent bindingComponent) {
        return (ActivityMemberLevelBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member_level, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMemberLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberLevelBinding inflate(LayoutInflater inflater,
                                                     DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_member_level, null, false), bindingComponent);
    }

    public static ActivityMemberLevelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberLevelBinding bind(View view,
                                                  DataBindingComponent bindingComponent) {
        // Throws unless the view is this layout's root, and puts the tag it found in the message.
        if (!"layout/activity_member_level_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberLevelBinding(bindingComponent, view);
    }
}

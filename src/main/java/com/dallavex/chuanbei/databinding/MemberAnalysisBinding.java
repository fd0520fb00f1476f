/*
 * Holds the member-analysis layout, whose only mapped child is a FrameLayout used as a fragment
 * container. The binding also stores three variables: a LayerBean, a click listener and an
 * ObservableInt tab index. setVariable routes each variable id to its setter, and a change to the
 * tab index's whole value sets dirty bit 0x1 in the flags that executeBindings clears.
 * executeBindings writes nothing to the views, so the variables act only as stored references.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.LayerBean;

public class MemberAnalysisBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    /**
     * Starts with every bit set. invalidateAll sets it to 8 (bit 0x8), and a tab index change adds
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    /**
     * These three variables are set through setVariable or their own setters and are read only by
     * their getters.
     */
    private LayerBean layer;
    private View.OnClickListener clickListener;
    private ObservableInt tabIndex;
    public final FrameLayout fragmentContainer;
    private final LinearLayout rootLayout;

    public MemberAnalysisBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument is 1 because one observable slot, local field 0, is reserved for the
        // tab index that onFieldChange handles.
        super(bindingComponent, root, 1);
        // The count of 2 covers the root and the fragment container.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fragmentContainer = (FrameLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 3 goes to the layer, 5 to the click listener and 10 to the tab index. Any other id
        // returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setLayer((LayerBean) variable);
                break;
            case 5:
                setClickListener((View.OnClickListener) variable);
                break;
            case 10:
                setTabIndex((ObservableInt) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested.
     */
    public void setTabIndex(ObservableInt TabIndex) {
        this.tabIndex = TabIndex;
    }

    public ObservableInt getTabIndex() {
        return tabIndex;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setLayer(LayerBean Layer) {
        this.layer = Layer;
    }

    public LayerBean getLayer() {
        return layer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable slot, so any other slot is ignored.
        switch (localFieldId) {
            case 0: {
                return onTabIndexChanged((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onTabIndexChanged(ObservableInt TabIndex, int fieldId) {
        switch (fieldId) {
            // fieldId 0 marks a change to the observable's whole value. Any other id returns
            // false, so no rebind follows.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are read and reset under the lock. No expression uses them, so no view
            // changes.
            this.mDirtyFlags = 0;
        }
    }

    public static MemberAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MemberAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MemberAnalysisBinding) DataBindingUtil.inflate(inflater, R.layout.activity_member_analysis, root, attachToRoot, bindingComponent);
    }

    public static MemberAnalysisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MemberAnalysisBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_member_analysis, null, false), bindingComponent);
    }

    public static MemberAnalysisBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MemberAnalysisBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag raises the exception
        // below.
        if ("layout/activity_member_analysis_0".equals(view.getTag())) {
            return new MemberAnalysisBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

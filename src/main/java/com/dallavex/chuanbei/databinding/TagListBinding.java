/*
 * Binds the activity_tag_list layout to one ObservableBoolean, checked, which controls the
 * visibility of three views. setChecked registers the observable in slot 0, so a later set()
 * reaches onFieldChange and raises dirty bit 0x1. executeBindings then turns the current value
 * into View visibilities: when checked is true the divider and footer are VISIBLE and the tip text
 * is GONE, and when false it is the reverse. A null observable counts as false. The recycler view,
 * check box, count and submit views are only mapped, never bound.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.TRecyclerView;

public class TagListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill indices 4 to 7. Indices 0 to 3 are the tagged root, divider,
        // footer and tip views that executeBindings changes.
        sViewsWithIds.put(R.id.trecyclerview, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
        sViewsWithIds.put(R.id.count_tv, 6);
        sViewsWithIds.put(R.id.submit_tv, 7);
    }
    // views
    public final TextView tipTv;
    public final CheckBox checkBox;
    public final TextView countTv;
    private final LinearLayout rootLayout;
    private final View divider;
    private final LinearLayout footerLayout;
    public final TextView submitTv;
    public final TRecyclerView recyclerView;
    // variables
    private ObservableBoolean checked;
    // bits of the bindings still to run, all set until the first run
    private long mDirtyFlags = -1L;

    public TagListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, and setChecked uses it.
        super(bindingComponent, root, 1);
        // 8 slots: four tagged views and four found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tipTv = (TextView) bindings[3];
        this.tipTv.setTag(null);
        this.checkBox = (CheckBox) bindings[5];
        this.countTv = (TextView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        this.submitTv = (TextView) bindings[7];
        this.recyclerView = (TRecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all dirty flag.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and lies inside the 0x3 mask. So the first run applies
                // visibility even if setChecked is never called: checked is null, checkedB stays
                // false, the tip shows, and the divider and footer are GONE.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the invalidate bit before the first run, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 15 is accepted, and other ids return false. A value that is not an
            // ObservableBoolean throws ClassCastException at the cast.
            case 15 :
                setChecked((ObservableBoolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setChecked(ObservableBoolean checked) {
        // Moves slot 0 to this observable, so changes to an earlier one no longer trigger rebinds
        // here.
        updateRegistration(0, checked);
        this.checked = checked;
        synchronized(this) {
            // The field is assigned before the bit, so the run that clears 0x1 reads this
            // observable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public ObservableBoolean getChecked() {
        return checked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so any other localFieldId reports no change.
            case 0 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean checked, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set reports field id 0 when its value changes. Returning true
            // makes the base class schedule executeBindings.
            case 0: {
                synchronized(this) {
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
        int checkedTipTvAndroidVisibilityInt2VISIBLEInt0GONE = 0;
        int checkedFooterLayoutAndroidVisibilityInt8VISIBLEInt0 = 0;
        boolean checkedB = false;
        int checkedDividerAndroidVisibilityInt8VISIBLEInt0 = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a set() that lands during the run leaves its
            // bit for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // checked
        ObservableBoolean checked = this.checked;

        boolean checkedBCheckedDividerAndroidVisibilityInt8VISIBLEInt0JavaLangObjectNullcheckedTipTvAndroidVisibilityInt2VISIBLEInt0GONECheckedFooterLayoutAndroidVisibilityInt8VISIBLEInt0 = false;
        // checked != null
        boolean checkedJavaLangObjectNull = false;


        // Example: after checked.set(true), dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so
        // checkedB becomes true. The tip then turns GONE, and the divider and footer turn VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            checkedJavaLangObjectNull = (checked) != (null);
            if (checkedJavaLangObjectNull) {
                checkedB = checked.get();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(checkedB) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // !checked.get()
                checkedBCheckedDividerAndroidVisibilityInt8VISIBLEInt0JavaLangObjectNullcheckedTipTvAndroidVisibilityInt2VISIBLEInt0GONECheckedFooterLayoutAndroidVisibilityInt8VISIBLEInt0 = !checkedB;
                if((dirtyFlags & 0x3L) != 0) {
                    if(checkedBCheckedDividerAndroidVisibilityInt8VISIBLEInt0JavaLangObjectNullcheckedTipTvAndroidVisibilityInt2VISIBLEInt0GONECheckedFooterLayoutAndroidVisibilityInt8VISIBLEInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


            // The tip is shown only when checked is false. GONE takes the hidden view out of
            // layout instead of leaving an empty gap.
            checkedTipTvAndroidVisibilityInt2VISIBLEInt0GONE = ((checkedBCheckedDividerAndroidVisibilityInt8VISIBLEInt0JavaLangObjectNullcheckedTipTvAndroidVisibilityInt2VISIBLEInt0GONECheckedFooterLayoutAndroidVisibilityInt8VISIBLEInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            checkedFooterLayoutAndroidVisibilityInt8VISIBLEInt0 = ((checkedB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            checkedDividerAndroidVisibilityInt8VISIBLEInt0 = ((checkedB) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All three visibilities are written on every run that passes the mask, even if only one
        // of them changes.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tipTv.setVisibility(checkedTipTvAndroidVisibilityInt2VISIBLEInt0GONE);
            this.divider.setVisibility(checkedFooterLayoutAndroidVisibilityInt8VISIBLEInt0);
            this.footerLayout.setVisibility(checkedDividerAndroidVisibilityInt8VISIBLEInt0);
        }
    }
    public static TagListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TagListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and returns this binding.
        return (TagListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.activity_tag_list, root, attachToRoot, bindingComponent);
    }
    public static TagListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TagListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so bind's tag check runs on the new root.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.activity_tag_list, null, false), bindingComponent);
    }
    public static TagListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TagListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. Any other tag, or none, throws RuntimeException.
        if (!"layout/activity_tag_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TagListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): null
        flag 2 (0x4L): checked.get() == false
        flag 3 (0x8L): checked.get() == true
        flag 4 (0x10L): !checked.get() == false
        flag 5 (0x20L): !checked.get() == true
    flag mapping end*/
}

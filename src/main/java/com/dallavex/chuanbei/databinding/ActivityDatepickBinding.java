/*
 * Gives typed access to the views of the activity_datepick layout: a RecyclerView and five
 * TextViews for start date, start time, end date, end time and submit. All six are found by view
 * id through sViewsWithIds, so nothing in the layout takes bound values and the holder has no
 * variables. A holder is built either by inflating the layout or by checking the marker tag on an
 * existing view. The constructor then maps the views and schedules a rebind that only clears the
 * dirty flags.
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
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class ActivityDatepickBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is paired with its slot in the array that mapBindings returns; slot 0 is the
        // root, so the slots run from 1 to 6 and the array size passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.start_date_tv, 2);
        sViewsWithIds.put(R.id.start_time_tv, 3);
        sViewsWithIds.put(R.id.end_date_tv, 4);
        sViewsWithIds.put(R.id.end_time_tv, 5);
        sViewsWithIds.put(R.id.submit_tv, 6);
    }
    // views
    public final TextView endDateTv;
    public final TextView endTimeTv;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView startDateTv;
    public final TextView startTimeTv;
    public final TextView submitTv;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reset under the lock, so hasPendingBindings, which reads the same field under the
            // same lock, sees a consistent value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDatepickBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are filled by slot number; only the root has its tag cleared, and the views found
        // by id are left untouched.
        this.endDateTv = (TextView) bindings[4];
        this.endTimeTv = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.startDateTv = (TextView) bindings[2];
        this.startTimeTv = (TextView) bindings[3];
        this.submitTv = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one bit set, so the pending-binding check reports true until the next
                // pass.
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
    public boolean setVariable(int variableId, Object variable)  {
            // This layout has no variable ids, so every call returns false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityDatepickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDatepickBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDatepickBinding)DataBindingUtil.inflate(inflater, R.layout.activity_datepick, root, attachToRoot, bindingComponent);
    }
    public static ActivityDatepickBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then runs the tag check in bind.
     */
    public static ActivityDatepickBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_datepick, null, false), bindingComponent);
    }
    public static ActivityDatepickBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDatepickBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's marker tag, including a null tag, is rejected with a
        // RuntimeException.
        if (!"layout/activity_datepick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDatepickBinding(bindingComponent, view);
    }
}

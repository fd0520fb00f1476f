/*
 * Binds the activity_statistics layout, which holds a LineChart and many text, image and layout
 * views, to one click listener. The constructor maps 28 views through mapBindings and schedules a
 * first run. executeBindings then sets that same listener on six views: the three title text views
 * and the income, transaction and member layouts. All other views are exposed only as fields, and
 * executeBindings never writes to them, so their content has to be set through those fields. Dirty
 * bits in mDirtyFlags are read and cleared under the object's monitor, and every static inflate
 * and bind method ends in the constructor.
 */
package com.dallavex.chuanbei.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.dallavex.chuanbei.R;

public class StatisticsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill indices 7 to 27. Indices 0 to 6 come from tagged views: the root
        // plus the six views that receive the listener.
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.value_tv, 8);
        sViewsWithIds.put(R.id.time_tv, 9);
        sViewsWithIds.put(R.id.linechart, 10);
        sViewsWithIds.put(R.id.today_info_tv, 11);
        sViewsWithIds.put(R.id.today_value_tv, 12);
        sViewsWithIds.put(R.id.yesterday_info_tv, 13);
        sViewsWithIds.put(R.id.yesterday_value_tv, 14);
        sViewsWithIds.put(R.id.add_value_tv, 15);
        sViewsWithIds.put(R.id.max_value_tv, 16);
        sViewsWithIds.put(R.id.average_info_tv, 17);
        sViewsWithIds.put(R.id.average_value_tv, 18);
        sViewsWithIds.put(R.id.total_info_tv, 19);
        sViewsWithIds.put(R.id.total_value_tv, 20);
        sViewsWithIds.put(R.id.tab_view, 21);
        sViewsWithIds.put(R.id.income_img, 22);
        sViewsWithIds.put(R.id.income_tv, 23);
        sViewsWithIds.put(R.id.transaction_img, 24);
        sViewsWithIds.put(R.id.transaction_tv, 25);
        sViewsWithIds.put(R.id.member_img, 26);
        sViewsWithIds.put(R.id.member_tv, 27);
    }
    // views
    public final TextView addValueTv;
    public final TextView averageInfoTv;
    public final TextView averageValueTv;
    public final TextView dayTitleTv;
    public final TextView totalTitleTv;
    public final TextView valueTitleTv;
    public final ImageView incomeImg;
    public final LinearLayout transactionLayout;
    public final TextView incomeTv;
    /**
     * Mapped from index 10 and never touched by executeBindings, so any chart setup and data must
     * go through this field.
     */
    public final LineChart lineChart;
    public final TextView maxValueTv;
    private final RelativeLayout rootLayout;
    public final ImageView memberImg;
    public final LinearLayout memberLayout;
    public final TextView memberTv;
    public final LinearLayout tabView;
    public final TextView timeTv;
    public final TextView todayInfoTv;
    public final TextView todayValueTv;
    public final LinearLayout topView;
    public final TextView totalInfoTv;
    public final TextView totalValueTv;
    public final ImageView transactionImg;
    public final LinearLayout incomeLayout;
    public final TextView transactionTv;
    public final TextView valueTv;
    public final TextView yesterdayInfoTv;
    public final TextView yesterdayValueTv;
    // variables
    private View.OnClickListener listener;
    // bits of the bindings still to run, all set until the first run
    private long mDirtyFlags = -1L;

    public StatisticsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 28 slots: the root, six tagged views and 21 views looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.addValueTv = (TextView) bindings[15];
        this.averageInfoTv = (TextView) bindings[17];
        this.averageValueTv = (TextView) bindings[18];
        this.dayTitleTv = (TextView) bindings[2];
        // Each tagged view has its tag cleared once it is mapped. setRootTag later records the
        // binding on the root.
        this.dayTitleTv.setTag(null);
        this.totalTitleTv = (TextView) bindings[3];
        this.totalTitleTv.setTag(null);
        this.valueTitleTv = (TextView) bindings[1];
        this.valueTitleTv.setTag(null);
        this.incomeImg = (ImageView) bindings[22];
        this.transactionLayout = (LinearLayout) bindings[4];
        this.transactionLayout.setTag(null);
        this.incomeTv = (TextView) bindings[23];
        this.lineChart = (LineChart) bindings[10];
        this.maxValueTv = (TextView) bindings[16];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.memberImg = (ImageView) bindings[26];
        this.memberLayout = (LinearLayout) bindings[6];
        this.memberLayout.setTag(null);
        this.memberTv = (TextView) bindings[27];
        this.tabView = (LinearLayout) bindings[21];
        this.timeTv = (TextView) bindings[9];
        this.todayInfoTv = (TextView) bindings[11];
        this.todayValueTv = (TextView) bindings[12];
        this.topView = (LinearLayout) bindings[7];
        this.totalInfoTv = (TextView) bindings[19];
        this.totalValueTv = (TextView) bindings[20];
        this.transactionImg = (ImageView) bindings[24];
        this.incomeLayout = (LinearLayout) bindings[5];
        this.incomeLayout.setTag(null);
        this.transactionTv = (TextView) bindings[25];
        this.valueTv = (TextView) bindings[8];
        this.yesterdayInfoTv = (TextView) bindings[13];
        this.yesterdayValueTv = (TextView) bindings[14];
        setRootTag(root);
        // Sets the invalidate bit and schedules the first executeBindings. That run attaches
        // whatever listener is set by then, or null if none is.
        invalidateAll();
    }
    // Invalidate all dirty flag.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which lies inside the 0x3 mask, so the next run rewrites all six
                // click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x2 left by invalidateAll before
            // the first run.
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
            // Only id 5 is accepted. Other ids return false and are ignored, and a value of the
            // wrong type throws ClassCastException at the cast.
            case 5 :
                setListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(View.OnClickListener listener) {
        // The field is assigned before the dirty bit, so the run that clears the bit sees this
        // listener.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object that property 5 changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public View.OnClickListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a bit set during this run is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        android.view.View.OnClickListener listener = this.listener;

        // There is one bit for all six views. Either setListener (0x1) or invalidateAll (0x2)
        // triggers all six assignments, so changing the listener always rewrites every view.
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setOnClickListener with a non-null listener also makes the view clickable.
            // Passing null removes the click handler.
            this.dayTitleTv.setOnClickListener(listener);
            this.totalTitleTv.setOnClickListener(listener);
            this.valueTitleTv.setOnClickListener(listener);
            this.transactionLayout.setOnClickListener(listener);
            this.memberLayout.setOnClickListener(listener);
            this.incomeLayout.setOnClickListener(listener);
        }
    }
    public static StatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and returns this binding.
        return (StatisticsBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.activity_statistics, root, attachToRoot, bindingComponent);
    }
    public static StatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StatisticsBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so bind's tag check applies to the new
        // root.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.activity_statistics, null, false), bindingComponent);
    }
    public static StatisticsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StatisticsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. A null or different tag makes equals false and
        // throws RuntimeException.
        if (!"layout/activity_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatisticsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Exposes the views of the bill detail layout, a LineChart, summary and info text views and two
 * container layouts, and declares no layout variables, so nothing in this class fills the views
 * with data. mapBindings puts the root in slot 0 and eleven id-located views in slots 1 to 11, and
 * the constructor casts each one to its public field. Callers set text and chart data directly
 * through those fields. The flag methods run an invalidate and rebind cycle that only clears the
 * pending state.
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

import com.github.mikephil.charting.charts.LineChart;
import com.dallavex.chuanbei.R;

public class ActivityBillDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView avgDayView;
    public final TextView avgView;
    public final LineChart lineChart;
    public final TextView maxView;
    private final LinearLayout rootLayout;
    public final TextView moneyView;
    public final TextView numView;
    public final LinearLayout orderView;
    public final TextView thirdView;
    public final TextView todayInfoView;
    public final LinearLayout topView;
    public final TextView yesterdayInfoView;
    /**
     * Starts at -1, is set to 0x1 by the constructor's invalidateAll, and is reset to 0 by
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        // Each id's slot must agree with the cast in the constructor; for example, linechart at
        // slot 2 is cast to LineChart and order_tv at slot 11 to LinearLayout.
        sViewsWithIds.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.linechart, 2);
        sViewsWithIds.put(R.id.money_tv, 3);
        sViewsWithIds.put(R.id.num_tv, 4);
        sViewsWithIds.put(R.id.third_tv, 5);
        sViewsWithIds.put(R.id.today_info_tv, 6);
        sViewsWithIds.put(R.id.max_tv, 7);
        sViewsWithIds.put(R.id.yesterday_info_tv, 8);
        sViewsWithIds.put(R.id.avg_day_tv, 9);
        sViewsWithIds.put(R.id.avg_tv, 10);
        sViewsWithIds.put(R.id.order_tv, 11);
    }

    public ActivityBillDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots cover index 0 for the root through 11 for order_tv.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.avgDayView = (android.widget.TextView) bindings[9];
        this.avgView = (android.widget.TextView) bindings[10];
        // A view of another type at slot 2 would throw ClassCastException here.
        this.lineChart = (com.github.mikephil.charting.charts.LineChart) bindings[2];
        this.maxView = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root had a binding tag to clear; the id-located views keep theirs.
        this.rootLayout.setTag(null);
        this.moneyView = (android.widget.TextView) bindings[3];
        this.numView = (android.widget.TextView) bindings[4];
        this.orderView = (android.widget.LinearLayout) bindings[11];
        this.thirdView = (android.widget.TextView) bindings[5];
        this.todayInfoView = (android.widget.TextView) bindings[6];
        this.topView = (android.widget.LinearLayout) bindings[1];
        this.yesterdayInfoView = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Schedules one pass, so hasPendingBindings is true until that pass has run.
        invalidateAll();
    }

    public static ActivityBillDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout must map to this binding class, or the cast fails.
        return (ActivityBillDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bill_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityBillDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout detached, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_bill_detail, null, false), bindingComponent);
    }

    public static ActivityBillDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBillDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only this layout's root tag; otherwise it throws, naming the tag it found.
        if (!"layout/activity_bill_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the only bit this binding uses.
                dirtyFlags = 0x1L;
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
        // No variables exist, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // A pass only clears the flag under the lock and writes to no view.
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds the member-detail layout to typed view fields and holds no bindable variables, so its
 * rebind cycle only consumes dirty flags. The static inflate methods either go through
 * DataBindingUtil.inflate or inflate the layout directly and pass the root to bind, which checks
 * the root tag before calling the constructor. The constructor has mapBindings walk the view tree
 * into a 37-slot array, casts each slot into a field, stores itself on the root and marks a full
 * rebind. The dirtyFlags field is the only mutable state, and it is read and written under the
 * instance lock.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.BarChart;
import com.dallavex.chuanbei.ui.view.ObservableScrollView;
import com.dallavex.chuanbei.ui.view.TagLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Exposes the layout's views as public final fields, and callers fill them with data directly
 * because setVariable accepts no variable.
 */
public class ActivityMemberDetailBinding extends ViewDataBinding {

    /**
     * No include tags are mapped, so mapBindings receives null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is reserved for
     * the root, so the 36 ids use slots 1 through 36.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the constructor: the view placed in slot 1 here is
        // read back as bindings[1] and cast to ObservableScrollView.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.avatar_img, 2);
        sViewsWithIds.put(R.id.nickname_tv, 3);
        sViewsWithIds.put(R.id.custom_level_view, 4);
        sViewsWithIds.put(R.id.level_pb, 5);
        sViewsWithIds.put(R.id.level_name0, 6);
        sViewsWithIds.put(R.id.level_point0, 7);
        sViewsWithIds.put(R.id.level_name1, 8);
        sViewsWithIds.put(R.id.level_point1, 9);
        sViewsWithIds.put(R.id.level_name2, 10);
        sViewsWithIds.put(R.id.level_point2, 11);
        sViewsWithIds.put(R.id.level_name3, 12);
        sViewsWithIds.put(R.id.level_point3, 13);
        sViewsWithIds.put(R.id.level_name4, 14);
        sViewsWithIds.put(R.id.level_point4, 15);
        sViewsWithIds.put(R.id.next_tv, 16);
        sViewsWithIds.put(R.id.sms_tv, 17);
        sViewsWithIds.put(R.id.phone_tv, 18);
        sViewsWithIds.put(R.id.order_tv, 19);
        sViewsWithIds.put(R.id.num_tv, 20);
        sViewsWithIds.put(R.id.money_tv, 21);
        sViewsWithIds.put(R.id.avg_tv, 22);
        sViewsWithIds.put(R.id.month_tv, 23);
        sViewsWithIds.put(R.id.time_tv, 24);
        sViewsWithIds.put(R.id.last_tv, 25);
        sViewsWithIds.put(R.id.barChart0, 26);
        sViewsWithIds.put(R.id.barChart1, 27);
        sViewsWithIds.put(R.id.barChart2, 28);
        sViewsWithIds.put(R.id.barChart3, 29);
        sViewsWithIds.put(R.id.barChart4, 30);
        sViewsWithIds.put(R.id.barChart5, 31);
        sViewsWithIds.put(R.id.chart_money_tv, 32);
        sViewsWithIds.put(R.id.chart_num_tv, 33);
        sViewsWithIds.put(R.id.linechart, 34);
        sViewsWithIds.put(R.id.taglayout, 35);
        sViewsWithIds.put(R.id.container, 36);
    }
    // views
    public final CircleImageView avatarImg;
    public final TextView avgTv;
    public final BarChart barChart0;
    public final BarChart barChart1;
    public final BarChart barChart2;
    public final BarChart barChart3;
    public final BarChart barChart4;
    public final BarChart barChart5;
    public final TextView chartMoneyTv;
    public final TextView chartNumTv;
    public final RelativeLayout containerLayout;
    public final LinearLayout customLevelView;
    public final TextView lastTv;
    public final TextView levelName0;
    public final TextView levelName1;
    public final TextView levelName2;
    public final TextView levelName3;
    public final TextView levelName4;
    public final ProgressBar levelPb;
    public final View levelPoint0;
    public final View levelPoint1;
    public final View levelPoint2;
    public final View levelPoint3;
    public final View levelPoint4;
    public final LineChart linechart;
    public final TextView moneyTv;
    public final TextView monthTv;
    public final TextView nextTv;
    public final TextView nicknameTv;
    public final TextView numTv;
    public final TextView orderTv;
    public final TextView phoneTv;
    public final ObservableScrollView scrollView;
    public final TextView smsTv;
    public final TagLayout tagLayout;
    public final TextView timeTv;
    /**
     * Slot 0 of the mapped array; it stays private and callers reach the root through getRoot().
     */
    private final RelativeLayout rootLayout;
    // runtime; bit 0 marks a full rebind
    private long dirtyFlags = -1;

    /**
     * Expects a root view inflated from this layout; the 0 passed to super means no observable
     * fields are tracked. The 37 must be the highest slot plus one, or slot 36 would not fit in
     * the array.
     */
    public ActivityMemberDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.avatarImg = (CircleImageView) bindings[2];
        this.avgTv = (TextView) bindings[22];
        this.barChart0 = (BarChart) bindings[26];
        this.barChart1 = (BarChart) bindings[27];
        this.barChart2 = (BarChart) bindings[28];
        this.barChart3 = (BarChart) bindings[29];
        this.barChart4 = (BarChart) bindings[30];
        this.barChart5 = (BarChart) bindings[31];
        this.chartMoneyTv = (TextView) bindings[32];
        this.chartNumTv = (TextView) bindings[33];
        this.containerLayout = (RelativeLayout) bindings[36];
        this.customLevelView = (LinearLayout) bindings[4];
        this.lastTv = (TextView) bindings[25];
        this.levelName0 = (TextView) bindings[6];
        this.levelName1 = (TextView) bindings[8];
        this.levelName2 = (TextView) bindings[10];
        this.levelName3 = (TextView) bindings[12];
        this.levelName4 = (TextView) bindings[14];
        this.levelPb = (ProgressBar) bindings[5];
        this.levelPoint0 = (View) bindings[7];
        this.levelPoint1 = (View) bindings[9];
        this.levelPoint2 = (View) bindings[11];
        this.levelPoint3 = (View) bindings[13];
        this.levelPoint4 = (View) bindings[15];
        this.linechart = (LineChart) bindings[34];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker string that bind checked; setRootTag then attaches this binding to the
        // root so DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        this.moneyTv = (TextView) bindings[21];
        this.monthTv = (TextView) bindings[23];
        this.nextTv = (TextView) bindings[16];
        this.nicknameTv = (TextView) bindings[3];
        this.numTv = (TextView) bindings[20];
        this.orderTv = (TextView) bindings[19];
        this.phoneTv = (TextView) bindings[18];
        this.scrollView = (ObservableScrollView) bindings[1];
        this.smsTv = (TextView) bindings[17];
        this.tagLayout = (TagLayout) bindings[35];
        this.timeTv = (TextView) bindings[24];
        setRootTag(root);
        // Replaces the starting value of -1 with the full-rebind bit and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than OR-ing into them, since a full rebind covers every
        // narrower bit; the lock pairs with the read-and-clear in executeBindings.
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated root is added to the
     * given parent.
     */
    public static ActivityMemberDetailBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates activity_member_detail and builds the binding for it, and the
     * result is cast to this class.
     */
    public static ActivityMemberDetailBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return (ActivityMemberDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member_detail, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMemberDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, then routes the root through bind for the
     * tag check.
     */
    public static ActivityMemberDetailBinding inflate(LayoutInflater inflater,
                                                      DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_member_detail, null, false), bindingComponent);
    }

    public static ActivityMemberDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only this layout's root view. A child view or a view from another layout carries a
     * different tag; for example, a null tag throws with the message "view tag isn't correct on
     * view:null".
     */
    public static ActivityMemberDetailBinding bind(View view,
                                                   DataBindingComponent bindingComponent) {
        if (!"layout/activity_member_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberDetailBinding(bindingComponent, view);
    }
}

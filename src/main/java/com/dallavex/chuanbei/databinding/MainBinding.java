/*
 * Gives typed access to the main screen: a MyViewPager above a tab bar with four tabs, each made
 * of a LinearLayout holding an image and a label. Inflation and bind both lead to the constructor,
 * which reads every view from the slot array built from the id table. No variable or observable is
 * tracked, so invalidateAll, hasPendingBindings and executeBindings only manage a dirty flag that
 * never drives a view update.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.MyViewPager;

public class MainBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The viewpager takes slot 1 and the tab bar slot 2. Each tab then uses three slots in the
        // order container, image, label: home 3–5, order 6–8, mine 9–11, more 12–14.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.tab_view, 2);
        sViewsWithIds.put(R.id.home_tab, 3);
        sViewsWithIds.put(R.id.home_img, 4);
        sViewsWithIds.put(R.id.home_tv, 5);
        sViewsWithIds.put(R.id.order_tab, 6);
        sViewsWithIds.put(R.id.order_img, 7);
        sViewsWithIds.put(R.id.order_tv, 8);
        sViewsWithIds.put(R.id.mine_tab, 9);
        sViewsWithIds.put(R.id.mine_img, 10);
        sViewsWithIds.put(R.id.mine_tv, 11);
        sViewsWithIds.put(R.id.more_tab, 12);
        sViewsWithIds.put(R.id.more_img, 13);
        sViewsWithIds.put(R.id.more_tv, 14);
    }

    /**
     * All bits are set at first. The constructor's invalidateAll sets the value to 1 and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public final ImageView homeImg;
    public final LinearLayout homeTab;
    public final TextView homeTv;
    public final ImageView mineImg;
    public final LinearLayout mineTab;
    public final TextView mineTv;
    public final ImageView moreImg;
    public final LinearLayout moreTab;
    public final TextView moreTv;
    public final ImageView orderImg;
    public final LinearLayout orderTab;
    public final TextView orderTv;
    public final LinearLayout tabView;
    public final MyViewPager viewpager;
    private final LinearLayout rootLayout;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 15 covers the root plus the fourteen ids mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.homeImg = (ImageView) bindings[4];
        this.homeTab = (LinearLayout) bindings[3];
        this.homeTv = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root comes from slot 0. Its layout tag is cleared so setRootTag can store this
        // binding in its place.
        this.rootLayout.setTag(null);
        this.mineImg = (ImageView) bindings[10];
        this.mineTab = (LinearLayout) bindings[9];
        this.mineTv = (TextView) bindings[11];
        this.moreImg = (ImageView) bindings[13];
        this.moreTab = (LinearLayout) bindings[12];
        this.moreTv = (TextView) bindings[14];
        this.orderImg = (ImageView) bindings[7];
        this.orderTab = (LinearLayout) bindings[6];
        this.orderTv = (TextView) bindings[8];
        this.tabView = (LinearLayout) bindings[2];
        // The cast to MyViewPager relies on slot 1 holding that view class in the layout.
        this.viewpager = (MyViewPager) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Asks for a rebind after the flag is set outside the lock, so the flag is visible before
        // executeBindings runs.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the entire rebind; no view is touched.
            this.mDirtyFlags = 0;
        }
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static MainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag, including null, leads to the
        // exception below.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new MainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds fragment_mine: one click handler is attached to six views, while five divider views found
 * by id are only exposed. setClickHandler stores the handler, sets dirty bit 0x1 and queues a
 * rebind; invalidateAll sets 0x2. executeBindings copies and clears the bits. If either bit is
 * set, it reattaches the current handler to all six views, so a null handler clears their
 * listeners.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Divider ids map to slots 7 to 11, after the root at 0 and the six tagged views at 1 to
        // 6.
        sViewsWithIds.put(R.id.divider_view0, 7);
        sViewsWithIds.put(R.id.divider_view1, 8);
        sViewsWithIds.put(R.id.divider_view2, 9);
        sViewsWithIds.put(R.id.divider_view3, 10);
        sViewsWithIds.put(R.id.divider_view4, 11);
    }
    // views
    public final LinearLayout llMine;
    public final TextView tvName;
    public final CircleImageView civAvatar;
    public final LinearLayout llOrders;
    public final View dividerView0;
    public final View dividerView1;
    public final View dividerView2;
    public final View dividerView3;
    public final View dividerView4;
    // variables
    private View.OnClickListener clickHandler;

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView tvSetting;
    public final LinearLayout llSetting;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llMine = (LinearLayout) bindings[6];
        // Each tag-found view has its binding tag cleared after mapping; the dividers, found by
        // id, keep theirs.
        this.llMine.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.civAvatar = (CircleImageView) bindings[1];
        this.civAvatar.setTag(null);
        this.llOrders = (LinearLayout) bindings[5];
        this.llOrders.setTag(null);
        this.dividerView0 = (View) bindings[7];
        this.dividerView1 = (View) bindings[8];
        this.dividerView2 = (View) bindings[9];
        this.dividerView3 = (View) bindings[10];
        this.dividerView4 = (View) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSetting = (TextView) bindings[2];
        this.tvSetting.setTag(null);
        this.llSetting = (LinearLayout) bindings[4];
        this.llSetting.setTag(null);
        setRootTag(root);
        // Sets 0x2 and queues the first pass, which attaches the handler even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; 0x1 is set only by setClickHandler.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is known; its value must be a View.OnClickListener or the cast throws, and any
        // other id returns false.
        switch(variableId) {
            case 5 :
                setClickHandler((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Marks bit 0x1 under the lock shared with executeBindings, then notifies listeners of
            // property 5 before asking for a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public View.OnClickListener getClickHandler() {
        return clickHandler;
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
        // Reading and zeroing under one lock keeps a concurrent setClickHandler from being lost;
        // its bit lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The field is read once, so all six views get the same handler even if another thread
        // sets a new one mid-pass.
        View.OnClickListener clickHandler = this.clickHandler;
        // 0x3 is either bit. Example: with flags 0x1 after setClickHandler, all six views receive
        // the new handler; there is no narrower case.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llMine.setOnClickListener(clickHandler);
            this.tvName.setOnClickListener(clickHandler);
            this.civAvatar.setOnClickListener(clickHandler);
            this.llOrders.setOnClickListener(clickHandler);
            this.tvSetting.setOnClickListener(clickHandler);
            this.llSetting.setOnClickListener(clickHandler);
        }
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMineBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent so bind can check the root tag.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    public static FragmentMineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view without the fragment_mine root tag, naming the tag found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}

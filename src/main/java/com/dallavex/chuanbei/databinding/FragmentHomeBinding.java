/*
 * Binds fragment_home: thirteen views are mapped, and callers can set two variables, a CountBean
 * and a click handler. The click handler is attached to the avatar and settings images. Three text
 * views get fixed listeners that route back into _internalCallbackOnClick with source ids 1, 2 and
 * 3, each starting a Navigator target. Dirty bit 0x2 tracks the click handler and 0x4 a full
 * refresh; executeBindings reads and clears them to decide which listeners to reattach.
 */
package com.dallavex.chuanbei.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.CountBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.util.Navigator;

public class FragmentHomeBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id occupy slots 6 to 12; slots 0 to 5 are left for the root and the
        // views found by binding tags.
        sViewsWithIds.put(R.id.store_tv, 6);
        sViewsWithIds.put(R.id.branch_tv, 7);
        sViewsWithIds.put(R.id.notify_view, 8);
        sViewsWithIds.put(R.id.notify_tv, 9);
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.swiperefresh, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
    }
    // views
    public final AppBarLayout appBar;
    public final TextView branchTv;
    public final ImageView ivAvatar;
    public final TextView tvRecord;
    public final TextView tvNotifyText;
    public final FrameLayout notifyView;
    public final TextView tvMessage;
    public final TextView tvNotice;
    public final RecyclerView recyclerView;
    public final TextView tvStore;
    public final SwipeRefreshLayout swipeRefresh;
    // variables
    private CountBean countBean;
    private View.OnClickListener clickHandler;

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final ImageView ivSetting;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener2;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, matching the highest slot index 12 plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[10];
        this.branchTv = (TextView) bindings[7];
        this.ivAvatar = (ImageView) bindings[1];
        // Views at slots 1 to 5 are found through their binding tags, which are cleared once
        // mapped; id-mapped views keep their tags.
        this.ivAvatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivSetting = (ImageView) bindings[2];
        this.ivSetting.setTag(null);
        this.tvRecord = (TextView) bindings[4];
        this.tvRecord.setTag(null);
        this.tvNotifyText = (TextView) bindings[9];
        this.notifyView = (FrameLayout) bindings[8];
        this.tvMessage = (TextView) bindings[5];
        this.tvMessage.setTag(null);
        this.tvNotice = (TextView) bindings[3];
        this.tvNotice.setTag(null);
        this.recyclerView = (RecyclerView) bindings[12];
        this.tvStore = (TextView) bindings[6];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[11];
        setRootTag(root);
        // listeners
        this.clickListener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.clickListener3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.clickListener2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 and queues the first pass, which attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; it also covers the fixed listeners, which no setter
            // ever marks.
            mDirtyFlags = 4;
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
        // Id 12 stores the CountBean and id 5 the click handler; an object of the wrong type
        // throws ClassCastException, and any other id returns false.
        switch(variableId) {
            case 12 :
                setCountBean((CountBean) variable);
                return true;
            case 5 :
                setClickHandler((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setCountBean(CountBean countBean) {
        this.countBean = countBean;
    }
    public CountBean getCountBean() {
        return countBean;
    }
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // Bit 0x2 limits the next pass to reattaching this handler, leaving the fixed
            // listeners alone.
            mDirtyFlags |= 0x2L;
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
        // Copies and zeroes the flags under the lock, so a setter running meanwhile marks a fresh
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener clickHandler = this.clickHandler;
        // 0x6 covers both the handler bit and the full refresh. Example: after only
        // setClickHandler the flags are 0x2, so this block runs and the 0x4 block below is
        // skipped, as the fixed listeners are already in place.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivAvatar.setOnClickListener(clickHandler);
            this.ivSetting.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // tvRecord gets source 2, tvMessage source 3 and tvNotice source 1; the switch in
            // _internalCallbackOnClick relies on this pairing.
            this.tvRecord.setOnClickListener(clickListener2);
            this.tvMessage.setOnClickListener(clickListener3);
            this.tvNotice.setOnClickListener(clickListener1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Unknown source ids fall through the switch and do nothing.
        switch(sourceId) {
            case 1: {
                Navigator.startActivity(Navigator.qrClass);
                break;
            }
            case 3: {
                Class targetClass = Navigator.orderListClass;

                // Builds extras beginTime and endTime, both 0L; if either ExtraMap call returns
                // null, no activity is started.
                ExtraMap beginTime = ExtraMap.create("beginTime", 0L);
                if (beginTime != null) {
                    ExtraMap endTime = beginTime.add("endTime", 0L);
                    if (endTime != null) {
                        Navigator.startActivityWithExtras(targetClass, endTime.build());
                    }
                }
                break;
            }
            case 2: {
                Navigator.startActivity(Navigator.micropayClass);
                break;
            }
        }
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }
    public static FragmentHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the fragment_home root, throwing with the tag found.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}

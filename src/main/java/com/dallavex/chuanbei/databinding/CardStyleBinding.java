/*
 * Exposes the card-style screen's header, tab bar, pager and container views, and gives one click
 * listener to the back image, the title and the subtitle. setListener sets dirty bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings applies the listener when either bit is pending. The
 * flags are read and cleared under the instance lock. The static inflate and bind helpers check
 * the root's layout tag and then construct the binding.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.MyViewPager;

public class CardStyleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 means the listener changed and 0x2 means a full refresh. It starts at -1 so
     * hasPendingBindings is true before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    private android.view.View.OnClickListener listener;
    public final ImageView backImg;
    public final TextView titleTv;

    public final RelativeLayout containerLayout;
    private final RelativeLayout headerLayout;
    public final TextView subtitleTv;

    public final TabLayout tabLayout;


    public final MyViewPager viewPager;
    static {
        // The tab layout, pager and container are found by id in slots 4–6. Slots 0–3 hold the
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tablayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    public CardStyleBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observables are registered, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        // The size 7 covers slots 0–6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.backImg = (ImageView) bindings[1];
        this.backImg.setTag(null);
        this.titleTv = (TextView) bindings[2];
        this.titleTv.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[6];
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.subtitleTv = (TextView) bindings[3];
        this.subtitleTv.setTag(null);
        this.tabLayout = (TabLayout) bindings[4];
        this.viewPager = (MyViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 is enough for a full refresh because executeBindings tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 5 is accepted. A non-listener value throws ClassCastException, and
            // any other id returns false.
            case 5 :
                setListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setListener(android.view.View.OnClickListener listener) {
        // The field is set before the dirty bit, so the rebind that the bit triggers reads the new
        // listener.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 5 as changed, then queues executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = this.listener;

        // Only the back image, title and subtitle get the listener. A null listener removes their
        // click handlers.
        if ((dirtyFlags & 0x3L) != 0) {



                this.backImg.setOnClickListener(listener);
                this.titleTv.setOnClickListener(listener);

                this.subtitleTv.setOnClickListener(listener);
        }
    }
    public static CardStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns this binding.
        return DataBindingUtil.<CardStyleBinding>inflate(inflater, com.dallavex.chuanbei.R.layout.activity_card_style, root, attachToRoot, bindingComponent);
    }
    public static CardStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardStyleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs bind's tag check.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.activity_card_style, null, false), bindingComponent);
    }
    public static CardStyleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardStyleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the tag "layout/activity_card_style_0" throws RuntimeException instead of
        // being bound.
        if (!"layout/activity_card_style_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardStyleBinding(bindingComponent, view);
    }
}

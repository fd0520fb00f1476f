/*
 * Binds one click listener and an icon typeface onto the order list screen, and exposes its other
 * views as public fields for callers to drive. setClickListener stores the listener, sets bit 0x1
 * and requests a rebind. invalidateAll, called by the constructor, sets bit 0x2. executeBindings
 * attaches the listener to four views on either bit, but loads the IconFont typeface and applies
 * it to three text views only on bit 0x2, which means the first pass and any later invalidateAll.
 */
package com.dallavex.chuanbei.databinding;

import android.graphics.Typeface;
import android.view.View;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.IconFont;

public class OrderListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no bound value go to slots 8 to 16; slots 0 to 7 hold the views that
     * receive bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.duration_tv, 8);
        sViewsWithIds.put(R.id.trecyclerview, 9);
        sViewsWithIds.put(R.id.show_cate_view, 10);
        sViewsWithIds.put(R.id.analysis_viewpager, 11);
        sViewsWithIds.put(R.id.arrow_img, 12);
        sViewsWithIds.put(R.id.param_view, 13);
        sViewsWithIds.put(R.id.status_tv, 14);
        sViewsWithIds.put(R.id.paytype_tv, 15);
        sViewsWithIds.put(R.id.date_tv, 16);
    }

    // views
    public final com.dallavex.chuanbei.ui.view.MyViewPager analysisViewPager;
    public final android.widget.ImageView arrowImage;
    public final android.widget.LinearLayout arrowLayout;
    public final android.widget.LinearLayout cateLayout;
    public final android.widget.TextView dateText;
    public final android.widget.TextView durationText;
    private final android.widget.RelativeLayout mboundView0;
    public final android.view.View mboundView1;
    public final android.widget.TextView orderCountText;
    public final android.widget.LinearLayout paramLayout;
    /**
     * payTypeText (slot 5, which gets the typeface) and paytypeText (slot 15, id paytype_tv) are
     * two separate views.
     */
    public final android.widget.TextView payTypeText;
    public final android.widget.TextView paytypeText;
    public final com.dallavex.chuanbei.ui.view.TRecyclerView recyclerView;
    public final android.widget.LinearLayout showCateLayout;
    public final android.widget.LinearLayout statusLayout;
    public final android.widget.TextView statusText;
    public final android.widget.TextView statusTv;
    // variables
    private android.view.View.OnClickListener mClickListener;

    public OrderListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 17 slots; each cast below relies on the fixed index from the view's tag or from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.analysisViewPager = (com.dallavex.chuanbei.ui.view.MyViewPager) bindings[11];
        this.arrowImage = (android.widget.ImageView) bindings[12];
        this.arrowLayout = (android.widget.LinearLayout) bindings[2];
        this.arrowLayout.setTag(null);
        this.cateLayout = (android.widget.LinearLayout) bindings[4];
        this.cateLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[16];
        this.durationText = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.orderCountText = (android.widget.TextView) bindings[7];
        this.orderCountText.setTag(null);
        this.paramLayout = (android.widget.LinearLayout) bindings[13];
        this.payTypeText = (android.widget.TextView) bindings[5];
        this.payTypeText.setTag(null);
        this.paytypeText = (android.widget.TextView) bindings[15];
        this.recyclerView = (com.dallavex.chuanbei.ui.view.TRecyclerView) bindings[9];
        this.showCateLayout = (android.widget.LinearLayout) bindings[10];
        this.statusLayout = (android.widget.LinearLayout) bindings[6];
        this.statusLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.statusTv = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Leaves bit 0x2 set, so the first pass applies the typeface; until setClickListener is
        // called, the four views get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2; a pending 0x1 is still honoured because the
                // listener block tests 0x3.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 5 is the click listener; any other id returns false, and a value of
            // another type fails the cast.
            case 5 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Stored before the dirty bit so the next pass binds it; one listener instance serves all
        // four views and receives the tapped View as its argument.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setter and invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a change during this pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable values
        final android.view.View.OnClickListener clickListener = mClickListener;
        Typeface typeface = null;
        // A null IconFont instance leaves typeface null, and setTypeface(null) is then applied to
        // the three views.
        if ((dirtyFlags & 0x2L) != 0) {
            IconFont iconFont = IconFont.getInstance();
            if (iconFont != null) {
                typeface = iconFont.getTypeface();
            }
        }
        // Runs on 0x1 or 0x2, so both a new listener and a full rebind reattach it to all four
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.arrowLayout.setOnClickListener(clickListener);
            this.cateLayout.setOnClickListener(clickListener);
            this.mboundView1.setOnClickListener(clickListener);
            this.statusLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.orderCountText.setTypeface(typeface);
            this.payTypeText.setTypeface(typeface);
            this.statusText.setTypeface(typeface);
        }
    }
    public static com.dallavex.chuanbei.databinding.OrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (com.dallavex.chuanbei.databinding.OrderListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_order_list, root, attachToRoot, bindingComponent);
    }
    public static com.dallavex.chuanbei.databinding.OrderListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_order_list, null, false), bindingComponent);
    }

    public static com.dallavex.chuanbei.databinding.OrderListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.dallavex.chuanbei.databinding.OrderListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static com.dallavex.chuanbei.databinding.OrderListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless view is the tagged root of activity_order_list, including when the tag is
        // null.
        if (!"layout/activity_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dallavex.chuanbei.databinding.OrderListBinding(bindingComponent, view);
    }
    public static com.dallavex.chuanbei.databinding.OrderListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Shows three totals from a CountBean in RiseNumTextView views and turns three layouts into
 * shortcuts that open the order list or the member analysis screen. setCount adds bit 0x1 of
 * mDirtyFlags and invalidateAll sets bit 0x2. executeBindings writes the numbers for either bit
 * but attaches the click listeners only on a 0x2 pass. Each listener carries a source id, and
 * _internalCallbackOnClick switches on that id to pick the activity to start. inflate and bind
 * create the binding for the item_home_statis layout.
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

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.CountBean;
import com.dallavex.chuanbei.ui.activity.member.MemberAnalysisActivity;
import com.dallavex.chuanbei.ui.activity.order.OrderListActivity;
import com.dallavex.chuanbei.ui.view.RiseNumTextView;
import com.dallavex.chuanbei.util.BindingAdapters;

public class HomeStatisBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Slot 2 of the mapped array. memberText is slot 6, moneyText slot 4, and the layouts are
     * slots 0, 1, 3 and 5.
     */
    public final RiseNumTextView countText;
    private final LinearLayout rootLayout;
    private final LinearLayout orderLayout;
    private final LinearLayout orderListLayout;
    private final LinearLayout memberLayout;
    public final RiseNumTextView memberText;
    public final RiseNumTextView moneyText;
    private CountBean mCount;
    /**
     * Field names and source ids differ. mCallback3 uses id 1 and serves orderLayout, mCallback2
     * uses id 2 and serves orderListLayout, and mCallback4 uses id 3 and serves memberLayout.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public HomeStatisBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven views are mapped, and each index used below must be below that count.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.countText = (RiseNumTextView) bindings[2];
        this.countText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderLayout = (LinearLayout) bindings[1];
        this.orderLayout.setTag(null);
        this.orderListLayout = (LinearLayout) bindings[3];
        this.orderListLayout.setTag(null);
        this.memberLayout = (LinearLayout) bindings[5];
        this.memberLayout.setTag(null);
        this.memberText = (RiseNumTextView) bindings[6];
        this.memberText.setTag(null);
        this.moneyText = (RiseNumTextView) bindings[4];
        this.moneyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the only bit that leads to the listener step in
                // executeBindings.
                mDirtyFlags = 2;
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
            // Id 12 is the single variable. Other ids return false and leave the counts alone.
            switch(variableId) {
                case 12 :
                    setCount((CountBean) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet= false;
                    break;
            }
        return variableSet;
    }

        public void setCount(CountBean Count) {
            this.mCount = Count;
            synchronized(this) {
                // Adds only 0x1. A new bean refreshes the three numbers but leaves the existing
                // listeners in place.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
        }
        public CountBean getCount() {
            return mCount;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setCount arriving during this pass raises 0x1 again
            // and requests a further rebind.
            mDirtyFlags = 0;
        }
        // These zero defaults are what the three views receive when the bean is null.
        int countCount = 0;
        CountBean count = mCount;
        int countMember = 0;
        float countMoney = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                // Only when a bean is present are its count, member and money fields read.
                // Otherwise all three numbers go to bindRiseNum as 0.
                if (count != null) {
                    // read count.count
                    countCount = count.count;
                    // read count.member
                    countMember = count.member;
                    // read count.money
                    countMoney = count.money;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindRiseNum(this.countText, countCount);
            BindingAdapters.bindRiseNum(this.memberText, countMember);
            // money is a float, unlike the two int totals passed above, so this bindRiseNum call
            // receives a fractional amount.
            BindingAdapters.bindRiseNum(this.moneyText, countMoney);
        }
        // Example: construction leaves the flags at 2, so 2 & 0x2 != 0 and all three listeners are
        // attached. A later setCount leaves them at 1, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.orderLayout.setOnClickListener(mCallback3);
            this.orderListLayout.setOnClickListener(mCallback2);
            this.memberLayout.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The switch is on the listener's source id, not on the view. Ids 1 and 2 both open the
        // order list, and id 3 opens member analysis.
        switch(sourceId) {
            // Reached from orderListLayout through mCallback2.
            case 2: {



                OrderListActivity.start();

                break;
            }
            // Reached from memberLayout through mCallback4.
            case 3: {



                MemberAnalysisActivity.start();

                break;
            }
            // Reached from orderLayout through mCallback3. It starts the same screen as case 2.
            case 1: {



                OrderListActivity.start();

                break;
            }
        }
    }
    public static HomeStatisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeStatisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeStatisBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_statis, root, attachToRoot, bindingComponent);
    }
    public static HomeStatisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeStatisBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_home_statis, null, false), bindingComponent);
    }
    public static HomeStatisBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeStatisBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for item_home_statis passes. Any other tag throws before the seven
        // casts in the constructor can fail.
        if (!"layout/item_home_statis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeStatisBinding(bindingComponent, view);
    }
}

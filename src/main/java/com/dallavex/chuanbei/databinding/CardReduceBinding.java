/*
 * Binds the card-reduce layout to two variables: an observable open flag and a click listener.
 * Setters and changes to the observable set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views they affect. The
 * open flag drives the switch's checked state and the rule panel's visibility, while the listener
 * goes on the open row. bind checks the root's layout tag before it constructs an instance.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class CardReduceBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array: 4–7 for views found by id. Slots 0–3
     * hold the root, the open row, the switch and the rule panel, which are read from the array in
     * the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.man_tv, 4);
        sViewsWithIds.put(R.id.jian_tv, 5);
        sViewsWithIds.put(R.id.operate_img, 6);
        sViewsWithIds.put(R.id.reduce_layout, 7);
    }
    // views
    public final TextView jianTv;
    public final TextView manTv;
    private final LinearLayout openView;
    public final ImageView operateImg;
    public final LinearLayout reduceLayout;
    private final LinearLayout rootLayout;
    private final LinearLayout ruleLayout;
    private final Switch switchView;
    // variables
    private ObservableBoolean mIsOpen;
    private View.OnClickListener mClickListener;

    public CardReduceBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which is slot 0 used by updateRegistration in
        // setIsOpen.
        super(bindingComponent, root, 1);
        // 8 is the slot count, so valid indexes are 0 through 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.jianTv = (TextView) bindings[5];
        this.manTv = (TextView) bindings[4];
        this.openView = (LinearLayout) bindings[1];
        // Clears the marker tag on each mapped view once it has been read into its field.
        this.openView.setTag(null);
        this.operateImg = (ImageView) bindings[6];
        this.reduceLayout = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ruleLayout = (LinearLayout) bindings[3];
        this.ruleLayout.setTag(null);
        this.switchView = (Switch) bindings[2];
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2 (0x4), which both masks in executeBindings (0x5 and 0x6)
                // include, so the next pass refreshes every bound view.
                mDirtyFlags = 0x4L;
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
            // The ids 11 and 5 match the ones the setters pass to notifyPropertyChanged. Any other
            // id returns false so the caller knows this layout lacks that variable.
            case 11 :
                setIsOpen((ObservableBoolean) variable);
                break;
            case 5 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setIsOpen(ObservableBoolean IsOpen) {
        // Moves the change listener in slot 0 onto the new observable, so its later set() calls
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, IsOpen);
        this.mIsOpen = IsOpen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIsOpenChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onIsOpenChanged(ObservableBoolean IsOpen, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value notification sent when the observable's value changes.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isOpenGet = false;
        ObservableBoolean isOpen = mIsOpen;
        View.OnClickListener clickListener = mClickListener;
        int isOpenViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null isOpen is treated as false, so the rule panel is GONE and the switch
            // unchecked.
            if(isOpen != null) {
                // read isOpen.get()
                isOpenGet = isOpen.get();
            }
                // read isOpen.get() ? View.VISIBLE : View.GONE
                isOpenViewVISIBLEViewGONE = ((isOpenGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The 0x6 mask means the listener bit or a full invalidate. A null listener removes the
        // open row's click handler.
        if ((dirtyFlags & 0x6L) != 0) {
            this.openView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.ruleLayout.setVisibility(isOpenViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.switchView, isOpenGet);
        }
    }

    public static CardReduceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws a RuntimeException.
        if (!"layout/activity_card_reduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardReduceBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isOpen
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}

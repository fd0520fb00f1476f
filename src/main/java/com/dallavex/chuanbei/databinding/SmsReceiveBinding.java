/*
 * Binds the SMS-receive layout to an observable switch flag and one click listener. Setters and
 * changes to the observable set bits in mDirtyFlags and request a rebind. executeBindings then
 * applies only the affected parts. The flag sets the switch's checked state, and the listener is
 * attached to the operator image, both selector texts and the switch row. The history, tag and
 * number views are public fields for other code to fill, and bind checks the root's layout tag
 * first.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class SmsReceiveBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view ids to array slots 6–11 for views found by id. Slots 0–5 are the root and the
        // five views the constructor reads and untags.
        sViewsWithIds.put(R.id.number_container, 6);
        sViewsWithIds.put(R.id.tag_container, 7);
        sViewsWithIds.put(R.id.no_tag_tv, 8);
        sViewsWithIds.put(R.id.member_tv, 9);
        sViewsWithIds.put(R.id.history_layout, 10);
        sViewsWithIds.put(R.id.history_tv, 11);
    }
    // views
    public final LinearLayout historyLayout;
    public final TextView historyText;
    public final TextView memberText;
    public final TextView noTagText;
    public final LinearLayout numberContainer;
    private final ImageView operatorImg;
    private final LinearLayout rootLayout;
    private final TextView selectMemberTv;
    private final TextView selectTagTv;
    private final LinearLayout switchLayout;
    private final Switch switchView;
    public final ViewGroup tagContainer;
    // variables
    private ObservableBoolean mSwitchOn;
    private View.OnClickListener mOnClickListener;

    public SmsReceiveBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observable slot, the slot 0 registered in setSwitchOn.
        super(bindingComponent, root, 1);
        // 12 slots, indexes 0 through 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.historyLayout = (LinearLayout) bindings[10];
        this.historyText = (TextView) bindings[11];
        this.memberText = (TextView) bindings[9];
        this.noTagText = (TextView) bindings[8];
        this.numberContainer = (LinearLayout) bindings[6];
        this.operatorImg = (ImageView) bindings[5];
        // Clears the marker tag on the mapped view once it is held in its field.
        this.operatorImg.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectMemberTv = (TextView) bindings[4];
        this.selectMemberTv.setTag(null);
        this.selectTagTv = (TextView) bindings[3];
        this.selectTagTv.setTag(null);
        this.switchLayout = (LinearLayout) bindings[2];
        this.switchLayout.setTag(null);
        this.switchView = (Switch) bindings[1];
        this.switchView.setTag(null);
        this.tagContainer = (ViewGroup) bindings[7];
        setRootTag(root);
        // Schedules the first pass so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks in executeBindings, so this forces every bound
                // view to refresh.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 from invalidateAll, counts as pending work.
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
            // Ids 1 and 5 are the same ids the setters send to notifyPropertyChanged; any other id
            // returns false.
            case 1 :
                setSwitchOn((ObservableBoolean) variable);
                break;
            case 5 :
                setOnClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSwitchOn(ObservableBoolean SwitchOn) {
        // Re-registers slot 0 on the new observable so its later changes reach onFieldChange.
        updateRegistration(0, SwitchOn);
        this.mSwitchOn = SwitchOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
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
                return onSwitchOnChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSwitchOnChanged(ObservableBoolean SwitchOn, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value notification, and it marks the switch bit dirty again.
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
        // Snapshot and clear under the lock, so a change during the pass is caught by a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean switchOnGet = false;
        ObservableBoolean switchOn = mSwitchOn;
        View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null switchOn leaves the value false, so the switch shows unchecked.
            if(switchOn != null) {
                // read switchOn.get()
                switchOnGet = switchOn.get();
            }
        }
        // The 0x6 mask means the listener bit or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            this.operatorImg.setOnClickListener(onClickListener);
            this.selectMemberTv.setOnClickListener(onClickListener);
            this.selectTagTv.setOnClickListener(onClickListener);
            // All four views share one listener, which receives the clicked view and must tell
            // them apart from it.
            this.switchLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied only under 0x5, the switch bit or a full invalidate.
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchOnGet);
        }
    }

    public static SmsReceiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException.
        if (!"layout/activity_sms_receive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmsReceiveBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchOn
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}

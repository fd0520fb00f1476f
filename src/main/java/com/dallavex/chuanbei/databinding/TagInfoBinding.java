/*
 * Binds the tag-info form to a click listener and an observable int used as a bit mask. Bits 1, 2
 * and 4 select the money, count and time rows. Setters and changes to the observable mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits and updates only
 * the views they cover. The listener is shared by the three rows and the submit text, while the
 * edit texts are public for other code to read.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class TagInfoBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5–12 for views found by id. Slots 0–4 are the root, the three rows
     * and the submit text, untagged in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name_et, 5);
        sViewsWithIds.put(R.id.money_start_et, 6);
        sViewsWithIds.put(R.id.money_end_et, 7);
        sViewsWithIds.put(R.id.num_start_et, 8);
        sViewsWithIds.put(R.id.num_end_et, 9);
        sViewsWithIds.put(R.id.time_start_et, 10);
        sViewsWithIds.put(R.id.time_end_et, 11);
        sViewsWithIds.put(R.id.container, 12);
    }
    // views
    public final FrameLayout containerLayout;
    public final EditText moneyEndEt;
    public final EditText moneyStartEt;
    private final LinearLayout moneyView;
    public final EditText nameEt;
    public final EditText numEndEt;
    public final EditText numStartEt;
    private final LinearLayout numView;
    private final RelativeLayout rootLayout;
    private final TextView submitTv;
    public final EditText timeEndEt;
    public final EditText timeStartEt;
    private final LinearLayout timeView;
    // variables
    private View.OnClickListener mListener;
    private ObservableInt mCheckState;

    public TagInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, is taken by checkState in setCheckState.
        super(bindingComponent, root, 1);
        // 13 slots, indexes 0 through 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.containerLayout = (FrameLayout) bindings[12];
        this.moneyEndEt = (EditText) bindings[7];
        this.moneyStartEt = (EditText) bindings[6];
        this.moneyView = (LinearLayout) bindings[1];
        // Clears the marker tag on the mapped row once it is held in its field.
        this.moneyView.setTag(null);
        this.nameEt = (EditText) bindings[5];
        this.numEndEt = (EditText) bindings[9];
        this.numStartEt = (EditText) bindings[8];
        this.numView = (LinearLayout) bindings[2];
        this.numView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitTv = (TextView) bindings[4];
        this.submitTv.setTag(null);
        this.timeEndEt = (EditText) bindings[11];
        this.timeStartEt = (EditText) bindings[10];
        this.timeView = (LinearLayout) bindings[3];
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls in both masks in executeBindings, so every bound view is refreshed
                // on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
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
            // Ids 5 and 6 match the ones the setters pass to notifyPropertyChanged. The dirty bits
            // are assigned the other way round: checkState uses 0x1 and the listener 0x2.
            case 5 :
                setListener((View.OnClickListener) variable);
                break;
            case 6 :
                setCheckState((ObservableInt) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setListener(View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setCheckState(ObservableInt CheckState) {
        // Moves the slot 0 listener to the new observable so its later set() calls reach
        // onFieldChange.
        updateRegistration(0, CheckState);
        this.mCheckState = CheckState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onCheckStateChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onCheckStateChanged(ObservableInt CheckState, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value notification sent when the int changes.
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
        // Snapshot and clear under the lock, so a change during the pass triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int checkStateGet = 0;
        ObservableInt checkState = mCheckState;
        View.OnClickListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null checkState leaves 0, so no row is shown as selected.
            if(checkState != null) {
                // read checkState.get()
                checkStateGet = checkState.get();
            }
        }
        // The 0x6 mask means the listener bit or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            this.moneyView.setOnClickListener(listener);
            this.numView.setOnClickListener(listener);
            this.submitTv.setOnClickListener(listener);
            this.timeView.setOnClickListener(listener);
        }
        // Each row tests its own bit. For example, a checkState of 5 (binary 101) selects the
        // money and time rows but not the count row, and bits above 4 are ignored.
        if ((dirtyFlags & 0x5L) != 0) {
            // read (checkState.get() & 1) != 0
            this.moneyView.setSelected((checkStateGet & 1) != 0);
            // read (checkState.get() & 2) != 0
            this.numView.setSelected((checkStateGet & 2) != 0);
            // read (checkState.get() & 4) != 0
            this.timeView.setSelected((checkStateGet & 4) != 0);
        }
    }

    public static TagInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException.
        if (!"layout/activity_tag_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TagInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkState
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}

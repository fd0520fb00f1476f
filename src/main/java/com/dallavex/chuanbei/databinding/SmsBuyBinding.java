/*
 * Binds the activity_sms_buy layout to two variables: an ObservableInt status that selects which
 * of two CheckBoxes is checked, and a click listener shared by three views. Setting either
 * variable, or a change inside the observed ObservableInt, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings takes a snapshot of the bits, clears them and updates only the
 * affected views. The list view and the money text are exposed by id only and have no bindings,
 * and bind checks the root tag before it constructs anything.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.TRecyclerView;

public class SmsBuyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 and 7 come after the six bound views numbered 0 to 5.
        sViewsWithIds.put(R.id.trecyclerview, 6);
        sViewsWithIds.put(R.id.money_tv, 7);
    }

    // views
    public final TextView amountText;
    public final LinearLayout bottomLayout;
    public final TRecyclerView recyclerView;
    public final TextView moneyText;
    public final LinearLayout topLayout;
    // variables
    private ObservableInt mStatus;
    /**
     * One listener is shared by the top layout, the amount text and the bottom layout.
     */
    private View.OnClickListener mClickHandler;
    private final CheckBox firstCheckBox;
    /**
     * The root is kept private, like the two CheckBoxes, which are driven only through status.
     */
    private final LinearLayout rootLayout;
    private final CheckBox secondCheckBox;

    // pending rebind flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public SmsBuyBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, and status uses it as local field id 0.
        super(bindingComponent, root, 1);
        // There are eight slots: six tagged views found by their binding tags and two found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[5];
        this.amountText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.recyclerView = (TRecyclerView) bindings[6];
        this.moneyText = (TextView) bindings[7];
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[2];
        this.firstCheckBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[4];
        this.secondCheckBox.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the checkboxes and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 means status, 0x2 the click handler and 0x4 a full rebind; because 0x4 covers
            // both masks, this assignment overwrites rather than ORs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 17 goes to setStatus and 5 to setClickHandler. Other ids return false, and a
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setStatus((ObservableInt) variable);
        } else if (5 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(ObservableInt Status) {
        // Moves the slot 0 observer onto the new ObservableInt, so its later set calls reach
        // onFieldChange.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires with id 17, the same id setVariable uses for status.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public ObservableInt getStatus() {
        return mStatus;
    }

    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    /**
     * Only slot 0 is registered, so only status changes are handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStatusChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onStatusChanged(ObservableInt StatusObservableInt0, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the ObservableInt's value changed. Marking 0x1 and returning true
            // tells the base class to schedule a rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Takes the snapshot and clears it under the lock, so a flag set during the view
            // updates survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt statusGet = mStatus;
        View.OnClickListener clickHandler = mClickHandler;
        int statusGetInt0 = 0;
        boolean statusGetIntint10 = false;
        boolean statusGetInt0int11 = false;

        // A null status counts as 0. The value 0 checks the first box and 1 checks the second,
        // while any other value, such as 2, leaves both unchecked. A null status therefore checks
        // the first box.
        if ((dirtyFlags & 0x5) != 0) {
            statusGetInt0 = (statusGet != null ? (statusGet.get()) : 0);
            statusGetIntint10 = statusGetInt0 == 1;
            statusGetInt0int11 = statusGetInt0 == 0;
        }
        // Mask 0x6 matches the click-handler bit or the full-rebind bit.
        if ((dirtyFlags & 0x6) != 0) {
            this.topLayout.setOnClickListener(clickHandler);
            this.amountText.setOnClickListener(clickHandler);
            this.bottomLayout.setOnClickListener(clickHandler);
        }
        // Both boxes are set on every status pass, so the box that was checked before is cleared.
        if ((dirtyFlags & 0x5) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, statusGetInt0int11);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, statusGetIntint10);
        }
    }

    public static SmsBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SmsBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SmsBuyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_sms_buy, root, attachToRoot, bindingComponent);
    }
    public static SmsBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SmsBuyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and then calls bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_sms_buy, null, false), bindingComponent);
    }
    public static SmsBuyBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SmsBuyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag with a RuntimeException.
        if (!"layout/activity_sms_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmsBuyBinding(bindingComponent, view);
    }
}

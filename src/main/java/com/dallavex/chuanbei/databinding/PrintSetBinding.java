/*
 * Holds typed references to the views of the activity_print_set layout and keeps them in step with
 * two bound variables: an ObservableInt status that sets the checked state of a Switch, and one
 * click listener shared by six views. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and touches only the views whose inputs changed. The static inflate and bind methods are
 * the entry points, and bind rejects any root view whose tag does not name this layout.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class PrintSetBinding extends ViewDataBinding {

    /**
     * No other layouts are included, so the view-mapping step gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have an id but no binding expression, each keyed by id to its slot in the
     * bindings array; slots 8 and 9 come after the eight bound views numbered 0 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_tv, 8);
        sViewsWithIds.put(R.id.num_tv, 9);
    }

    // views
    public final TextView hintText;
    public final TextView nameText;
    public final TextView numText;
    public final TextView printerNameText;
    public final LinearLayout printerContainer;
    public final LinearLayout printerLayout;
    public final TextView statusText;
    public final LinearLayout settingsLayout;
    // variables
    private ObservableInt mStatus;
    /**
     * One listener is shared by all six clickable views; setting it marks bit 0x2.
     */
    private View.OnClickListener mClickHandler;
    private final LinearLayout mboundView0;
    /**
     * The Switch in slot 5 has no public field and is reached only through the status binding.
     */
    private final Switch mboundView5;

    // pending rebind flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public PrintSetBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which status uses as local field id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 10 views indexed by binding slot; bound views are
        // found by their tags and the rest through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.hintText = (TextView) bindings[7];
        // Only views with bindings have their mapping tag cleared, which leaves the tag free for
        // other use.
        this.hintText.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.numText = (TextView) bindings[9];
        this.printerNameText = (TextView) bindings[3];
        this.printerNameText.setTag(null);
        this.printerContainer = (LinearLayout) bindings[1];
        this.printerContainer.setTag(null);
        this.printerLayout = (LinearLayout) bindings[4];
        this.printerLayout.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.settingsLayout = (LinearLayout) bindings[6];
        this.settingsLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (Switch) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings set every view, because bit 0x4 passes both the 0x5 and
        // the 0x6 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 for status, 0x2 for the click handler and 0x4 for a full rebind. This
            // assignment overwrites rather than ORs because 0x4 already covers every binding, and
            // it replaces the field's initial -1 when the constructor runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit, including the full-rebind bit, is waiting for
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Dispatches by variable id: 2 goes to setStatus and 5 to setClickHandler. Any other id
     * returns false, which tells the caller this layout has no such variable. A value of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setStatus((ObservableInt) variable);
        } else if (5 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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

    public void setStatus(ObservableInt Status) {
        // Moves the slot 0 observer from the previous ObservableInt to this one, so that later set
        // calls on it reach onFieldChange.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding see the change first, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public ObservableInt getStatus() {
        return mStatus;
    }

    /**
     * Handles callbacks from observed fields. Only slot 0, the status, is ever registered, so any
     * other slot returns false.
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
            // tells the base class that a rebind is needed.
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
            // The flags are read and cleared under the lock, so a flag set by another thread
            // during the view updates is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        int boolean0Int0 = 0;
        ObservableInt statusGet = mStatus;
        boolean boolean0 = false;

        // Runs when status changed or on a full rebind. A null status counts as 0, and only the
        // value 1 checks the Switch: 1 gives checked, while 0, 2 or null give unchecked.
        if ((dirtyFlags & 0x5) != 0) {
            boolean0Int0 = (statusGet != null ? (statusGet.get()) : 0);
            boolean0 = boolean0Int0 == 1;
            // The 0x10 and 0x8 bits record which branch was taken, and they are set only on the
            // local copy.
            if ((dirtyFlags & 0x5) != 0) {
                if (boolean0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Mask 0x6 matches the click-handler bit or the full-rebind bit, and the same listener
        // goes to all six views.
        if ((dirtyFlags & 0x6) != 0) {
            this.printerNameText.setOnClickListener(clickHandler);
            this.printerLayout.setOnClickListener(clickHandler);
            this.settingsLayout.setOnClickListener(clickHandler);
            this.hintText.setOnClickListener(clickHandler);
            this.statusText.setOnClickListener(clickHandler);
            this.printerContainer.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x5) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, boolean0);
        }
    }

    public static PrintSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PrintSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id, and the cast assumes it is a
        // PrintSetBinding.
        return (PrintSetBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_print_set, root, attachToRoot, bindingComponent);
    }
    public static PrintSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PrintSetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check also covers
        // this path.
        return bind(inflater.inflate(R.layout.activity_print_set, null, false), bindingComponent);
    }
    public static PrintSetBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PrintSetBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException before any
        // slot is cast.
        if (!"layout/activity_print_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrintSetBinding(bindingComponent, view);
    }
}

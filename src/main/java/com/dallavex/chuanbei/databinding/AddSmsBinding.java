/*
 * Binds the add-SMS screen layout, exposing twenty-three views as public fields and driving three
 * of them from one ObservableBoolean. setSwitchState registers the boolean in observable slot 0,
 * so a later set on it reaches onFieldChange, which marks dirty bit 1 just as the setter does.
 * invalidateAll marks bit 2 instead. executeBindings reads the boolean once, checks or unchecks
 * the switch, and shows or hides the message and people layouts together. The binding attaches no
 * listener to the switch, so user toggles do not flow back into the boolean.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.PhoneView;

public class AddSmsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView balanceTextView;
    public final LinearLayout bottomLayout;
    public final LinearLayout buySmsLayout;
    public final TextView dateTextView;
    public final LinearLayout messageLayout;
    public final View dividerView;
    public final TextView lengthTextView;
    public final LinearLayout linearLayout;
    public final View marginView;
    public final TextView messageTextView;
    public final TextView peopleTextView;
    public final TextView perTextView;
    public final TextView previewTextView;
    public final PhoneView previewView;
    public final TextView receiveTextView;
    public final TextView statusTextView;
    public final TextView submitTextView;
    public final LinearLayout switchLayout;
    public final Switch switchView;
    public final TextView timeTextView;
    public final LinearLayout peopleLayout;
    public final LinearLayout toMessageLayout;
    public final TextView toReceiveTextView;
    /**
     * Registered in observable slot 0. Null is allowed and reads as false.
     */
    private ObservableBoolean switchState;
    /**
     * Bit 1 is a switchState change and bit 2 a full rebind. The constructor's invalidateAll
     * replaces the initial all-ones value.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        // Slots 4 to 23 are found by view id. Slots 0 to 3 come from binding tags, which is why
        // only those views get setTag(null) in the constructor.
        sViewsWithIds.put(R.id.preview_view, 4);
        sViewsWithIds.put(R.id.preview_tv, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.margin_view, 7);
        sViewsWithIds.put(R.id.to_receive_tv, 8);
        sViewsWithIds.put(R.id.receive_tv, 9);
        sViewsWithIds.put(R.id.to_message_layout, 10);
        sViewsWithIds.put(R.id.length_tv, 11);
        sViewsWithIds.put(R.id.message_tv, 12);
        sViewsWithIds.put(R.id.switch_view, 13);
        sViewsWithIds.put(R.id.date_tv, 14);
        sViewsWithIds.put(R.id.time_tv, 15);
        sViewsWithIds.put(R.id.buy_sms_layout, 16);
        sViewsWithIds.put(R.id.balance_tv, 17);
        sViewsWithIds.put(R.id.people_tv, 18);
        sViewsWithIds.put(R.id.per_tv, 19);
        sViewsWithIds.put(R.id.divider_view, 20);
        sViewsWithIds.put(R.id.bottom_layout, 21);
        sViewsWithIds.put(R.id.status_tv, 22);
        sViewsWithIds.put(R.id.submit_tv, 23);
    }

    public AddSmsBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, the one switchState is registered in.
        super(bindingComponent, root, 1);
        // Twenty-four slots: the root at 0, three tagged views at 1 to 3, and twenty views found
        // by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.balanceTextView = (TextView) bindings[17];
        this.bottomLayout = (LinearLayout) bindings[21];
        this.buySmsLayout = (LinearLayout) bindings[16];
        this.dateTextView = (TextView) bindings[14];
        this.messageLayout = (LinearLayout) bindings[2];
        this.messageLayout.setTag(null);
        this.dividerView = (View) bindings[20];
        this.lengthTextView = (TextView) bindings[11];
        this.linearLayout = (LinearLayout) bindings[6];
        this.marginView = (View) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageTextView = (TextView) bindings[12];
        this.peopleTextView = (TextView) bindings[18];
        this.perTextView = (TextView) bindings[19];
        this.previewTextView = (TextView) bindings[5];
        this.previewView = (PhoneView) bindings[4];
        this.receiveTextView = (TextView) bindings[9];
        this.statusTextView = (TextView) bindings[22];
        this.submitTextView = (TextView) bindings[23];
        this.switchLayout = (LinearLayout) bindings[13];
        this.switchView = (Switch) bindings[1];
        this.switchView.setTag(null);
        this.timeTextView = (TextView) bindings[15];
        this.peopleLayout = (LinearLayout) bindings[3];
        this.peopleLayout.setTag(null);
        this.toMessageLayout = (LinearLayout) bindings[10];
        this.toReceiveTextView = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Bit 2 alone passes mask 3 in executeBindings, so the switch and both layouts are
        // refreshed from the current switchState.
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
        switch (variableId) {
            case 4:
                // Variable id 4 is the only id accepted. The cast throws ClassCastException for
                // anything other than an ObservableBoolean or null.
                setSwitchState((ObservableBoolean) variable);
                return true;
            default:
                break;
        }
        return false;
    }

    public void setSwitchState(ObservableBoolean switchState) {
        // Registering before storing moves the slot-0 listener from the previous boolean to the
        // new one. Passing null just clears the slot.
        updateRegistration(0, switchState);
        this.switchState = switchState;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public ObservableBoolean getSwitchState() {
        return switchState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable. A change from any other slot is
                // reported as not handled.
                return onChangeSwitchState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSwitchState(ObservableBoolean switchState, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableBoolean reports on set. Marking
            // bit 1 and returning true lets the base class schedule a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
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
            // Copying and clearing under the lock keeps a change that arrives mid-binding for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int switchStateBBackgroundRecei = 0;
        boolean switchStateBReceive = false;
        ObservableBoolean switchState = this.switchState;
        if ((dirtyFlags & 3) != 0) {
            // A null boolean reads as false, so the switch shows unchecked and both layouts are
            // hidden.
            switchStateBReceive = switchState != null ? switchState.get() : false;
            if ((dirtyFlags & 3) != 0) {
                if (switchStateBReceive) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, true gives 0, so both layouts
            // appear while the switch is checked.
            switchStateBBackgroundRecei = switchStateBReceive ? 0 : 8;
        }
        // Mask 3 runs on either a switchState change or a full rebind. The message and people
        // layouts always get the same visibility.
        if ((dirtyFlags & 3) != 0) {
            this.messageLayout.setVisibility(switchStateBBackgroundRecei);
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchStateBReceive);
            this.peopleLayout.setVisibility(switchStateBBackgroundRecei);
        }
    }

    public static AddSmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddSmsBinding inflate(LayoutInflater inflater, ViewGroup root,
                                        boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which returns the binding for activity_add_sms.
        return (AddSmsBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_add_sms, root, attachToRoot, bindingComponent);
    }

    public static AddSmsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AddSmsBinding inflate(LayoutInflater inflater,
                                        DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind verify the root tag.
        return bind(inflater.inflate(R.layout.activity_add_sms, null, false), bindingComponent);
    }

    public static AddSmsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AddSmsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the tag layout/activity_add_sms_0 throws, so a view from another layout
        // can't be bound here.
        if (!"layout/activity_add_sms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddSmsBinding(bindingComponent, view);
    }


}

/*
 * Connects the activity_sms_send layout to one ObservableBoolean that shows or hides the tag
 * container and sets the switch. setSwitchOn registers the boolean under local field id 0, stores
 * it and sets dirty bit 0x1. Later changes to that boolean come back through onFieldChange and
 * onSwitchOnChanged, which set the same bit. executeBindings then reads the boolean once: when
 * true, tagContainer becomes visible and the switch checked; when false or absent, the container
 * is hidden and the switch unchecked. The remaining views are only looked up by id for callers.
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
import com.dallavex.chuanbei.ui.view.TagLayout;

public class SmsSendBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id-only views to their slots in the mapBindings array, 3 to 10, after the root and
     * the two bound views in 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.taglayout, 3);
        sViewsWithIds.put(R.id.switch_view, 4);
        sViewsWithIds.put(R.id.date_view, 5);
        sViewsWithIds.put(R.id.date_tv, 6);
        sViewsWithIds.put(R.id.time_view, 7);
        sViewsWithIds.put(R.id.time_tv, 8);
        sViewsWithIds.put(R.id.submit_tv, 9);
        sViewsWithIds.put(R.id.container, 10);
    }
    // views
    public final RelativeLayout containerLayout;
    public final TextView dateTv;
    public final LinearLayout dateLayout;
    private final RelativeLayout rootLayout;
    private final LinearLayout tagContainer;
    public final TextView submitTv;
    public final LinearLayout switchLayout;
    public final TagLayout tagLayout;
    public final Switch switchView;
    public final TextView timeTv;
    public final LinearLayout timeLayout;
    // variables
    private ObservableBoolean mSwitchOn;

    public SmsSendBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, the one used as local field id 0 by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Eleven slots, one more than the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.containerLayout = (RelativeLayout) bindings[10];
        this.dateTv = (TextView) bindings[6];
        this.dateLayout = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagContainer = (LinearLayout) bindings[2];
        this.tagContainer.setTag(null);
        this.submitTv = (TextView) bindings[9];
        this.switchLayout = (LinearLayout) bindings[4];
        this.tagLayout = (TagLayout) bindings[3];
        this.switchView = (Switch) bindings[1];
        this.switchView.setTag(null);
        this.timeTv = (TextView) bindings[8];
        this.timeLayout = (LinearLayout) bindings[7];
        setRootTag(root);
        // The first pass runs with no boolean, which hides the tag container and unchecks the
        // switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh through the 0x3 mask tested in executeBindings.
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
            // Only id 4 is accepted, and the object must be an ObservableBoolean or the cast
            // throws.
            case 4 :
                setSwitchOn((ObservableBoolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSwitchOn(ObservableBoolean SwitchOn) {
        // Ties change events from this boolean to local field id 0 before the field is replaced.
        updateRegistration(0, SwitchOn);
        this.mSwitchOn = SwitchOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public ObservableBoolean getSwitchOn() {
        return mSwitchOn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 exists: the boolean registered in setSwitchOn.
        switch (localFieldId) {
            case 0 :
                return onSwitchOnChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSwitchOnChanged(ObservableBoolean SwitchOn, int fieldId) {
        switch (fieldId) {
            // A value change such as ObservableBoolean.set reports fieldId 0. Returning true makes
            // the base class schedule a pass, and other ids are ignored.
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
        synchronized(this) {
            // Reading and clearing the flags together keeps a change that arrives during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean switchOnGet = false;
        ObservableBoolean switchOn = mSwitchOn;
        int tagContainerAndroidVisibilityVISIBLETagContainerAndroidVisibilityGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A missing boolean counts as false, so the container is hidden and the switch
            // unchecked.
            if(switchOn != null) {
                // read switchOn.get()
                switchOnGet = switchOn.get();
            }


            if((dirtyFlags & 0x3L) != 0) {
                if(switchOnGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read switchOn.get() ? View.VISIBLE : View.GONE
                tagContainerAndroidVisibilityVISIBLETagContainerAndroidVisibilityGONE = ((switchOnGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tagContainer.setVisibility(tagContainerAndroidVisibilityVISIBLETagContainerAndroidVisibilityGONE);
            // The switch is set from the boolean on every pass; nothing here writes the switch's
            // own toggles back into the boolean.
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchOnGet);
        }
    }

    public static SmsSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SmsSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SmsSendBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sms_send, root, attachToRoot, bindingComponent);
    }

    public static SmsSendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SmsSendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sms_send, null, false), bindingComponent);
    }

    public static SmsSendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SmsSendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this string, or is null, is refused with a
        // RuntimeException that names the tag found.
        if (!"layout/activity_sms_send_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmsSendBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): switchOn
        flag 1 (0x2L): null
        flag 2 (0x4L): switchOn.get() is false
        flag 3 (0x8L): switchOn.get() is true
    flag mapping end*/
}

/*
 * Binds the activity_store_set layout to two ObservableBoolean variables and a click listener.
 * setSwitchOn and setRemarkOn register their observable with updateRegistration in slots 0 and 1,
 * so a later set() on it reaches onFieldChange, which raises the matching dirty bit.
 * executeBindings then reads each boolean and pushes it into one of the two Switch views through
 * CompoundButtonBindingAdapter.setChecked, and sets the listener on four image views. Bits 0x1,
 * 0x2 and 0x4 track switchOn, remarkOn and the listener, and 0x8 is the invalidate-all bit
 * included in every mask. A null observable is read as false.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.ObservableBoolean;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import com.dallavex.chuanbei.R;

import uk.co.senab.photoview.PhotoView;

public class StoreSetBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.switch_view, 7);
        sViewsWithIds.put(R.id.remark_view, 8);
        sViewsWithIds.put(R.id.ui_img, 9);
        sViewsWithIds.put(R.id.container, 10);
    }
    // views
    public final ImageView backImg;
    public final ImageView closeImg;
    public final RelativeLayout containerLayout;
    private final RelativeLayout rootLayout;
    private final Switch switchView;
    // variables
    private ObservableBoolean switchOn;
    private View.OnClickListener listener;
    private ObservableBoolean remarkOn;
    private final Switch remarkSwitch;
    public final LinearLayout remarkLayout;
    public final LinearLayout switchLayout;
    public final PhotoView photoView;
    public final ImageView uiImg;
    public final ImageView uiIcon;
    // bits of the bindings still to run, all set until the first run
    private long mDirtyFlags = -1L;

    public StoreSetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots that updateRegistration may use: 0 for switchOn
        // and 1 for remarkOn.
        super(bindingComponent, root, 2);
        // 11 slots: the root and six tagged views at 0 to 6, plus four views found by id at 7 to
        // 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.backImg = (ImageView) bindings[4];
        this.backImg.setTag(null);
        this.closeImg = (ImageView) bindings[6];
        this.closeImg.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView = (Switch) bindings[1];
        this.switchView.setTag(null);
        this.remarkSwitch = (Switch) bindings[2];
        this.remarkSwitch.setTag(null);
        this.remarkLayout = (LinearLayout) bindings[8];
        this.switchLayout = (LinearLayout) bindings[7];
        this.photoView = (PhotoView) bindings[9];
        this.uiImg = (ImageView) bindings[3];
        this.uiImg.setTag(null);
        this.uiIcon = (ImageView) bindings[5];
        this.uiIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Invalidate all dirty flag.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8. Every mask in executeBindings (0x9, 0xa, 0xc) contains 0x8, so
                // all three groups run on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the 0x8 from invalidateAll included, reports pending work.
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
            // Ids 14, 5 and 6 each go to their own setter. Any other id returns false, and a value
            // of the wrong type throws ClassCastException at the cast.
            case 14 :
                setSwitchOn((ObservableBoolean) variable);
                break;
            case 5 :
                setListener((View.OnClickListener) variable);
                break;
            case 6 :
                setRemarkOn((ObservableBoolean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSwitchOn(ObservableBoolean switchOn) {
        // updateRegistration drops whatever observable slot 0 held and registers this one, so only
        // the current switchOn can trigger rebinds.
        updateRegistration(0, switchOn);
        this.switchOn = switchOn;
        synchronized(this) {
            // 0x1 makes the next run reread switchOn, even when the new observable holds the same
            // value as the old one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public ObservableBoolean getSwitchOn() {
        return switchOn;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // The listener has its own bit, 0x4, so changing it reapplies only the click
            // listeners, not the switch states.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public View.OnClickListener getListener() {
        return listener;
    }

    public void setRemarkOn(ObservableBoolean remarkOn) {
        // Slot 1 is reserved for remarkOn. Registering here is what lets remarkOn.set() schedule a
        // rebind later.
        updateRegistration(1, remarkOn);
        this.remarkOn = remarkOn;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public ObservableBoolean getRemarkOn() {
        return remarkOn;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 for switchOn, 1 for
        // remarkOn. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onSwitchOnChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onRemarkOnChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSwitchOnChanged(ObservableBoolean switchOn, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean reports field id 0 when set() changes its value. Returning true
            // tells the base class to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRemarkOnChanged(ObservableBoolean remarkOn, int fieldId) {
        switch (fieldId) {
            // Same handling as for switchOn, but it raises the remarkOn bit 0x2.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // The flags are snapshotted and cleared together under the lock, so a change arriving
            // mid-run keeps its bit for the following run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean switchOnB = false;
        // localize variables for thread safety
        // switchOn
        ObservableBoolean switchOn = this.switchOn;
        // listener
        android.view.View.OnClickListener listener = this.listener;
        // remarkOn != null
        boolean remarkOnJavaLangObjectNull = false;
        // remarkOn
        ObservableBoolean remarkOn = this.remarkOn;
        // switchOn != null
        boolean switchOnJavaLangObjectNull = false;
        // remarkOn.get()
        boolean remarkOnB = false;


        // 0x9 is the switchOn bit 0x1 plus the invalidate bit 0x8. For example, switchOn.set(true)
        // leaves dirtyFlags at 0x1, 0x1 & 0x9 = 0x1, and switchOnB becomes true. A null switchOn
        // leaves it false.
        if ((dirtyFlags & 0x9L) != 0) {



                // switchOn != null
                switchOnJavaLangObjectNull = (switchOn) != (null);
            if (switchOnJavaLangObjectNull) {




                switchOnB = switchOn.get();
            }
        }
        // 0xa is the remarkOn bit 0x2 plus 0x8. A null remarkOn leaves remarkOnB false, which
        // unchecks its switch.
        if ((dirtyFlags & 0xaL) != 0) {



                // remarkOn != null
                remarkOnJavaLangObjectNull = (remarkOn) != (null);
            if (remarkOnJavaLangObjectNull) {




                remarkOnB = remarkOn.get();
            }
        }
        // 0xc is the listener bit 0x4 plus 0x8, so a change to either boolean alone skips this
        // group.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backImg.setOnClickListener(listener);
            this.closeImg.setOnClickListener(listener);
            this.uiImg.setOnClickListener(listener);
            this.uiIcon.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, remarkOnB);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.remarkSwitch, switchOnB);
        }
    }
    public static StoreSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StoreSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and returns this binding.
        return (StoreSetBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.activity_store_set, root, attachToRoot, bindingComponent);
    }
    public static StoreSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StoreSetBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check runs.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.activity_store_set, null, false), bindingComponent);
    }
    public static StoreSetBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StoreSetBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. Any other tag, or none, throws RuntimeException.
        if (!"layout/activity_store_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreSetBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): switchOn
        flag 1 (0x2L): remarkOn
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}

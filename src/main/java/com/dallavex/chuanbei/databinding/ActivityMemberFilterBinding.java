/*
 * Binds the member-filter layout and keeps one bindable variable, an ObservableBoolean whose value
 * drives the switch's checked state. setChecked, or setVariable with id 6, registers the
 * observable as local field 0, sets bit 0 and requests a rebind. When the observable later
 * changes, onFieldChange routes to onCheckedChanged, which sets the same bit. executeBindings then
 * reads and clears the flags under the lock and pushes the current value to the switch. bind
 * accepts only a root tagged "layout/activity_member_filter_0".
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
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

public class ActivityMemberFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only views with ids get entries here. Slot 1, the switch, is absent because mapBindings
     * locates it by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.taglayout, 2);
        sViewsWithIds.put(R.id.notag_tv, 3);
        sViewsWithIds.put(R.id.switch_view, 4);
        sViewsWithIds.put(R.id.submit_tv, 5);
        sViewsWithIds.put(R.id.container, 6);
    }


    // views
    public final RelativeLayout container;
    public final TextView notagTv;
    public final TextView submitTv;
    public final LinearLayout switchContainer;
    public final TagLayout tagLayout;
    /**
     * Stays null until setChecked is called; executeBindings treats null as unchecked.
     */
    private ObservableBoolean checked;
    private final RelativeLayout rootLayout;
    /**
     * Private because the binding owns its checked state and rewrites it on every rebind that has
     * bit 0 or bit 1 set.
     */
    private final Switch switchButton;
    // runtime; bit 0: checked changed, bit 1: full rebind
    private long dirtyFlags = -1;

    public ActivityMemberFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class to track one observable field, slot 0, which
        // updateRegistration uses for checked.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (RelativeLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchButton = (Switch) bindings[1];
        // Clears the binding tag that mapBindings used to locate the switch.
        this.switchButton.setTag(null);
        this.notagTv = (TextView) bindings[3];
        this.submitTv = (TextView) bindings[5];
        this.switchContainer = (LinearLayout) bindings[4];
        this.tagLayout = (TagLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1, the full-rebind bit, which executeBindings tests together with bit 0
            // through the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 6 is accepted, and a value that is not an ObservableBoolean throws
        // ClassCastException. Any other id returns false and leaves the state unchanged.
        boolean variableSet = true;
        switch (variableId) {
            case 6 :
                setChecked((ObservableBoolean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setChecked(ObservableBoolean Checked) {
        // Registration comes first so the listener moves from any previous observable to this one;
        // passing null unregisters slot 0.
        updateRegistration(0, Checked);
        this.checked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself, then requests a rebind that applies the new
        // value.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public ObservableBoolean getChecked() {
        return checked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean checked, int fieldId) {
        // fieldId 0 means the whole observable changed, which is how ObservableBoolean.set reports
        // a change; any other property id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults to false so that a null observable still resets the switch.
        boolean checked = false;
        ObservableBoolean checkedJavaLangObjectNull = null;

        checkedJavaLangObjectNull = this.checked;
        // For example, right after construction the flags are 0x2 and checked is null, so 0x2 &
        // 0x3 is nonzero, the get is skipped and the switch is set unchecked.
        if ((dirtyFlags & 0x3L) != 0 && checkedJavaLangObjectNull != null) {

            checked = checkedJavaLangObjectNull.get();
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on any rebind with bit 0 or bit 1 set, so the switch is written when either one
            // is set.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, checked);
        }
    }

    public static ActivityMemberFilterBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberFilterBinding inflate(LayoutInflater inflater,
                                                      ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return (ActivityMemberFilterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member_filter, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMemberFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberFilterBinding inflate(LayoutInflater inflater,
                                                      DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_member_filter, null, false), bindingComponent);
    }

    public static ActivityMemberFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMemberFilterBinding bind(View view,
                                                   DataBindingComponent bindingComponent) {
        // The tag must sit on the inflated root; a view from another layout throws, and its actual
        // tag appears in the message.
        if (!"layout/activity_member_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMemberFilterBinding(bindingComponent, view);
    }
}

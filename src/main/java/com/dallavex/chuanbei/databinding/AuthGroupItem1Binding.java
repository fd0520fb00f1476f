/*
 * Binds one AuthGroupBean to a selectable row showing its name, a status label and a checkbox that
 * follows the bean's observable selected flag. Three dirty bits drive executeBindings: 0x1 when
 * the ObservableBoolean changes, 0x2 when setAuthGroup is called and 0x4 for a full rebind.
 * onFieldChange and onChangeSelected raise 0x1 whenever the watched flag reports a change. Each
 * pass registers this binding on the current bean's flag, so a toggle reruns only the checkbox
 * update. A tap posts the bean on the default EventBus under the tag "authGroup"; the checkbox is
 * not toggled here.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.AuthGroupBean;

import org.simple.eventbus.EventBus;

public class AuthGroupItem1Binding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView name;

    private final RelativeLayout rootLayout;
    private final TextView status;
    private final CheckBox selected;

    private AuthGroupBean authGroup;
    /* flag mapping
        flag 0 (0x1L): authGroup.selected
        flag 1 (0x2L): authGroup
        flag 2 (0x4L): null
    */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListener;

    public AuthGroupItem1Binding(DataBindingComponent bindingComponent, View root) {
        // One observable field is watched, local id 0: the bean's selected flag.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root layout, then the name, the status view and the checkbox.
        Object[] includedLayouts = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        name = (TextView) includedLayouts[1];
        name.setTag(null);
        rootLayout = (RelativeLayout) includedLayouts[0];
        rootLayout.setTag(null);
        status = (TextView) includedLayouts[2];
        status.setTag(null);
        selected = (CheckBox) includedLayouts[3];
        selected.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x4; as 4 & 0x7 and 4 & 0x6 are both nonzero, every
            // view is refreshed.
            dirtyFlags = 4;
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
        switch (variableId) {
            case 12:
                setAuthGroup((AuthGroupBean) variable);
                return true;
        }
        return false;
    }

    public void setAuthGroup(AuthGroupBean authGroup) {
        this.authGroup = authGroup;
        synchronized (this) {
            // Bit 0x2 refreshes name, status and the checkbox, and moves the watch to the new
            // bean's flag.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public AuthGroupBean getAuthGroup() {
        return authGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the selected flag registered by updateRegistration in
                // executeBindings.
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableBoolean.set reports field id 0, so each change of the value marks 0x1; returning
     * true makes the base class schedule a rebind.
     */
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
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
        AuthGroupBean authGroup = this.authGroup;
        String nameString = null;
        String statusString = null;
        boolean statusBoolean = false;
        boolean selectedObservableBoolean = false;
        ObservableBoolean selectedAuthGroupObservableField = null;

        // 0x7 covers all three causes; name and status need 0x6 because a toggle alone (0x1)
        // cannot change them.
        if ((dirtyFlags & 0x7) != 0) {
            if ((dirtyFlags & 0x6) != 0) {
                if (authGroup != null) {
                    // read authGroup.status
                    statusBoolean = authGroup.status;
                    // read authGroup.name
                    nameString = authGroup.name;
                }
                if ((dirtyFlags & 0x6) != 0) {
                    if (statusBoolean) {
                        dirtyFlags |= 0x10;
                    } else {
                        dirtyFlags |= 0x8;
                    }
                }

                // One of two fixed labels, chosen by status; a null bean counts as false.
                statusString = statusBoolean ? "\u72b6\u6001\u6709\u6548" : "\u72b6\u6001\u65e0\u6548";
            }

            if (authGroup != null) {
                // read authGroup.selected
                selectedAuthGroupObservableField = authGroup.selected;
            }
            // Moves the listener to the current bean's flag, dropping the one held for a previous
            // bean; a null flag leaves nothing registered.
            updateRegistration(0, selectedAuthGroupObservableField);

            // With no bean or no flag the checkbox is unchecked.
            if (selectedAuthGroupObservableField != null) {
                // read authGroup.selected.get()
                selectedObservableBoolean = selectedAuthGroupObservableField.get();
            }
        }
        // A toggle sets only 0x1, and 1 & 0x6 is 0, so the texts are left untouched.
        if ((dirtyFlags & 0x6) != 0) {
            TextViewBindingAdapter.setText(this.name, nameString);
            TextViewBindingAdapter.setText(this.status, statusString);
        }
        if ((dirtyFlags & 0x4) != 0) {
            // Attached on full rebinds only, since bit 0x4 is raised only by invalidateAll.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x7) != 0) {
            // Runs for any of the three causes, so a toggle, a new bean or a full rebind all
            // refresh the checkbox.
            CompoundButtonBindingAdapter.setChecked(this.selected, selectedObservableBoolean);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The bean is read at tap time, so a null bean is posted as is.
        AuthGroupBean authGroup = this.authGroup;
        EventBus callback = EventBus.getDefault();
        if (callback != null) {
            // Subscribers registered for the "authGroup" tag receive the tapped bean.
            callback.post(authGroup, "authGroup");
        }
    }

    public static AuthGroupItem1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AuthGroupItem1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AuthGroupItem1Binding) DataBindingUtil.inflate(inflater, R.layout.item_auth_group1, root, attachToRoot, bindingComponent);
    }

    public static AuthGroupItem1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AuthGroupItem1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_auth_group1, null, false), bindingComponent);
    }

    public static AuthGroupItem1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AuthGroupItem1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_auth_group1 carries this tag; any other view fails with a
        // RuntimeException.
        if (!"layout/item_auth_group1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthGroupItem1Binding(bindingComponent, view);
    }
}

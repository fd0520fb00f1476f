/*
 * Binds one auth list row, driven by an AuthItemBean, to its title text, divider, check image and
 * root layout. setAuthItem, or setVariable with id 12, stores the bean, sets dirty bit 0x2 and
 * requests a rebind. The bean's ObservableBoolean selected is registered as observed field 0, so
 * setting it reaches onFieldChange, which sets bit 0x1. That rebind updates only the check image.
 * executeBindings takes and clears the dirty bits under the lock, reads the bean once, and writes
 * only the views whose inputs changed.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.AuthItemBean;
import com.dallavex.chuanbei.util.BindingAdapters;

public class AuthItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The row's data. It may be null; a null bean binds a null title, hides the check image and
     * shows the divider, because last defaults to false.
     */
    private AuthItemBean authItem;
    /**
     * Bit 0x1 means selected changed, 0x2 means the bean was replaced and 0x4 means a full rebind.
     * The initial -1 keeps the binding pending until its first pass.
     */
    private long dirtyFlags = -1L;

    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final ImageView checkImage;
    private final View dividerView;

    public AuthItemBinding(DataBindingComponent bindingComponent, View view) {
        // The third argument reserves one observed-field slot, which holds authItem.selected once
        // executeBindings registers it.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        checkImage = (ImageView) bindings[2];
        checkImage.setTag(null);
        dividerView = (View) bindings[3];
        dividerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both the 0x6 and the 0x7 masks in executeBindings, so every
            // view is rewritten.
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 12 is the only variable id accepted; any other id returns false and changes no
            // state.
            case 12:
                setAuthItem((AuthItemBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;

        }
        return variableSet;
    }

    public void setAuthItem(AuthItemBean authItem) {
        // The field is assigned before the bit is set under the lock, so a pass that sees 0x2 also
        // sees the new bean.
        this.authItem = authItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public AuthItemBean getAuthItem() {
        return authItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field slot 0 is the selected flag that updateRegistration attaches in executeBindings.
        switch (localFieldId) {
            case 0:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
        switch (fieldId) {
            // An ObservableBoolean reports fieldId 0 when its value is set. Any other id returns
            // false, so no rebind is scheduled for it.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isSelected = false;
        AuthItemBean authItem = this.authItem;
        String title = null;
        int dividerVisibility = 0;
        int checkVisibility = 0;
        boolean last = false;
        ObservableBoolean selected = null;

        // Mask 0x7 accepts any of the three bits. The inner 0x6 block handles a bean change or a
        // full rebind, and a selected-only change (0x1) skips straight to the check image.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (authItem != null) {
                    // read authItem.title
                    title = authItem.title;
                    // read authItem.last
                    last = authItem.last;
                }


                // read !authItem.last
                boolean notLast = !last;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (notLast) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read !authItem.last ? VISIBLE : GONE
                dividerVisibility = notLast ? View.VISIBLE : View.GONE;
            }
            // selected is read again on every pass, including a 0x1-only pass, so the registration
            // below always follows the current bean's field.
            if (authItem != null) {
                // read authItem.selected
                selected = authItem.selected;
            }
            // Moves the slot-0 listener onto the current selected object. Once the bean is
            // replaced, the old bean's flag no longer triggers a rebind of this row, and a null
            // stops observation.
            updateRegistration(0, selected);


            if (selected != null) {
                // read authItem.selected.get()
                isSelected = selected.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read authItem.selected.get() ? VISIBLE : GONE
            checkVisibility = (isSelected) ? View.VISIBLE : View.GONE;
        }
        // Example: setAuthItem with last true sets 0x2, so this block runs and hides the divider.
        // A later selected.set(true) sets only 0x1, which skips this block and just shows the
        // check image.
        if ((dirtyFlags & 0x6L) != 0) {

            // The root receives the whole bean, including null, and BindingAdapters decides what
            // to do with it.
            BindingAdapters.bindAuthItem(this.rootLayout, authItem);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.dividerView.setVisibility(dividerVisibility);
        }
        // Runs for all three bits, so a bean change also refreshes the check image from the new
        // bean's selected value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.checkImage.setVisibility(checkVisibility);
        }
    }

    public static AuthItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AuthItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AuthItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_auth_item, root, attachToRoot, bindingComponent);
    }

    public static AuthItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AuthItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_auth_item, null, false), bindingComponent);
    }

    public static AuthItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AuthItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_auth_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): authItem.selected
        flag 1 (0x2L): authItem
        flag 2 (0x4L): null
        flag 3 (0x8L): authItem.selected.get() ? VISIBLE : GONE == false
        flag 4 (0x10L): authItem.selected.get() ? VISIBLE : GONE == true
        flag 5 (0x20L): !authItem.last ? VISIBLE : GONE == false
        flag 6 (0x40L): !authItem.last ? VISIBLE : GONE == true
    flag mapping end*/
}

/*
 * Binds one AuthGroupBean to a card showing its name, an icon, a creation time and a status label.
 * is_default picks the name's background color and whether the icon shows. A false status shows
 * the label, a true one hides it. setAuthGroup stores the bean, sets bit 0x1 and requests a
 * rebind. executeBindings works out the colors, visibilities and texts, then writes them together
 * and hands the card and bean to BindingAdapters.bindAuthGroup. dirtyFlags is shared under the
 * object's lock, and invalidateAll sets 0x2 to force a full pass.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.AuthGroupBean;
import com.dallavex.chuanbei.util.BindingAdapters;
import com.dallavex.chuanbei.util.FormatUtils;

public class AuthGroupItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView name;

    private final CardView card;
    private final ImageView icon;
    private final TextView createTime;
    /**
     * Shown only for a group whose status is false.
     */
    private final TextView statusLabel;

    /**
     * May be null; then name and icon fall back to the non-default case and the status label is
     * shown.
     */
    private AuthGroupBean authGroup;
    /* flag mapping
        flag 0 (0x1L): authGroup
        flag 1 (0x2L): null
    */
    private long dirtyFlags = -1;

    public AuthGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the card, then the name, icon, create time and status label.
        Object[] includedLayouts = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        name = (TextView) includedLayouts[1];
        name.setTag(null);
        card = (CardView) includedLayouts[0];
        card.setTag(null);
        icon = (ImageView) includedLayouts[2];
        icon.setTag(null);
        createTime = (TextView) includedLayouts[3];
        createTime.setTag(null);
        statusLabel = (TextView) includedLayouts[4];
        statusLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x2, which executeBindings treats like a bean change.
            dirtyFlags = 2;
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
                // Same id setAuthGroup reports through notifyPropertyChanged; other ids return
                // false.
                setAuthGroup((AuthGroupBean) variable);
                return true;
        }
        return false;
    }

    public void setAuthGroup(AuthGroupBean authGroup) {
        this.authGroup = authGroup;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public AuthGroupBean getAuthGroup() {
        return authGroup;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copied and cleared under the lock, so a setter racing this pass schedules another.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int isDefaultVISIBLEGONE = 0;
        boolean statusBoolean = false;
        String nameString = null;
        boolean statusNegate = false;
        int androidColorColorPricAndroidColorMine = 0;
        AuthGroupBean authGroup = this.authGroup;
        int statusNegateIntVISIBLEGONE = 0;
        boolean isDefaultBoolean = false;
        long createTimeAuthGroup = 0;
        String formatDate = null;
        String createTimeF = null;

        // Runs for a new bean (0x1) or a full rebind (0x2); every view below depends on the same
        // bean.
        if ((dirtyFlags & 0x3) != 0) {
            if (authGroup != null) {
                // read authGroup.status
                statusBoolean = authGroup.status;
                // read authGroup.is_default
                isDefaultBoolean = authGroup.is_default;
                // read authGroup.create_time
                createTimeAuthGroup = authGroup.create_time;
                // read authGroup.name
                nameString = authGroup.name;
            }
            if ((dirtyFlags & 0x3) != 0) {
                if (isDefaultBoolean) {
                    dirtyFlags |= 0x8;
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x4;
                    dirtyFlags |= 0x10;
                }
            }
            // The status label's visibility depends on the inverse of status, so a null bean
            // (status false) shows the label.
            statusNegate = !statusBoolean;
            // read authGroup.is_default ? VISIBLE : GONE
            isDefaultVISIBLEGONE = isDefaultBoolean ? View.VISIBLE : View.GONE;
            // the default group gets its own background color
            androidColorColorPricAndroidColorMine = isDefaultBoolean ? getColorFromResource(name, R.color.price_color) : getColorFromResource(name, R.color.mine_color);
            // read FormatUtils.formatSmartDate(authGroup.create_time)
            formatDate = FormatUtils.formatSmartDate(createTimeAuthGroup);
            if ((dirtyFlags & 0x3) != 0) {
                if (statusNegate) {
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }
            // read !authGroup.status ? VISIBLE : GONE
            statusNegateIntVISIBLEGONE = statusNegate ? View.VISIBLE : View.GONE;
            // Prefixes the formatted date with a fixed label; a null bean formats create_time 0.
            createTimeF = "\u521b\u5efa\u65f6\u95f4\uff1a" + formatDate;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // The resolved color int is turned into a drawable because the background is set as a
            // drawable.
            ViewBindingAdapter.setBackground(this.name, Converters.convertColorToDrawable(androidColorColorPricAndroidColorMine));
            TextViewBindingAdapter.setText(this.name, nameString);
            // Receives the bean itself, possibly null, for whatever the adapter applies to the
            // card.
            BindingAdapters.bindAuthGroup(this.card, authGroup);
            // VISIBLE for the default group, GONE otherwise, so a hidden icon takes no space.
            this.icon.setVisibility(isDefaultVISIBLEGONE);
            TextViewBindingAdapter.setText(this.createTime, createTimeF);
            // For example, status true gives GONE and hides the label; status false gives VISIBLE.
            this.statusLabel.setVisibility(statusNegateIntVISIBLEGONE);
        }
    }

    public static AuthGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AuthGroupItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates item_auth_group into the given parent, attached or not as asked.
        return (AuthGroupItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_auth_group, root, attachToRoot, bindingComponent);
    }

    public static AuthGroupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AuthGroupItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_auth_group, null, false), bindingComponent);
    }

    public static AuthGroupItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AuthGroupItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_auth_group carries this tag; any other view fails with a
        // RuntimeException.
        if (!"layout/item_auth_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AuthGroupItemBinding(bindingComponent, view);
    }
}

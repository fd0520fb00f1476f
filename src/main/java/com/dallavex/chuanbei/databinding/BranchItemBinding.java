/*
 * Binds a store row from a StoreBean: its image, name and address, a badge shown only when the
 * store id matches the branch id kept in AppPreference, and a root layout handed to
 * BindingAdapters.bindBranchSelect. setStore, or setVariable with id 12, sets dirty bit 0x1, and
 * invalidateAll sets 0x2. executeBindings rewrites every bound view when either bit is set. The
 * badge test reads AppPreference during each pass, so a change to the saved branch shows only
 * after the row is rebound.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.dallavex.chuanbei.bean.StoreBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.util.BindingAdapters;

public class BranchItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The divider has a plain view id instead of a binding tag, so it is mapped to slot 5 here. It
     * is exposed as a field, and executeBindings never writes to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_view, 5);
    }
    private StoreBean store;
    /**
     * Bit 0x1 marks a new store and 0x2 a full rebind. The initial -1 keeps the binding pending
     * until its first pass.
     */
    private long dirtyFlags = -1L;

    // views
    public final View divider;
    private final RelativeLayout rootLayout;
    private final TextView addressText;
    public final TextView currentBadge;
    public final ImageView storeImage;
    public final TextView nameText;

    public BranchItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Six slots: root 0, image 1, name 2, address 3, badge 4 and divider 5.
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        divider = (View) bindings[5];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        addressText = (TextView) bindings[3];
        addressText.setTag(null);
        currentBadge = (TextView) bindings[4];
        currentBadge.setTag(null);
        storeImage = (ImageView) bindings[1];
        storeImage.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // Only id 12 is accepted; any other id returns false and leaves the store unchanged.
        switch (variableId) {
            case 12:
                setStore((StoreBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;

        }
        return variableSet;
    }

    public void setStore(StoreBean store) {
        // The field is set before the bit, so the pass triggered here reads the new store.
        this.store = store;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public StoreBean getStore() {
        return store;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setStore call made during this
            // pass schedules a new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreBean store = this.store;
        String addressText = null;
        boolean isCurrentBranch = false;
        int currentBadgeVisibility = 0;
        String image = null;
        String name = null;
        String id = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null store leaves image, address, name and id null. Each view then receives null,
            // and the badge stays hidden.
            if (store != null) {
                // read store.image
                image = store.image;
                // read store.address
                addressText = store.address;
                // read store.name
                name = store.name;
                // read store.id
                id = store.id;
            }


            // A null id skips the comparison and leaves isCurrentBranch false. Because equals is
            // called on the store id, a null value from getBranchId simply compares unequal.
            if (id != null) {
                // read store.id.equals(AppPreference.getBranchId())
                isCurrentBranch = id.equals(AppPreference.getBranchId());
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isCurrentBranch) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read store.id.equals(AppPreference.getBranchId()) ? VISIBLE : GONE
            currentBadgeVisibility = (isCurrentBranch) ? View.VISIBLE : View.GONE;
        }
        // Example: store id "12" with a saved branch id "12" gives true, and the badge is VISIBLE;
        // store id "12" against "7" gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The root receives the whole bean, including null. The image binder gets the image
            // string, which is null when no store is set.
            BindingAdapters.bindBranchSelect(this.rootLayout, store);
            TextViewBindingAdapter.setText(this.addressText, addressText);
            this.currentBadge.setVisibility(currentBadgeVisibility);
            BindingAdapters.bindImage(this.storeImage, image);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    public static BranchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BranchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BranchItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_branch, root, attachToRoot, bindingComponent);
    }

    public static BranchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BranchItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.item_branch, null, false), bindingComponent);
    }

    public static BranchItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BranchItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, including a view with a null tag, throws
        // here.
        if (!"layout/item_branch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BranchItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
        flag 2 (0x4L): store.id.equals(AppPreference.getBranchId()) == false
        flag 3 (0x8L): store.id.equals(AppPreference.getBranchId()) == true
    flag mapping end*/
}

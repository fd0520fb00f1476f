/*
 * Binds a TagBean to one row of the item_tag layout: the tag name, a member count, and a checkbox
 * whose checked state follows the tag's selected flag and whose visibility follows the shared
 * TagListActivity.selectMode flag. Two observables are registered, slot 0 for selectMode and slot
 * 1 for tag.selected, and their changes return through onFieldChange as dirty bits.
 * executeBindings recomputes only the groups whose bits are set, so a select-mode flip touches
 * just the checkbox visibility and a selection flip just its checked state.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.TagBean;
import com.dallavex.chuanbei.ui.activity.tag.TagListActivity;
import com.dallavex.chuanbei.util.BindingAdapters;

/**
 * Binds a TagBean to the item_tag row. Dirty bits: 1 means TagListActivity.selectMode changed, 2
 * means the tag's selected flag changed, 4 means a new tag, and 8 means a full invalidation.
 */
public class ItemTagBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * arrow_img is found by its id and stored at index 4; unlike the bound views, its tag is left
     * untouched in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_img, 4);
    }
    public final ImageView arrowImage;
    public final CheckBox checkBox;
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView nameText;
    private final TextView countText;
    private TagBean tag;

    public ItemTagBinding(DataBindingComponent bindingComponent, View view) {
        // 2 reserves the two observable slots used in executeBindings.
        super(bindingComponent, view, 2);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        arrowImage = (ImageView) bindings[4];
        checkBox = (CheckBox) bindings[1];
        checkBox.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        countText = (TextView) bindings[3];
        countText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemTagBinding) DataBindingUtil.inflate(inflater, R.layout.item_tag, root, attachToRoot, bindingComponent);
    }

    public static ItemTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTagBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_tag, null, false), bindingComponent);
    }

    public static ItemTagBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTagBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_tag_0".equals(view.getTag())) {
            return new ItemTagBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 12:
                setTag((TagBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTag(TagBean tag) {
        this.tag = tag;
        synchronized (this) {
            // OR-ing keeps any pending select-mode, selection or full-invalidation bit for the
            // same pass.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public TagBean getTag() {
        return tag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is TagListActivity.selectMode and slot 1 is tag.selected, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onEditModeChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onEditModeChanged(ObservableBoolean editMode, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change; returning true makes the base class schedule
            // another pass.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int tagCount = 0;
        boolean editMode = false;
        String tagCountString = null;
        String tagName = null;
        boolean selected = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TagBean tag = this.tag;
        int GONE = 0;
        // Mask 14 (bits 2, 4, 8) covers a selection change, a new tag or a full invalidation; the
        // inner mask 12 leaves out bit 2, so a selection flip does not re-read the name and count.
        if ((dirtyFlags & 14L) != 0) {

            if ((dirtyFlags & 12L) != 0) {

                // With a null tag the name is null and tagCount stays 0, so the count text still
                // becomes "0人"; a count of 7 gives "7人".
                if (tag != null) {
                    // read tag.count
                    // read tag.name
                    tagCount = tag.count;
                    tagName = tag.name;
                }
                // read (tag.count) + ("人")
                tagCountString = ((tagCount) + ("人"));
            }

            // read tag.selected
            ObservableBoolean selectedObservableBoolean = null;
            if (tag != null) {
                selectedObservableBoolean = tag.selected;
            }
            // Re-registering slot 1 on each such pass moves the listener to the current tag's
            // flag; a null tag passes null and leaves selected false.
            updateRegistration(1, selectedObservableBoolean);

            if (selectedObservableBoolean != null) {
                // read tag.selected.get()
                selected = selectedObservableBoolean.get();
            }
        }
        // Mask 9 (bits 1 and 8) re-reads the static selectMode flag; since the field is static,
        // every row that has registered it listens to the same observable, so one change marks bit
        // 1 in each.
        if ((dirtyFlags & 9L) != 0) {

            // read TagListActivity.selectMode
            android.databinding.ObservableBoolean tagListActivityEditMode = TagListActivity.selectMode;
            updateRegistration(0, tagListActivityEditMode);

            // A null selectMode reads as false, which hides the checkbox (GONE, 8); true makes it
            // VISIBLE (0).
            if (tagListActivityEditMode != null) {
                // read TagListActivity.selectMode.get()
                editMode = tagListActivityEditMode.get();
            }
            if ((dirtyFlags & 9L) != 0) {
                if (editMode) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // read TagListActivity.selectMode.get() ? View.VISIBLE : View.GONE
            GONE = editMode?0:8;

        }
        // The checked state uses the same mask as the selection read above, so it is only written
        // when selected was actually re-read.
        if ((dirtyFlags & 14L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        }
        if ((dirtyFlags & 9L) != 0) {

            this.checkBox.setVisibility(GONE);
        }
        // The texts and BindingAdapters.bindCheckTag run only for a new tag or a full
        // invalidation; the root layout and the possibly null tag are passed through.
        if ((dirtyFlags & 12L) != 0) {

            BindingAdapters.bindCheckTag(this.rootLayout, tag);
            TextViewBindingAdapter.setText(this.nameText, tagName);
            TextViewBindingAdapter.setText(this.countText, tagCountString);
        }
    }
}

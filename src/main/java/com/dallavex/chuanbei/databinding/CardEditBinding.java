/*
 * Binds the card-edit layout's views to typed fields and gives one click listener to its tappable
 * rows. The constructor builds a 17-slot view array through mapBindings and sViewsWithIds, then
 * calls invalidateAll, which marks everything dirty and asks for a rebind. setListener sets bit
 * 0x1 and also asks for a rebind. executeBindings later takes the flags and clears them under the
 * instance lock, and when bit 0x1 or 0x2 is set it attaches the current listener to six views.
 * Every static inflate and bind helper ends in the constructor, after bind checks the root view's
 * layout tag.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;

public class CardEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends views that have only an id to fixed slots 8–16 of the array from mapBindings. Slots
     * 0–7 hold the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits of pending work: 0x1 means the listener changed and 0x2 means a full refresh from
     * invalidateAll. It starts at -1, with every bit set, so hasPendingBindings reports true even
     * before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public final EditText cardNameEt;
    public final EditText cardNumEt;
    public final LinearLayout cardTypeLayout;
    public final ImageView colorImg;
    public final LinearLayout colorLayout;
    public final LinearLayout dayLayout;

    private android.view.View.OnClickListener listener;
    public final LinearLayout statusLayout;
    public final TextView endTimeTv;
    public final LinearLayout nameLayout;
    public final TextView lengthTv;
    private final LinearLayout headerLayout;
    private final LinearLayout cardHeaderLayout;
    public final TextView startTimeTv;
    public final LinearLayout numberLayout;
    public final ImageView statusImg;
    public final LinearLayout deleteLayout;
    public final TextView saveTv;
    static {
        // Each slot number here must stay below the 17 that the constructor passes to mapBindings,
        // because it is an index into that array.
        sViewsWithIds.put(R.id.day_view, 8);
        sViewsWithIds.put(R.id.card_name_et, 9);
        sViewsWithIds.put(R.id.card_type_view, 10);
        sViewsWithIds.put(R.id.card_num_et, 11);
        sViewsWithIds.put(R.id.start_time_tv, 12);
        sViewsWithIds.put(R.id.end_time_tv, 13);
        sViewsWithIds.put(R.id.length_tv, 14);
        sViewsWithIds.put(R.id.color_img, 15);
        sViewsWithIds.put(R.id.status_img, 16);
    }

    public CardEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 17 covers slots 0–16, one for each view field assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.cardNameEt = (EditText) bindings[9];
        this.cardNumEt = (EditText) bindings[11];
        this.cardTypeLayout = (LinearLayout) bindings[10];
        this.colorImg = (ImageView) bindings[15];
        this.colorLayout = (LinearLayout) bindings[5];
        // Views in slots 0–7 have their tag cleared after they are picked up, so later getTag
        // calls on them return null. Views found by id in slots 8–16 keep their tags.
        this.colorLayout.setTag(null);
        this.dayLayout = (LinearLayout) bindings[8];
        this.statusLayout = (LinearLayout) bindings[4];
        this.statusLayout.setTag(null);
        this.endTimeTv = (TextView) bindings[13];
        this.nameLayout = (LinearLayout) bindings[3];
        this.nameLayout.setTag(null);
        this.lengthTv = (TextView) bindings[14];
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.cardHeaderLayout = (LinearLayout) bindings[1];
        this.cardHeaderLayout.setTag(null);
        this.startTimeTv = (TextView) bindings[12];
        this.numberLayout = (LinearLayout) bindings[2];
        this.numberLayout.setTag(null);
        this.statusImg = (ImageView) bindings[16];
        this.deleteLayout = (LinearLayout) bindings[6];
        this.deleteLayout.setTag(null);
        this.saveTv = (TextView) bindings[7];
        this.saveTv.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first bind, so the listener is applied to all six views even if it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 alone is enough because executeBindings tests
                // the mask 0x3, which already covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a bind is queued but has not run yet. This layout has no included
            // layouts (sIncludes is null), so there are no child bindings to ask.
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
            // Variable id 5 is routed to setListener, and any other id returns false. A value that
            // is not an OnClickListener throws ClassCastException.
            case 5 :
                setListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setListener(android.view.View.OnClickListener listener) {
        // The field is set before the dirty bit, so the rebind that the bit triggers reads the new
        // listener.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 5 changed, then queues executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getListener() {
        return listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them inside the lock means a setter that runs during this
        // bind sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = this.listener;

        // Both bit 0x1 (listener set) and bit 0x2 (full refresh) lead here. A null listener is
        // passed through as is, which removes the click handlers from these views.
        if ((dirtyFlags & 0x3L) != 0) {



                this.colorLayout.setOnClickListener(listener);
                this.statusLayout.setOnClickListener(listener);
                this.nameLayout.setOnClickListener(listener);
                this.numberLayout.setOnClickListener(listener);
                this.deleteLayout.setOnClickListener(listener);
                this.saveTv.setOnClickListener(listener);
        }
    }
    /**
     * Uses the default DataBindingComponent. It is the same as the four-argument form.
     */
    public static CardEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding that was built for it.
        return DataBindingUtil.<CardEditBinding>inflate(inflater, com.dallavex.chuanbei.R.layout.activity_card_edit, root, attachToRoot, bindingComponent);
    }
    public static CardEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.activity_card_edit, null, false), bindingComponent);
    }
    public static CardEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_card_edit_0". A view from any other layout,
        // or one with no tag, throws RuntimeException before any field is set.
        if (!"layout/activity_card_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardEditBinding(bindingComponent, view);
    }
}

/*
 * Binds the card detail screen, whose only variable is a click listener shared by five views: the
 * flippable card, its front image, and the time, sale and button layouts. Those five and the root
 * are found by binding tag, and twelve more views by id, so callers can reach them through the
 * public fields. setClickListener sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings clears both bits and reattaches the listener when either was set.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.FlippableView;

public class ActivityCardDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    // views
    public final RelativeLayout containerLayout;
    public final TextView numText;
    public final TextView peopleText;
    public final TextView saleText;
    public final ImageView qrImage;
    public final ImageView cardImage;
    public final ImageView statusImage;
    public final TextView manjianText;
    public final TextView cardText;
    public final ImageView frontImage;
    public final TextView timeText;
    public final TextView detailText;
    public final LinearLayout buttonLayout;
    public final FlippableView flippableView;
    public final TextView saleTimeText;
    public final LinearLayout timeLayout;
    public final LinearLayout saleLayout;
    private final RelativeLayout rootLayout;
    // variables
    private View.OnClickListener clickListener;

    // values
    private long dirtyFlags = -1;

    static {
        includes = null;
        // The ids map to slots 6 to 17. Slots 0 to 5 are taken by the tagged root and the five
        // clickable views.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_img, 6);
        viewIdMap.put(R.id.card_tv, 7);
        viewIdMap.put(R.id.qr_img, 8);
        viewIdMap.put(R.id.time_tv, 9);
        viewIdMap.put(R.id.num_tv, 10);
        viewIdMap.put(R.id.people_tv, 11);
        viewIdMap.put(R.id.sale_tv, 12);
        viewIdMap.put(R.id.sale_time_tv, 13);
        viewIdMap.put(R.id.manjian_tv, 14);
        viewIdMap.put(R.id.detail_tv, 15);
        viewIdMap.put(R.id.status_img, 16);
        viewIdMap.put(R.id.container, 17);
    }

    public ActivityCardDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots in all, one for each referenced view.
        Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewIdMap);
        // Views found by id have no binding tag to clear, unlike the tagged views below.
        cardImage = (ImageView) bindings[6];
        cardText = (TextView) bindings[7];
        containerLayout = (RelativeLayout) bindings[17];
        detailText = (TextView) bindings[15];
        // The flippable view is tagged because it receives the click listener, and its tag is
        // cleared once the reference is held.
        flippableView = (FlippableView) bindings[1];
        flippableView.setTag(null);
        manjianText = (TextView) bindings[14];
        saleLayout = (LinearLayout) bindings[4];
        saleLayout.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        numText = (TextView) bindings[10];
        peopleText = (TextView) bindings[11];
        frontImage = (ImageView) bindings[2];
        frontImage.setTag(null);
        qrImage = (ImageView) bindings[8];
        saleTimeText = (TextView) bindings[13];
        saleText = (TextView) bindings[12];
        timeLayout = (LinearLayout) bindings[3];
        timeLayout.setTag(null);
        statusImage = (ImageView) bindings[16];
        buttonLayout = (LinearLayout) bindings[5];
        buttonLayout.setTag(null);
        timeText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means a full refresh and is in the mask 3 that executeBindings tests, together
            // with the listener bit 1.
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 5 selects clickListener, and any other id returns false.
            case 5:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Setting the bit under the lock pairs with the locked read-and-clear in
            // executeBindings, so a listener set during a pass is applied in the next one.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing here keeps hasPendingBindings false until the next setter or invalidation.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 3) != 0) {
            // All five views get the same listener object, so any distinction between their clicks
            // has to come from the listener itself, for example by view id. Setting null removes
            // the listener from all five.
            flippableView.setOnClickListener(clickListener);
            saleLayout.setOnClickListener(clickListener);
            frontImage.setOnClickListener(clickListener);
            timeLayout.setOnClickListener(clickListener);
            buttonLayout.setOnClickListener(clickListener);
        }
    }

    public static ActivityCardDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCardDetailBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent,
                                                    DataBindingComponent bindingComponent) {
        return (ActivityCardDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_card_detail, container, attachToParent, bindingComponent);
    }

    public static ActivityCardDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCardDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_card_detail, null, false), bindingComponent);
    }

    public static ActivityCardDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCardDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Anything else throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_card_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCardDetailBinding(bindingComponent, view);
    }
}

/*
 * Binds an SmsPackageBean to one row of the item_sms_package layout: price, limited-quantity
 * label, gift line, SMS count or sold-out text, and a checkbox that mirrors the package's selected
 * flag. Setting the package marks bit 2 and requests a rebind. The package's selected
 * ObservableBoolean is registered in observable slot 0, so toggling it comes back through
 * onFieldChange and marks bit 1. executeBindings takes the dirty bits under the lock and
 * recomputes texts and visibilities only when the package or a full invalidation is pending; a
 * selection-only change just re-applies the checkbox.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.SmsPackageBean;
import com.dallavex.chuanbei.util.BindingAdapters;

public class ItemSmsPackageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CheckBox checkBox;
    public final TextView limitText;
    public final TextView soldOutText;
    /**
     * Bit 1 means the selected flag changed, bit 2 a new package, bit 4 a full invalidation; mask
     * 6 means package data must be recomputed and mask 7 means any change.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView giftText;
    private final TextView priceText;
    private SmsPackageBean smsPackage;

    public ItemSmsPackageBinding(DataBindingComponent bindingComponent, View view) {
        // The 1 reserves the single observable slot used for the package's selected flag.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        checkBox = (CheckBox) bindings[5];
        checkBox.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        giftText = (TextView) bindings[3];
        giftText.setTag(null);
        priceText = (TextView) bindings[4];
        priceText.setTag(null);
        limitText = (TextView) bindings[2];
        limitText.setTag(null);
        soldOutText = (TextView) bindings[1];
        soldOutText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static ItemSmsPackageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSmsPackageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSmsPackageBinding) DataBindingUtil.inflate(inflater, R.layout.item_sms_package, root, attachToRoot, bindingComponent);
    }

    public static ItemSmsPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSmsPackageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_sms_package, null, false), bindingComponent);
    }

    public static ItemSmsPackageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSmsPackageBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_sms_package_0".equals(view.getTag())) {
            return new ItemSmsPackageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
                setSmsPackage((SmsPackageBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSmsPackage(SmsPackageBean smsPackage) {
        this.smsPackage = smsPackage;
        synchronized (this) {
            // OR-ing keeps any pending selection or full-invalidation bit for the same pass.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public SmsPackageBean getSmsPackage() {
        return smsPackage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the selected ObservableBoolean registered in executeBindings; a true
                // result tells the base class another binding pass is needed.
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onSelectedChanged(ObservableBoolean selected, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is treated as a change; any other property id from the observable
            // returns false.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int smsNumInt = 0;
        String priceText = null;
        String smsNumExpiredText = null;
        float price = 0;
        float priceInt = 0;
        int num = 0;
        String smsNumText = null;
        String limitText = null;
        String giftText = null;
        String priceText2 = null;
        boolean isEqualZero = false;
        boolean selected = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SmsPackageBean smsPackage = this.smsPackage;
        // GONE ends up holding the limit label's visibility, not a constant; isEqualZero is true
        // when num is greater than zero, and isEqualZeroInt is 1 only when num is exactly zero.
        int GONE = 0;
        boolean isMoreThanPrice = false;
        int giftVisibility = 0;
        int isEqualZeroInt = 0;
        if ((dirtyFlags & 7L) != 0) {

            if ((dirtyFlags & 6L) != 0) {

                // A null package leaves num, price and sms at 0, so the limit label goes GONE, the
                // count takes the sold-out form and the gift line is INVISIBLE.
                if (smsPackage != null) {
                    // read smsPackage.num
                    // read smsPackage.price
                    // read smsPackage.sms
                    num = smsPackage.num;
                    // priceInt is a float, so the price text always carries a decimal: a price of
                    // 5 becomes "5.0元".
                    priceInt = smsPackage.price;
                    smsNumInt = smsPackage.sms;
                }

                // read ("限量 ") + (smsPackage.num)
                limitText = ("限量 ") + (num);
                // read smsPackage.num > 0
                isEqualZero = num > 0;
                // read smsPackage.num == 0
                isEqualZeroInt = num == 0?1:0;
                // read (smsPackage.price) + ("元")
                priceText = (priceInt) + ("元");
                // read smsPackage.price * 10
                price = priceInt * 10;

                if ((dirtyFlags & 6L) != 0) {
                    if (isEqualZero) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }

                // Bit 256 (num is 0) or 128 (num is not 0) decides which of the two count strings
                // gets built below.
                if ((dirtyFlags & 6L) != 0) {
                    if (isEqualZeroInt != 0) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                // read smsPackage.num > 0 ? View.VISIBLE : View.GONE
                GONE = isEqualZero?0:8;

                // read smsPackage.sms > (smsPackage.price * 10)
                priceInt = price;
                // priceInt now holds price * 10 and sms is compared with it as a float: price 5.0
                // with sms 60 gives 60 > 50.0, so the gift line is VISIBLE (0); sms 50 gives false
                // and the line turns INVISIBLE (4), keeping its space.
                isMoreThanPrice = smsNumInt > priceInt;
                if ((dirtyFlags & 6L) != 0) {
                    if (isMoreThanPrice) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // read smsPackage.sms > (smsPackage.price * 10) ? View.VISIBLE : View.INVISIBLE
                giftVisibility = isMoreThanPrice ? 0 : 4;
                // read ("赠送") + ((smsPackage.sms) - (int) (smsPackage.price * 10))
                giftText = ("赠送") + ((smsNumInt) - (int) price);
                // The gift count casts price * 10 to int, so a fraction is truncated: price 2.55
                // gives about 25.5, cast to 25, and sms 30 yields a gift of 5.
                giftText = ((giftText) + ("条短信(长期有效)"));

            }

            // read smsPackage.selected
            ObservableBoolean selectedObservableBoolean = null;
            if (smsPackage != null) {
                selectedObservableBoolean = smsPackage.selected;
            }
            // Called with null too, which removes the listener left from an earlier package, so a
            // reused row stops reacting to the old package's flag.
            updateRegistration(0, selectedObservableBoolean);

            // With no flag, selected stays false and the checkbox ends up unchecked.
            if (selectedObservableBoolean != null) {
                // read smsPackage.selected.get()
                selected = selectedObservableBoolean.get();
            }
        }
        if ((dirtyFlags & 128L) != 0) {

            // read (smsPackage.sms) + ("条")
            smsNumText = ((smsNumInt) + ("条"));
        }
        if ((dirtyFlags & 256L) != 0) {

            // read (smsPackage.sms) + ("条 (该套餐已售完)")
            smsNumExpiredText = ((smsNumInt) + ("条 (该套餐已售完)"));
        }

        if ((dirtyFlags & 6L) != 0) {

            // With sms 100, soldOutText shows "100条 (该套餐已售完)" when num is 0 and "100条" otherwise.
            priceText2 = isEqualZeroInt == 0 ? smsNumText : smsNumExpiredText;
        }
        if ((dirtyFlags & 7L) != 0) {

            // Mask 7 re-applies the checked state on every pass, including a selection-only one
            // where the text values above were never computed.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
        }
        // Texts and visibilities are written only when the package or everything changed, because
        // otherwise the locals still hold their defaults.
        if ((dirtyFlags & 6L) != 0) {

            // BindingAdapters.bindSmsPackage receives the root layout and the package, which may
            // be null.
            BindingAdapters.bindSmsPackage(this.rootLayout, smsPackage);
            TextViewBindingAdapter.setText(this.giftText, giftText);
            this.giftText.setVisibility(giftVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceText);
            TextViewBindingAdapter.setText(this.limitText, limitText);
            this.limitText.setVisibility(GONE);
            TextViewBindingAdapter.setText(this.soldOutText, priceText2);
        }
    }
}

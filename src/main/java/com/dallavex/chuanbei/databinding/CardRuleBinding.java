/*
 * Drives the card-rule screen from four ObservableBoolean flags: a master sale flag plus day, week
 * and time flags. Together they decide which rows show and which Switch widgets are checked, and
 * one click listener is spread over seventeen tappable views. Each flag setter registers its
 * observable under local id 0–3, so a later set() on that observable comes back through
 * onFieldChange and marks the matching dirty bit. executeBindings reads each flag once and ANDs
 * day, week and time with sale. It turns each result into VISIBLE or GONE for a layout and its row
 * and checks each switch to match. The inflate and bind helpers end in the constructor after the
 * root tag check.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.TagLayout;

public class CardRuleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 sale, 0x2 day, 0x4 week, 0x8 time, 0x10 listener and 0x20 full refresh. Higher
     * bits from 0x40 to 0x20000 are only set on the local copy inside executeBindings, to record
     * which branch a flag took. The value starts at -1 so a bind is pending even before
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public final TextView dayLabelTv;
    public final TextView saleTv;

    public final LinearLayout dayLayout;

    public final TextView daySaleTv;

    public final LinearLayout dayRow;

    public final Switch daySwitch;

    /**
     * When an observable is null, executeBindings reads it as false.
     */
    private ObservableBoolean saleEnabled;
    public final TagLayout dayTagLayout;
    public final LinearLayout dayAddLayout;
    private final LinearLayout headerLayout;


    private ObservableBoolean dayEnabled;
    private android.view.View.OnClickListener listener;
    private final LinearLayout timeLayout;
    private final LinearLayout weekLayout;


    private ObservableBoolean weekEnabled;
    private ObservableBoolean timeEnabled;
    public final Switch saleSwitch;
    public final LinearLayout saleRow;
    public final TextView saleTitleTv;
    public final LinearLayout ruleContainer;
    public final LinearLayout timeContainer;
    public final TextView timeSaleTv;
    public final LinearLayout weekRow;
    public final Switch weekSwitch;
    public final LinearLayout weekContainer;
    public final TextView weekTitleTv;
    public final TextView timeTv1;
    public final TextView timeTv2;
    public final TextView timeTv3;
    public final TextView timeTv4;
    public final TextView timeTv5;
    public final TextView timeTv6;
    public final TextView weekSaleTv;
    public final LinearLayout timeRow;

    public final Switch timeSwitch;
    public final LinearLayout timeSaleRow;
    static {
        // Views with only an id go to slots 25–30. Slots 0–24 hold the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.sale_tv, 25);
        sViewsWithIds.put(R.id.day_sale_tv, 26);
        sViewsWithIds.put(R.id.day_taglayout, 27);
        sViewsWithIds.put(R.id.week_sale_tv, 28);
        sViewsWithIds.put(R.id.time_sale_tv, 29);
        sViewsWithIds.put(R.id.time_container, 30);
    }

    public CardRuleBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 sets how many observables can be registered. It matches the local ids 0–3 that the
        // setters pass to updateRegistration.
        super(bindingComponent, root, 4);
        // The size 31 covers slots 0–30, one for each view field assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.dayLabelTv = (TextView) bindings[8];
        this.dayLabelTv.setTag(null);
        this.saleTv = (TextView) bindings[24];
        this.saleTv.setTag(null);
        this.dayLayout = (LinearLayout) bindings[7];
        this.dayLayout.setTag(null);
        this.daySaleTv = (TextView) bindings[26];
        this.dayRow = (LinearLayout) bindings[6];
        this.dayRow.setTag(null);
        this.daySwitch = (Switch) bindings[5];
        this.daySwitch.setTag(null);
        this.dayTagLayout = (TagLayout) bindings[27];
        this.dayAddLayout = (LinearLayout) bindings[4];
        this.dayAddLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.timeLayout = (LinearLayout) bindings[12];
        this.timeLayout.setTag(null);
        this.weekLayout = (LinearLayout) bindings[23];
        this.weekLayout.setTag(null);
        this.saleSwitch = (Switch) bindings[3];
        this.saleSwitch.setTag(null);
        this.saleRow = (LinearLayout) bindings[2];
        this.saleRow.setTag(null);
        this.saleTitleTv = (TextView) bindings[25];
        this.ruleContainer = (LinearLayout) bindings[1];
        this.ruleContainer.setTag(null);
        this.timeContainer = (LinearLayout) bindings[30];
        this.timeSaleTv = (TextView) bindings[29];
        this.weekRow = (LinearLayout) bindings[22];
        this.weekRow.setTag(null);
        this.weekSwitch = (Switch) bindings[21];
        this.weekSwitch.setTag(null);
        this.weekContainer = (LinearLayout) bindings[20];
        this.weekContainer.setTag(null);
        this.weekTitleTv = (TextView) bindings[19];
        this.weekTitleTv.setTag(null);
        this.timeTv1 = (TextView) bindings[13];
        this.timeTv1.setTag(null);
        this.timeTv2 = (TextView) bindings[14];
        this.timeTv2.setTag(null);
        this.timeTv3 = (TextView) bindings[15];
        this.timeTv3.setTag(null);
        this.timeTv4 = (TextView) bindings[16];
        this.timeTv4.setTag(null);
        this.timeTv5 = (TextView) bindings[17];
        this.timeTv5.setTag(null);
        this.timeTv6 = (TextView) bindings[18];
        this.timeTv6.setTag(null);
        this.weekSaleTv = (TextView) bindings[28];
        this.timeRow = (LinearLayout) bindings[11];
        this.timeRow.setTag(null);

        this.timeSwitch = (Switch) bindings[10];
        this.timeSwitch.setTag(null);
        this.timeSaleRow = (LinearLayout) bindings[9];
        this.timeSaleRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask that guards a view update in executeBindings (0x21,
                // 0x23, 0x25, 0x29, 0x30). So a full refresh rereads every flag and reapplies the
                // listener, all visibilities and all switch states.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable ids map as 11 sale, 8 week, 5 listener, 7 day and 9 time. Any other id
            // returns false, and a value of the wrong type throws ClassCastException.
            case 11 :
                setSaleEnabled((ObservableBoolean) variable);
                break;
            case 8 :
                setWeekEnabled((ObservableBoolean) variable);
                break;
            case 5 :
                setListener((android.view.View.OnClickListener) variable);
                break;
            case 7 :
                setDayEnabled((ObservableBoolean) variable);
                break;
            case 9 :
                setTimeEnabled((ObservableBoolean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setSaleEnabled(ObservableBoolean saleEnabled) {
        // Slot 0 is paired with bit 0x1 and with case 0 of onFieldChange. Registering drops the
        // observable that slot 0 held before, so only the current saleEnabled's set() calls dirty
        // this binding.
        updateRegistration(0, saleEnabled);
        this.saleEnabled = saleEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 11 as changed, then queues executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public ObservableBoolean getSaleEnabled() {
        return saleEnabled;
    }
    public void setDayEnabled(ObservableBoolean dayEnabled) {
        // Slot 1 and bit 0x2 must match case 1 of onFieldChange and onDayEnabledChange, or day
        // changes would dirty the wrong bit.
        updateRegistration(1, dayEnabled);
        this.dayEnabled = dayEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public ObservableBoolean getDayEnabled() {
        return dayEnabled;
    }
    public void setWeekEnabled(ObservableBoolean weekEnabled) {
        // Slot 2 and bit 0x4 go with case 2 and onWeekEnabledChange.
        updateRegistration(2, weekEnabled);
        this.weekEnabled = weekEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public ObservableBoolean getWeekEnabled() {
        return weekEnabled;
    }
    public void setListener(android.view.View.OnClickListener listener) {
        // The listener is a plain object with no observable to register. Its bit 0x10 appears only
        // in mask 0x30, so a listener change never recomputes visibilities.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getListener() {
        return listener;
    }
    public void setTimeEnabled(ObservableBoolean timeEnabled) {
        // Slot 3 and bit 0x8 go with case 3 and onTimeEnabledChange.
        updateRegistration(3, timeEnabled);
        this.timeEnabled = timeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public ObservableBoolean getTimeEnabled() {
        return timeEnabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each case goes to the handler
        // that sets that flag's dirty bit. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onSaleEnabledChange((ObservableBoolean) object, fieldId);
            case 1 :
                return onDayEnabledChange((ObservableBoolean) object, fieldId);
            case 2 :
                return onWeekEnabledChange((ObservableBoolean) object, fieldId);
            case 3 :
                return onTimeEnabledChange((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSaleEnabledChange(ObservableBoolean saleEnabled, int fieldId) {
        // ObservableBoolean reports a value change with field id 0. Returning true tells the base
        // class to schedule a rebind, and any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDayEnabledChange(ObservableBoolean dayEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onWeekEnabledChange(ObservableBoolean weekEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTimeEnabledChange(ObservableBoolean timeEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Taking a snapshot and clearing the flags under the lock keeps bits set by setters
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are read once into locals, so a setter running part-way through this pass
        // cannot mix old and new values within one bind.
        android.databinding.ObservableBoolean saleEnabled = this.saleEnabled;
        android.databinding.ObservableBoolean dayEnabled = this.dayEnabled;
        android.databinding.ObservableBoolean weekEnabled = this.weekEnabled;
        // These defaults (0 is VISIBLE, false is unchecked) are only applied by a block whose mask
        // matches the block that computed the value.
        int weekWeekWeekEnabledWeekLayoutAndroidViewViewVISIBLEWeekLayoutAndroidViewViewGONE = 0;
        android.view.View.OnClickListener listener = this.listener;

        android.databinding.ObservableBoolean timeEnabled = this.timeEnabled;
        int timeEnabled1 = 0;
        boolean saleEnabled1 = false;
        boolean dayEnabledSaleEnabled = false;
        boolean dayEnabled1 = false;
        boolean weekEnabledSaleEnabled = false;
        boolean timeEnabledSaleEnabled = false;
        int daySaleEnabledDayLayoutAndroidViewViewGONEDayLayoutAndroidViewViewVISIBLE2 = 0;
        boolean timeEnabled3 = false;
        boolean weekEnabled3 = false;
        // Sale is read when it changed or on a full refresh. A null observable leaves it false.
        if ((dirtyFlags & 0x21L) != 0) {



                if (saleEnabled != null) {
                    // read saleEnabled.get()
                    saleEnabled1 = saleEnabled.get();
                }

        }
        if ((dirtyFlags & 0x23L) != 0) {



                if (dayEnabled != null) {
                    // read dayEnabled.get()
                    dayEnabled1 = dayEnabled.get();
                }
            // This records day's branch on the local copy: 0x80 if day is true, 0x40 if false. Bit
            // 0x80 feeds the sale reread at mask 0x8280.
            if((dirtyFlags & 0x23L) != 0) {
                if(dayEnabled1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {



                if (weekEnabled != null) {
                    // read weekEnabled.get()
                    weekEnabled3 = weekEnabled.get();
                }
            // This records week's branch: 0x200 if week is true, 0x100 if false.
            if((dirtyFlags & 0x25L) != 0) {
                if(weekEnabled3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {



                if (timeEnabled != null) {
                    // read timeEnabled.get()
                    timeEnabled3 = timeEnabled.get();
                }
            // This records time's branch: 0x8000 if time is true, 0x4000 if false.
            if((dirtyFlags & 0x29L) != 0) {
                if(timeEnabled3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // If any of day, week or time was read as true, sale is read again even when only that
        // flag changed. Example: only bit 0x2 is dirty and day is true, so 0x80 is set, sale is
        // fetched and the AND below uses the current sale value. If day is false, sale is not
        // needed because false AND anything is false.
        if ((dirtyFlags & 0x8280L) != 0) {



                if (saleEnabled != null) {
                    // read saleEnabled.get()
                    saleEnabled1 = saleEnabled.get();
                }
        }
        // Day shows only when both day and sale are true. Example: day is true and sale is false,
        // so the result is false, the day views go GONE and daySwitch is unchecked.
        if ((dirtyFlags & 0x23L) != 0) {

                // read dayEnabled.get() ? saleEnabled.get() : false
                dayEnabledSaleEnabled = dayEnabled1 ? saleEnabled1 : false;
            if((dirtyFlags & 0x23L) != 0) {
                if(dayEnabledSaleEnabled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read dayEnabled.get() ? saleEnabled.get() : false ? View.VISIBLE : View.GONE
                daySaleEnabledDayLayoutAndroidViewViewGONEDayLayoutAndroidViewViewVISIBLE2 = dayEnabledSaleEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The same rule applies to week. For week true and sale true, the week views become
        // VISIBLE and weekSwitch is checked.
        if ((dirtyFlags & 0x25L) != 0) {

                // read weekEnabled.get() ? saleEnabled.get() : false
                weekEnabledSaleEnabled = weekEnabled3 ? saleEnabled1 : false;
            if((dirtyFlags & 0x25L) != 0) {
                if(weekEnabledSaleEnabled) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read weekEnabled.get() ? saleEnabled.get() : false ? View.VISIBLE : View.GONE
                weekWeekWeekEnabledWeekLayoutAndroidViewViewVISIBLEWeekLayoutAndroidViewViewGONE = weekEnabledSaleEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The same rule applies to time. Its result drives the timeLayout and timeRow visibility
        // and the timeSwitch state.
        if ((dirtyFlags & 0x29L) != 0) {

                // read timeEnabled.get() ? saleEnabled.get() : false
                timeEnabledSaleEnabled = timeEnabled3 ? saleEnabled1 : false;
            if((dirtyFlags & 0x29L) != 0) {
                if(timeEnabledSaleEnabled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read timeEnabled.get() ? saleEnabled.get() : false ? View.VISIBLE : View.GONE
                timeEnabled1 = timeEnabledSaleEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

                // This runs on a listener change (0x10) or a full refresh (0x20) and gives the
                // same listener, possibly null, to all seventeen clickable views.
                this.dayLabelTv.setOnClickListener(listener);
                this.saleTv.setOnClickListener(listener);
                this.dayRow.setOnClickListener(listener);
                this.dayAddLayout.setOnClickListener(listener);
                this.saleRow.setOnClickListener(listener);
                this.ruleContainer.setOnClickListener(listener);
                this.weekRow.setOnClickListener(listener);
                this.weekContainer.setOnClickListener(listener);
                this.weekTitleTv.setOnClickListener(listener);
                this.timeTv1.setOnClickListener(listener);
                this.timeTv2.setOnClickListener(listener);
                this.timeTv3.setOnClickListener(listener);
                this.timeTv4.setOnClickListener(listener);
                this.timeTv5.setOnClickListener(listener);
                this.timeTv6.setOnClickListener(listener);
                this.timeRow.setOnClickListener(listener);
                this.timeSaleRow.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

                // The day layout and row share one visibility. daySwitch shows day AND sale, so it
                // appears unchecked whenever sale is off, even if day's own observable holds true.
                this.dayLayout.setVisibility(daySaleEnabledDayLayoutAndroidViewViewGONEDayLayoutAndroidViewViewVISIBLE2);
                this.dayRow.setVisibility(daySaleEnabledDayLayoutAndroidViewViewGONEDayLayoutAndroidViewViewVISIBLE2);
                CompoundButtonBindingAdapter.setChecked(this.daySwitch, dayEnabledSaleEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {

                // The time views and timeSwitch follow time AND sale, just as the day views do.
                this.timeLayout.setVisibility(timeEnabled1);
                this.timeRow.setVisibility(timeEnabled1);
                CompoundButtonBindingAdapter.setChecked(this.timeSwitch, timeEnabledSaleEnabled);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                // The week views and weekSwitch follow week AND sale.
                this.weekLayout.setVisibility(weekWeekWeekEnabledWeekLayoutAndroidViewViewVISIBLEWeekLayoutAndroidViewViewGONE);
                this.weekRow.setVisibility(weekWeekWeekEnabledWeekLayoutAndroidViewViewVISIBLEWeekLayoutAndroidViewViewGONE);
                CompoundButtonBindingAdapter.setChecked(this.weekSwitch, weekEnabledSaleEnabled);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // The sale switch mirrors the sale flag alone, and a null observable unchecks it.
                CompoundButtonBindingAdapter.setChecked(this.saleSwitch, saleEnabled1);
        }
    }
    public static CardRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CardRuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns this binding.
        return DataBindingUtil.<CardRuleBinding>inflate(inflater, com.dallavex.chuanbei.R.layout.activity_card_rule, root, attachToRoot, bindingComponent);
    }
    public static CardRuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CardRuleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.activity_card_rule, null, false), bindingComponent);
    }
    public static CardRuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CardRuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the tag "layout/activity_card_rule_0" throws RuntimeException before
        // construction.
        if (!"layout/activity_card_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardRuleBinding(bindingComponent, view);
    }
}

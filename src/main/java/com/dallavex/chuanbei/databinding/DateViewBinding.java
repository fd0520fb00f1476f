/*
 * Binds a date and time picker panel. An ObservableInt mode chooses which parts show and which
 * labels three text views carry, and one View.OnClickListener is attached to the clear, today and
 * calendar views. setPickerMode registers the mode in observable slot 0 and marks bit 1,
 * setClickListener marks bit 2, and invalidateAll marks bit 4 for a full rebind. executeBindings
 * reads the mode once, derives visibility and text from it, and applies only the groups whose bits
 * are set. The title typeface comes from IconFont and is set only on a full rebind.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.TimePicker;
import com.dallavex.chuanbei.util.IconFont;

public class DateViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout bottomLayout;
    public final TextView clearView;
    public final LinearLayout durationLayout;
    public final TextView durationTv;
    public final TimePicker endPicker;
    public final TextView okView;
    public final LinearLayout dateLayout;
    public final RecyclerView recyclerView;
    public final TimePicker startPicker;
    public final LinearLayout todayLayout;
    public final TextView todayView;
    public final TextView calendarView;
    private ObservableInt pickerMode;
    /**
     * Not observable: swapping the listener needs setClickListener, so that bit 2 triggers a
     * rebind.
     */
    private View.OnClickListener clickListener;
    /**
     * Bit 1 is the mode, bit 2 the click listener and bit 4 a full rebind. Higher bits appear only
     * in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView titleView;

    static {
        // Slots 8 to 13 are found by id. Slots 0 to 7 come from binding tags and have those tags
        // cleared in the constructor.
        sViewsWithIds.put(R.id.duration_layout, 8);
        sViewsWithIds.put(R.id.duration_tv, 9);
        sViewsWithIds.put(R.id.start_picker, 10);
        sViewsWithIds.put(R.id.end_picker, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.ok_tv, 13);
    }

    public DateViewBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by pickerMode.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[12];
        this.clearView = (TextView) bindings[6];
        this.clearView.setTag(null);
        this.durationLayout = (LinearLayout) bindings[8];
        this.durationTv = (TextView) bindings[9];
        this.endPicker = (TimePicker) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.okView = (TextView) bindings[13];
        this.dateLayout = (LinearLayout) bindings[5];
        this.dateLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.startPicker = (TimePicker) bindings[10];
        this.todayLayout = (LinearLayout) bindings[4];
        this.todayLayout.setTag(null);
        this.todayView = (TextView) bindings[7];
        this.todayView.setTag(null);
        this.calendarView = (TextView) bindings[2];
        this.calendarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes masks 5, 6 and 4 in executeBindings. So mode-derived values,
            // listeners and the typeface are all applied.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 17 takes the mode and id 5 the listener. A wrong type throws ClassCastException,
            // and any other id returns false.
            case 17:
                setPickerMode((ObservableInt) variable);
                return true;
            case 5:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                break;
        }
        return false;
    }

    public void setPickerMode(ObservableInt pickerMode) {
        // Registering first moves the slot-0 listener from the old ObservableInt to the new one.
        // Null just clears the slot.
        updateRegistration(0, pickerMode);
        this.pickerMode = pickerMode;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public ObservableInt getPickerMode() {
        return pickerMode;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // No registration is made. The listener is read only when bit 2 or bit 4 is set.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePickerMode((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangePickerMode(ObservableInt pickerMode, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableInt reports on set. Marking bit 1
            // and returning true schedules a rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a mode change that arrives during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        int isPickerMode1 = 0;
        boolean pickerModeIsDefault = false;
        boolean pickerModeIsTime = false;
        String javaClearViewIsDate = null;
        int javaPickerModeIsTime0 = 0;
        String javaClearViewPickerModeIsDa = null;
        Typeface typefaceAndroidDatabindingA = null;
        ObservableInt pickerMode = this.pickerMode;
        View.OnClickListener clickListener = this.clickListener;
        String javaClearViewPickerIsDefau = null;
        int javaClearViewPickerModeIsDefau = 0;

        if ((dirtyFlags & 5L) != 0) {
            // A null mode reads as 0. Mode 0 makes pickerModeIsTime true, mode 1 makes
            // pickerModeIsDefault true, and any other value makes both false.
            isPickerMode1 = pickerMode != null ? pickerMode.get() : 0;
            pickerModeIsDefault = isPickerMode1 == 1;
            pickerModeIsTime = isPickerMode1 == 0;
            if ((dirtyFlags & 5L) != 0) {
                if (pickerModeIsDefault) {
                    dirtyFlags = dirtyFlags | 4096;
                } else {
                    dirtyFlags = dirtyFlags | 2048;
                }
            }
            if ((dirtyFlags & 5L) != 0) {
                if (pickerModeIsTime) {
                    dirtyFlags = dirtyFlags | 16 | 64 | 256 | 1024;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32 | 128 | 512;
                }
            }
            // Each label takes its first string when the mode is 0 and its second otherwise. So
            // mode 1 and any other mode share the same labels.
            javaClearViewIsDate = pickerModeIsTime ? "清除" : "默认时间";
            // 0 is View.VISIBLE and 8 is View.GONE. The recycler view shows only in mode 0.
            javaPickerModeIsTime0 = pickerModeIsTime ? 0 : 8;
            javaClearViewPickerModeIsDa = pickerModeIsTime ? "回到今日" : "当前时间";
            javaClearViewPickerIsDefau = pickerModeIsTime ? "选择时间" : "返回日历";
            // The date and today layouts show only in mode 1. For example, mode 1 gives 0 here and
            // 8 for the recycler view, while mode 2 hides all three.
            javaClearViewPickerModeIsDefau = pickerModeIsDefault ? 0 : 8;
        }
        if ((dirtyFlags & 4L) != 0) {
            // Looked up only on a full rebind. A null IconFont instance leaves the typeface null,
            // which TextView.setTypeface accepts.
            IconFont iconFontJavaGetInstance = IconFont.getInstance();
            typefaceAndroidDatabindingA = iconFontJavaGetInstance != null ? iconFontJavaGetInstance.getTypeface() : null;
        }
        // Mask 6 covers a new listener or a full rebind. The same instance goes to all three
        // views, so it must tell them apart by the view it receives.
        if ((dirtyFlags & 6L) != 0) {
            this.clearView.setOnClickListener(clickListener);
            this.todayView.setOnClickListener(clickListener);
            this.calendarView.setOnClickListener(clickListener);
        }
        // Mask 5 covers a mode change or a full rebind. Labels and visibilities are applied
        // together, so the panel never mixes two modes.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.clearView, javaClearViewIsDate);
            this.dateLayout.setVisibility(javaClearViewPickerModeIsDefau);
            this.recyclerView.setVisibility(javaPickerModeIsTime0);
            this.todayLayout.setVisibility(javaClearViewPickerModeIsDefau);
            TextViewBindingAdapter.setText(this.todayView, javaClearViewPickerModeIsDa);
            TextViewBindingAdapter.setText(this.calendarView, javaClearViewPickerIsDefau);
        }
        // Only a full rebind sets the typeface, so later mode or listener changes leave it as it
        // was.
        if ((dirtyFlags & 4L) != 0) {
            this.titleView.setTypeface(typefaceAndroidDatabindingA);
        }
    }

    public static DateViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DateViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DateViewBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_date, root, attachToRoot, bindingComponent);
    }

    public static DateViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DateViewBinding inflate(LayoutInflater inflater,
                                          DataBindingComponent bindingComponent) {
        // Inflates view_date with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.view_date, null, false), bindingComponent);
    }

    public static DateViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DateViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without the tag layout/view_date_0 throws a RuntimeException that names the tag
        // found.
        if (!"layout/view_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DateViewBinding(bindingComponent, view);
    }


}

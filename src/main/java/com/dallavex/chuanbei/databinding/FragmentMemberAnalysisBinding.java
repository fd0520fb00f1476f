/*
 * Binds fragment_member_analysis: six TextViews show text built from a LayerBean's counts, four
 * others share a click handler, and a LineChart is exposed for callers to drive. Setters mark
 * dirty bits (0x2 click handler, 0x4 layer), invalidateAll sets 0x8, and an ObservableInt change
 * reported through onFieldChange sets 0x1. executeBindings reads and clears those bits. It then
 * recomputes the texts or reattaches the handler only for the groups whose bits are set.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.bean.LayerBean;

public class FragmentMemberAnalysisBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The chart is the only view found by id, at slot 11; slots 1 to 10 come from binding
        // tags.
        sViewsWithIds.put(R.id.linechart, 11);
    }
    // views
    public final TextView tvMemberTotal;
    public final TextView tvMemberNew;
    public final LineChart lineChart;
    public final TextView tvPotentialTip;
    public final TextView tvNotice;
    // variables
    private ObservableInt count;
    private View.OnClickListener clickHandler;
    private LayerBean layer;

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView tvYear;
    private final TextView tvLosses;
    private final TextView tvRepeats;
    private final TextView tvNews;
    private final TextView tvTotal;
    private final TextView tvPotential;

    public FragmentMemberAnalysisBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument 1 reserves one observable field slot; onFieldChange treats local field
        // 0 as the count.
        super(bindingComponent, root, 1);
        // Twelve slots: 0 for the root, 1 to 10 for tagged views, 11 for the chart.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.tvMemberTotal = (TextView) bindings[10];
        this.tvMemberTotal.setTag(null);
        this.tvMemberNew = (TextView) bindings[7];
        this.tvMemberNew.setTag(null);
        this.lineChart = (LineChart) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvYear = (TextView) bindings[1];
        this.tvYear.setTag(null);
        this.tvLosses = (TextView) bindings[2];
        this.tvLosses.setTag(null);
        this.tvRepeats = (TextView) bindings[3];
        this.tvRepeats.setTag(null);
        this.tvNews = (TextView) bindings[4];
        this.tvNews.setTag(null);
        this.tvTotal = (TextView) bindings[5];
        this.tvTotal.setTag(null);
        this.tvPotential = (TextView) bindings[6];
        this.tvPotential.setTag(null);
        this.tvPotentialTip = (TextView) bindings[8];
        this.tvPotentialTip.setTag(null);
        this.tvNotice = (TextView) bindings[9];
        this.tvNotice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit, tested by both masks in executeBindings, so every view
            // is refreshed.
            mDirtyFlags = 8;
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
        // Ids 10, 5 and 3 select count, click handler and layer; a value of the wrong type throws
        // ClassCastException and other ids return false.
        switch(variableId) {
            case 10 :
                setCount((ObservableInt) variable);
                return true;
            case 5 :
                setClickHandler((View.OnClickListener) variable);
                return true;
            case 3 :
                setLayer((LayerBean) variable);
                return true;
        }
        return false;
    }

    public void setCount(ObservableInt count) {
        this.count = count;
    }
    public ObservableInt getCount() {
        return count;
    }
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }
    public void setLayer(LayerBean layer) {
        this.layer = layer;
        synchronized(this) {
            // Bit 0x4 lets the next pass redo only the texts, not the listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public LayerBean getLayer() {
        return layer;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the count; other local ids are ignored.
                return onCountChange((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onCountChange(ObservableInt Count, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change an ObservableInt reports on set, recorded as
            // bit 0x1; any other field id returns false.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so changes made during the pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The click handler and layer are read once into locals, so every view in this pass sees
        // the same values.
        View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String lossesText = null;
        int layerLosses = 0;
        java.lang.String totalPrefix = null;
        int layerNews = 0;
        java.lang.String newsText = null;
        int layerPotential = 0;
        int layerTotal = 0;
        int layerRepeats = 0;
        java.lang.String repeatsText = null;
        java.lang.String potentialPrefix = null;
        java.lang.String yearText = null;
        java.lang.String potentialText = null;
        java.lang.String totalText = null;
        int layerYear = 0;
        LayerBean layer = this.layer;

        // 0xc is the layer bit or the full refresh. When neither bit is set, the string locals
        // stay null and the counts stay 0, but they are then never used.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null layer every count stays 0, so each number text below shows 0.
                if (layer != null) {
                    // read layer.losses
                    layerLosses = layer.losses;
                    // read layer.total
                    layerTotal = layer.total;
                    // read layer.news
                    layerNews = layer.news;
                    // read layer.repeats
                    layerRepeats = layer.repeats;
                    // read layer.potential
                    layerPotential = layer.potential;
                    // read layer.year
                    layerYear = layer.year;
                }


                // Prepending the empty string turns each int into its decimal text; for example,
                // losses 7 gives "7".
                lossesText = ("") + (layerLosses);
                totalPrefix = ("\u603b\u4f1a\u5458\u6570") + (layerTotal);
                newsText = ("") + (layerNews);
                repeatsText = ("") + (layerRepeats);
                potentialPrefix = ("\u62e5\u6709") + (layerPotential);
                yearText = ("") + (layerYear);
                // The potential text is the prefix string, the potential count, then two fixed
                // strings; with potential 3 the digit 3 sits between the first string and the
                // next.
                potentialText = ((potentialPrefix) + ("\u4e2a\u6f5c\u5728\u4f1a\u5458")) + ("\u4f1a\u5458,\u5efa\u8bae\u8ba9\u987e\u5ba2\u7528\u4f20\u8d1d\u4e70\u5355\uff0c\u79ef\u7d2f\u66f4\u591a\u4f1a\u5458");
                // The total text is a fixed string, the total count, then a fixed suffix; a total
                // of 120 puts "120" in the middle.
                totalText = ((totalPrefix) + ("\u4eba"));
        }

        // 0xa is the click-handler bit or the full refresh. Example: after only setLayer the flags
        // are 0x4, so this block is skipped and only the texts below are updated.
        if ((dirtyFlags & 0xaL) != 0) {

                this.tvMemberTotal.setOnClickListener(clickHandler);
                this.tvMemberNew.setOnClickListener(clickHandler);
                this.tvNotice.setOnClickListener(clickHandler);
                this.tvPotentialTip.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // TextViewBindingAdapter.setText leaves a view untouched when the new text matches
                // what it already shows.
                TextViewBindingAdapter.setText(this.tvYear, yearText);
                TextViewBindingAdapter.setText(this.tvLosses, lossesText);
                TextViewBindingAdapter.setText(this.tvRepeats, repeatsText);
                TextViewBindingAdapter.setText(this.tvNews, newsText);
                TextViewBindingAdapter.setText(this.tvTotal, totalText);
                TextViewBindingAdapter.setText(this.tvPotential, potentialText);
        }
    }
    public static FragmentMemberAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMemberAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentMemberAnalysisBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_member_analysis, root, attachToRoot, bindingComponent);
    }
    public static FragmentMemberAnalysisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMemberAnalysisBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag before constructing.
        return bind(inflater.inflate(R.layout.fragment_member_analysis, null, false), bindingComponent);
    }
    public static FragmentMemberAnalysisBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMemberAnalysisBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root throws, with the found tag in the message.
        if (!"layout/fragment_member_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMemberAnalysisBinding(bindingComponent, view);
    }
}

/*
 * Binds the fragment_trade_analysis layout to a click listener and a TradeBean, turning the bean's
 * five TradeLastBean groups into texts and progress values through FormatUtils. setTrade() and
 * setClickListener() each OR their own bit into mDirtyFlags and request a rebind.
 * executeBindings() snapshots those bits and recomputes every string from the trade only when the
 * trade bit or the invalidate-all bit is present. It reapplies the listener only when the listener
 * bit or the invalidate-all bit is present. lastWeekText and the two chart views are exposed as
 * fields but receive no bound value in this binding.
 */
package com.dallavex.chuanbei.databinding;

import android.databinding.ViewDataBinding;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.util.FormatUtils;

public class FragmentTradeAnalysisBinding extends ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id occupy slots 17 to 19. Slots 0 to 16 come from the layout's binding
        // tags, and the constructor clears those tags.
        sViewsWithIds.put(R.id.last_week_tv, 17);
        sViewsWithIds.put(R.id.piechart, 18);
        sViewsWithIds.put(R.id.linechart, 19);
    }
    // views
    public final android.widget.TextView todayAmountText;
    public final android.widget.TextView totalAmountText;
    public final android.widget.TextView lastWeekText;
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    private final android.widget.ScrollView scrollView;
    private final android.widget.TextView todayCountText;
    private final android.widget.ProgressBar progressBar;
    private final android.widget.TextView newCustomerText;
    private final android.widget.TextView consumeCountText;
    private final android.widget.TextView priceText;
    private final android.widget.TextView salesText;
    private final android.widget.TextView lastWeekSalesText;
    private final android.widget.TextView memberText;
    private final android.widget.TextView oldCustomerText;
    private final android.widget.TextView avgTradeText;
    private final android.widget.TextView avgCountText;
    private final android.widget.TextView consumeText;
    public final android.widget.TextView avgPriceText;
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    public final android.widget.TextView detailButton;
    // variables
    private android.view.View.OnClickListener mClickListener;
    private com.dallavex.chuanbei.bean.TradeBean mTrade;
    private android.databinding.ObservableInt mObservable;

    private long mDirtyFlags = -1L;

    public FragmentTradeAnalysisBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Reserves one observed local field, id 0, which onFieldChange() routes to
        // onChangeObservable().
        super(bindingComponent, root, 1);
        // There are twenty slots: the root ScrollView at 0, the bound views at 1 to 16, and the
        // views found by id at 17 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.todayAmountText = (android.widget.TextView) bindings[1];
        this.todayAmountText.setTag(null);
        this.totalAmountText = (android.widget.TextView) bindings[14];
        this.totalAmountText.setTag(null);
        this.lastWeekText = (android.widget.TextView) bindings[17];
        this.lineChart = (com.github.mikephil.charting.charts.LineChart) bindings[19];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.todayCountText = (android.widget.TextView) bindings[10];
        this.todayCountText.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[11];
        this.progressBar.setTag(null);
        this.newCustomerText = (android.widget.TextView) bindings[12];
        this.newCustomerText.setTag(null);
        this.consumeCountText = (android.widget.TextView) bindings[13];
        this.consumeCountText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[2];
        this.priceText.setTag(null);
        this.salesText = (android.widget.TextView) bindings[3];
        this.salesText.setTag(null);
        this.lastWeekSalesText = (android.widget.TextView) bindings[4];
        this.lastWeekSalesText.setTag(null);
        this.memberText = (android.widget.TextView) bindings[5];
        this.memberText.setTag(null);
        this.oldCustomerText = (android.widget.TextView) bindings[6];
        this.oldCustomerText.setTag(null);
        this.avgTradeText = (android.widget.TextView) bindings[7];
        this.avgTradeText.setTag(null);
        this.avgCountText = (android.widget.TextView) bindings[8];
        this.avgCountText.setTag(null);
        this.consumeText = (android.widget.TextView) bindings[9];
        this.consumeText.setTag(null);
        this.avgPriceText = (android.widget.TextView) bindings[15];
        this.avgPriceText.setTag(null);
        this.pieChart = (com.github.mikephil.charting.charts.PieChart) bindings[18];
        this.detailButton = (android.widget.TextView) bindings[16];
        this.detailButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x8 is set. Both masks tested in executeBindings(), 0xc and 0xa, contain it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 5, 3 and 10 route to the listener, trade and observable setters. A wrong object type
        // for a known id fails its cast, and any other id returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setTrade((com.dallavex.chuanbei.bean.TradeBean) variable);
        }
        else if (10 == variableId) {
            setObservable((android.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(android.databinding.ObservableInt Observable) {
        this.mObservable = Observable;
    }
    public android.databinding.ObservableInt getObservable() {
        return mObservable;
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Taken under the lock that executeBindings() uses, so the bit cannot be lost between its
        // snapshot and its clear.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    /**
     * A null trade is accepted, and every figure then shows as zero in executeBindings().
     */
    public void setTrade(com.dallavex.chuanbei.bean.TradeBean Trade) {
        // This binding registers no listener on the trade and reads its fields directly. Changing
        // fields inside the same TradeBean therefore shows nothing until setTrade() or
        // invalidateAll() runs again.
        this.mTrade = Trade;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.dallavex.chuanbei.bean.TradeBean getTrade() {
        return mTrade;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(android.databinding.ObservableInt Observable, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and resets them in one locked step, so bits set during the pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // avgToday and avgLastWeek start at 0 here, so a null avg group needs no else branch
        // below.
        float avgToday = 0f;
        android.view.View.OnClickListener clickListener = mClickListener;
        float avgLastWeek = 0f;
        com.dallavex.chuanbei.bean.TradeBean trade = mTrade;
        // These are declared without values. Each branch of the 0xc test assigns all thirteen,
        // which Java's definite-assignment rule requires before the final 0xc block reads them.
        java.lang.String moneyTodayText;
        java.lang.String numCompareText;
        int memberCount;
        java.lang.String memberCompareText;
        java.lang.String avgTodayText;
        java.lang.String avgCompareText;
        java.lang.String numTodayText;
        java.lang.String memberCountText;
        int newMemberCount;
        java.lang.String oldMemberText;
        java.lang.String priceTodayText;
        java.lang.String newMemberText;
        java.lang.String priceCompareText;

        // 0x2: click listener changed, 0x4: trade changed, 0x8: invalidate all
        if ((dirtyFlags & 0xcL) != 0) {
            com.dallavex.chuanbei.bean.TradeLastBean num;
            com.dallavex.chuanbei.bean.TradeLastBean avg;
            com.dallavex.chuanbei.bean.TradeLastBean price;
            com.dallavex.chuanbei.bean.TradeLastBean money;
            com.dallavex.chuanbei.bean.TradeLastBean member;
            // A null trade nulls all five groups, and each null group below then falls back to 0
            // for its numbers.
            if (trade != null) {
                price = trade.price;
                money = trade.money;
                num = trade.num;
                member = trade.member;
                avg = trade.avg;
            } else {
                avg = null;
                member = null;
                num = null;
                money = null;
                price = null;
            }
            float priceToday;
            float priceLastWeek;
            if (price != null) {
                priceLastWeek = price.last_week;
                priceToday = price.today;
            } else {
                priceToday = 0f;
                priceLastWeek = 0f;
            }
            // Only money.today is read; no last_week value of money is shown.
            float moneyToday = money != null ? money.today : 0f;
            float numLastWeek;
            float numToday;
            if (num != null) {
                numToday = num.today;
                numLastWeek = num.last_week;
            } else {
                numLastWeek = 0f;
                numToday = 0f;
            }
            float memberLastWeek;
            float memberToday;
            int memberOld;
            // member.old is an int count of returning members, while today and last_week are
            // floats.
            if (member != null) {
                memberLastWeek = member.last_week;
                memberOld = member.old;
                memberToday = member.today;
            } else {
                memberToday = 0f;
                memberOld = 0;
                memberLastWeek = 0f;
            }
            if (avg != null) {
                avgToday = avg.today;
                avgLastWeek = avg.last_week;
            }
            priceTodayText = FormatUtils.formatMoney(priceToday);
            priceCompareText = FormatUtils.formatCompare(priceToday, priceLastWeek);
            moneyTodayText = FormatUtils.formatMoney(moneyToday);
            numCompareText = FormatUtils.formatCompare(numToday, numLastWeek);
            // Gives the old members' share of memberToday, as formatted by
            // FormatUtils.formatRatio.
            java.lang.String oldMemberRatio = FormatUtils.formatRatio(memberOld, memberToday);
            // The cast truncates the fraction: a memberToday of 40.9 gives 40, which later becomes
            // the progress bar's max.
            memberCount = (int) memberToday;
            memberCompareText = FormatUtils.formatCompare(memberToday, memberLastWeek);
            // New members are today's total minus the old count. For example, today 40 and old 30
            // give 10, so newMemberCount is 10 and the bar shows 10 of 40. If old is larger than
            // today, the result is negative.
            float newMembers = memberToday - memberOld;
            avgTodayText = FormatUtils.formatMoney(avgToday);
            avgCompareText = FormatUtils.formatCompare(avgToday, avgLastWeek);
            // Concatenating the int cast drops the fraction, so a num.today of 12.7 shows as "12".
            // A null num shows "0".
            numTodayText = "" + (int) numToday;
            // A fixed label prefix is followed by the truncated memberCount, with no FormatUtils
            // formatting.
            memberCountText = "\u6d88\u8d39\u4eba\u6570: " + memberCount;
            newMemberCount = (int) newMembers;
            java.lang.String newMemberRatio = FormatUtils.formatRatio(newMembers, memberToday);
            // Each label is followed by the count and then the ratio set between two escaped
            // characters. newMemberText on the next lines uses the same pattern with
            // newMemberCount and its own ratio.
            oldMemberText = "\u8001\u5ba2: " + memberOld + "\uff08" + oldMemberRatio + "\uff09";
            newMemberText = "\u65b0\u5ba2: " + newMemberCount + "\uff08" + newMemberRatio + "\uff09";
        } else {
            // Reached only when neither 0x4 nor 0x8 is set, that is, for a listener-only change.
            // These placeholders satisfy definite assignment and are never applied, because the
            // text block at the end tests the same 0xc mask.
            memberCountText = null;
            priceCompareText = null;
            priceTodayText = null;
            newMemberText = null;
            avgTodayText = null;
            newMemberCount = 0;
            moneyTodayText = null;
            oldMemberText = null;
            numTodayText = null;
            avgCompareText = null;
            memberCompareText = null;
            numCompareText = null;
            memberCount = 0;
        }
        // Runs for a new listener (0x2) or for invalidateAll (0x8). Only the four views below
        // receive the shared listener, so it must distinguish them by the clicked view.
        if ((dirtyFlags & 0xaL) != 0) {

            this.todayAmountText.setOnClickListener(clickListener);
            this.totalAmountText.setOnClickListener(clickListener);
            this.avgPriceText.setOnClickListener(clickListener);
            this.detailButton.setOnClickListener(clickListener);
        }
        // This uses the same mask as the computation above, so the values applied here are always
        // the ones just derived from the current trade.
        if ((dirtyFlags & 0xcL) != 0) {
                    // Values go to views by slot, not by field name. For example, todayCountText
                    // receives the member comparison, priceText receives money today and salesText
                    // receives price today. memberText and oldCustomerText receive num today and
                    // its comparison.
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.todayCountText, memberCompareText);
                    // setMax runs before setProgress because ProgressBar clamps progress to its
                    // current max. With an old max of 20, a new max of 40 and a progress of 30,
                    // the reverse order would leave the progress at 20.
                    this.progressBar.setMax(memberCount);
                    this.progressBar.setProgress(newMemberCount);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.newCustomerText, newMemberText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.consumeCountText, oldMemberText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, moneyTodayText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.salesText, priceTodayText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.lastWeekSalesText, priceCompareText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.memberText, numTodayText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.oldCustomerText, numCompareText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.avgTradeText, avgTodayText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.avgCountText, avgCompareText);
                    android.databinding.adapters.TextViewBindingAdapter.setText(this.consumeText, memberCountText);
        }
    }
    public static FragmentTradeAnalysisBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses DataBindingUtil with the given component; when attachToRoot is false, root only
     * supplies layout parameters.
     */
    public static FragmentTradeAnalysisBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentTradeAnalysisBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dallavex.chuanbei.R.layout.fragment_trade_analysis, root, attachToRoot, bindingComponent);
    }
    public static FragmentTradeAnalysisBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTradeAnalysisBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the result through bind().
        return bind(inflater.inflate(com.dallavex.chuanbei.R.layout.fragment_trade_analysis, null, false), bindingComponent);
    }
    public static FragmentTradeAnalysisBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTradeAnalysisBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the fragment_trade_analysis root tag, including one whose tag is null, is
        // rejected with a RuntimeException before a binding is built.
        if (!"layout/fragment_trade_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTradeAnalysisBinding(bindingComponent, view);
    }

}

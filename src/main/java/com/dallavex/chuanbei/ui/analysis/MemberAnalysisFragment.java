/*
 * Shows member statistics for the current store: a summary bound to the layout, and a line chart
 * of trend values for a chosen date and cycle (day, month or year). initView sets up the date
 * picker and calls loadMemberAnalysis. When that succeeds, it stores the summary and then calls
 * loadCycleData. Date picks and tab clicks also call loadCycleData, which formats the shared
 * calendar for the active cycle and requests the trend values that drawChart plots. The state
 * these methods share is cycleIndex and calendar, and each request shows the host activity's wait
 * dialog and then dismisses it.
 */
package com.dallavex.chuanbei.ui.analysis;

import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.BaseFragment;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.LayerBean;
import com.dallavex.chuanbei.bean.MemberAnaBean;
import com.dallavex.chuanbei.databinding.FragmentMemberAnalysisBinding;
import com.dallavex.chuanbei.ui.tabs.HomeFragment;
import com.dallavex.chuanbei.ui.dialog.DatePickDialog;
import com.dallavex.chuanbei.ui.dialog.WaitDialog;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.ToastUtil;
import com.api.ApiRequests;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberAnalysisFragment extends BaseFragment<FragmentMemberAnalysisBinding> implements View.OnClickListener {
    /**
     * Summary from the last successful summary request; it stays null until that request succeeds.
     */
    private LayerBean layer;
    /**
     * 0 = day, 1 = month, 2 = year; the onClick cases in this file only set these three values. It
     * indexes cycleNames and selects the date format, the highlighted tab, the picker mode and the
     * chart's x offset.
     */
    private int cycleIndex;
    private String[] cycleNames = {"day", "month", "year"};
    private String dateText;
    /**
     * Starts at the current time. onDateSet overwrites only year, month and day, and the chosen
     * date is kept when the cycle changes.
     */
    private Calendar calendar = Calendar.getInstance();
    private DatePickDialog dateDialog;
    private WaitDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_analysis;
    }

    @Override
    public void initView() {
        // The cast means the host activity must be a DataBindingActivity, or this throws
        // ClassCastException.
        progressDialog = ((DataBindingActivity) activity).progressDialog;
        viewBinding.setClickHandler(this);
        // The initial state matches the day tab: cycleIndex 0 with tvMemberNew highlighted, the
        // same as the day_tv case in onClick.
        cycleIndex = 0;
        viewBinding.tvMemberNew.setSelected(true);
        viewBinding.tvPotentialTip.setSelected(false);
        viewBinding.tvNotice.setSelected(false);
        
        dateDialog = new DatePickDialog(context);
        // The picker is bounded below by the store's create_time.
        dateDialog.setTimeMillis(HomeFragment.currentStore.create_time);
        dateDialog.setOnDateSetListener(this::onDateSet);
        
        // The summary request runs first, and the trend chart is requested only after it succeeds.
        loadMemberAnalysis();
    }

    /**
     * Each value is stored as-is, so month lands in Calendar.MONTH, which counts January as 0.
     */
    final void onDateSet(int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        // Reloads only the trend chart; the summary binding is left as it was.
        loadCycleData();
    }

    private void loadMemberAnalysis() {
        progressDialog.show();
        // Sent with no parameters, so the summary does not depend on the chosen date or cycle.
        Map<String, Object> map = new HashMap<>();
        ApiRequests.getMemberAnalysis(map)
                .subscribe(new HttpResultSubscriber<MemberAnaBean>() {
                    @Override
                    public void onSuccess(MemberAnaBean value) {
                        progressDialog.dismiss();
                        layer = value.layer;
                        viewBinding.setLayer(layer);

                        // The first trend load is chained here. If the summary request fails, only
                        // a toast appears and no chart is requested.
                        loadCycleData();
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Builds the date text for the active cycle, shows it, and requests the "member" trend series
     * for that cycle and date.
     */
    private void loadCycleData() {
        if (cycleIndex == 0) {
            // Dividing by 1000 turns the calendar's milliseconds into whole seconds before
            // formatting.
            dateText = FormatUtils.formatDate(calendar.getTimeInMillis() / 1000);
        } if (cycleIndex == 1) {
            dateText = FormatUtils.formatYearMonth(calendar.getTimeInMillis() / 1000);
        } if (cycleIndex == 2) {
            dateText = FormatUtils.formatYear(calendar.getTimeInMillis() / 1000);
        }

        // The same text is sent as "time" below, so the label always matches the period that was
        // requested.
        viewBinding.tvMemberTotal.setText(dateText);

        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "member");
        // cycleIndex 1 sends "month"; an index outside 0 to 2 would throw
        // ArrayIndexOutOfBoundsException here.
        map.put("cycle", cycleNames[cycleIndex]);
        map.put("time", dateText);
        ApiRequests.getTrendValues(map)
                .subscribe(new HttpResultSubscriber<List<Float>>() {
                    @Override
                    public void onSuccess(List<Float> value) {
                        progressDialog.dismiss();
                        drawChart(value);
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Turns the list into chart entries whose x is the list index, replaces the chart's data and
     * sets up the chart's look. An empty list gives an empty data set.
     */
    private void drawChart(List<Float> value) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            // The day cycle plots from x = 0, while month and year shift by one. For example,
            // three month values plot at x = 1, 2, 3.
            if (cycleIndex == 0) {
                entries.add(new Entry(i, value.get(i)));
            } else {
                entries.add(new Entry(i + 1, value.get(i)));
            }
        }

        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(getResources().getColor(R.color.colorPrimary));
        dataSet.setLineWidth(1.0f);
        dataSet.setValueTextSize(9.0f);
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircles(true);
        dataSet.setCircleColor(getResources().getColor(R.color.colorPrimary));
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData data = new LineData(dataSets);
        viewBinding.lineChart.setData(data);
        // Runs a one-second animation on both axes each time the data is replaced.
        viewBinding.lineChart.animateXY(1000, 1000);
        viewBinding.lineChart.setDrawBorders(false);
        viewBinding.lineChart.setDrawGridBackground(false);
        viewBinding.lineChart.getDescription().setEnabled(false);
        viewBinding.lineChart.setScaleEnabled(false);
        // With touch and scaling off, the chart is display-only.
        viewBinding.lineChart.setTouchEnabled(false);
        viewBinding.lineChart.getLegend().setEnabled(false);
        viewBinding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Keeps the y axis anchored at 0 instead of starting at the lowest value.
        viewBinding.lineChart.getAxisLeft().setStartAtZero(true);
        viewBinding.lineChart.getAxisRight().setEnabled(false);

    }

    @Override
    public void onClick(View v) {
        // date_tv opens the picker. The three cycle tabs each set cycleIndex, highlight one of the
        // three views and reload the trend for the same calendar date.
        switch (v.getId()) {
            case R.id.date_tv:
                dateDialog.show();
                break;
            case R.id.day_tv:
                cycleIndex = 0;
                viewBinding.tvMemberNew.setSelected(true);
                viewBinding.tvPotentialTip.setSelected(false);
                viewBinding.tvNotice.setSelected(false);
                // picker granularity follows the selected cycle
                dateDialog.setMode(2 - cycleIndex);
                loadCycleData();
                break;
            case R.id.month_tv:
                cycleIndex = 1;
                viewBinding.tvMemberNew.setSelected(false);
                viewBinding.tvPotentialTip.setSelected(true);
                viewBinding.tvNotice.setSelected(false);
                // With cycleIndex 1 this passes mode 1; the day tab passes 2 and the year tab
                // passes 0.
                dateDialog.setMode(2 - cycleIndex);
                loadCycleData();
                break;
            case R.id.year_tv:
                cycleIndex = 2;
                viewBinding.tvMemberNew.setSelected(false);
                viewBinding.tvPotentialTip.setSelected(false);
                viewBinding.tvNotice.setSelected(true);
                dateDialog.setMode(2 - cycleIndex);
                loadCycleData();
                break;
        }
    }
}

/*
 * Shows one day of trade data for the current store: a summary bound to the layout, a comparison
 * line, a pie chart split by payment type and a 24-point line chart. loadTradeAnalysis requests
 * data for the calendar's date and caches it in trade. On success it fills the text and draws both
 * charts. The date picker triggers a new request. The three tab clicks only change chartType and
 * redraw the line chart from the cached trade, with no network call.
 */
package com.dallavex.chuanbei.ui.analysis;

import android.graphics.Color;
import android.view.View;

import com.api.ApiRequests;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.BaseFragment;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.TradeBean;
import com.dallavex.chuanbei.databinding.FragmentTradeAnalysisBinding;
import com.dallavex.chuanbei.ui.tabs.HomeFragment;
import com.dallavex.chuanbei.ui.dialog.DatePickDialog;
import com.dallavex.chuanbei.ui.dialog.WaitDialog;
import com.dallavex.chuanbei.util.CommonUtils;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeAnalysisFragment extends BaseFragment<FragmentTradeAnalysisBinding> implements View.OnClickListener {
    private TradeBean trade;
    /**
     * Selects the line series: 0 plots time.money, 1 time.num, and 2 time.avg.
     */
    private int chartType;
    /**
     * Pie slice colours, filled in initView. When there are more slices than colours,
     * MPAndroidChart reuses the colours in turn.
     */
    private List<Integer> colors = new ArrayList<>();
    private DatePickDialog dateDialog;
    private Calendar calendar = Calendar.getInstance();
    private String dateText;
    private WaitDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_analysis;
    }

    @Override
    public void initView() {
        // The cast means the host activity must be a DataBindingActivity, or this throws
        // ClassCastException.
        progressDialog = ((DataBindingActivity) activity).progressDialog;
        viewBinding.setClickListener(this);
        chartType = 0;
        viewBinding.totalAmountText.setSelected(true);
        viewBinding.avgPriceText.setSelected(false);
        viewBinding.detailButton.setSelected(false);

        dateDialog = new DatePickDialog(context);
        // Fixed at mode 2, the same mode the member screen uses for its day cycle, because this
        // screen only requests the "day" cycle.
        dateDialog.setMode(2);
        dateDialog.setTimeMillis(HomeFragment.currentStore.create_time);
        dateDialog.setOnDateSetListener(this::onDateSet);

        // Seven colours in order. The first slice gets mblue and the eighth starts over at mblue.
        colors.add(getResources().getColor(R.color.mblue));
        colors.add(getResources().getColor(R.color.mgreen));
        colors.add(getResources().getColor(R.color.mpink));
        colors.add(getResources().getColor(R.color.price_color));
        colors.add(getResources().getColor(R.color.yellow));
        colors.add(getResources().getColor(R.color.purple));
        colors.add(getResources().getColor(R.color.orange));
        // The first load uses the calendar's initial value, the current time.
        loadTradeAnalysis();
    }

    /**
     * Each value is stored as-is, so month lands in Calendar.MONTH, which counts January as 0.
     * Unlike the tab clicks, a new date refetches everything.
     */
    final void onDateSet(int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        loadTradeAnalysis();
    }

    private void loadTradeAnalysis() {
        // Dividing by 1000 turns milliseconds into whole seconds. The same text is the label and
        // the "time" parameter.
        dateText = FormatUtils.formatDate(calendar.getTimeInMillis() / 1000);
        viewBinding.todayAmountText.setText(dateText);

        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "trade");
        map.put("cycle", "day");
        map.put("time", dateText);
        ApiRequests.getTrade(map)
                .subscribe(new HttpResultSubscriber<TradeBean>() {
                    @Override
                    public void onSuccess(TradeBean value) {
                        progressDialog.dismiss();
                        trade = value;
                        viewBinding.setTrade(value);

                        String lastWeek;
                        // This compares the chosen date with today's date in the same format. Only
                        // today's label gets the parenthesized suffix; other days get spaces
                        // instead.
                        if (dateText.equals(FormatUtils.formatDate(System.currentTimeMillis() / 1000))) {
                            lastWeek = "较上" + FormatUtils.weekdayNameAlt(calendar.getTimeInMillis() / 1000) + "（同时段）  ";
                        } else {
                            lastWeek = "较上" + FormatUtils.weekdayNameAlt(calendar.getTimeInMillis() / 1000) + "    ";
                        }
                        // The label is set first with the comparison of today's money against
                        // last_week appended after it. The span call below then uses the label
                        // length and the full text length as bounds, which frame that appended
                        // part.
                        viewBinding.lastWeekText.setText(lastWeek + FormatUtils.formatCompare(value.money.today, value.money.last_week));
                        CommonUtils.setTextSpan(viewBinding.lastWeekText, 10, lastWeek.length(),
                                viewBinding.lastWeekText.getText().length(), R.color.primary_color);

                        // Both charts read from the trade field just assigned, so it must be set
                        // before these calls.
                        drawPieChart();
                        drawLineChart();
                    }

                    @Override
                    public void _onError(String message) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Builds one slice per entry in trade.pay, using money as the value and name plus formatted
     * money as the label.
     */
    private void drawPieChart() {
        List<PieEntry> list = new ArrayList<>();
        for (int i = 0; i < trade.pay.size(); i++) {
            list.add(new PieEntry(trade.pay.get(i).money, trade.pay.get(i).name + "  " + FormatUtils.formatMoney(trade.pay.get(i).money)));
        }

        PieDataSet dataSet = new PieDataSet(list, "");
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        // Values and entry labels are both hidden on the slices, so the labels appear only through
        // the legend at the right.
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        viewBinding.pieChart.setData(data);
        viewBinding.pieChart.setHoleRadius(60f);
        viewBinding.pieChart.setTransparentCircleRadius(65f);
        viewBinding.pieChart.getDescription().setEnabled(false);
        viewBinding.pieChart.setDrawEntryLabels(false);
        // Turns on percentage values; they stay hidden because values are not drawn.
        viewBinding.pieChart.setUsePercentValues(true);
        viewBinding.pieChart.setEntryLabelColor(Color.WHITE);
        viewBinding.pieChart.setRotationAngle(0f);
        viewBinding.pieChart.setRotationEnabled(true);
        viewBinding.pieChart.setHighlightPerTapEnabled(true);
        viewBinding.pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
        // Shown when the chart has no data set.
        viewBinding.pieChart.setNoDataText("当前没有数据");
        viewBinding.pieChart.getLegend().setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        viewBinding.pieChart.getLegend().setFormSize(9.0f);
        viewBinding.pieChart.getLegend().setTextSize(11.0f);
        viewBinding.pieChart.getLegend().setXEntrySpace(7.0f);
        viewBinding.pieChart.getLegend().setYEntrySpace(5.0f);
        // Tells the chart its data changed after setData and the setup calls above.
        viewBinding.pieChart.notifyDataSetChanged();
    }

    private void drawLineChart() {
        // A tab can be clicked before the first response arrives; without this guard the
        // trade.time lookups would throw NullPointerException.
        if (trade == null) {
            return;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        // Always 24 points at x = 0 to 23, so the chosen list in trade.time must hold at least 24
        // values, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < 24; i++) {
            if (chartType == 0) {
                entries.add(new Entry(i, trade.time.money.get(i).floatValue()));
            } else if (chartType == 1) {
                entries.add(new Entry(i, trade.time.num.get(i).floatValue()));
            } else {
                entries.add(new Entry(i, trade.time.avg.get(i).floatValue()));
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
        // Every redraw, including a tab switch, replaces the data and replays the one-second
        // animation.
        viewBinding.lineChart.animateXY(1000, 1000);
        viewBinding.lineChart.setDrawBorders(false);
        viewBinding.lineChart.setDrawGridBackground(false);
        viewBinding.lineChart.getDescription().setEnabled(false);
        viewBinding.lineChart.setScaleEnabled(false);
        viewBinding.lineChart.setTouchEnabled(false);
        viewBinding.lineChart.getLegend().setEnabled(false);
        viewBinding.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Keeps the y axis anchored at 0 instead of starting at the lowest value.
        viewBinding.lineChart.getAxisLeft().setStartAtZero(true);
        viewBinding.lineChart.getAxisRight().setEnabled(false);

    }

    @Override
    public void onClick(View v) {
        // date_tv opens the picker. The three tabs set chartType to 0, 1 or 2, highlight the
        // matching view and redraw from cached data.
        switch (v.getId()) {
            case R.id.date_tv:
                dateDialog.show();
                break;

            case R.id.day_tv:
                chartType = 0;
                viewBinding.totalAmountText.setSelected(true);
                viewBinding.avgPriceText.setSelected(false);
                viewBinding.detailButton.setSelected(false);
                drawLineChart();
                break;

            case R.id.month_tv:
                chartType = 1;
                viewBinding.totalAmountText.setSelected(false);
                viewBinding.avgPriceText.setSelected(true);
                viewBinding.detailButton.setSelected(false);
                drawLineChart();
                break;

            case R.id.year_tv:
                chartType = 2;
                viewBinding.totalAmountText.setSelected(false);
                viewBinding.avgPriceText.setSelected(false);
                viewBinding.detailButton.setSelected(true);
                drawLineChart();
                break;
        }
    }
}

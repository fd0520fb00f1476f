/*
 * Day-by-day view of one bill period. It requests that period's daily bills, reverses the returned
 * list, plots each day's money as a line chart and fills the labels from the response's summary.
 * Tapping a point shows that day's figures in the same labels and title, and clearing the
 * selection restores the period totals. A chart entry's x value is its index into billList, so the
 * list, the entries, the listener and the marker must all keep the same order. The order view
 * opens BillOrderActivity with the same billBean.
 */
package com.dallavex.chuanbei.ui.activity.finance;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.api.ApiRequests;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.BillBean;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.databinding.ActivityBillDetailBinding;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单明细
 */

@Router
public class BillDetailActivity extends DataBindingActivity<ActivityBillDetailBinding> implements View.OnClickListener {

    /**
     * Filled from the extra named billBean; initView reads its date at once, and openOrder
     * forwards the same object under the same key.
     */
    @Extra("billBean")
    public BillBean billBean;


    /**
     * Days in chart order, after the response is reversed. The selection listener and the marker
     * turn an entry's x value back into an index here.
     */
    private List<BillBean> billList = new ArrayList<>();
    /**
     * Period totals from the same response; they are shown whenever no point is selected.
     */
    private BillBean summary;

    /**
     * Largest single day's money. It is reset to -1.0 before each scan, so the first day above
     * that replaces it.
     */
    private double maxMoney;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initView() {
        setTitle(billBean.date + "账单");

        // Clicking the order view passes this screen's billBean on to BillOrderActivity.
        viewBinding.orderView.setOnClickListener(v -> openOrder(v));
        loadDetail();
    }

    private void openOrder(View v) {
        Navigator.startActivityWithExtras(BillOrderActivity.class, ExtraMap.getExtra("billBean", billBean));

    }

    private void loadDetail() {
        progressDialog.show();
        Map<String, Object> params = new HashMap<>();
        // Asks for the period's bills split by day, keyed by the period's own date.
        params.put("type", "day");
        params.put("date", billBean.date);

        ApiRequests.getBillList(ApiClient.identity(params))
                .subscribe(new HttpResultSubscriber<DLIST<BillBean>>() {

                    @Override
                    public void onSuccess(DLIST<BillBean> data) {
                        showDetail(data);
                    }

                    public void showDetail(DLIST<BillBean> data) {
                        progressDialog.dismiss();
                        // The list is reversed in place before it is stored. A null list is stored
                        // as null, and updateViews then returns without drawing anything.
                        if (data.list != null) {
                            Collections.reverse(data.list);
                        }
                        billList = data.list;
                        summary = data.summary;
                        updateViews();
                    }

                    @Override
                    public void _onError(String e) {
                        progressDialog.dismiss();
                        ToastUtil.showToast(e);
                    }

                });
    }

    private void updateViews() {
        // A null or empty list draws and labels nothing, which also keeps the per-day average
        // below from dividing by a zero day count.
        if (billList == null || billList.size() == 0) {
            return;
        }
        ArrayList<Entry> values1 = new ArrayList<>();
        maxMoney = -1.0;
        for (int i = 0; i < billList.size(); i++) {
            // Entry x is the list index, not a date; for example, the third day becomes Entry(2,
            // money).
            values1.add(new Entry(i, (float) billList.get(i).money));

            if (maxMoney < billList.get(i).money) {
                maxMoney = billList.get(i).money;
            }
        }

        viewBinding.moneyView.setText("" + FormatUtils.formatMoney(summary.money));
        viewBinding.numView.setText("" + summary.num);
        // This label shows ratio and third_ratio added together; for example, 1.5 and 0.5 pass 2.0
        // to formatMoney.
        viewBinding.thirdView.setText("" + FormatUtils.formatMoney( summary.ratio + summary.third_ratio));
        viewBinding.maxView.setText(FormatUtils.formatMoney(maxMoney) + "元");
        // The per-day average divides the period total by the number of days returned, so 300 over
        // 3 days gives 100. The per-order average below falls back to 0元 when num is zero.
        viewBinding.avgDayView.setText(FormatUtils.formatMoney(summary.money / billList.size()) + "元");
        if (summary.num > 0) {
            viewBinding.avgView.setText(FormatUtils.formatMoney(summary.money / summary.num) + "元");
        } else {
            viewBinding.avgView.setText("0元");
        }

        // On a later load, the existing first dataset takes the new entries and the chart is told
        // its data changed. Only the first load builds a dataset.
        if (viewBinding.lineChart.getData() != null &&
                viewBinding.lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1;
            set1 = (LineDataSet) viewBinding.lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            viewBinding.lineChart.getData().notifyDataChanged();
            viewBinding.lineChart.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            LineDataSet lineDataSet = new LineDataSet(values1, "");

            lineDataSet.setColor(Color.WHITE);
            lineDataSet.setCircleColor(Color.WHITE);
            lineDataSet.setColor(Color.WHITE);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleRadius(3f);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            // A white curved line with no circles, fill or value labels; the highlighted day is
            // shown through the marker.
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            LineData data = new LineData(dataSets);

            viewBinding.lineChart.setData(data);
        }

        // setupChart runs after every update, so the animation replays each time and a new marker
        // and listener are set on the chart.
        setupChart();
    }

    private void setupChart() {
        viewBinding.lineChart.animateXY(1000, 1000);
        viewBinding.lineChart.setDrawBorders(false);
        viewBinding.lineChart.setDrawGridBackground(false);
        viewBinding.lineChart.getDescription().setEnabled(false);
        // Zoom, both side axes, the x axis, legend, description, borders and grid background are
        // switched off, so only the line is left.
        viewBinding.lineChart.setScaleEnabled(false);
        viewBinding.lineChart.getAxisRight().setEnabled(false);
        viewBinding.lineChart.getAxisLeft().setEnabled(false);
        viewBinding.lineChart.getXAxis().setEnabled(false);
        viewBinding.lineChart.getLegend().setEnabled(false);

        CustomMarkerView marker = new CustomMarkerView(context, R.layout.view_mark);
        viewBinding.lineChart.setMarker(marker);
        viewBinding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Shows the picked day's money, order count and third_ratio in the labels and its date
            // in the title. The float x is cast back to an index into billList.
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LogUtils.logInfo(e.getX() + "," + e.getY());
                viewBinding.moneyView.setText(billList.get((int) e.getX()).money + "");
                viewBinding.numView.setText(billList.get((int) e.getX()).num + "");
                viewBinding.thirdView.setText(billList.get((int) e.getX()).third_ratio + "");
                setTitle(billList.get((int) e.getX()).date + "账单");
            }

            @Override
            public void onNothingSelected() {

                viewBinding.moneyView.setText("" + FormatUtils.formatMoney(summary.money ));
                viewBinding.numView.setText("" + summary.num);
                viewBinding.thirdView.setText("" + FormatUtils.formatMoney( summary.ratio + summary.third_ratio));

                setTitle(billBean.date + "账单");
            }
        });
    }

    /**
     * Marker bubble that shows the highlighted day's money followed by 元. It is an inner class, so
     * it reads the enclosing billList by the entry's x index.
     */
    public class CustomMarkerView extends MarkerView {


        private TextView amountText;

        /**
         * Constructor. Sets up the MarkerView with a custom layout resource.
         *
         * @param context
         * @param layoutResource the layout resource to use for the MarkerView
         */
        public CustomMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);

            amountText = (TextView) findViewById(R.id.textview);
        }


        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // The text is set before the superclass refresh, which measures and lays out the
            // marker with the new content.
            amountText.setText(billList.get((int) e.getX()).money + "元");
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
            // Takes the superclass offset and moves it left by half the width and up by half the
            // height, centring the bubble on the point. The halves use integer division, so a
            // 121-pixel width shifts by 60.
            MPPointF mpPointF = super.getOffsetForDrawingAtPoint(xpos, ypos);

            mpPointF.x -= getWidth() / 2;
            mpPointF.y -= getHeight() / 2;
            return mpPointF;
        }
    }

    @Override
    public void onClick(View v) {

    }
}

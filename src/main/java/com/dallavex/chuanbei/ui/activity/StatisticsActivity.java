/*
 * Shows revenue, transaction or member statistics for a recent 7, 15 or 30 day window as a line
 * chart plus summary figures. Picking a tab or a range sets currentTab or rangeIndex, and both
 * paths end in loadStatistics. That method works out the date window, requests data of the
 * matching type and passes the returned list to updateViews. updateViews rebuilds the chart
 * entries, total, maximum and today/yesterday figures, then setupChart reinstalls the marker and
 * selection listener, which read statisList, total and currentTab when an event fires. Entries use
 * the list index as x, so a selected point maps straight back to its StatisBean.
 */
package com.dallavex.chuanbei.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.YCApplication;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.StatisBean;
import com.dallavex.chuanbei.databinding.StatisticsBinding;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.StatusBarUtil;
import com.dallavex.chuanbei.util.ToastUtil;
import com.dallavex.chuanbei.util.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Router
public class StatisticsActivity extends DataBindingActivity<StatisticsBinding> implements View.OnClickListener {

    /**
     * Initial tab taken from the launching intent; kept apart from currentTab, which changes as
     * the user switches tabs.
     */
    private int tabPosition;
    /**
     * Index into titles, dataTypes and tabColors, which are parallel arrays and must keep the same
     * length and order: 0 revenue, 1 transactions, 2 members.
     */
    private int currentTab;
    /**
     * Index into dayRanges; it starts at 0, so the first load covers 7 days.
     */
    private int rangeIndex;
    private String beginTime;
    private String endTime;
    private String[] titles = new String[]{"营收统计", "交易统计", "会员统计"};
    /**
     * Sent as the request's type parameter for the tab at the same index.
     */
    private String[] dataTypes = new String[]{"money", "num", "member"};
    private int[] tabColors = new int[]{R.color.colorPrimary, R.color.mine_color, R.color.mgreen};
    /**
     * Window lengths in days; they are also the divisor for the daily average, so changing one
     * changes both.
     */
    private int[] dayRanges = new int[]{7, 15, 30};
    /**
     * Sum of the last loaded list, recomputed in updateViews and read again by onNothingSelected
     * to restore the summary.
     */
    private float total;
    /**
     * Reset to -1 before each scan, so an empty list leaves it at -1.
     */
    private float maxValue;
    /**
     * Replaced whole by each successful load; the marker and the selection listener index into it
     * by entry x.
     */
    private List<StatisBean> statisList = new ArrayList<>();

    /**
     * Starts the screen only when the session holds the Count_Datas permission; otherwise the call
     * does nothing. NEW_TASK is needed because the intent is started from the application context
     * rather than from an activity.
     */
    public static void launch(int position) {
        if (UserSession.hasAuth("Count_Datas")) {
            Intent intent = new Intent(YCApplication.getInstance().getContext(), StatisticsActivity.class);
            intent.putExtra("position", position);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            YCApplication.getInstance().getContext().startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    public void initView() {
        viewBinding.setListener(this);
        // Defaults to tab 0 when there is no position extra; selectTab performs the first load.
        tabPosition = getIntent().getIntExtra("position", 0);
        selectTab(tabPosition);
    }

    private void computeDateRange() {
        // Begin is the day-start timestamp shifted back by the selected day count; end is the
        // current time in seconds, since currentTimeMillis is divided by 1000.
        beginTime = FormatUtils.formatDate(FormatUtils.dayStartTimestamp(-dayRanges[rangeIndex]));
        endTime = FormatUtils.formatDate(System.currentTimeMillis() / 1000);
    }

    private void selectRange(int range) {
        rangeIndex = range;
        // Shows the chosen range's label in white and dims the other two; any range other than 0
        // or 1 gets the 30-day styling.
        switch (range) {
            case 0:
                viewBinding.valueTitleTv.setTextColor(context.getResources().getColor(R.color.white));
                viewBinding.dayTitleTv.setTextColor(context.getResources().getColor(R.color.white_aa));
                viewBinding.totalTitleTv.setTextColor(context.getResources().getColor(R.color.white_aa));
                break;
            case 1:
                viewBinding.valueTitleTv.setTextColor(context.getResources().getColor(R.color.white_aa));
                viewBinding.dayTitleTv.setTextColor(context.getResources().getColor(R.color.white));
                viewBinding.totalTitleTv.setTextColor(context.getResources().getColor(R.color.white_aa));
                break;
            default:
                viewBinding.valueTitleTv.setTextColor(context.getResources().getColor(R.color.white_aa));
                viewBinding.dayTitleTv.setTextColor(context.getResources().getColor(R.color.white_aa));
                viewBinding.totalTitleTv.setTextColor(context.getResources().getColor(R.color.white));
                break;
        }
        // computeDateRange inside the load reads the rangeIndex set above, so the new window is
        // what gets fetched.
        loadStatistics();
    }

    private void selectTab(int tab) {
        setTitle(titles[tab]);
        currentTab = tab;
        StatusBarUtil.setStatusBarColor(activity, tabColors[tab]);
        toolbar.setBackgroundResource(tabColors[tab]);
        viewBinding.topView.setBackgroundResource(tabColors[tab]);
        // Resets all three tab icons and labels to the unselected look before the switch marks
        // only the chosen one, so no earlier selection stays highlighted.
        viewBinding.incomeImg.setImageResource(R.mipmap.income0);
        viewBinding.transactionImg.setImageResource(R.mipmap.transaction0);
        viewBinding.memberImg.setImageResource(R.mipmap.member0);
        viewBinding.incomeTv.setTextColor(getResources().getColor(R.color.color_9));
        viewBinding.transactionTv.setTextColor(getResources().getColor(R.color.color_9));
        viewBinding.memberTv.setTextColor(getResources().getColor(R.color.color_9));
        switch (tab) {
            case 0:
                viewBinding.incomeImg.setImageResource(R.mipmap.income1);
                viewBinding.incomeTv.setTextColor(getResources().getColor(R.color.color_3));
                break;
            case 1:
                viewBinding.transactionImg.setImageResource(R.mipmap.transaction1);
                viewBinding.transactionTv.setTextColor(getResources().getColor(R.color.color_3));
                break;
            default:
                viewBinding.memberImg.setImageResource(R.mipmap.member1);
                viewBinding.memberTv.setTextColor(getResources().getColor(R.color.color_3));
                break;
        }
        // Reloads with the new type but keeps the current rangeIndex.
        loadStatistics();
    }

    private void loadStatistics() {
        // Dismissed in both the success and the error callback.
        progressDialog.show();
        // Recomputed on each load, so the window ends at the moment of the request rather than
        // when the screen opened.
        computeDateRange();
        Map<String, Object> map = new HashMap<>();
        map.put("type", dataTypes[currentTab]);
        map.put("begin_time", beginTime);
        map.put("end_time", endTime);
        ApiRequests.getStatistics(ApiClient.identity(map)).subscribe(new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                // The result is cast unchecked to List<StatisBean>; handleResult dismisses the
                // dialog, stores the list and redraws.
                handleResult((List<StatisBean>) o);
            }

            public void handleResult(List<StatisBean> list) {
                progressDialog.dismiss();
                statisList = list;
                updateViews();
            }

            @Override
            public void _onError(String message) {
                progressDialog.dismiss();
                // On failure the previous statisList and chart stay as they were.
                ToastUtil.showToast(message);
            }
        });
    }

    private void updateViews() {
        // A null result skips every update and leaves the previous figures on screen.
        if (statisList != null) {
            ArrayList<Entry> values = new ArrayList<>();
            total = 0;
            maxValue = -1;
            for (int i = 0; i < statisList.size(); i++) {
                // x is the list index, not a date; the marker and the selection listener rely on
                // this to find the bean with (int) e.getX().
                values.add(new Entry(i, statisList.get(i).data));
                if (maxValue < statisList.get(i).data)
                    maxValue = statisList.get(i).data;
                total += statisList.get(i).data;
            }
            viewBinding.timeTv.setText(beginTime + "  至  " + endTime);
            // When the chart already holds a dataset, only its values are swapped, and both the
            // data and the chart are notified so ranges and drawing are recalculated. The styled
            // dataset is built only on the first load and kept afterwards.
            if (viewBinding.lineChart.getData() != null && viewBinding.lineChart.getData().getDataSetCount() > 0) {
                ((LineDataSet) (viewBinding.lineChart.getData().getDataSetByIndex(0))).setValues(values);
                viewBinding.lineChart.getData().notifyDataChanged();
                viewBinding.lineChart.notifyDataSetChanged();
            } else {
                LineDataSet dataSet = new LineDataSet(values, "");
                dataSet.setColor(Color.WHITE);
                dataSet.setCircleColor(Color.WHITE);
                dataSet.setColor(Color.WHITE);
                dataSet.setLineWidth(1f);
                dataSet.setCircleRadius(3f);
                dataSet.setValueTextSize(9f);
                dataSet.setDrawFilled(false);
                dataSet.setDrawCircles(false);
                dataSet.setDrawValues(false);
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                LineData lineData = new LineData(dataSets);
                viewBinding.lineChart.setData(lineData);
            }
            // Runs on every update, so the animation replays on each reload and the marker and
            // listener are installed again.
            setupChart();
            // Needs at least two entries: the last is taken as today and the one before it as
            // yesterday.
            float todayValue = statisList.get(statisList.size() - 1).data;
            float yesterdayValue = statisList.get(statisList.size() - 2).data;
            switch (currentTab) {
                case 0:
                    viewBinding.valueTv.setText(FormatUtils.formatMoney(total) + "");
                    viewBinding.todayInfoTv.setText("今日营业额");
                    viewBinding.yesterdayInfoTv.setText("昨日营业额");
                    viewBinding.averageInfoTv.setText("日均营收");
                    viewBinding.totalInfoTv.setText("合计营收");
                    viewBinding.todayValueTv.setText(FormatUtils.formatMoney(todayValue) + "元");
                    viewBinding.yesterdayValueTv.setText(FormatUtils.formatMoney(yesterdayValue) + "元");
                    // Day-over-day change in percent, truncated toward zero by the int cast: today
                    // 150 and yesterday 100 give (150-100)/100*100 = 50%. A zero or negative
                    // yesterday shows "-" instead, which also avoids dividing by zero.
                    if (yesterdayValue > 0) {
                        viewBinding.addValueTv.setText((int) ((todayValue - yesterdayValue) / yesterdayValue * 100) + "%");
                    } else {
                        viewBinding.addValueTv.setText("-");
                    }
                    viewBinding.maxValueTv.setText(FormatUtils.formatMoney(maxValue) + "元");
                    // The average divides by the selected day count, not by the number of returned
                    // entries: a 7-day total of 700 gives 100 even if the list holds 8 days.
                    viewBinding.averageValueTv.setText(FormatUtils.formatMoney(total / dayRanges[rangeIndex]) + "元");
                    viewBinding.totalValueTv.setText(FormatUtils.formatMoney(total) + "元");
                    break;
                case 1:
                    // Counts are shown as whole numbers by truncating the float with an int cast.
                    viewBinding.valueTv.setText((int) total + "");
                    viewBinding.todayInfoTv.setText("今日交易量");
                    viewBinding.yesterdayInfoTv.setText("昨日交易量");
                    viewBinding.averageInfoTv.setText("日均交易量");
                    viewBinding.totalInfoTv.setText("合计交易量");
                    viewBinding.todayValueTv.setText((int) todayValue + "单");
                    viewBinding.yesterdayValueTv.setText((int) yesterdayValue + "单");
                    if (yesterdayValue > 0) {
                        viewBinding.addValueTv.setText((int) ((todayValue - yesterdayValue) / yesterdayValue * 100) + "%");
                    } else {
                        viewBinding.addValueTv.setText("-");
                    }
                    viewBinding.maxValueTv.setText((int) maxValue + "单");
                    // The average still goes through formatMoney, so it keeps money formatting
                    // even though it is a count.
                    viewBinding.averageValueTv.setText(FormatUtils.formatMoney(total / dayRanges[rangeIndex]) + "单");
                    viewBinding.totalValueTv.setText((int) total + "单");
                    break;
                default:
                    // Also reached for any currentTab other than 0 or 1.
                    viewBinding.valueTv.setText((int) total + "");
                    viewBinding.todayInfoTv.setText("今日增长");
                    viewBinding.yesterdayInfoTv.setText("昨日增长");
                    viewBinding.averageInfoTv.setText("日均增长");
                    viewBinding.totalInfoTv.setText("合计增长");
                    viewBinding.todayValueTv.setText((int) todayValue + "个");
                    viewBinding.yesterdayValueTv.setText((int) yesterdayValue + "个");
                    if (yesterdayValue > 0) {
                        viewBinding.addValueTv.setText((int) ((todayValue - yesterdayValue) / yesterdayValue * 100) + "%");
                    } else {
                        viewBinding.addValueTv.setText("-");
                    }
                    viewBinding.maxValueTv.setText((int) maxValue + "个");
                    viewBinding.averageValueTv.setText(FormatUtils.formatMoney(total / dayRanges[rangeIndex]) + "个");
                    viewBinding.totalValueTv.setText((int) total + "个");
                    break;
            }
        }
    }

    private void setupChart() {
        // Animates both axes over 1000 ms; everything but the line is hidden, and zooming is
        // turned off.
        viewBinding.lineChart.animateXY(1000, 1000);
        viewBinding.lineChart.setDrawBorders(false);
        viewBinding.lineChart.setDrawGridBackground(false);
        viewBinding.lineChart.getDescription().setEnabled(false);
        viewBinding.lineChart.setScaleEnabled(false);
        viewBinding.lineChart.getAxisRight().setEnabled(false);
        viewBinding.lineChart.getAxisLeft().setEnabled(false);
        viewBinding.lineChart.getXAxis().setEnabled(false);
        viewBinding.lineChart.getLegend().setEnabled(false);

        // The marker and listener are replaced on each call and read currentTab and statisList
        // only when an event fires, so they reflect the latest load.
        viewBinding.lineChart.setMarker(new CustomMarkerView(context, R.layout.view_mark));
        viewBinding.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LogUtils.logInfo(e.getX() + "," + e.getY());

                // Shows the selected day's own time and value in place of the range and total.
                viewBinding.timeTv.setText(statisList.get((int) e.getX()).time);
                switch (currentTab) {
                    case 0:
                        viewBinding.valueTv.setText(FormatUtils.formatMoney(statisList.get((int) e.getX()).data) + "");
                        break;
                    case 1:
                        viewBinding.valueTv.setText((int) statisList.get((int) e.getX()).data + "");
                        break;
                    default:
                        viewBinding.valueTv.setText((int) statisList.get((int) e.getX()).data + "");
                        break;
                }
            }

            @Override
            public void onNothingSelected() {
                // Restores the range text and the total from the last updateViews.
                viewBinding.timeTv.setText(beginTime + "  至  " + endTime);
                switch (currentTab) {
                    case 0:
                        viewBinding.valueTv.setText(FormatUtils.formatMoney(total) + "");
                        break;
                    case 1:
                        viewBinding.valueTv.setText((int) total + "");
                        break;
                    default:
                        viewBinding.valueTv.setText((int) total + "");
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three range views map to indexes 0-2 of dayRanges (7, 15, 30 days), and the three
        // tab views map to tab indexes 0-2; any other id is ignored.
        switch (v.getId()) {
            case R.id.day_7_tv:
                selectRange(0);
                break;
            case R.id.day_15_tv:
                selectRange(1);
                break;
            case R.id.day_30_tv:
                selectRange(2);
                break;
            case R.id.income_tab:
                selectTab(0);
                break;
            case R.id.transaction_tab:
                selectTab(1);
                break;
            case R.id.member_tab:
                selectTab(2);
                break;
        }
    }

    /**
     * Popup drawn over the highlighted point, showing that day's value with a unit suffix chosen
     * by the current tab.
     */
    public class CustomMarkerView extends MarkerView {

        TextView textView;

        public CustomMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            // The view_mark layout must contain a TextView with id textview.
            textView = (TextView) findViewById(R.id.textview);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            switch (currentTab) {
                case 0:
                    textView.setText(FormatUtils.formatMoney(statisList.get((int) e.getX()).data) + "元");
                    break;
                case 1:
                    textView.setText("" + (int) statisList.get((int) e.getX()).data + "单");
                    break;
                default:
                    textView.setText("" + (int) statisList.get((int) e.getX()).data + "个");
                    break;
            }
            // The text is set before super.refreshContent so that the marker is measured and laid
            // out with the new content.
            super.refreshContent(e, highlight);
        }

        // Centres the marker on the selected point
        @Override
        public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
            MPPointF offset = super.getOffsetForDrawingAtPoint(xpos, ypos);
            // Subtracts half the size using integer division: an 80×40 marker moves 40 left and 20
            // up from the offset that super returns.
            offset.x -= getWidth() / 2;
            offset.y -= getHeight() / 2;
            return offset;
        }
    }
}

/*
 * Shows one member's profile and spending analysis. initView parses the level thresholds stored in
 * AppPreference and starts loadMemberInfo, whose success stores userInfo and only then calls
 * loadAnalysis; when that succeeds, bindMemberData fills the header, level progress bar, six stat
 * cells, time-of-day bars and the yearly line chart, so each of these steps can read both userInfo
 * and memberAna. EventBus subscriptions tagged "member_level" and "member_remark" redraw the level
 * bar or the nickname when another screen posts them, so registration spans onCreate to onDestroy.
 * Scrolling fades the toolbar from transparent to its solid color over the first 60dp.
 */
package com.dallavex.chuanbei.ui.activity.member;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.MemberAnaBean;
import com.dallavex.chuanbei.bean.RemarkBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.databinding.ActivityMemberDetailBinding;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.ui.view.BarChart;
import com.dallavex.chuanbei.ui.view.ObservableScrollView;
import com.dallavex.chuanbei.util.LogUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.PhoneDialer;
import com.dallavex.chuanbei.util.ToastUtil;
import com.dallavex.chuanbei.util.ImageLoader;
import com.dallavex.chuanbei.util.DisplayUtils;
import com.dallavex.chuanbei.util.CommonUtils;
import com.dallavex.chuanbei.api.ApiClient;
import com.api.ApiRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Router
public class MemberDetailActivity extends DataBindingActivity<ActivityMemberDetailBinding> implements View.OnClickListener {

    /**
     * Member id from the "id" extra; it is sent with both requests and passed on to the order
     * list.
     */
    @Extra("id")
    public String          memberId;
    private UserInfoBean   userInfo;
    private MemberAnaBean  memberAna;
    private String[]       levelNames;
    private int[]          levelColors = {R.color.colorPrimary, R.color.blue1, R.color.myellow, R.color.green};
    /**
     * Labels for the six time-of-day bars, in the same order in which bindMemberData appends
     * values to timeValues (wee hours first, late night last).
     */
    private String[]       timeLabels  = {"凌晨", "上午", "中午", "下午", "晚上", "深夜"};
    /**
     * Scroll distance in pixels (60dp, set in initView) over which the toolbar fades in.
     */
    private int            headerHeight;
    /**
     * Solid toolbar color shown once the header is scrolled past; toAlphaColor also uses it as its
     * base.
     */
    int                toolbarColor   = Color.parseColor("#ff493e");
    private List<Integer>  timeValues  = new ArrayList<>();
    private List<BarChart> barCharts   = new ArrayList<>();
    /**
     * Five consumption thresholds, one per level point; updateLevelProgress assumes they ascend
     * when it searches for the member's segment.
     */
    private int[]          levelNums   = new int[5];
    private List<TextView> levelViews  = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscriber methods receive posts
        // only while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Another screen signals that the level names or thresholds changed; this re-parses the
     * comma-separated preference strings into levelNames and levelNums and redraws the progress
     * bar for the member's current order count.
     */
    @Subscriber(tag = "member_level")
    public void onEvent(Integer code) {
        levelNames = StringUtils.split(AppPreference.getLevelName(), ',');
        String[] nums = StringUtils.split(AppPreference.getLevelNum(), ',');
        for (int i = 0; i < nums.length; i++) {
            levelNums[i] = Integer.parseInt(nums[i]);
        }
        LogUtils.logInfo(AppPreference.getLevelName());
        LogUtils.logInfo(AppPreference.getLevelNum());
        updateLevelProgress();
    }

    /**
     * Stores the new remark on userInfo and redraws the nickname the same way bindMemberData does:
     * "nickname(remark)" when the remark has a name, otherwise just the nickname.
     */
    @Subscriber(tag = "member_remark")
    public void onEvent(RemarkBean remark) {
        userInfo.remark = remark;
        if (userInfo.remark != null && !StringUtils.isEmpty(userInfo.remark.name)) {
            viewBinding.nicknameTv.setText(userInfo.nickname + "(" + userInfo.remark.name + ")");
        } else {
            viewBinding.nicknameTv.setText(userInfo.nickname);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remark, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_remark:
                // Hands the loaded userInfo to the remark editor.
                Navigator.startActivityWithExtras(MemberRemarkActivity.class, ExtraMap.getExtra("memberInfo", userInfo));
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    public void initView() {
        titleTv.setText("会员详情");
        // Retry on the load-failure view reruns the whole two-request chain.
        setLoadStatusView(this::refresh);
        headerHeight = DisplayUtils.dpToPx(context, 60.0F);
        viewBinding.scrollView.setScrollViewListener(this::onScrollChanged);
        levelViews.add(viewBinding.levelName0);
        levelViews.add(viewBinding.levelName1);
        levelViews.add(viewBinding.levelName2);
        levelViews.add(viewBinding.levelName3);
        levelViews.add(viewBinding.levelName4);
        viewBinding.smsTv.setOnClickListener(this);
        viewBinding.phoneTv.setOnClickListener(this);
        viewBinding.orderTv.setOnClickListener(this);
        viewBinding.customLevelView.setOnClickListener(this);
        viewBinding.chartMoneyTv.setOnClickListener(this);
        viewBinding.chartNumTv.setOnClickListener(this);
        // Thresholds arrive as one comma-separated string, e.g. "0,10,20,50,100" becomes levelNums
        // {0,10,20,50,100}; they are parsed before loading so updateLevelProgress has them when
        // the data arrives.
        levelNames = StringUtils.split(AppPreference.getLevelName(), ',');
        String[] nums = StringUtils.split(AppPreference.getLevelNum(), ',');
        for (int i = 0; i < nums.length; i++) {
            levelNums[i] = Integer.parseInt(nums[i]);
        }
        LogUtils.logInfo(AppPreference.getLevelName());
        LogUtils.logInfo(AppPreference.getLevelNum());
        loadMemberInfo();
    }

    final void refresh() {
        loadMemberInfo();
    }

    /**
     * Within the header height the title stays hidden and the toolbar alpha grows with the scroll
     * offset: with headerHeight 120px, t = 60 gives 60/120*256 = 128, about half opaque. Past the
     * header the title shows and the toolbar takes the full color; a negative t changes nothing.
     */
    final void onScrollChanged(ObservableScrollView view, int l, int t, int oldl, int oldt) {
        if (t >= 0 && t <= headerHeight) {
            titleTv.setVisibility(View.GONE);
            toolbar.setBackgroundColor(toAlphaColor((int) (t * 1.0f / headerHeight * 256)));
        } else if (t > headerHeight) {
            titleTv.setVisibility(View.VISIBLE);
            toolbar.setBackgroundColor(toolbarColor);
        }
    }

    /**
     * Alpha 0 returns color 0, fully transparent; bindMemberData relies on this so the toolbar
     * starts invisible over the header.
     */
    private int toAlphaColor(int alpha) {
        return alpha == 0 ? 0 : (alpha << 24) + toolbarColor;
    }

    /**
     * First request of the chain. On success it stores userInfo and triggers loadAnalysis, so the
     * loading view stays up until both responses arrive; either failure shows the error view and a
     * toast.
     */
    private void loadMemberInfo() {
        loadStatusView.onLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("id", memberId);
        ApiRequests.getMemberInfo(ApiClient.identity(map))
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        handleUserInfo((UserInfoBean) data);
                    }

                    void handleUserInfo(UserInfoBean data) {
                        userInfo = data;
                        loadAnalysis();
                    }

                    @Override
                    public void _onError(String msg) {
                        loadStatusView.onLoadFailed();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Second request. Only its success marks loading as done and binds the data, because
     * bindMemberData reads both userInfo and memberAna.
     */
    private void loadAnalysis() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", memberId);
        ApiRequests.getMemberAnalysisDetail(ApiClient.identity(map))
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        handleAnalysis((MemberAnaBean) data);
                    }

                    void handleAnalysis(MemberAnaBean data) {
                        memberAna = data;
                        loadStatusView.onLoaded();
                        bindMemberData();
                    }

                    @Override
                    public void _onError(String msg) {
                        loadStatusView.onLoadFailed();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void updateLevelProgress() {
        for (int i = 0; i < levelNames.length; i++) {
            levelViews.get(i).setText(levelNames[i]);
        }
        // The bar's max is the usable width (screen width minus 42dp), split into four equal
        // segments between the five level points.
        int totalScreen = DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 42.0F);
        int screen = totalScreen;
        int levelInt = 0;
        int distance = -1;
        // At or past the top threshold the bar is full and distance stays -1, which selects the
        // max-level message below.
        if (memberAna.consume.num >= levelNums[4]) {
            screen = totalScreen;
            levelInt = 0;
            distance = -1;
        } else if (memberAna.consume.num < levelNums[0]) {
            screen = 0;
            levelInt = 0;
            distance = levelNums[0] - memberAna.consume.num;
        } else {
            for (int i = 0; i < levelNums.length - 1; i++) {
                if (memberAna.consume.num >= levelNums[i] && memberAna.consume.num < levelNums[i + 1]) {
                    distance = levelNums[i + 1] - memberAna.consume.num;
                    levelInt = i;
                    break;
                }
            }
            // The position is interpolated inside segment levelInt: with width 1000, thresholds
            // {0,10,20,50,100} and 35 orders, levelInt = 2, distance = 15, and progress = 250*2 +
            // 250*15/30 = 625. Integer division truncates each step.
            screen = totalScreen / 4 * levelInt + totalScreen / 4 * (memberAna.consume.num - levelNums[levelInt]) / (levelNums[levelInt + 1] - levelNums[levelInt]);
        }
        // Every point is reset to gray first and then each reached threshold turns red, so a
        // redraw after the thresholds change leaves no stale red points.
        viewBinding.levelPoint0.setBackgroundResource(R.drawable.circle_gray);
        viewBinding.levelPoint1.setBackgroundResource(R.drawable.circle_gray);
        viewBinding.levelPoint2.setBackgroundResource(R.drawable.circle_gray);
        viewBinding.levelPoint3.setBackgroundResource(R.drawable.circle_gray);
        viewBinding.levelPoint4.setBackgroundResource(R.drawable.circle_gray);
        LogUtils.logInfo(screen + "/" + totalScreen + "   " + levelInt);
        viewBinding.levelPb.setMax(totalScreen);
        viewBinding.levelPb.setProgress(screen);
        if (memberAna.consume.num >= levelNums[0]) {
            viewBinding.levelPoint0.setBackgroundResource(R.drawable.circle_red);
        }
        if (memberAna.consume.num >= levelNums[1]) {
            viewBinding.levelPoint1.setBackgroundResource(R.drawable.circle_red);
        }
        if (memberAna.consume.num >= levelNums[2]) {
            viewBinding.levelPoint2.setBackgroundResource(R.drawable.circle_red);
        }
        if (memberAna.consume.num >= levelNums[3]) {
            viewBinding.levelPoint3.setBackgroundResource(R.drawable.circle_red);
        }
        if (memberAna.consume.num >= levelNums[4]) {
            viewBinding.levelPoint4.setBackgroundResource(R.drawable.circle_red);
        }
        // distance is positive only while a higher level remains; the full-level case leaves it at
        // -1.
        if (distance > 0) {
            viewBinding.nextTv.setText("距离下一等级还需要消费" + distance + "单");
        } else {
            viewBinding.nextTv.setText("已经达到满级");
        }
    }

    private void bindMemberData() {
        // The toolbar starts transparent with the title hidden because the view opens scrolled to
        // the top; onScrollChanged fades both in.
        toolbar.setBackgroundColor(toAlphaColor(0));
        titleTv.setText(userInfo.nickname);
        titleTv.setVisibility(View.GONE);
        if (userInfo.remark != null && !StringUtils.isEmpty(userInfo.remark.name)) {
            viewBinding.nicknameTv.setText(userInfo.nickname + "(" + userInfo.remark.name + ")");
        } else {
            viewBinding.nicknameTv.setText(userInfo.nickname);
        }
        ImageLoader.getInstance().loadOriginalImage(userInfo.avatar, viewBinding.avatarImg, R.mipmap.default_image);
        updateLevelProgress();
        // Each stat cell holds "value\nlabel"; styleFirstLine then enlarges and colors the value
        // part before the newline.
        viewBinding.numTv.setText(memberAna.consume.num + "\n总消费单数");
        viewBinding.moneyTv.setText(memberAna.consume.money + "\n总消费金额");
        viewBinding.avgTv.setText(memberAna.consume.avg_money + "\n平均消费额");
        viewBinding.monthTv.setText(memberAna.consume.month + "\n当月消费单数");
        viewBinding.timeTv.setText(memberAna.consume.time + "\n消费时间段");
        viewBinding.lastTv.setText(memberAna.consume.pay_time + "\n距离上次消费(天)");
        styleFirstLine(viewBinding.numTv);
        styleFirstLine(viewBinding.moneyTv);
        styleFirstLine(viewBinding.avgTv);
        styleFirstLine(viewBinding.monthTv);
        styleFirstLine(viewBinding.timeTv);
        styleFirstLine(viewBinding.lastTv);
        barCharts.add(viewBinding.barChart0);
        barCharts.add(viewBinding.barChart1);
        barCharts.add(viewBinding.barChart2);
        barCharts.add(viewBinding.barChart3);
        barCharts.add(viewBinding.barChart4);
        barCharts.add(viewBinding.barChart5);
        timeValues.add(memberAna.time.wee_hours);
        timeValues.add(memberAna.time.morning);
        timeValues.add(memberAna.time.noon);
        timeValues.add(memberAna.time.afternoon);
        timeValues.add(memberAna.time.night);
        timeValues.add(memberAna.time.late_night);
        // All bars share the largest bucket as their max so their heights are comparable; e.g.
        // values {2,5,0,8,3,1} give max 8, and the afternoon bar is drawn full.
        int max = -1;
        for (int d : timeValues) {
            max = max < d ? d : max;
        }
        for (int i = 0; i < 6; i++) {
            barCharts.get(i).setName(timeLabels[i]);
            barCharts.get(i).setMaxValue(max);
            barCharts.get(i).setCurValue(timeValues.get(i));
            barCharts.get(i).setBarColor(context.getResources().getColor(levelColors[3]));
        }
        // Money is the default series, matching the toggle state that onClick maintains.
        viewBinding.chartMoneyTv.setSelected(true);
        viewBinding.chartNumTv.setSelected(false);
        loadYearChart(0);
    }

    /**
     * Draws last year's and this year's series from memberAna.year ("last" and "this"). Type 1
     * plots order counts and any other value plots money. Points are numbered from x = 1, and each
     * call replaces the chart data and replays the one-second animation.
     */
    private void loadYearChart(int type) {
        List<Float> last, cur;
        if (type == 1) {
            last = memberAna.year.get("last").num;
            cur = memberAna.year.get("this").num;
        } else {
            last = memberAna.year.get("last").money;
            cur = memberAna.year.get("this").money;
        }
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        for (int i = 0; i < last.size(); i++) {
            yVals.add(new Entry(i + 1, last.get(i)));
        }
        LineDataSet set1 = new LineDataSet(yVals, "去年");
        set1.setColor(getResources().getColor(R.color.mblue));
        set1.setLineWidth(1f);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(false);
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.LINEAR);
        yVals = new ArrayList<Entry>();
        for (int i = 0; i < cur.size(); i++) {
            yVals.add(new Entry(i + 1, cur.get(i)));
        }
        LineDataSet set2 = new LineDataSet(yVals, "今年");
        set2.setColor(getResources().getColor(R.color.colorPrimary));
        set2.setLineWidth(1f);
        set2.setCircleRadius(3f);
        set2.setValueTextSize(9f);
        set2.setDrawFilled(false);
        set2.setDrawCircles(false);
        set2.setDrawValues(false);
        set2.setMode(LineDataSet.Mode.LINEAR);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);
        LineData data = new LineData(dataSets);
        viewBinding.linechart.setData(data);
        viewBinding.linechart.animateXY(1000, 1000);
        viewBinding.linechart.setDrawBorders(false);
        viewBinding.linechart.setDrawGridBackground(false);
        viewBinding.linechart.getDescription().setEnabled(false);
        viewBinding.linechart.setScaleEnabled(false);
        viewBinding.linechart.setTouchEnabled(false);  // 设置是否可以触摸
        // The left axis starts at zero so both series share one baseline, and the right axis is
        // hidden.
        viewBinding.linechart.getAxisLeft().setStartAtZero(true);
        viewBinding.linechart.getAxisRight().setEnabled(false);
        viewBinding.linechart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Applies size 15 and the primary color to the characters from index 0 up to the first
     * newline, the value part of a stat cell.
     */
    private void styleFirstLine(TextView textView) {
        CommonUtils.setTextSpan(textView, 15, 0, textView.getText().toString().indexOf('\n'), R.color.colorPrimary);
    }

    /**
     * SMS and call use the mobile number in userInfo, so they depend on loadMemberInfo having
     * succeeded. The two chart buttons work as a toggle: each selects itself, deselects the other
     * and redraws the chart for its series.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sms_tv:
                PhoneDialer.sendSms(context, userInfo.mobile, "");
                break;
            case R.id.phone_tv:
                PhoneDialer.call(context, userInfo.mobile);
                break;
            case R.id.order_tv:
                Navigator.startActivityWithExtras(MemberOrderActivity.class, ExtraMap.getExtra("id", memberId));
                break;
            case R.id.custom_level_view:
                Navigator.startActivity(MemberLevelActivity.class);
                break;
            case R.id.chart_money_tv:
                viewBinding.chartMoneyTv.setSelected(true);
                viewBinding.chartNumTv.setSelected(false);
                loadYearChart(0);
                break;
            case R.id.chart_num_tv:
                viewBinding.chartMoneyTv.setSelected(false);
                viewBinding.chartNumTv.setSelected(true);
                loadYearChart(1);
                break;
        }
    }
}

/*
 * Shows a paged order list filtered by status, pay type, date range and a toolbar tab that
 * switches the "modal" request parameter between "buy" and "custom". The recycler view's presenter
 * holds the filter parameters. refreshOrders copies the current selections into it and reloads.
 * Every page fetch goes through requestOrders and processResult, which also store the response
 * totals and rebuild the two summary pages of AnalysisPagerAdapter. The filters open one at a time
 * in a shared drop-down area tracked by currentPanel, which showPanel and hidePanel keep in step
 * with the arrow animations and selected states.
 */
package com.dallavex.chuanbei.ui.activity.order;

import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavex.annotation.apt.Extra;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.AggregateBean;
import com.dallavex.chuanbei.bean.AnalysisBean;
import com.dallavex.chuanbei.bean.CateBean;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.OrderAnaBean;
import com.dallavex.chuanbei.bean.PayTypeBean;
import com.dallavex.chuanbei.data.ExtraMap;
import com.dallavex.chuanbei.databinding.OrderListBinding;
import com.dallavex.chuanbei.ui.view.CategoryListView;
import com.dallavex.chuanbei.ui.view.DateRangePicker;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.Navigator;
import com.dallavex.chuanbei.util.ToastUtil;
import com.dallavex.chuanbei.util.UserSession;

import com.api.ApiRequests;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;

@Router
public class OrderListActivity extends DataBindingActivity<OrderListBinding> implements View.OnClickListener {

    /**
     * Initial range for DateRangePicker. start passes 0 for both, and initView copies them into
     * the picker only when at least one is non-zero, so 0 and 0 keep the picker's own default
     * range.
     */
    @Extra("beginTime") public long beginTime;
    @Extra("endTime") public long endTime;

    private TextView monthTv;
    private TextView yearTv;

    private CategoryListView statusList;
    CategoryListView payTypeList;
    private DateRangePicker dateRangeView;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private Animation expandAnimation;
    private Animation collapseAnimation;

    private int requestPage;

    private AnalysisPagerAdapter analysisAdapter;
    /**
     * Arrow turns for the summary pager. Down goes from 0 to 180 degrees and up from 180 to 360,
     * so after up the arrow is back at its starting angle; fillAfter keeps each end angle on
     * screen.
     */
    private RotateAnimation rotateDownAnimation;
    private RotateAnimation rotateUpAnimation;

    /**
     * Opens the screen only when the session has the "Order_Lists" auth; otherwise the call does
     * nothing. Both times are passed as 0, meaning no preset range.
     */
    public static void start() {
        if (UserSession.hasAuth("Order_Lists")) {
            Navigator.startActivityWithExtras(OrderListActivity.class,
                    ExtraMap.create("beginTime", 0l).add("endTime", 0l).build());
        }
    }

    private View billTypeView;

    /**
     * Parallel to statusKeys: entry i is the shown label and statusKeys[i] is sent as the "state"
     * parameter, e.g. index 3 sends "refund".
     */
    private String[] statusNames = {"全部状态", "已付款", "部分退款", "已退款", "未支付"};
    private String[] statusKeys = {"all", "already", "part", "refund", "wait"};
    /**
     * Formats the summary money values with exactly two decimals, e.g. 12.5 becomes "12.50".
     */
    DecimalFormat moneyFormat = new DecimalFormat("0.00");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy; the two calls must stay paired so the bus
        // keeps no reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Any "time" event reloads with the current filters; the map contents are not read.
     */
    @Subscriber(tag = "time")
    public void onEvent(Map<String, Object> map) {
        refreshOrders();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    /**
     * Which filter panel is open: -1 none, 0 status, 1 pay type, 2 date range. Only showPanel and
     * hidePanel change it.
     */
    private ObservableInt currentPanel = new ObservableInt(-1);

    @Override
    public void initView() {
        setTitle("");
        viewBinding.setClickListener(this);

        toolCustomLayout.setVisibility(View.VISIBLE);

        // With attachToRoot true, inflate returns toolCustomLayout itself rather than the inflated
        // layout, so the lookups below search the whole toolbar custom area.
        billTypeView = LayoutInflater.from(context).inflate(R.layout.view_bill_type, toolCustomLayout, true);

        monthTv = (TextView) billTypeView.findViewById(R.id.month_tv);
        yearTv = (TextView) billTypeView.findViewById(R.id.year_tv);
        monthTv.setText("星联订单");
        yearTv.setText("录入订单");
        // The first tab starts selected to match the "buy" modal sent with the first page request.
        monthTv.setSelected(true);
        yearTv.setSelected(false);
        monthTv.setOnClickListener(this);
        yearTv.setOnClickListener(this);

        rotateDownAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation = new RotateAnimation(180f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(300);
        rotateDownAnimation.setFillAfter(true);
        rotateUpAnimation.setDuration(300);
        rotateUpAnimation.setFillAfter(true);

        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        // During slide-out, mboundView1 is hidden, and at the end both it and the panel area
        // become GONE, so the closed panel takes no space.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                viewBinding.mboundView1.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewBinding.showCateLayout.setVisibility(View.GONE);
                viewBinding.mboundView1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        // During slide-in, the panel area and mboundView1 become VISIBLE only when the animation
        // ends.
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                viewBinding.mboundView1.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewBinding.mboundView1.setVisibility(View.VISIBLE);
                viewBinding.showCateLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // These turn the status and pay type arrows; fillAfter keeps the final angle, so an arrow
        // stays turned while its panel is open.
        expandAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate0);
        expandAnimation.setFillAfter(true);
        collapseAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate1);
        collapseAnimation.setFillAfter(true);

        viewBinding.arrowImage.setOnClickListener(this::togglePage);

        analysisAdapter = new AnalysisPagerAdapter();
        viewBinding.analysisViewPager.setAdapter(analysisAdapter);
        viewBinding.analysisViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 turns the arrow back up and page 1 turns it down; clearing first drops
                // the previous turn so only one animation runs.
                if (position == 0) {
                    viewBinding.arrowImage.clearAnimation();
                    viewBinding.arrowImage.setAnimation(rotateUpAnimation);
                    rotateUpAnimation.startNow();
                } else {
                    viewBinding.arrowImage.clearAnimation();
                    viewBinding.arrowImage.setAnimation(rotateDownAnimation);
                    rotateDownAnimation.startNow();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Created once and reused each time the date panel opens; its confirmedStart and
        // confirmedEnd are the range sent with every request.
        dateRangeView = new DateRangePicker(context, 0);
        dateRangeView.setTimeVisible(true);
        if (beginTime != 0 || endTime != 0) {
            dateRangeView.confirmedStart = beginTime;
            dateRangeView.confirmedEnd = endTime;
            dateRangeView.applySelection();
        }
        dateRangeView.setConfirmListener(this::onDatePicked);

        viewBinding.durationText.setText("当前时段：" + FormatUtils.formatDateTimeSeconds(dateRangeView.confirmedStart)
                + " 至 " + FormatUtils.formatDateTimeSeconds(dateRangeView.confirmedEnd));

        // One CateBean per status, pairing label and key by index; only the first starts selected,
        // so the first request sends "all" as state.
        List<CateBean> statusCates = new ArrayList<>();
        for (int i = 0; i < statusNames.length; i++) {
            CateBean cate = new CateBean();
            cate.name = statusNames[i];
            cate.select = i == 0;
            cate.ident = statusKeys[i];
            statusCates.add(cate);
        }

        statusList = new CategoryListView(context);
        statusList.setCates(statusCates);
        statusList.setOnItemClickListener(this::onStatusSelected);

        // Starts with only the "all" entry. requestAnalysis adds the real pay types, and onClick
        // treats a list of size one as not yet loaded.
        payTypeList = new CategoryListView(context);

        List<CateBean> typeCates = new ArrayList<>();
        CateBean allBean = new CateBean();
        allBean.name = "全部类型";
        allBean.select = true;
        allBean.ident = "";
        typeCates.add(allBean);
        payTypeList.setCates(typeCates);

        requestAnalysis();

        requestPage = 0;
        // Seeds the presenter with every filter parameter and the modal, binds requestOrders as
        // the source of pages, then loads the first page.
        viewBinding.recyclerView.getPresenter()
                .putParam("modal", "buy")
                .putParam("start_time", FormatUtils.formatDay(dateRangeView.confirmedStart))
                .putParam("end_time", FormatUtils.formatDay(dateRangeView.confirmedEnd))
                .putParam("state", statusList.getSelectedIdent())
                .putParam("pay_type", payTypeList.getSelectedIdent())
                .setRepository(this::requestOrders)
                .loadNextPage();

        requestAnalysis();
    }

    /**
     * Flips between the two summary pages: 1 - 0 gives 1 and 1 - 1 gives 0.
     */
    final void togglePage(View v) {
        viewBinding.analysisViewPager.setCurrentItem(1 - viewBinding.analysisViewPager.getCurrentItem());
    }

    /**
     * Runs when the date picker is confirmed. The duration text is set after refreshOrders, so
     * this prefixed seconds format replaces the one refreshOrders writes.
     */
    private void onDatePicked(View v) {
        refreshOrders();
        hidePanel();

        viewBinding.durationText.setText("当前时段：" + FormatUtils.formatDateTimeSeconds(dateRangeView.confirmedStart)
                + " 至 " + FormatUtils.formatDateTimeSeconds(dateRangeView.confirmedEnd));
    }

    /**
     * After the reload and the panel closing, the status label shows the newly selected name.
     */
    final void onStatusSelected(AdapterView<?> parent, View view, int position, long id) {
        refreshOrders();
        hidePanel();

        viewBinding.statusTv.setText(statusList.getSelectedName());
    }

    /**
     * Each page load the presenter asks for comes here with its current parameters; the map step
     * also refreshes the summary totals from the same response.
     */
    private Observable requestOrders(HashMap<String, Object> params) {
        return ApiRequests.getOrderAnalysis(params).map(this::processResult);
    }

    // Turns the analysis response into a page result and keeps the totals for the summary pages.
    private HttpResult processResult(HttpResult result) {
        // result.data must be an OrderAnaBean. The paging wrapper gets only page and list, with
        // ret and msg copied over. A refused request has no data and goes on as it is.
        if (result.data == null) {
            return result;
        }
        HttpResult r = new HttpResult();
        r.ret = result.ret;
        r.msg = result.msg;
        r.data = new Data();
        ((Data) r.data).page = ((OrderAnaBean) result.data).page;
        ((Data) r.data).list = ((OrderAnaBean) result.data).list;

        // Replaced on every page load that returns data, including later pages, so the summary
        // always reflects the latest response.
        orderAnalysis = (OrderAnaBean) result.data;
        refreshAnalysisPages();

        return r;
    }

    /**
     * pageViews and pageData are parallel: the view at index i is filled from the map at index i
     * when the pager instantiates it.
     */
    public OrderAnaBean orderAnalysis;
    private List<View> pageViews = new ArrayList<>();
    private List<Map<String, String>> pageData = new ArrayList<>();
    public class AnalysisPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Adds the stored view for this page and fills its two name and value labels from the keys
         * name0, value0, name1 and value1.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            ((TextView) pageViews.get(position).findViewById(R.id.name_tv0)).setText(pageData.get(position).get("name0"));
            ((TextView) pageViews.get(position).findViewById(R.id.value_tv0)).setText(pageData.get(position).get("value0"));
            ((TextView) pageViews.get(position).findViewById(R.id.name_tv1)).setText(pageData.get(position).get("name1"));
            ((TextView) pageViews.get(position).findViewById(R.id.value_tv1)).setText(pageData.get(position).get("value1"));

            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        /**
         * POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
         * which is needed because refreshAnalysisPages replaces all the page views.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Rebuilds both summary pages from orderAnalysis, so it must run only after processResult has
     * set that field. A missing aggregate is replaced by empty beans so the sum reads below do not
     * hit null.
     */
    private void refreshAnalysisPages() {
        if (orderAnalysis.aggregate == null) {
            orderAnalysis.aggregate = new AnalysisBean();
            orderAnalysis.aggregate.price = new AggregateBean();
            orderAnalysis.aggregate.money = new AggregateBean();
            orderAnalysis.aggregate.refund_money = new AggregateBean();
        }

        // Both lists are cleared together to keep their indexes aligned.
        pageData.clear();
        pageViews.clear();

        Map<String, String> page1Map = new ArrayMap<>();
        page1Map.put("name0", "订单金额(元)");
        page1Map.put("value0", orderAnalysis.aggregate == null ? "0.00" : moneyFormat.format(orderAnalysis.aggregate.price.sum));
        page1Map.put("name1", "实付金额(元)");
        page1Map.put("value1", orderAnalysis.aggregate == null ? "0.00" : moneyFormat.format(orderAnalysis.aggregate.money.sum));
        pageData.add(page1Map);
        // Page 0 shows order amount and paid amount. Page 1 shows order count and refund amount.
        // Every value except the count goes through moneyFormat.
        pageViews.add(LayoutInflater.from(context).inflate(R.layout.view_analysis, null));

        Map<String, String> page2Map = new ArrayMap<>();
        page2Map.put("name0", "订单数量(单)");
        page2Map.put("value0", "" + orderAnalysis.count);
        page2Map.put("name1", "退款金额(元)");
        page2Map.put("value1", orderAnalysis.aggregate == null ? "0.00" : moneyFormat.format(orderAnalysis.aggregate.refund_money.sum));
        pageData.add(page2Map);
        pageViews.add(LayoutInflater.from(context).inflate(R.layout.view_analysis, null));

        // Notifying after both pages are added makes the pager see a count of 2.
        analysisAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the current date range, pay type and status into the presenter and reloads; the modal
     * parameter stays as the toolbar tab set it.
     */
    final void refreshOrders() {
        viewBinding.durationText.setText(FormatUtils.formatDateTime(dateRangeView.confirmedStart)
                + "  至  " + FormatUtils.formatDateTime(dateRangeView.confirmedEnd));
        viewBinding.recyclerView.getPresenter()
                .putParam("start_time", FormatUtils.formatDay(dateRangeView.confirmedStart))
                .putParam("end_time", FormatUtils.formatDay(dateRangeView.confirmedEnd))
                .putParam("pay_type", payTypeList.getSelectedIdent())
                .putParam("state", statusList.getSelectedIdent());
        viewBinding.recyclerView.refresh();
    }

    // Loads the pay types offered in the pay type filter.
    private void requestAnalysis() {
        ApiRequests.getPayTypes(new HashMap<>()).subscribe(new HttpResultSubscriber() {

            @Override
            public void onSuccess(Object o) {
                onPayTypesLoaded((List<PayTypeBean>) o);
            }

            // Builds the "all" entry followed by one entry per returned type, with the type's name
            // as label and its value as ident. In the new list only "all" is selected.
            void onPayTypesLoaded(List<PayTypeBean> cates) {
                List<CateBean> typeCates = new ArrayList<>();
                CateBean allBean = new CateBean();
                allBean.name = "全部类型";
                allBean.select = true;
                allBean.ident = "";
                typeCates.add(allBean);

                for (int i = 0; i < cates.size(); i++) {
                    CateBean cate = new CateBean();
                    cate.name = cates.get(i).name;
                    cate.select = false;
                    cate.ident = cates.get(i).value;
                    typeCates.add(cate);
                }

                payTypeList.setCates(typeCates);
                // The item listener is attached only once types have loaded; choosing a type
                // reloads, closes the panel and shows the chosen name.
                payTypeList.setOnItemClickListener(this::onPayTypeSelected);
            }

            final void onPayTypeSelected(AdapterView<?> parent, View view, int position, long id) {
                refreshOrders();
                hidePanel();

                viewBinding.paytypeText.setText(payTypeList.getSelectedName());
            }

            // Errors are ignored. The list keeps its single entry, so the next tap on the pay type
            // filter retries the request.
            @Override
            public void _onError(String message) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Toolbar tabs switch the modal parameter and reload. Each filter tap opens its panel, or
        // closes it when that panel is already open.
        switch (v.getId()) {
            case R.id.month_tv:
                monthTv.setSelected(true);
                yearTv.setSelected(false);
                viewBinding.recyclerView.getPresenter()
                        .putParam("modal", "buy");
                viewBinding.recyclerView.refresh();
                break;
            case R.id.year_tv:
                monthTv.setSelected(false);
                yearTv.setSelected(true);
                viewBinding.recyclerView.getPresenter()
                        .putParam("modal", "custom");
                viewBinding.recyclerView.refresh();
                break;
            case R.id.status_view:
                if (currentPanel.get() == 0) {
                    hidePanel();
                } else {
                    showPanel(0, statusList.getView());
                }
                break;
            case R.id.paytype_view:
                // A size of one means only the "all" entry exists, so the types are requested
                // again instead of opening a list with no real choice.
                if (payTypeList.getCates().size() == 1) {
                    requestAnalysis();
                    ToastUtil.showToast("正在获取支付类型");
                } else {
                    if (currentPanel.get() == 1) {
                        hidePanel();
                    } else {
                        showPanel(1, payTypeList.getView());
                    }
                }
                break;
            case R.id.date_view:
                if (currentPanel.get() == 2) {
                    hidePanel();
                } else {
                    showPanel(2, dateRangeView.getView());
                }
                break;
            case R.id.mask_view:
                hidePanel();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel and leaves the screen only when none is open.
        if (currentPanel.get() != -1) {
            hidePanel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switches the drop-down area to the given panel; asking for the panel already open does
     * nothing. The steps below read currentPanel as the old panel, so it is updated last. Example:
     * going from status (0) to date (2) replaces the content, collapses the status arrow, skips
     * the slide-in and marks only the date labels selected.
     */
    private void showPanel(int panel, View v) {
        if (currentPanel.get() != panel) {
            viewBinding.showCateLayout.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            );
            viewBinding.showCateLayout.addView(v, layoutParams);

            // Only the status and pay type filters have an arrow to expand.
            switch (panel) {
                case 0:
                    viewBinding.statusText.startAnimation(expandAnimation);
                    break;
                case 1:
                    viewBinding.payTypeText.startAnimation(expandAnimation);
                    break;
            }

            // The area slides in only when nothing was open. Otherwise it stays shown and just the
            // previous panel is closed, with the date picker getting applySelection when it is
            // left.
            switch (currentPanel.get()) {
                case -1:
                    viewBinding.showCateLayout.startAnimation(slideInAnimation);
                    break;
                case 0:
                    viewBinding.statusText.startAnimation(collapseAnimation);
                    break;
                case 1:
                    viewBinding.payTypeText.startAnimation(collapseAnimation);
                    break;
                case 2:
                    dateRangeView.applySelection();
                    break;
            }

            viewBinding.statusTv.setSelected(panel == 0);
            viewBinding.statusText.setSelected(panel == 0);
            viewBinding.paytypeText.setSelected(panel == 1);
            viewBinding.payTypeText.setSelected(panel == 1);
            viewBinding.dateText.setSelected(panel == 2);
            viewBinding.orderCountText.setSelected(panel == 2);

            currentPanel.set(panel);
        }
    }

    /**
     * Closes whatever panel is open and clears all filter label selection. The item and date
     * callbacks also call it while their panel is open; when no panel is open, the slide-out still
     * starts.
     */
    final void hidePanel() {
        viewBinding.showCateLayout.startAnimation(slideOutAnimation);

        switch (currentPanel.get()) {
            case 0:
                viewBinding.statusText.startAnimation(collapseAnimation);
                break;
            case 1:
                viewBinding.payTypeText.startAnimation(collapseAnimation);
                break;
            case 2:
                dateRangeView.applySelection();
                break;
        }

        viewBinding.statusTv.setSelected(false);
        viewBinding.statusText.setSelected(false);
        viewBinding.paytypeText.setSelected(false);
        viewBinding.payTypeText.setSelected(false);
        viewBinding.dateText.setSelected(false);
        viewBinding.orderCountText.setSelected(false);

        currentPanel.set(-1);
    }
}

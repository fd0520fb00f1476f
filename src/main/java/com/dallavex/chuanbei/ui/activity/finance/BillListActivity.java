/*
 * Bill list screen with a month/year switch in the toolbar and a date picker, which together
 * decide what the paged recycler view requests. The recycler presenter calls requestBills with its
 * parameter map. The response is reshaped into a paged result, and its summary is bound to the
 * layout along the way. updateSummary rewrites the heading, pushes type and date into the
 * presenter and refreshes the list, and it runs after each switch or date change. A separate
 * unsettled request drives the load-status view.
 */
package com.dallavex.chuanbei.ui.activity.finance;

import android.view.LayoutInflater;
import android.view.View;

import com.api.ApiRequests;
import com.dallavex.annotation.apt.Router;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.DataBindingActivity;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.bean.BillBean;
import com.dallavex.chuanbei.bean.DLIST;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.PageBean;
import com.dallavex.chuanbei.bean.UnsettledBean;
import com.dallavex.chuanbei.databinding.ActivityBillListBinding;
import com.dallavex.chuanbei.ui.dialog.DatePickDialog;
import com.dallavex.chuanbei.ui.tabs.HomeFragment;
import com.dallavex.chuanbei.util.FormatUtils;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;

import rx.Observable;

@Router
public class BillListActivity extends DataBindingActivity<ActivityBillListBinding> implements View.OnClickListener {

    private View typeLayout;

    private View monthView;
    private View yearView;

    /**
     * Sent as the type parameter: day while the month tab is selected, month while the year tab
     * is. updateSummary also uses it to choose the heading format.
     */
    private String dateType = "day";
    /**
     * Selected date. It starts at the current time, and the picker only changes its year, month
     * and day.
     */
    private Calendar calendar;

    private DatePickDialog datePicker;

    /**
     * Summary from the latest list response, written by convertResult.
     */
    private BillBean summary;

    public BillListActivity() {
        calendar = Calendar.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    public void initView() {
        setTitle("");
        toolCustomLayout.setVisibility(View.VISIBLE);
        // With attach set to true, inflate returns the toolbar's custom layout itself, so the two
        // tab views are looked up inside it.
        typeLayout = LayoutInflater.from(context).inflate(R.layout.view_bill_type, toolCustomLayout, true);

        monthView = typeLayout.findViewById(R.id.month_tv);
        yearView = typeLayout.findViewById(R.id.year_tv);

        monthView.setSelected(true);
        yearView.setSelected(false);

        monthView.setOnClickListener(this);
        yearView.setOnClickListener(this);

        viewBinding.setClickListener(this);

        datePicker = new DatePickDialog(context);
        //默认按天
        datePicker.setMode(1);
        // The picker starts at the current store's create_time, in mode 1 to match the initial day
        // type.
        datePicker.setTimeMillis(HomeFragment.currentStore.create_time);
        datePicker.setOnDateSetListener(this::onDateSet);

        // A retry from the failed state reloads only the unsettled data; the list refreshes on its
        // own path.
        setLoadStatusView(this::refresh);
        loadUnsettled();

        // The presenter calls requestBills with its collected parameters whenever it loads.
        // updateSummary then sets type and date and starts the first refresh.
        viewBinding.recyclerView.getPresenter()
                .setRepository(map -> requestBills(map));
        updateSummary();
    }

    private void onDateSet(int year, int month, int day) {

        // Calendar.MONTH counts from zero, and the picker's month is stored exactly as given.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        updateSummary();
    }

    private void refresh() {
        loadUnsettled();
    }

    /**
     * 提供网络实现类
     */
    private Observable requestBills(HashMap map) {
        // Each page result passes through convertResult before it reaches the presenter.
        return ApiRequests.getBillList(map)
                .map(result -> convertResult((HttpResult) result));
    }

    /**
     * Wraps the DLIST response's list in a Data with a new PageBean and copies msg and ret, giving
     * the presenter the paged shape. The summary from the same response is stored and bound to the
     * layout here.
     */
    private HttpResult convertResult(HttpResult httpResult){
        HttpResult<Data<BillBean>> result = new HttpResult<>();
        result.data = new Data<>();
        result.data.list = ((DLIST) httpResult.data).list;
        result.data.page = new PageBean();
        result.msg = httpResult.msg;
        result.ret = httpResult.ret;
        this.summary = ((DLIST) httpResult.data).summary;
        viewBinding.setBill(summary);
        return result;
    }


    /**
     * Only this request moves the load-status view between loading, loaded and failed.
     */
    private void loadUnsettled() {
        loadStatusView.onLoading();
        ApiRequests.getUnsettled(ApiClient.identity(new HashMap<>()))
                .subscribe(new HttpResultSubscriber<UnsettledBean>() {
                    @Override
                    public void onSuccess(UnsettledBean data) {
                        showUnsettled(data);
                    }

                    public void showUnsettled(UnsettledBean data) {
                        viewBinding.setUnsettled(data);
                        loadStatusView.onLoaded();
                    }

                    @Override
                    public void _onError(String e) {
                        loadStatusView.onLoadFailed();
                        ToastUtil.showToast(e);
                    }


                });
    }

    private void updateSummary() {
        // The day type builds the heading from a relative date, and any other type uses a Chinese
        // year form. The calendar holds milliseconds, and both formatters are given seconds, hence
        // the division by 1000.
        if (dateType.equals("day")) {
            viewBinding.detailView.setText(FormatUtils.formatRelative(calendar.getTimeInMillis() / 1000) + "已结款总额");
        } else {
            viewBinding.detailView.setText(FormatUtils.formatYearChinese(calendar.getTimeInMillis() / 1000) + "已结款总额");
        }
        // Both types send the same year-month date string. The refresh then reloads the list from
        // its first page with these parameters.
        viewBinding.recyclerView.getPresenter()
                .putParam("type",dateType).putParam("date", FormatUtils.formatYearMonth(calendar.getTimeInMillis() / 1000));
        viewBinding.recyclerView.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The year tab selects type month and picker mode 0; the month tab below selects day
            // and mode 1.
            case R.id.year_tv:
                monthView.setSelected(false);
                yearView.setSelected(true);
                dateType = "month";
                datePicker.setMode(0);
                updateSummary();
                break;
            case R.id.month_tv:
                monthView.setSelected(true);
                yearView.setSelected(false);
                dateType = "day";
                datePicker.setMode(1);
                updateSummary();
                break;
            // Opens the picker; its callback feeds onDateSet, which updates the list.
            case R.id.date_tv:
                datePicker.show();
                break;
        }
    }



}

/*
 * Shows a paged order list for one order type and day range, using a list view whose presenter
 * pages through the results. newInstance packs the type and time bounds into arguments, and
 * initView turns them into request parameters, attaches requestOrders as the data source and loads
 * the first page. Each response is reshaped into the page/list wrapper the presenter reads, and
 * the full response is kept so getOrderData returns the latest one. setTimeRange swaps the date
 * parameters and refreshes the list.
 */
package com.dallavex.chuanbei.ui.analysis;

import android.os.Bundle;

import com.api.ApiRequests;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.BaseFragment;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.OrderAnaBean;
import com.dallavex.chuanbei.databinding.FragmentOrderListBinding;
import com.dallavex.chuanbei.util.FormatUtils;

import java.util.HashMap;

import rx.Observable;

public class OrderListFragment extends BaseFragment<FragmentOrderListBinding> {

    private String orderType;
    private long beginTime;
    private long endTime;
    private OrderAnaBean orderData;

    /**
     * The values go into the fragment's arguments, which initView reads back under the same keys.
     */
    public static OrderListFragment newInstance(String type, long beginTime, long endTime) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putLong("beginTime", beginTime);
        args.putLong("endTime", endTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView() {
        orderType = getArguments().getString("type");
        endTime = getArguments().getLong("endTime");
        beginTime = getArguments().getLong("beginTime");
        // An empty bean, so getOrderData returns non-null even before the first response arrives.
        orderData = new OrderAnaBean();

        // Parameters are set before loadNextPage, so the first request already carries the day
        // range and type.
        viewBinding.orderList.getPresenter().putParam("start_time", FormatUtils.formatDay(beginTime))
                .putParam("end_time", FormatUtils.formatDay(endTime))
                .putParam("type", orderType)
                .setRepository(this::requestOrders).loadNextPage();
    }

    private Observable requestOrders(HashMap map) {
        return ApiRequests.getOrderAnalysis(map)
                .map(result -> toPageResult((HttpResult) result));
    }

    /**
     * Copies ret and msg so the presenter sees the server's status, and moves the bean's page and
     * list into a Data wrapper. It also stores the whole bean as orderData as a side effect.
     */
    private HttpResult toPageResult(HttpResult result) {
        HttpResult pageResult = new HttpResult<>();
        pageResult.ret = result.ret;
        pageResult.msg = result.msg;
        pageResult.data = new Data<>();
        ((Data) pageResult.data).page = ((OrderAnaBean) result.data).page;
        ((Data) pageResult.data).list = ((OrderAnaBean) result.data).list;
        orderData = (OrderAnaBean) result.data;
        return pageResult;
    }

    /**
     * viewBinding must be set up, which initView does, before this is called. Only the date
     * parameters change; type is kept.
     */
    public void setTimeRange(long beginTime, long endTime) {
        viewBinding.orderList.getPresenter().putParam("start_time", FormatUtils.formatDay(beginTime))
                .putParam("end_time", FormatUtils.formatDay(endTime));
        viewBinding.orderList.refresh();
    }

    public OrderAnaBean getOrderData() {
        return orderData;
    }
}

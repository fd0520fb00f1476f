/*
 * Shows the order list tab with a two-way toggle above it that picks which order source the list
 * loads. initView inflates the toggle into toolContainer and starts the list presenter with modal
 * "buy". It also gives the presenter a repository that calls the daily order analysis API. Each
 * click updates the selected label, writes the matching modalTypes entry into the presenter's
 * params and refreshes the list. That param map is the state shared between the toggle and every
 * load.
 */
package com.dallavex.chuanbei.ui.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.api.ApiRequests;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.BaseFragment;
import com.dallavex.chuanbei.base.HttpResult;
import com.dallavex.chuanbei.base.NetRepository;
import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.bean.OrderAnaBean;
import com.dallavex.chuanbei.databinding.FragmentOrderBinding;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

public class OrderFragment extends BaseFragment<FragmentOrderBinding> implements View.OnClickListener {
    /**
     * Index 0 goes with month_tv and index 1 with year_tv in onClick; the initial "buy" set in
     * initView matches index 0.
     */
    public String[] modalTypes = new String[]{"buy", "custom"};
    private View billTypeView;
    private TextView monthText;
    private TextView yearText;

    @Override public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override public void initView() {
        // With attachToRoot true, inflate returns toolContainer itself, so the findViewById calls
        // below search the whole container.
        billTypeView = LayoutInflater.from(context).inflate(R.layout.view_bill_type, viewBinding.toolContainer, true);
        monthText = (TextView) billTypeView.findViewById(R.id.month_tv);
        yearText = (TextView) billTypeView.findViewById(R.id.year_tv);
        monthText.setText("传贝流水");
        yearText.setText("录入流水");
        monthText.setSelected(true);
        yearText.setSelected(false);

        monthText.setOnClickListener(this);
        yearText.setOnClickListener(this);

        viewBinding.orderList.getPresenter().putParam("modal", "buy").setRepository(new NetRepository() {
            @Override public Observable getData(HashMap params) {
                return loadOrderAnalysis(params);
            }
        });
    }

    /**
     * Converts the OrderAnaBean payload into a generic Data holding only page and list, the shape
     * the list presenter reads, and keeps ret and msg. tips is not carried into the result; it is
     * written to hintText during each load that has data.
     */
    private Observable loadOrderAnalysis(HashMap params) {
        return ApiRequests.getOrderAnalysisByDay(params).map(new Func1<HttpResult, HttpResult>() {
            @Override public HttpResult call(HttpResult result) {
                // A refused request has no data; its ret and msg go on as they are.
                if (result.data == null) {
                    return result;
                }
                HttpResult orders = new HttpResult<>();
                orders.ret = result.ret;
                orders.msg = result.msg;
                orders.data = new Data<>();
                ((Data) orders.data).page = ((OrderAnaBean) result.data).page;
                ((Data) orders.data).list = ((OrderAnaBean) result.data).list;
                viewBinding.hintText.setText(((OrderAnaBean) result.data).tips);
                return orders;
            }
        });
    }

    /**
     * Reloads using whatever modal the toggle last set.
     */
    public void refresh() {
        viewBinding.orderList.refresh();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.month_tv:
                monthText.setSelected(true);
                yearText.setSelected(false);
                viewBinding.orderList.getPresenter().putParam("modal", modalTypes[0]);
                viewBinding.orderList.refresh();
                break;
            case R.id.year_tv:
                monthText.setSelected(false);
                yearText.setSelected(true);
                viewBinding.orderList.getPresenter().putParam("modal", modalTypes[1]);
                viewBinding.orderList.refresh();
                break;
        }
    }
}

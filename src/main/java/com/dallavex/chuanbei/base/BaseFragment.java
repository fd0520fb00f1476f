/*
 * Base fragment that inflates the subclass layout and binds it for data binding. It can wrap that
 * layout in a status overlay container, in a SwipeBackLayout, or in both. The two flags are read
 * only in onCreateView, so they must be set before the view is created. The LoadStatusCallback
 * methods switch the overlay's text and visibility and record the state. Tapping the overlay in
 * the failed state calls onRefreshListener. initView runs once the host activity is created, after
 * the view hierarchy exists, and page start and end are reported to the analytics agent on resume
 * and pause.
 */
package com.dallavex.chuanbei.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.ui.view.SwipeBackLayout;

public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements LoadStatusCallback {
    public Context context;
    protected Activity activity;
    public B viewBinding;
    private View statusLayout;
    private TextView statusTv;
    protected OnRefreshListener onRefreshListener;
    public boolean isNeedLoad = false;
    public boolean isElastic = false;
    private SwipeBackLayout swipeBackLayout;
    /**
     * Holds the last state reported through the callbacks. Its default of 0 equals STATUS_LOADING
     * until one is called.
     */
    private int status;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. viewBinding keeps pointing at this inner layout
        // even when the returned view is a wrapper.
        View view = inflater.inflate(getLayoutId(), null, false);
        viewBinding = DataBindingUtil.bind(view);
        if (isNeedLoad) {
            view = getContainer(inflater, view);
        }
        if (isElastic) {
            // context is already set here because onAttach runs before onCreateView.
            swipeBackLayout = new SwipeBackLayout(context);
            swipeBackLayout.setDragEdge(12);
            swipeBackLayout.addView(view);
            view = swipeBackLayout;
        }
        return view;
    }

    /**
     * Inflates fragment_base and adds the subclass layout at index 0, so the RelativeLayout draws
     * the status overlay on top of it. This also stores the overlay views that the callbacks
     * update.
     */
    private View getContainer(LayoutInflater inflater, View view) {
        RelativeLayout container = (RelativeLayout) inflater.inflate(R.layout.fragment_base, null, false);
        container.addView(view, 0);
        statusLayout = container.findViewById(R.id.status_layout);
        statusTv = (TextView) container.findViewById(R.id.status_tv);
        // Taps only trigger a reload in the failed state. While loading, loaded or empty, they do
        // nothing.
        statusLayout.setOnClickListener((view1 -> {
            if (status == STATUS_LOADFAIL && onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        }));
        return container;
    }

    public void setNeedLoad(boolean needLoad) {
        isNeedLoad = needLoad;
    }

    public void setElastic(boolean elastic) {
        isElastic = elastic;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * statusTv and statusLayout are assigned only in getContainer, so these callbacks need
     * isNeedLoad to have been true when the view was created.
     */
    @Override
    public void onLoading() {
        status = STATUS_LOADING;
        statusTv.setText("正在加载中...");
        statusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded() {
        status = STATUS_LOADED;
        statusLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        status = STATUS_LOADFAIL;
        statusTv.setText("获取信息失败了,点击重新加载");
        statusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadNull() {
        status = STATUS_LOADNULL;
        statusTv.setText("该分类下没有相关信息~");
        statusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    /**
     * This overload fills activity, while the Context overload fills context.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    public abstract int getLayoutId();

    public abstract void initView();
}

/*
 * Overlay that reflects a screen's loading state: onLoading, onLoaded, onLoadFailed and onLoadNull
 * each record a status code, set the message and show or hide the overlay. A click anywhere on it
 * calls the refresh listener only in the failed (2) or empty (3) state, so taps while loading do
 * nothing.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.base.LoadStatusCallback;
import com.dallavex.chuanbei.base.OnRefreshListener;

public class LoadStatusView implements LoadStatusCallback {
    private Context context;
    private View view;
    private ImageView imageView;
    private TextView textView;
    protected OnRefreshListener refreshListener;
    /**
     * 0 loading, 1 loaded, 2 failed, 3 empty; it starts at 0, so a click before any callback does
     * nothing.
     */
    private int status;

    public LoadStatusView(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        view = LayoutInflater.from(context).inflate(R.layout.view_load_status, null);
        imageView = (ImageView) view.findViewById(R.id.status_img);
        textView = (TextView) view.findViewById(R.id.status_tv);
        view.setOnClickListener(RetryClickListener.create(this));
    }

    void onRetry(View v) {
        if (refreshListener != null && (status == 2 || status == 3)) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Adds the overlay to fill the parent; a View can have only one parent, so this is called
     * once.
     */
    public void attachTo(ViewGroup viewGroup) {
        viewGroup.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public View getView() {
        return view;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onLoading() {
        status = 0;
        textView.setText("正在加载中...");
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded() {
        status = 1;
        view.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        status = 2;
        textView.setText("获取信息失败了,点击重新加载");
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadNull() {
        status = 3;
        textView.setText("该分类下没有相关信息~");
        view.setVisibility(View.VISIBLE);
    }
}

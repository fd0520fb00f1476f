/*
 * Combines a pull-to-refresh RecyclerView with a tappable empty view and acts as the PagedView for
 * its own PagedListPresenter. Layout attributes choose the item layout, header and footer layouts,
 * reversed order and whether refresh is allowed. refresh resets the presenter to page 0 and loads
 * page 1, and stopping a scroll on the last item loads the next page while the adapter reports
 * more. Results return through showPagedData, showEmptyView and setError. refresh does nothing
 * until a repository is given to the presenter from getPresenter.
 */
package com.dallavex.chuanbei.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dallavex.chuanbei.R;
import com.dallavex.chuanbei.YCApplication;
import com.dallavex.chuanbei.util.ToastUtil;

import java.util.List;

public class TRecyclerView<M> extends FrameLayout implements PagedListPresenter.PagedView<M> {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreAdapter<M> adapter;
    private PagedListPresenter<M> presenter;
    private LinearLayout emptyView;
    private int headerLayoutRes, footerLayoutRes;
    private boolean hasHeader = false, hasFooter = false, isEmptyShown = false, reverseLayout = false;
    private LinearLayoutManager layoutManager;

    public TRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setOnSwipeRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        refreshLayout.setOnRefreshListener(onRefreshListener);
    }

    public PagedListPresenter getPresenter() {
        return presenter;
    }

    public List<M> getDatas() {
        return adapter.getItems();
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TRecyclerView);
        // Styleable attributes are read by index: 0 is reverse order, 1 is refresh enabled (true
        // by default), 2 is the item layout, 3 is the header and 4 is the footer.
        int viewType = typedArray.getResourceId(2, 0);
        headerLayoutRes = typedArray.getResourceId(3, 0);
        footerLayoutRes = typedArray.getResourceId(4, 0);
        reverseLayout = typedArray.getBoolean(0, false);
        boolean canRefresh = typedArray.getBoolean(1,true);
        typedArray.recycle();
        View view = inflate(context, R.layout.layout_list_recyclerview, this);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        emptyView = (LinearLayout) view.findViewById(R.id.ll_emptyview);
        presenter = new PagedListPresenter<>(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright);
        refreshLayout.setOnRefreshListener(() -> refresh());
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new LoadMoreAdapter<M>();
        recyclerView.setAdapter(adapter);
        // 滑动到最后一项并停止时加载下一页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept up to date in onScrolled so the state callback knows which item was last shown
            // when scrolling stops.
            int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getAdapter() == null)
                    return;
                // Example: with 20 adapter items and the last visible index at 19, 19 + 1 == 20,
                // so the next page loads once the scroll settles and hasMore is set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisiblePosition + 1 == recyclerView.getAdapter().getItemCount()
                        && adapter.hasMore)
                    presenter.loadNextPage();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        emptyView.setOnClickListener(v -> onEmptyViewClick(v));
        if (viewType != 0)
            setViewType(viewType);
        refreshLayout.setEnabled(canRefresh);
        // Reverse layout shows items from the bottom up, and the manager is assigned again after
        // the change.
        if (reverseLayout) {
            layoutManager.setStackFromEnd(true);
            layoutManager.setReverseLayout(true);
            recyclerView.setLayoutManager(layoutManager);

        }
    }

    /**
     * Tapping the empty view hides it, shows the list again and retries from page 1.
     */
    private void onEmptyViewClick(View view) {
        isEmptyShown = false;
        emptyView.setVisibility(GONE);
        refreshLayout.setVisibility(VISIBLE);
        refresh();
    }

    public TRecyclerView<M> addItemConfig(ItemConfig itemConfig) {
        adapter.setLoader(itemConfig);
        return this;
    }

    public TRecyclerView<M> addFooterItem(Object object) {
        // The flag is set only when a footer layout attribute exists, even if an item is passed
        // in; the same applies to the header below.
        hasFooter = footerLayoutRes != 0;
        adapter.setFooter(footerLayoutRes, object);
        return this;
    }

    public TRecyclerView<M> addHeaderItem(Object object) {
        hasHeader = headerLayoutRes != 0;
        adapter.setHeader(headerLayoutRes, object);
        return this;
    }

    public void setViewType(@LayoutRes int res) {
        adapter.setItemLayout(res);
    }

    /**
     * Local data is treated as a first page, status 1, and replaces the list.
     */
    public TRecyclerView<M> setDatas(List<M> datas) {
        hideEmptyView();
        adapter.setItems(datas, 1);
        return this;
    }


    public void refresh() {
        // Without a repository, only the spinner is stopped, so a pull gesture does not hang.
        if (presenter.getRepository() == null){
            refreshLayout.setRefreshing(false);
            return;
        }
        presenter.setPage(0);
        refreshLayout.setRefreshing(true);
        presenter.loadNextPage();
    }

    public LoadMoreAdapter<M> getAdapter() {
        return adapter;
    }

    @Override
    public void showEmptyView() {
        // The empty view is shown when there is no header, or when there is a header in reverse
        // order without a footer; otherwise the header stays visible instead.
        if (hasHeader) {
            if (reverseLayout) {
                if (hasFooter) {
                    return;
                }
            } else {
                return;
            }
        }
        isEmptyShown = true;
        emptyView.setVisibility(VISIBLE);
        refreshLayout.setVisibility(GONE);
        adapter.setItems((List<M>) null, 0);
    }

    @Override
    public void showData(List<M> data, int viewStatus) {
        refreshLayout.setRefreshing(false);
        // An empty first page clears the adapter and shows the empty view; any other status passes
        // the data through.
        if (viewStatus == 1 && (data == null || data.size() == 0)) {
            adapter.setItems((List<M>) null, 0);
            showEmptyView();
        } else {
            adapter.setItems(data, viewStatus);
            if (reverseLayout) {
                // Example: 30 items in total after 10 new ones gives position 18, keeping the
                // reversed list near the newly added block.
                recyclerView.scrollToPosition(adapter.getItemCount() - data.size() - 2);
            }
        }
    }

    @Override
    public void showPagedData(List<M> data, int viewStatus, boolean hasMore) {
        refreshLayout.setRefreshing(false);
        // Data reaches the adapter before the empty check, so an empty first page also clears old
        // items and records hasMore.
        adapter.setItemsWithMore(data, viewStatus, hasMore);
        if (viewStatus == 1 && (data == null || data.size() == 0))
            showEmptyView();
        else if (reverseLayout) {
            recyclerView.scrollToPosition(adapter.getItemCount() - data.size() - 2);
        }
    }

    @Override
    public void hideEmptyView() {
        // Visibility is restored only if the empty view was shown by this class.
        if (isEmptyShown) {
            emptyView.setVisibility(GONE);
            refreshLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setError(String message) {
        refreshLayout.setRefreshing(false);
        ToastUtil.showToast(YCApplication.getContext(), message);
    }

}

/*
 * Fetches a list one page at a time through a NetRepository and hands each page to a PagedView,
 * and tells an optional DataListener about every result. Callers fill the shared params map with
 * putParam, set a repository, and then call loadNextPage. Calling setPage(0) first restarts from
 * page 1, which is what the view's refresh does. The page counter is advanced before each request
 * and stepped back on error, so a failed page is requested again on the next call.
 */
package com.dallavex.chuanbei.ui.view;

import android.util.Log;

import com.dallavex.chuanbei.api.ApiClient;
import com.dallavex.chuanbei.base.HttpResultSubscriber;
import com.dallavex.chuanbei.base.NetRepository;
import com.dallavex.chuanbei.bean.Data;

import java.util.HashMap;
import java.util.List;

public class PagedListPresenter<M> {
    private final PagedView<M> view;
    private NetRepository repository;
    private HashMap<String, Object> params = new HashMap<>();
    /**
     * Number of the last page requested; 0 means nothing is loaded yet, so the next loadNextPage
     * asks for page 1.
     */
    private int page = 0;
    private DataListener dataListener;

    public PagedListPresenter setDataListener(DataListener listener) {
        this.dataListener = listener;
        return this;
    }

    PagedListPresenter(PagedView view) {
        this.view = view;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public PagedListPresenter setRepository(NetRepository repository) {
        this.repository = repository;
        return this;
    }

    public NetRepository getRepository() {
        return repository;
    }

    public PagedListPresenter putParam(String k, Object v) {
        params.put(k, v);
        return this;
    }

    public void setPage(int currentPage) {
        this.page = currentPage;
    }

    public void loadNextPage() {
        page++;
        view.hideEmptyView();
        if (repository == null) {
            Log.e("mNetRepository", "null");
            return;
        }
        // The same map is reused for every request, so limit and page overwrite the previous
        // values while keys added by putParam stay.
        params.put("limit", ApiClient.PAGE_SIZE);
        params.put("page", page);
        ApiClient.identity(params);
        repository.getData(params)
                .subscribe(new HttpResultSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleData((Data) o);
                    }

                    public void handleData(Data data) {

                        // Passing the page number as the view status lets the view treat page 1 as
                        // a fresh list and later pages as additions.
                        view.showPagedData(data.list, page, data.page.hasmore);
                        if (dataListener != null)
                            dataListener.onData(data, page);

                    }

                    @Override
                    public void _onError(String msg) {
                        // Only a failed first page shows the empty view; a failed later page
                        // leaves the loaded items visible.
                        if (page == 1)
                            view.showEmptyView();
                        if (dataListener != null)
                            dataListener.onData(null, page);
                        view.setError(msg);
                        // Undoes the earlier increment, so a failed page 3 leaves page at 2 and
                        // the next call asks for 3 again.
                        page--;
                    }


                });
    }

    interface PagedView<M> {

        void showEmptyView();

        void showData(List<M> data, int viewStatus);

        void showPagedData(List<M> data, int viewStatus, boolean hasMore);

        void hideEmptyView();

        void setError(String message);
    }

    public interface DataListener {
        void onData(Data d, int page);
    }
}

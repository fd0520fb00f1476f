/*
 * Forwards every page the PagedListPresenter reports to BranchesActivity.showUnboundDialog,
 * passing the Data and page number unchanged; it holds only the activity given to create and keeps
 * no state of its own.
 */
package com.dallavex.chuanbei.ui.activity;

import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.ui.view.PagedListPresenter;

/**
 * Hands each loaded branch page to BranchesActivity.showUnboundDialog.
 */
final class BranchesDataListener implements PagedListPresenter.DataListener {
    private final BranchesActivity activity;

    private BranchesDataListener(BranchesActivity activity) {
        this.activity = activity;
    }

    public static PagedListPresenter.DataListener create(BranchesActivity activity) {
        return new BranchesDataListener(activity);
    }

    @Override
    public void onData(Data data, int page) {
        this.activity.showUnboundDialog(data, page);
    }
}

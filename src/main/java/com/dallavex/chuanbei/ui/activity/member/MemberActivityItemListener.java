/*
 * Receives item callbacks from a PagedListPresenter and hands the data item and its list position
 * to MemberActivity.updateSelection. Instances come only from create, bound to one activity.
 */
package com.dallavex.chuanbei.ui.activity.member;

import com.dallavex.chuanbei.bean.Data;
import com.dallavex.chuanbei.ui.view.PagedListPresenter;

final class MemberActivityItemListener implements PagedListPresenter.DataListener {
    private final MemberActivity activity;

    private MemberActivityItemListener(MemberActivity activity) {
        this.activity = activity;
    }

    public static PagedListPresenter.DataListener create(MemberActivity activity) {
        return new MemberActivityItemListener(activity);
    }

    @Override
    public void onData(Data data, int position) {
        this.activity.updateSelection(data, position);
    }
}

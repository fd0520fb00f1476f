/*
 * Singleton network source for a paged list: it sends the list's parameter map as the bill
 * request, and BillOrderActivity plugs it into its recycler presenter.
 */
package com.dallavex.chuanbei.ui.activity.finance;

import com.api.ApiRequests;
import com.dallavex.chuanbei.base.NetRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

final class ApiRepository implements NetRepository {

    /**
     * Created once when the class loads; every call to getInstance returns this same object, which
     * holds no state.
     */
    private static final ApiRepository INSTANCE = new ApiRepository();

    private ApiRepository() {}

    public static NetRepository getInstance() {
        return INSTANCE;
    }

    @Override
    public Observable getData(HashMap params) {
        return ApiRequests.sendBill((Map) params);
    }
}

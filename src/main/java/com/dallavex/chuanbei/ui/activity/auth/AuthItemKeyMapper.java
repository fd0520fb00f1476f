/*
 * Stateless singleton ItemConfig that picks a row layout per item. It casts the item to
 * AuthItemBean and delegates to AuthEditActivity.itemLayoutFor, so other item types throw
 * ClassCastException.
 */
package com.dallavex.chuanbei.ui.activity.auth;

import com.dallavex.chuanbei.bean.AuthItemBean;
import com.dallavex.chuanbei.ui.view.ItemConfig;

final class AuthItemKeyMapper implements ItemConfig {
    private static final AuthItemKeyMapper instance = new AuthItemKeyMapper();

    private AuthItemKeyMapper() {
    }

    public static ItemConfig getInstance() {
        return instance;
    }

    @Override
    public int getLayoutId(Object item) {
        return AuthEditActivity.itemLayoutFor((AuthItemBean) item);
    }
}

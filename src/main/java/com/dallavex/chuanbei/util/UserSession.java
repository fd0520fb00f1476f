/*
 * Process-wide static state for the signed-in user and their permissions, with login and branch
 * status read from AppPreference. Being logged in means the stored token is non-empty, and having
 * a branch means the stored branch id is non-empty; logout clears both to empty strings.
 * checkLogin and checkBranch open the login or branch screen and return false when their check
 * fails. hasAuth answers permission checks from auth.
 */
package com.dallavex.chuanbei.util;

import com.dallavex.chuanbei.bean.AuthBean;
import com.dallavex.chuanbei.bean.UserInfoBean;
import com.dallavex.chuanbei.data.AppPreference;
import com.dallavex.chuanbei.ui.activity.BranchesActivity;
import com.dallavex.chuanbei.ui.activity.login.ToLoginActivity;
import com.api.ActivityNavigator;

import org.apache.commons.lang3.StringUtils;

/**
 * 当前登录用户信息
 */
public class UserSession {

    /**
     * Permission keys in Group_Action form, as hasAuth expects.
     */
    public static final String ORDER_LISTS = "Order_Lists";
    public static final String MICROPAY_GO = "Micropay_Go";
    public static final String ORDER_REFUND = "Order_Refund";
    public static final String CARD_RULE = "Card_Rule";

    public static UserInfoBean user;
    public static AuthBean auth;
    public static String cachedValue = "";
    public static boolean initialized = false;

    public static void logout() {
        PushAliasManager.getInstance().unbindAlias();
        // Empty strings mark these preferences as cleared, and the isEmpty checks in isLoggedIn
        // and hasBranch treat them as absent.
        AppPreference.setToken("");
        AppPreference.setUserId("");
        AppPreference.setStoreId("");
        AppPreference.setBranchId("");
        user = null;
        auth = null;
    }

    public static boolean isLoggedIn() {
        return !StringUtils.isEmpty(AppPreference.getToken());
    }

    public static boolean hasBranch() {
        return !StringUtils.isEmpty(AppPreference.getBranchId());
    }

    public static boolean checkLogin() {
        LogUtils.logInfo("checkLogin");
        if (!isLoggedIn()) {
            PushAliasManager.getInstance().unbindAlias();
            ActivityNavigator.navigate(ToLoginActivity.class);
            return false;
        }
        return true;
    }

    public static boolean checkBranch() {
        if (!hasBranch()) {
            ActivityNavigator.navigate(BranchesActivity.class);
            return false;
        }
        return true;
    }

    public static boolean hasAuth(String auth_key) {
        boolean has_auth = false;
        // is_all grants every key without looking at it.
        if (auth != null && auth.is_all) {
            has_auth = true;
        } else {
            try {
                // The key splits at underscores into a group and an action; e.g. Order_Refund
                // gives group Order and action Refund, and the action must be contained in that
                // group's entry. A null auth gives false, and so does a key with no underscore,
                // through the caught exception on index 1.
                String[] auth_keys = StringUtils.split(auth_key, '_');
                LogUtils.logDebug(auth_key);
                LogUtils.logInfo(auth_keys.toString());
                if (auth != null && auth.auth.get(auth_keys[0]) != null && auth.auth.get(auth_keys[0]).contains(auth_keys[1])) {
                    has_auth = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return has_auth;
    }

    
}

/*
 * Keeps the signed-in account, store details and device settings as key/value pairs in the app's
 * default shared preferences. Each setting has one private key constant and a static setter/getter
 * pair. Nothing is cached in memory: every getter reads the preferences again and every setter
 * commits at once, so a value set anywhere is seen by the next get anywhere in the process. String
 * getters fall back to an empty string or a fixed text, and int getters to a per-key default, when
 * the key was never written.
 */
package com.dallavex.chuanbei.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dallavex.chuanbei.YCApplication;

public class AppPreference {

    /**
     * Looked up on every call from the application context, so no instance or field has to be set
     * up before any of these methods is used.
     */
    private static SharedPreferences getSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(YCApplication.getContext());
    }

    /**
     * Each key constant names one stored entry; changing a key string orphans data already saved
     * under the old key, and the getter then reports its default.
     */
    private static final String TOKEN = "token";

    public static void setToken(String token) {
        // commit() writes synchronously on the calling thread before returning; its success flag
        // is ignored here, as in every setter below.
        getSharedPreferences().edit().putString(TOKEN, token).commit();
    }

    public static String getToken() {
        // Empty string when the key is absent.
        return getSharedPreferences().getString(TOKEN, "");
    }

    private static final String USER_ID = "user_id";

    public static void setUserId(String userId) {
        getSharedPreferences().edit().putString(USER_ID, userId).commit();
    }

    public static String getUserId() {
        return getSharedPreferences().getString(USER_ID, "");
    }

    private static final String MOBILE = "mobile";

    public static void setMobile(String mobile) {
        getSharedPreferences().edit().putString(MOBILE, mobile).commit();
    }

    public static String getMobile() {
        return getSharedPreferences().getString(MOBILE, "");
    }

    private static final String USER_NAME = "user_name";

    public static void setUserName(String userName) {
        getSharedPreferences().edit().putString(USER_NAME, userName).commit();
    }

    public static String getUserName() {
        return getSharedPreferences().getString(USER_NAME, "");
    }

    private static final String STORE_ID = "store_id";

    public static void setStoreId(String storeId) {
        getSharedPreferences().edit().putString(STORE_ID, storeId).commit();
    }

    public static String getStoreId() {
        return getSharedPreferences().getString(STORE_ID, "");
    }

    private static final String BRANCH_ID = "branch_id";

    public static void setBranchId(String branchId) {
        getSharedPreferences().edit().putString(BRANCH_ID, branchId).commit();
    }

    public static String getBranchId() {
        return getSharedPreferences().getString(BRANCH_ID, "");
    }

    private static final String STORE_IMG = "store_img";

    public static void setStoreImg(String storeImg) {
        getSharedPreferences().edit().putString(STORE_IMG, storeImg).commit();
    }

    public static String getStoreImg() {
        return getSharedPreferences().getString(STORE_IMG, "");
    }

    private static final String STORE_NAME = "store_name";

    public static void setStoreName(String storeName) {
        getSharedPreferences().edit().putString(STORE_NAME, storeName).commit();
    }

    public static String getStoreName() {
        return getSharedPreferences().getString(STORE_NAME, "");
    }

    private static final String STORE_TEL = "store_tel";

    public static void setStoreTel(String storeTel) {
        getSharedPreferences().edit().putString(STORE_TEL, storeTel).commit();
    }

    public static String getStoreTel() {
        return getSharedPreferences().getString(STORE_TEL, "");
    }

    private static final String STORE_ADDRESS = "store_address";

    public static void setStoreAddress(String storeAddress) {
        getSharedPreferences().edit().putString(STORE_ADDRESS, storeAddress).commit();
    }

    public static String getStoreAddress() {
        return getSharedPreferences().getString(STORE_ADDRESS, "");
    }

    private static final String ONLY_WIFI = "only_wifi";

    /**
     * Stored as an int rather than a boolean; 0 is returned until something is written.
     */
    public static void setOnlyWifi(int onlyWifi) {
        getSharedPreferences().edit().putInt(ONLY_WIFI, onlyWifi).commit();
    }

    public static int getOnlyWifi() {
        return getSharedPreferences().getInt(ONLY_WIFI, 0);
    }

    private static final String INDICATOR = "indicator";

    public static void setIndicator(int indicator) {
        getSharedPreferences().edit().putInt(INDICATOR, indicator).commit();
    }

    public static int getIndicator() {
        return getSharedPreferences().getInt(INDICATOR, 0);
    }

    private static final String VERSION_HINT = "version_hint";

    public static void setVersionCodeHint(int versionCode) {
        getSharedPreferences().edit().putInt(VERSION_HINT, versionCode).commit();
    }

    public static int getVersionCodeHint() {
        // Defaults to -1, so an unset hint differs from any non-negative version code passed to
        // the setter.
        return getSharedPreferences().getInt(VERSION_HINT, -1);
    }

    private static final String CITY_ID = "city_id";
    public static void setCityid(int cityid) {
        getSharedPreferences().edit().putInt(CITY_ID, cityid).commit();
    }

    public static int getCityid() {
        // Defaults to 3 when unset; the city id and the city name are separate keys, so setting
        // one never updates the other.
        return getSharedPreferences().getInt(CITY_ID, 3);
    }

    private static final String CITY_NAME = "city_name";
    public static void setCityName(String cityName) {
        getSharedPreferences().edit().putString(CITY_NAME, cityName).commit();
    }

    public static String getCityName() {
        // Falls back to a fixed city-name literal when unset.
        return getSharedPreferences().getString(CITY_NAME, "桐乡");
    }

    private static final String PRINT_NUM = "print_num";

    public static void setPrintNum(int print_num) {
        getSharedPreferences().edit().putInt(PRINT_NUM, print_num).commit();
    }

    public static int getPrintNum() {
        // Both the print count here and the auto-print value below default to 1 when unset.
        return getSharedPreferences().getInt(PRINT_NUM, 1);
    }

    private static final String PRINT_AUTO = "print_auto";

    public static void setPrintAuto(int print_auto) {
        getSharedPreferences().edit().putInt(PRINT_AUTO, print_auto).commit();
    }

    public static int getPrintAuto() {
        return getSharedPreferences().getInt(PRINT_AUTO, 1);
    }

    private static final String COOKIE = "cookie";

    public static void setCookie(String cookie) {
        getSharedPreferences().edit().putString(COOKIE, cookie).commit();
    }

    public static String getCookie() {
        return getSharedPreferences().getString(COOKIE, "");
    }

    private static final String NOTIFICATION = "notification";

    public static void setNotification(int notification) {
        getSharedPreferences().edit().putInt(NOTIFICATION, notification).commit();
    }

    public static int getNotification() {
        // Default 2 matters: both push receivers speak the pushed voice text only when this
        // returns 2, so speech is on until another value is stored.
        return getSharedPreferences().getInt(NOTIFICATION, 2);
    }

    private static final String LEVEL_NUM = "level_num";

    public static void setLevelNum(String levelNum) {
        getSharedPreferences().edit().putString(LEVEL_NUM, levelNum).commit();
    }

    public static String getLevelNum() {
        // The default is five comma-separated numbers, and the level-name default below also has
        // five comma-separated entries; a stored replacement is returned as is, with no check on
        // count or format.
        return getSharedPreferences().getString(LEVEL_NUM, "0,1,6,11,21");
    }

    private static final String LEVEL_NAME = "level_name";

    public static void setLevelName(String levelName) {
        getSharedPreferences().edit().putString(LEVEL_NAME, levelName).commit();
    }

    public static String getLevelName() {
        return getSharedPreferences()
                .getString(LEVEL_NAME, "潜在客户,新客,回头客,重要客户,核心客户");
    }
}

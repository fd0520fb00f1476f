/*
 * Declares the permission-name strings for two push channels as constants grouped under the nested
 * PushPermission class.
 */
package com.dallavex.chuanbei;

public final class Permissions {

    public final static class PushPermission {
        public final static String MIPUSH_RECEIVE = "com.dallavex.chuanbei.permission.MIPUSH_RECEIVE";
        public final static String JPUSH_MESSAGE  = "com.dallavex.chuanbei.permission.JPUSH_MESSAGE";
    }
}

/*
 * String constants collected in an interface so any class can use them as EventTag.AUTH and so on.
 * The values mix camelCase and snake_case, so sender and receiver must share the constant, not a
 * retyped string.
 */
package com.dallavex.chuanbei.data;

public interface EventTag {
    String AUTH = "auth";
    String AUTH_GROUP = "authGroup";
    String ACCOUNT_LIST = "accountList";
    String ACCOUNT_ITEM = "accountItem";
    String CUSTOM_DETAIL = "custom_detail";
    String SMS_RECEIVE = "sms_receive";
    String SMS_SELECT = "sms_select";
    String SMS_INFO = "sms_info";
    String SMS_LIST = "sms_list";
    String CARD_DETAIL = "cardDetail";
    String CARD_LIST = "cardList";
    String TIME = "time";
    String TAG_SELECT = "tag_select";
    String MEMBER_SELECT = "member_select";
    String MEMBER_FILTER = "member_filter";
    String TAG_LIST = "tagList";
    String MEMBER_REMARK = "member_remark";
    String SEARCH = "search";
    String MEMBER_LEVEL = "member_level";
}

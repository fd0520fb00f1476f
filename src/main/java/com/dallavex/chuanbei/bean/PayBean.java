/*
 * Holds a payment request: title, float money and pay_sn, plus nested PayConfig and PayInfo
 * objects.
 */
package com.dallavex.chuanbei.bean;

public class PayBean {

    public boolean state;
    public String title;
    public float money;
    public String pay_sn;
    public PayConfig config;
    public PayInfo info;

    /**
     * Non-static inner class, as PayConfig below is too, so each instance keeps a reference to an
     * outer PayBean and must be created through one.
     */
    public class PayInfo {
        public String timestamp;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String packagevalue;
        public String sign;
        public String appid;
    }

    public  class PayConfig {
        public String app_id;
        public String notify_url;
        public String rsa_private;
    }
}

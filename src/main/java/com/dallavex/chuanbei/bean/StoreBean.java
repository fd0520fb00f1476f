/*
 * Holds one store record: name, address, image, a store_id, creation time and province, city and
 * area names.
 */
package com.dallavex.chuanbei.bean;

public class StoreBean {
    public String id;
    public String name;
    public String address;
    public String image;
    public String store_id;
    public long create_time;
    public String province_name;
    public String city_name;
    public String area_name;
}

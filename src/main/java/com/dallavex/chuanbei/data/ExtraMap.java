/*
 * Fluent builder over a String-to-Object HashMap: create or a constructor puts the first pair, add
 * chains more, build returns the map itself.
 */
package com.dallavex.chuanbei.data;

import java.util.HashMap;

public class ExtraMap{

    private HashMap<String,Object> map;
    {
        map = new HashMap<>();
    }
    public ExtraMap(String key, Object value) {
        map.put(key, value);
    }
    /**
     * Adopts the given map, so add writes into the caller's map.
     */
    public ExtraMap(HashMap<String, Object> map) {
        this.map = map;
    }

    public ExtraMap add(String key, Object value){
        map.put(key, value);
        return this;
    }

    public HashMap build(){
        return map;
    }

    public static HashMap getExtra(String key, Object value){
        return new ExtraMap(key, value).build();
    }

    public static ExtraMap create(String key, Object value){
        return new ExtraMap(key, value);
    }
}

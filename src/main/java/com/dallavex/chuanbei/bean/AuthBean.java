/*
 * Holds a named permission set whose auth map groups string lists under string keys, plus an
 * is_all flag; as a Serializable object, the map and lists assigned must serialize too.
 */
package com.dallavex.chuanbei.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AuthBean implements Serializable {
    public AuthBean(){ }

    public String id;
    public String name;
    public Map<String, List<String>> auth;
    public boolean is_all;
}

/*
 * Holds one permission group record; selected is an observable flag that starts false and notifies
 * bound views when it changes.
 */
package com.dallavex.chuanbei.bean;

import android.databinding.ObservableBoolean;

public class AuthGroupBean {
    public ObservableBoolean selected = new ObservableBoolean(false);

    public String id;
    public String name;
    public long create_time;
    public boolean status;
    public boolean is_default;
}

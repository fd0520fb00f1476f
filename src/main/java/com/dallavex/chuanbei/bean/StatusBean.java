/*
 * Holds a boolean status with an accompanying message string.
 */
package com.dallavex.chuanbei.bean;

public class StatusBean {
    public boolean status;
    public String message;
}

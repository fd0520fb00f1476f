/*
 * Holds ad display settings: an image string, an integer time, width and height.
 */
package com.dallavex.chuanbei.bean;

public class AdConfig {
    public int time;
    public String image;
    public int width;
    public int height;
}

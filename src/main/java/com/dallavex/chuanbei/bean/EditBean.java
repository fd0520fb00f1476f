/*
 * Serializable edit request whose id, text and hint start as empty strings rather than null.
 */
package com.dallavex.chuanbei.bean;

import java.io.Serializable;

public class EditBean implements Serializable {
    public int type = 0; // 0文字 1内容
    public String id = "";
    public String text = "";
    public String hint = "";
}

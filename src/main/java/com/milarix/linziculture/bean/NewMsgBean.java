/*
 * Holds a read-only pair of create time and short text, both null until filled.
 */
package com.milarix.linziculture.bean;

/**
 * 最新一条系统消息
 */
public class NewMsgBean {
    private String create_time;
    private String simple;

    public String getCreate_time() {
        return create_time;
    }

    public String getSimple() {
        return simple;
    }
}

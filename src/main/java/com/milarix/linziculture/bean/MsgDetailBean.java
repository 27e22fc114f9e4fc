/*
 * Holds one message's name, create time and content as read-only text, each null until filled from
 * outside.
 */
package com.milarix.linziculture.bean;

/**
 * 消息详情
 */
public class MsgDetailBean {
    private String name;
    private String create_time;
    private String content;

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }
}

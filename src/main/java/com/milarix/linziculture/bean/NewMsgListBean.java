/*
 * Carries the same create_time and simple as NewMsgBean plus id and name, all read-only text.
 */
package com.milarix.linziculture.bean;

/**
 * 系统消息列表的一行
 */
public class NewMsgListBean {
    private String id;
    private String name;
    private String create_time;
    private String simple;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getSimple() {
        return simple;
    }
}

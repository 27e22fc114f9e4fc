/*
 * Holds a single string, set once by the constructor and returned by getMsg; it has no setter, so
 * it never changes.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 首页文章分组的"更多"：msg 是分组的 pid，首页切到该分类
 */
public class HomePosEvent extends BaseEvent {
    private String msg;

    public HomePosEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

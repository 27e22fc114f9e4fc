/*
 * Holds the keyword as its only field, set by the constructor and read through getMsg.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 搜索页提交的关键字，各结果页据此刷新
 */
public class SearchEvent extends BaseEvent {
    private String msg;

    public SearchEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}

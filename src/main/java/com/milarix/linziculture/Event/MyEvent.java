/*
 * A marker event whose only data is the action string set by its constructor.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 个人资料或消息数有变：我的页面重新加载
 */
public class MyEvent extends BaseEvent {

    public MyEvent(String action) {
        this.action = action;
    }
}

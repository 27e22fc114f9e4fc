/*
 * Carries just the action string passed to its constructor and nothing else.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 地址列表有变化（新增/编辑地址后发出）
 */
public class MyAddressEvent extends BaseEvent {

    public MyAddressEvent(String action) {
        this.action = action;
    }
}

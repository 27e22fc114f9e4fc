/*
 * One event type covers every kind of order change; it holds only the constructor's action string.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 订单有变化（取消、收货、删除、支付、评价后发出）
 */
public class OrderEvent extends BaseEvent {

    public OrderEvent(String action) {
        this.action = action;
    }
}

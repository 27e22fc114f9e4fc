/*
 * Every cart-changing action posts this same type, which stores only the action string given at
 * construction.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 购物车有变化（加入购物车、下单后发出）
 */
public class ShoppingCartEvent extends BaseEvent {

    public ShoppingCartEvent(String action) {
        this.action = action;
    }
}

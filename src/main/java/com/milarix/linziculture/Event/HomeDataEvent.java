/*
 * Carries only the inherited action string, which the constructor sets; there is no other payload.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 切到首页时发出：可见的首页子页回到顶部并刷新
 */
public class HomeDataEvent extends BaseEvent {

    public HomeDataEvent(String action) {
        this.action = action;
    }
}

/*
 * Its payload is just the action string passed in; it carries no training id.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 培训报名成功：培训详情和培训列表刷新
 */
public class TrainBMEvent extends BaseEvent {

    public TrainBMEvent(String action) {
        this.action = action;
    }
}

/*
 * Has no payload beyond the action string handed to its constructor.
 */
package com.milarix.linziculture.Event;

import com.milarix.linziculture.base.BaseEvent;

/**
 * 登录成功后发出
 */
public class LoginEvent extends BaseEvent {

    public LoginEvent(String action) {
        this.action = action;
    }
}

package com.milarix.linziculture.base;

public class BaseEvent<T> {

    /**
     * Events are told apart only by this string, which starts as null.
     */
    public String action;   //事件处理  标识

}

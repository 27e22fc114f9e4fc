/*
 * Set once through the constructor and read only by reflection, since it has no getters; car_id
 * keeps the caller's list, not a copy.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 购物车下单时一个店铺的购物车 id（一项，逗号连接）和备注；列表转成 JSON 后作为 car_id 提交
 */
public class OrderPayCarIdBean {
    private List<String> car_id;
    private String content;

    public OrderPayCarIdBean(List<String> car_id, String content) {
        this.car_id = car_id;
        this.content = content;
    }
}

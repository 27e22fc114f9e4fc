/*
 * Single read-only string field, with no setter or constructor.
 */
package com.milarix.linziculture.bean;

/**
 * 下单结果（car_opens）：订单号，用于调起支付
 */
public class GetOrderBean {
    private String order_number;

    public String getOrder_number() {
        return order_number;
    }
}

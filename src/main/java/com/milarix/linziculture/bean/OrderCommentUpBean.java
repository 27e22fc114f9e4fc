/*
 * Built in one step by the constructor and never read back in Java: with no getters, its fields
 * are reached only by reflection, so their names are part of the submitted format.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 一件商品的评论；列表转成 JSON 后提交（add_comment）。id 为订单 id，img 为图片 id（一项，逗号连接）
 */
public class OrderCommentUpBean {
    private String order_number;
    private String id;
    private String good_id;
    private String uid;
    private String content;
    private List<String> img;

    public OrderCommentUpBean(String order_number, String id, String good_id, String uid, String content, List<String> img) {
        this.order_number = order_number;
        this.id = id;
        this.good_id = good_id;
        this.uid = uid;
        this.content = content;
        this.img = img;
    }
}

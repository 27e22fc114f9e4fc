/*
 * Pairs an order good's read-only details with two values the client edits: content through
 * setContent and imgList through setImgList. The remaining fields have getters only.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 待评价的订单商品（comment_echo）；content 为填写的评论，imgList 为本地的评论图片（末尾是添加按钮）
 */
public class OrderCommentBean {
    private String img;
    private String good_name;
    private String price;
    private String count;
    private String content;
    private String order_number;
    private String good_id;
    /**
     * getImgList returns the list itself, so adding to it changes this bean; it is null until
     * setImgList is called or it is filled from outside.
     */
    private List<OrderCommentImgBean> imgList;

    public String getImg() {
        return img;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getGood_id() {
        return good_id;
    }

    public List<OrderCommentImgBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<OrderCommentImgBean> imgList) {
        this.imgList = imgList;
    }
}

/*
 * One product review: the reviewer's avatar and nickname, the time, the text and a list of picture
 * URLs, all read-only. The picture list can hold several images for one review.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * 商品评论（good_comment）；img 为评论图片地址
 */
public class GoodsCommentBean {
    private String member_img;
    private String nickname;
    private String create_time;
    private String content;
    private List<String> img;

    public String getMember_img() {
        return member_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImg() {
        return img;
    }
}

/*
 * Fixed after construction: the constructor sets path, type and id and only getters follow, so
 * changing an image means building a new instance.
 */
package com.milarix.linziculture.bean;

/**
 * 评论图片：type "0" 为添加按钮，"1" 为图片（path 本地路径或地址，id 上传后的图片 id）
 */
public class OrderCommentImgBean {
    private String path;
    private String type;
    private String id;

    public OrderCommentImgBean(String path, String type, String id) {
        this.path = path;
        this.type = type;
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}

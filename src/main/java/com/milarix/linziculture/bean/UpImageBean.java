/*
 * A read-only pair of Strings, one object for each picture in the reply.
 */
package com.milarix.linziculture.bean;

/**
 * 多图上传（up）返回的一张图片：地址和 id
 */
public class UpImageBean {
    private String img;
    private String id;

    public String getImg() {
        return img;
    }

    public String getId() {
        return id;
    }
}

/*
 * A read-only holder for the single id that a one-image upload returns.
 */
package com.milarix.linziculture.bean;

/**
 * 单图上传结果：imgid 是图片的标识，提交表单时带回
 */
public class UpImgBean {
    private String imgid;

    public String getImgid() {
        return imgid;
    }
}

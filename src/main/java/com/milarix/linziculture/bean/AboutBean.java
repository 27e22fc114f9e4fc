package com.milarix.linziculture.bean;

/**
 * 关于我们 / 用户协议：content 是 HTML
 */
public class AboutBean {
    private String content;

    public String getContent() {
        return content;
    }
}

/*
 * One comment on a post: the commenter's avatar and nickname, the time and the text, all read-only
 * strings filled from the reply.
 */
package com.milarix.linziculture.bean;

/**
 * A comment on a post (dt_comment).
 */
public class DynamicPLBean {

    private String img;
    private String nickname;
    private String create_time;
    private String content;

    public String getImg() {
        return img;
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
}

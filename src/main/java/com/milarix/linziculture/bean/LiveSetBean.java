package com.milarix.linziculture.bean;

/**
 * The anchor's saved live settings (kb_echo): img is the cover URL, imgid its upload id.
 */
public class LiveSetBean {

    private String broadcast_id;
    private String title;
    private String img;
    private String imgid;
    private String k_time;
    private String content;

    public String getBroadcast_id() {
        return broadcast_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getImgid() {
        return imgid;
    }

    public String getK_time() {
        return k_time;
    }

    public String getContent() {
        return content;
    }
}

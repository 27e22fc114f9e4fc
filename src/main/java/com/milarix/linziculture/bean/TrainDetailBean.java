/*
 * Maps a training's detail reply as String fields read through getters only.
 */
package com.milarix.linziculture.bean;

/**
 * A training's detail (train_detail). is_recommend "1" means sign-up is open, "2" that this
 * user has signed up.
 */
public class TrainDetailBean {

    private String img;
    private String name;
    /**
     * Begin and end times stay as the reply's Strings; nothing here parses them or checks their
     * order.
     */
    private String begin_time;
    private String end_time;
    private String count;
    private String content;
    /**
     * Compare it as a String, for example "2".equals(getIs_recommend()), since it is not an int.
     */
    private String is_recommend;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCount() {
        return count;
    }

    public String getContent() {
        return content;
    }

    public String getIs_recommend() {
        return is_recommend;
    }
}

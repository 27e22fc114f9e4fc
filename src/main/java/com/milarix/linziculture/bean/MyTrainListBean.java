/*
 * Holds one training entry's id, image, name and create time as read-only text, each null until
 * filled from outside.
 */
package com.milarix.linziculture.bean;

/**
 * A training this user signed up for (my_train).
 */
public class MyTrainListBean {

    private String train_id;
    private String img;
    private String name;
    private String create_time;

    public String getTrain_id() {
        return train_id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getCreate_time() {
        return create_time;
    }
}

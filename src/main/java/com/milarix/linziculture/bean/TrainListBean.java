package com.milarix.linziculture.bean;

/**
 * A training of the training list (train_list); count is the number signed up.
 */
public class TrainListBean {

    private String id;
    private String img;
    private String name;
    private String create_time;
    private String count;

    public String getId() {
        return id;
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

    public String getCount() {
        return count;
    }
}

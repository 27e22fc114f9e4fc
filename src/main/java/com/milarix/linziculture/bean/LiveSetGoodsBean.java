package com.milarix.linziculture.bean;

/**
 * A good the anchor may show in a live (broadcast_good). isClick is the picker's tick, kept on
 * the client only.
 */
public class LiveSetGoodsBean {

    private String id;
    private String img;
    private String name;
    private String present_price;
    private String lx;
    private boolean isClick;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPresent_price() {
        return present_price;
    }

    public String getLx() {
        return lx;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }
}

package com.milarix.linziculture.bean;

import java.util.List;

/**
 * Live room detail (broadcast_detail). is_sj "1" means the room sells goods; is_zan "2" means
 * this user has liked the room; number is the online count as decimal text.
 */
public class LiveDetailBean {

    private String is_sj;
    private String number;
    private String img;
    private String nickname;
    private String content;
    private int zan;
    private String is_zan;
    private List<GoodsBean> goods;

    public String getIs_sj() {
        return is_sj;
    }

    public String getNumber() {
        return number;
    }

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(String is_zan) {
        this.is_zan = is_zan;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * A good shown in the room's goods sheet.
     */
    public static class GoodsBean {

        private String good_id;
        private String type;
        private String img;
        private String good_name;
        private String yg;
        private String price;

        public String getGood_id() {
            return good_id;
        }

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getGood_name() {
            return good_name;
        }

        public String getYg() {
            return yg;
        }

        public String getPrice() {
            return price;
        }
    }
}

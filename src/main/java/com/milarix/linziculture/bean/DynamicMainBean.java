/*
 * Reply of the recommended feed: a list of media accounts and a list of posts, each in its own
 * nested type. Both nested types carry an isGZ flag with a getter and a setter. Posts also let
 * number, zan and is_zan be updated, so follow and like changes can be applied to items already
 * shown.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * The recommended feed (dynamic_index): a strip of media accounts and a page of their posts.
 * isGZ (followed) is kept on the client only.
 */
public class DynamicMainBean {

    private List<MediaListBean> media_list;
    private List<ArticleListBean> article_list;

    public List<MediaListBean> getMedia_list() {
        return media_list;
    }

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    /**
     * A media account of the strip.
     */
    public static class MediaListBean {

        private String id;
        private String name;
        private String img;
        /**
         * isGZ is not part of the reply and starts false, so every account shows as not followed
         * until code sets it.
         */
        private boolean isGZ;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public boolean isGZ() {
            return isGZ;
        }

        public void setGZ(boolean isGZ) {
            this.isGZ = isGZ;
        }
    }

    /**
     * A post: imgg is its media's avatar, img its cover.
     */
    public static class ArticleListBean {

        private String id;
        /**
         * media_id names the account a post belongs to and matches a MediaListBean id, so one
         * follow state can be kept on both the strip entry and that account's posts.
         */
        private String media_id;
        private String name;
        private String imgg;
        private String img;
        private String create_time;
        private String title;
        private String brief;
        private String number;
        /**
         * zan is an int and can be incremented directly, whereas is_zan and number are strings
         * that are replaced whole through their setters.
         */
        private int zan;
        private String is_zan;
        private boolean isGZ;

        public String getId() {
            return id;
        }

        public String getMedia_id() {
            return media_id;
        }

        public String getName() {
            return name;
        }

        public String getImgg() {
            return imgg;
        }

        public String getImg() {
            return img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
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

        public boolean isGZ() {
            return isGZ;
        }

        public void setGZ(boolean isGZ) {
            this.isGZ = isGZ;
        }
    }
}

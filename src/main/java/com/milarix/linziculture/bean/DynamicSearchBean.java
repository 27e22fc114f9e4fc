/*
 * Search result for posts: a list of matching accounts and a list of matching posts. Unlike the
 * feed beans, follow state here comes from the server as a string in follow. Both nested types
 * have a setter for it, so a follow change can be written straight into the result items.
 */
package com.milarix.linziculture.bean;

import java.util.List;

/**
 * Post search result (dt_search): matching media accounts and matching posts. follow "2" means
 * followed.
 */
public class DynamicSearchBean {

    private List<MediaBean> media;
    private List<MediaArticleBean> media_article;

    public List<MediaBean> getMedia() {
        return media;
    }

    public List<MediaArticleBean> getMedia_article() {
        return media_article;
    }

    /**
     * A media account.
     */
    public static class MediaBean {

        private String id;
        private String name;
        private String img;
        /**
         * follow is a string code, not a boolean, so check it with equals against "2".
         */
        private String follow;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }
    }

    /**
     * A post: imgg is its media's avatar, img its cover.
     */
    public static class MediaArticleBean {

        private String id;
        private String media_id;
        private String name;
        private String imgg;
        private String img;
        private String create_time;
        private String title;
        private String brief;
        private String number;
        /**
         * zan is an int for direct arithmetic, while is_zan and number are strings replaced whole
         * through their setters.
         */
        private int zan;
        private String is_zan;
        /**
         * A post carries its own follow value for its account, separate from MediaBean.follow, so
         * after a change setFollow has to be called on each matching item on its own.
         */
        private String follow;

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

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }
    }
}
